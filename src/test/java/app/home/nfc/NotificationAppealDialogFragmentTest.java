package app.home.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import app.auth2.AuthScreens;
import app.databinding.SettingsFragmentBinding;

import app.menu.SignedInApp;
import app.screen.Screen;
import app.start.StartApplication;
import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.pushnotification.RakutenCardMessagingService;
import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * I4: the push appeal's button, with the OS permission granted, turns the device's notices on at the server and
 * closes; when the OS asks and the member refuses, it turns them off.
 */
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
        NotificationAppealDialogFragment appeal = tapAppeal();
        // the appeal closes once the server has the device's notices
        AuthScreens.await(() -> appeal.isRemoving() || !appeal.isAdded());
        assertTrue(appeal.isRemoving() || !appeal.isAdded());
        assertTrue(statementSwitchInSettings());
    }

    @Test
    public void appealThatTheOsRefusesTurnsTheNoticesOff() throws Exception {
        app = SignedInApp.start(true);
        RakutenCardMessagingService service = Robolectric.buildService(RakutenCardMessagingService.class).create().get();
        service.onNewToken("device-token-1");
        // the device's notices are on at the server
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> service.pushNotification.getPushPermissionRepository()
                .setPushPermission(new PushPermissionRequestBody("device-token-1", "1", "1"), next));
        NotificationAppealDialogFragment appeal = tapAppeal();

        // the OS asks the member for the permission, and the member refuses
        ShadowActivity.PermissionsRequest asked = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AuthScreens.await(() -> appeal.isRemoving() || !appeal.isAdded());
        assertTrue(appeal.isRemoving() || !appeal.isAdded());
        assertFalse(statementSwitchInSettings());
    }

    /** Opens the appeal by its Screen flag and taps its button. */
    private NotificationAppealDialogFragment tapAppeal() {
        app.open(new Screen.NotificationAppealDialogScreen(0, null, 3, null).getFlag());
        NotificationAppealDialogFragment appeal = (NotificationAppealDialogFragment) app.screen().getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationAppealDialogFragment).findFirst().get();
        appeal.requireView().findViewById(R.id.appeal_next_button).performClick();
        SignedInApp.settle();
        return appeal;
    }

    /** The statement notices' switch as the settings' push row shows it, read from the server. */
    private boolean statementSwitchInSettings() {
        app.open(new Screen.Setting().getFlag());
        SettingsFragmentBinding settings = DataBindingUtil.getBinding(app.screen().requireView());
        settings.layerExtraFour.performClick();
        // the row asks the server for the device's notices and opens their screen with its answer, which hides the spinner
        AuthScreens.await(() -> settings.progressSpinner.getVisibility() == View.GONE);
        assertEquals(PushNotificationSettingsFragment.class, app.screen().getClass());
        return ((CompoundButton) app.screen().requireView().findViewById(R.id.statementNotificationSwitch)).isChecked();
    }
}
