/*
 * Sets the view model's pushNotificationPreferenceHelper field to the given PushTokenManager by
 * direct assignment, filling in the field the constructor factory leaves unset.
 */
package app.viewmodel.factories;

import app.notification.PushTokenManager;

import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.PushNotificationSettingsViewModel;

public abstract class PushNotificationSettingsViewModelInjector {
    public static void injectDependency(PushNotificationSettingsViewModel pushNotificationSettingsViewModel, PushTokenManager pushTokenManager) {
        pushNotificationSettingsViewModel.pushNotificationPreferenceHelper = pushTokenManager;
    }
}
