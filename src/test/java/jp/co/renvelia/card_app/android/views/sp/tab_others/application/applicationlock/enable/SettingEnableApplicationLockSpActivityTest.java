package jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.enable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Turning the app lock on: the passcode entered twice alike is stored and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class SettingEnableApplicationLockSpActivityTest {
    private static final int[] KEYS = {R.id.pass_key_2, R.id.pass_key_4, R.id.pass_key_6, R.id.pass_key_8};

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
}
