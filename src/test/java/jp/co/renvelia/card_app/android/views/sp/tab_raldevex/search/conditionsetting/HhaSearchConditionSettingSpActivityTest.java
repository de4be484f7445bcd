package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.search.conditionsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaSearchConditionSettingSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** F6: a search by a tag chosen from the member's tags lists only the records that carry it. */
    @Test
    public void tagSearchListsTheTaggedRecords() throws Exception {
        book.login();
        book.putRecord("Hotel", "9000", "2", "Trip");
        book.putRecord("Lunch", "1500", "1");
        ActivityController<HhaSearchConditionSettingSpActivity> controller = Robolectric.buildActivity(HhaSearchConditionSettingSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaSearchConditionSettingSpActivity.class)).setup();
        Activity conditions = controller.get();
        assertFalse(conditions.findViewById(R.id.rightButton).isEnabled());

        conditions.findViewById(R.id.house_list_search_item_area).performClick();
        HhaBook.settle(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        Activity tags = start(shadowOf(conditions).getNextStartedActivity());
        assertEquals(HhaSearchConditionSettingListSpActivity.class, tags.getClass());
        HhaBook.clickRow(tags, "Trip");
        tags.findViewById(R.id.rightButton).performClick();

        controller.pause().resume();
        // The member looks at the chosen tag a moment: screens refuse to open within half a second of the last one.
        Thread.sleep(600);
        conditions.findViewById(R.id.rightButton).performClick();
        HhaBook.settle(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        Activity results = start(shadowOf(conditions).getNextStartedActivity());
        assertEquals(HhaSearchResultListSpActivity.class, results.getClass());
        HhaBook.settle(() -> HhaBook.texts(results).contains("Hotel"));
        List<String> texts = HhaBook.texts(results);
        assertTrue(texts.toString(), texts.contains("Hotel") && !texts.contains("Lunch"));
    }

    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
