package jp.co.renvelia.card_app.android.views.sp.tab_raldevex.input.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.paypoints.PayPointsApp;
import app.start.StartApplication;

import jp.co.renvelia.card_app.android.logic.raldevex.cloud.RaldeVexCloudManager;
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
import org.robolectric.annotation.GraphicsMode;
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

    /** A name with a line break, typed after the book's Input and its amount, is refused with the name quoted before the reason. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nameWithALineBreakIsRefusedNamingIt() throws Exception {
        book.login();
        Activity root = HhaBook.start(new Intent(RuntimeEnvironment.getApplication(), HhaRootSpActivity.class));
        HhaBook.settle();
        root.findViewById(R.id.hha_root_input_button).performClick();
        Activity amount = HhaBook.start(shadowOf(root).getNextStartedActivity());
        // screens refuse to open within half a second of the last one
        Thread.sleep(600);
        for (int id : new int[]{R.id.calculater_button_3, R.id.calculater_button_2, R.id.calculater_button_0, R.id.calculater_button_done}) {
            amount.findViewById(id).performClick();
        }
        Activity name = HhaBook.start(shadowOf(amount).getNextStartedActivity());
        ((EditText) name.findViewById(R.id.household_account_name_input_textview)).setText("Bento\nshop");
        name.findViewById(R.id.rightButton).performClick();
        HhaBook.settle();

        String dialog = PayPointsApp.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("Bento\nshop can't contain a line break."));
        assertFalse(name.isFinishing());
    }
}
