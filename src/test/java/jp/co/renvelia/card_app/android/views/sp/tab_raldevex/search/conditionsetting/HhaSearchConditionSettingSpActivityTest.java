package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.start.AppStart;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting.list.HhaSearchConditionSettingListSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.resultlist.select.HhaSearchResultListSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HhaSearchConditionSettingSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /**
     * From the book's menu, a search by a tag chosen from the member's tags lists only the records that carry it,
     * each with its date as the month list shows it; the conditions screen shows the chosen tags under their label.
     */
    @Test
    public void tagSearchListsTheTaggedRecords() throws Exception {
        book.login();
        JsonArray items = new JsonArray();
        items.add(JsonParser.parseString("{name: Room, categoryId: 2, amount: 9000}"));
        book.putRecord("Hotel", "9000", "2", items, "Trip");
        book.putRecord("Lunch", "1500", "1");
        // The statement list opens the book with openScreen(HhaRootSpActivity.class); the book's menu offers the search.
        Activity root = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class));
        HhaBook.settle(() -> HhaBook.texts(root).contains("Hotel"));
        // the list's tag mark shows on the tagged entry only
        for (String name : new String[] {"Hotel", "Lunch"}) {
            View mark = ((View) HhaBook.find(root, name).getParent()).findViewById(R.id.household_account_tag_imageview);
            assertEquals(name, "Hotel".equals(name), mark.getVisibility() == View.VISIBLE);
        }
        // The member reads the list a moment: screens refuse to open within half a second of the last one.
        Thread.sleep(600);
        root.findViewById(R.id.hha_root_menu_button).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.hha_list_popup_search_button).performClick();
        ActivityController<HhaSearchConditionSettingSpActivity> controller = Robolectric.buildActivity(HhaSearchConditionSettingSpActivity.class,
                shadowOf(root).getNextStartedActivity()).setup();
        Activity conditions = controller.get();
        assertFalse(conditions.findViewById(R.id.rightButton).isEnabled());
        // the condition reads with its label: no tag chosen yet, above the row that opens the member's tags
        HhaBook.settle(() -> HhaBook.texts(conditions).contains("Tags"));
        assertEquals(Arrays.asList("Selected tags", "No tags", "Tags"), HhaBook.texts(conditions).subList(0, 3));
        Thread.sleep(600);
        conditions.findViewById(R.id.house_list_search_item_area).performClick();
        HhaBook.settle(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        Activity tags = HhaBook.start(shadowOf(conditions).getNextStartedActivity());
        assertEquals(HhaSearchConditionSettingListSpActivity.class, tags.getClass());
        HhaBook.clickRow(tags, "Trip");
        tags.findViewById(R.id.rightButton).performClick();

        controller.pause().resume();
        HhaBook.settle(() -> HhaBook.texts(conditions).contains("Trip"));
        assertEquals(Arrays.asList("Selected tags", "Trip", "Tags"), HhaBook.texts(conditions).subList(0, 3));
        // The member looks at the chosen tag a moment: screens refuse to open within half a second of the last one.
        Thread.sleep(600);
        conditions.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        Activity results = HhaBook.start(shadowOf(conditions).getNextStartedActivity());
        assertEquals(HhaSearchResultListSpActivity.class, results.getClass());
        HhaBook.settle(() -> HhaBook.texts(results).contains("Hotel"));
        List<String> texts = HhaBook.texts(results);
        assertTrue(texts.toString(), texts.contains("Hotel") && !texts.contains("Lunch"));
        String date = new SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(new Date());
        assertTrue(texts.toString(), texts.contains(date));
        // the entry reads on one line, in sight: its date, name and amount side by side
        Integer line = null;
        for (String text : new String[] {date, "Hotel", "9,000"}) {
            View found = HhaBook.find(results, text);
            int[] at = new int[2];
            found.getLocationInWindow(at);
            assertTrue(text, found.getGlobalVisibleRect(new Rect()) && (line == null || line == at[1]));
            line = at[1];
        }
        // the receipt opens: its item reads on one line under it, its name and amount in sight
        AppStart.touch(results.findViewById(R.id.household_account_expand_list_accessory_layout));
        HhaBook.settle(() -> HhaBook.texts(results).contains("Room"));
        View item = HhaBook.find(results, "Room");
        TextView amount = ((View) item.getParent()).findViewById(R.id.household_account_amount_textview);
        assertTrue(item.getGlobalVisibleRect(new Rect()) && amount.getGlobalVisibleRect(new Rect())
                && "9000".equals(amount.getText().toString().replace(",", "")) && item.getTop() == amount.getTop());
        // the header's buttons read Sort and Edit; the bulk buttons and the select-all box show in edit mode only, each with its word
        assertTrue(texts.toString(), texts.contains("Sort") && texts.contains("Edit") && !texts.contains("Delete"));
        AppStart.touch(results.findViewById(R.id.hha_search_edit_list_edit_button));
        HhaBook.settle(() -> HhaBook.texts(results).contains("Delete"));
        texts = HhaBook.texts(results);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Select all", "Change category", "Delete")));
    }

    /** The book's calendar heads each month with its year/month and its spending, labelled and with thousands separators. */
    @Test
    public void calendarShowsTheMonthsSpendingWithItsLabel() throws Exception {
        book.login();
        book.putRecord("Hotel", "9000", "2", "Trip");
        Activity root = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class));
        HhaBook.settle(() -> HhaBook.texts(root).contains("Hotel"));
        Thread.sleep(600);
        root.findViewById(R.id.hha_root_menu_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.hha_list_popup_date_button).performClick();
        HhaBook.settle(() -> shadowOf(root).peekNextStartedActivity() != null);
        Activity calendar = HhaBook.start(shadowOf(root).getNextStartedActivity());
        HhaBook.settle(() -> HhaBook.texts(calendar).contains("9,000"));
        List<String> texts = HhaBook.texts(calendar);
        String month = new SimpleDateFormat("yyyy/M", Locale.JAPAN).format(new Date());
        int at = texts.indexOf("Spent this month");
        assertTrue(texts.toString(), at >= 3 && "9,000".equals(texts.get(at + 1))
                && month.equals(texts.get(at - 3) + texts.get(at - 2) + texts.get(at - 1)));
    }
}
