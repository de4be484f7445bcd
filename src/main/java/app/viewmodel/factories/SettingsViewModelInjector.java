/*
 * Assigns the PushTokenManager directly to SettingsViewModel's pushNotificationPreferenceHelper
 * field, which the constructor factory does not set.
 */
package app.viewmodel.factories;

import app.notification.PushTokenManager;

import jp.co.valvilio.kc.rakutencardapp.android.settings.viewmodel.SettingsViewModel;

public abstract class SettingsViewModelInjector {

    public static void injectDependency(SettingsViewModel settingsViewModel, PushTokenManager pushTokenManager) {
        settingsViewModel.pushNotificationPreferenceHelper = pushTokenManager;
    }
}
