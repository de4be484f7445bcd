package jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.enable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import app.start.AppStart;
import app.start.StartApplication;
import jp.co.renvelia.card_app.android.views.common.LegacyStart;
import jp.co.renvelia.card_app.android.views.sp.authentication.applicationlock.ApplicationLockSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.disable.SettingDisableApplicationLockSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Turning the app lock on: the passcode entered twice alike is stored and the screen closes; and turning it off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, shadows = LegacyStart.PlayServices.class)
public class SettingEnableApplicationLockSpActivityTest {
    private static final int[] KEYS = {R.id.pass_key_2, R.id.pass_key_4, R.id.pass_key_6, R.id.pass_key_8};

    @Rule
    public LegacyStart legacy = new LegacyStart();

    @Test
    public void thePasscodeEnteredTwiceIsStored() {
        RakutenCardApplication app = (RakutenCardApplication) RuntimeEnvironment.getApplication();
        SettingEnableApplicationLockSpActivity activity = Robolectric.buildActivity(SettingEnableApplicationLockSpActivity.class,
                new Intent(app, SettingEnableApplicationLockSpActivity.class)).setup().get();
        assertFalse(app.getRaldeVexLogic().hasSavedPassword());
        for (int round = 0; round < 2; round++) {
            for (int key : KEYS) {
                activity.findViewById(key).performClick();
            }
        }

        assertTrue(app.getRaldeVexLogic().hasSavedPassword());
        assertTrue(activity.isFinishing());
    }

