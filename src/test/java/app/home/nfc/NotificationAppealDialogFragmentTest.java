package app.home.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.databinding.SettingsFragmentBinding;

import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.RakutenCardMessagingService;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** I4: the push appeal's button, with the OS permission granted, turns the device's notices on at the server and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class NotificationAppealDialogFragmentTest {
    private SignedInApp app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void appealTurnsTheNoticesOn() throws Exception {
        app = SignedInApp.start(true);
        Robolectric.buildService(RakutenCardMessagingService.class).create().get().onNewToken("device-token-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        app.open(new Screen.NotificationAppealDialogScreen(0, null, 3, null).getFlag());
        NotificationAppealDialogFragment appeal = (NotificationAppealDialogFragment) app.screen().getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationAppealDialogFragment).findFirst().get();
        appeal.requireView().findViewById(R.id.appeal_next_button).performClick();
        SignedInApp.settle();
        assertTrue(appeal.isRemoving() || !appeal.isAdded());

        app.open(new Screen.Setting().getFlag());
        ((SettingsFragmentBinding) DataBindingUtil.getBinding(app.screen().requireView())).layerExtraFour.performClick();
        SignedInApp.settle();
        assertEquals(PushNotificationSettingsFragment.class, app.screen().getClass());
        assertTrue(((CompoundButton) app.screen().requireView().findViewById(R.id.statementNotificationSwitch)).isChecked());
    }
}
