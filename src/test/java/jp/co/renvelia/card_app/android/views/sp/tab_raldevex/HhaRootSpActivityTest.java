package jp.co.renvelia.card_app.android.views.sp.tab_raldevex;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import app.start.StartApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaRootSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** F1: the book opens on the month list: the month's records from the server and the month's total. */
    @Test
    public void monthListShowsTheMonthsRecordsAndTotalFromTheServer() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");

        // The statement list opens the book with openScreen(HhaRootSpActivity.class).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class);
        HhaRootSpActivity activity = Robolectric.buildActivity(HhaRootSpActivity.class, intent).setup().get();
        HhaBook.settle(() -> HhaBook.texts(activity).contains("Lunch"));

        List<String> texts = HhaBook.texts(activity);
        assertTrue(texts.toString(), texts.contains("Lunch") && texts.indexOf("1,500") < texts.indexOf("Lunch"));
    }
}