    /** The lock opened from the settings offers Cancel as its header's one button, which closes it with no passcode stored. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theHeadersCancelClosesTheLockWithNothingStored() throws Exception {
        Activity settings = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingSpActivity.class));
        Activity turnOn = LegacyStart.tap(settings, R.id.setting_application_lock_cell);
        TextView cancel = turnOn.findViewById(R.id.rightButton);
        assertTrue(cancel.isShown() && cancel.getText().toString().equals("Cancel"));
        assertFalse(turnOn.findViewById(R.id.leftButton).isShown());
        Thread.sleep(600);
        cancel.performClick();
        assertTrue(turnOn.isFinishing());
        assertFalse(((RakutenCardApplication) RuntimeEnvironment.getApplication()).getRaldeVexLogic().hasSavedPassword());
    }

    /** A confirmation that differs from the first passcode is refused with words of its own, and OK closes the lock with nothing stored. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDifferentConfirmationIsRefusedAndNothingIsStored() throws Exception {
        Activity settings = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingSpActivity.class));
        Activity turnOn = LegacyStart.tap(settings, R.id.setting_application_lock_cell);
        for (int key : new int[] {R.id.pass_key_2, R.id.pass_key_4, R.id.pass_key_6, R.id.pass_key_8, R.id.pass_key_1, R.id.pass_key_3, R.id.pass_key_5, R.id.pass_key_7}) {
            turnOn.findViewById(key).performClick();
        }
        AppStart.settle();
        assertTrue(LegacyStart.dialogTexts().contains("The two passcodes don't match. Please set the passcode again."));
        LegacyStart.tapDialogButton(turnOn.getString(R.string.common_ok));
        assertTrue(turnOn.isFinishing());
        assertFalse(((RakutenCardApplication) RuntimeEnvironment.getApplication()).getRaldeVexLogic().hasSavedPassword());
    }

    /**
     * Turning the lock off from the start's home and its settings: two wrong passcodes each say so and leave the screen
     * open for another try, the third refuses further tries and OK closes the screen with the lock still on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void turningTheLockOffAllowsThreeTries() throws Exception {
        Activity home = LegacyStart.closeAnnouncement(LegacyStart.start(LegacyStart.startup()));
        Thread.sleep(600);
        Activity settings = LegacyStart.tap(home, R.id.shared_header_setting_button);
        Activity turnOn = LegacyStart.tap(settings, R.id.setting_application_lock_cell);
        for (int round = 0; round < 2; round++) {
            for (int key : KEYS) {
                turnOn.findViewById(key).performClick();
            }
        }
        assertTrue(turnOn.isFinishing());
        Thread.sleep(600);
        Activity turnOff = LegacyStart.tap(LegacyStart.back(settings), R.id.setting_application_lock_cell);
        assertEquals(SettingDisableApplicationLockSpActivity.class, turnOff.getClass());
        for (int attempt = 1; attempt <= 3; attempt++) {
            Thread.sleep(600);
            for (int key : new int[] {R.id.pass_key_1, R.id.pass_key_3, R.id.pass_key_5, R.id.pass_key_7}) {
                turnOff.findViewById(key).performClick();
            }
            AppStart.settle();
            assertEquals(attempt < 3 ? "The passcode is incorrect." : turnOff.getString(R.string.ResultCodeMessage_ESP03),
                    LegacyStart.dialogTexts().stream().filter(text -> text.startsWith("The passcode")).findFirst().orElse(null));
            LegacyStart.tapDialogButton(turnOff.getString(R.string.common_ok));
            assertEquals(attempt == 3, turnOff.isFinishing());
        }
        assertTrue(((RakutenCardApplication) RuntimeEnvironment.getApplication()).getRaldeVexLogic().hasSavedPassword());
    }

    /**
     * The lock turned on in the settings asks for the passcode at the next start: the prompt, the four digits and the
     * wrong passcode's warning stand above the keys, three to a row, all on the screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLockAtStartShowsPromptDigitsWarningAndKeysOnTheScreen() throws Exception {
        Activity settings = LegacyStart.start(new Intent(RuntimeEnvironment.getApplication(), SettingSpActivity.class));
        Activity turnOn = LegacyStart.tap(settings, R.id.setting_application_lock_cell);
        assertEquals("Enter your passcode", ((TextView) turnOn.findViewById(R.id.direction_textview)).getText().toString());
        for (int round = 0; round < 2; round++) {
            for (int key : KEYS) {
                turnOn.findViewById(key).performClick();
            }
        }
        Activity lock = LegacyStart.start(LegacyStart.startup());
        assertEquals(ApplicationLockSpActivity.class, lock.getClass());
        for (int key : new int[] {R.id.pass_key_1, R.id.pass_key_4, R.id.pass_key_6, R.id.pass_key_8}) {
            lock.findViewById(key).performClick();
        }

        assertEquals("Wrong passcode (1 failed attempts)", ((TextView) lock.findViewById(R.id.warning_textview)).getText().toString());
        Rect prompt = inSight(lock, R.id.direction_textview);
        Rect digit = inSight(lock, R.id.passwd_edittext_4);
        Rect warning = inSight(lock, R.id.warning_textview);
        Rect first = inSight(lock, R.id.pass_key_1);
        assertTrue(prompt.bottom <= digit.top && digit.bottom <= warning.top && warning.bottom <= first.top);
        int[][] rows = {{R.id.pass_key_1, R.id.pass_key_2, R.id.pass_key_3}, {R.id.pass_key_4, R.id.pass_key_5, R.id.pass_key_6},
                {R.id.pass_key_7, R.id.pass_key_8, R.id.pass_key_9}, {R.id.pass_key_0, R.id.pass_key_back}};
        for (int[] row : rows) {
            for (int key : row) {
                assertEquals(inSight(lock, row[0]).top, inSight(lock, key).top);
            }
        }
    }

    /** Where the view stands on the screen, once it is shown whole within it. */
    private static Rect inSight(Activity activity, int id) {
        View view = activity.findViewById(id);
        Rect shown = new Rect();
        assertTrue(activity.getResources().getResourceEntryName(id), view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.height() == view.getHeight() && shown.bottom <= activity.getWindow().getDecorView().getHeight());
        return shown;
    }
}
