package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.start.StartApplication;

import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
import jp.co.renvelia.card_app.android.views.sp.tab_raldevex.HhaBook;
import jp.co.valvilio.kc.rakutencardapp.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class HhaInputNameSpActivityTest {
    @Rule
    public HhaBook book = new HhaBook();

    /** A name over 60 characters is refused: an error shows, the entry keeps no name and the screen stays. */
    @Test
    public void overlongNameIsRefused() {
        book.login();
        RaldeVexCloudManager cloud = HhaBook.logic().getHouseholdCloudInfoLogic();
        cloud.resetForNewRecord();
        Activity name = Robolectric.buildActivity(HhaInputNameSpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HhaInputNameSpActivity.class)).setup().get();
        ((EditText) name.findViewById(R.id.household_account_name_input_textview)).setText("x".repeat(61));
        name.findViewById(R.id.rightButton).performClick();
        HhaBook.settle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", cloud.getCurrentRecord().getName());
        assertFalse(name.isFinishing());
        assertNull(shadowOf(name).getNextStartedActivity());
    }
}
