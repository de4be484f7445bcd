package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.graph.category;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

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
public class HhaCategoryGraphFragmentTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** F5: the category tab of the book shows the month's spending by category from the server's graph data. */
    @Test
    public void categoryTabShowsTheMonthsSpendingByCategory() throws Exception {
        book.login();
        book.putRecord("Lunch", "1500", "1");
        book.putRecord("Bus", "300", "3");
        Activity root = Robolectric.buildActivity(HhaRootSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class)).setup().get();
        HhaBook.settle(() -> HhaBook.texts(root).contains("Lunch"));
        root.findViewById(R.id.hha_root_pie_tab).performClick();
        // The month's total, then each category's row (food: 1,500).
        HhaBook.settle(() -> shows(root));
        assertTrue(HhaBook.texts(root).toString(), shows(root));
    }

    private static boolean shows(Activity root) {
        List<String> texts = HhaBook.texts(root);
        return texts.contains("1,800") && texts.contains("1,500") && texts.contains("食費");
    }
}
