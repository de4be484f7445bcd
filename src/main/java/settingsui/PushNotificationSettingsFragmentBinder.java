/*
 * Static helpers that set two fields of a PushNotificationSettingsFragment by direct assignment.
 * The two calls are independent and can run in either order.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment;

import app.notification.PushNotifier;

import deviceinfo.BelnoNorTracker;

public abstract class PushNotificationSettingsFragmentBinder {

    /**
     * A PushNotifier is stored in the field named settingsRepository, with no null check.
     */
    public static void injectSettingsRepository(PushNotificationSettingsFragment pushNotificationSettingsFragment, PushNotifier pushNotifier) {
        pushNotificationSettingsFragment.settingsRepository = pushNotifier;
    }

    public static void injectSettingsTrackingService(PushNotificationSettingsFragment pushNotificationSettingsFragment, BelnoNorTracker belnoNorTracker) {
        // A BelnoNorTracker is stored in settingsTrackingService by direct assignment.
        pushNotificationSettingsFragment.settingsTrackingService = belnoNorTracker;
    }

}
