package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.monthlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaRootSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaMonthListBulkEditActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** With the month list's bulk edit, records deleted in the book leave the server with the book's next request. */
    @Test
    public void bulkDeletedRecordLeavesTheServerWithTheNextSync() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        book.putRecord("Bus", "300", "3");
        Activity root = start(HhaRootSpActivity.class);
        HhaBook.settle(() -> HhaBook.texts(root).contains("Bus"));

        Activity edit = start(HhaMonthListBulkEditActivity.class);
        HhaBook.settle(() -> HhaBook.texts(edit).contains("Lunch"));
        HhaBook.clickRow(edit, "Lunch");
        assertTrue(edit.findViewById(R.id.hha_specific_bulk_delete_button).isEnabled());
        edit.findViewById(R.id.hha_specific_bulk_delete_button).performClick();
        HhaBook.clickInDialog(edit.getString(R.string.common_delete));
        HhaBook.settle(() -> !HhaBook.texts(edit).contains("Lunch"));
        assertFalse(HhaBook.texts(edit).contains("Lunch"));

        // Back on the month list, its refresh asks the server, carrying the deletion up.
        root.findViewById(R.id.hha_specific_refresh_button).performClick();
        HhaBook.settle(() -> !HhaBook.texts(root).contains("Lunch") && HhaBook.texts(root).contains("Bus"));
        String server = book.post("getHhaList", new com.google.gson.JsonObject()).get("specific").toString();
        assertFalse(server, server.contains("Lunch"));
        assertEquals(true, server.contains("Bus"));
    }

    private static Activity start(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }
}
