package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.start.StartApplication;
import datetime.DateTime;

import jp.co.renvelia.card_app.android.common.constants.AppConstants.InputMethod;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.DateInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ItemInfo;
import jp.co.renvelia.card_app.android.services.externallibrary.receipt.ReceiptInfo;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class RaldeVexCloudManagerReceiptTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * The receipt reader's rules for a read receipt: it becomes a receipt entry whose amount is its items' sum, a date
     * the book can't take becomes today, and a receipt with no items read leaves the entry as it was.
     */
    @Test
    public void readReceiptBecomesAnEntryOfItsItems() {
        RaldeVexCloudManager cloud = HhaBook.logic().getHouseholdCloudInfoLogic();
        cloud.resetForNewRecord();
        RaldeVexEntry before = cloud.getCurrentRecord();
        cloud.applyReceiptInfo(receipt());
        assertSame(before, cloud.getCurrentRecord());

        ReceiptInfo info = receipt(item("Milk", 200), item("Bread", 150));
        DateInfo date = new DateInfo();
        date.setYear((short) 2000);
        date.setMonth((short) 1);
        date.setDay((short) 1);
        info.setDate(date);
        cloud.applyReceiptInfo(info);

        RaldeVexEntry entry = cloud.getCurrentRecord();
        assertEquals(InputMethod.RECEIPT.getIntValue(), (int) entry.getPointCount());
        assertEquals(350, (int) entry.getAmount());
        assertEquals("Bread", entry.getSubItems().get(1).getName());
        assertEquals(DateUtil.formatDateCompactValue(new DateTime()), entry.getDateText());
    }

    private static ReceiptInfo receipt(ItemInfo... items) {
        ReceiptInfo info = new ReceiptInfo();
        info.setItems(items);
        info.setCnt(items.length);
        return info;
    }

    private static ItemInfo item(String name, int price) {
        ItemInfo item = new ItemInfo();
        item.setName(name);
        item.setPrice(price);
        return item;
    }
}
