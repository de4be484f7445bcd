/*
 * Contract through which a component injects dependencies into a PushNotificationSettingsFragment
 * instance.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.PushNotificationSettingsFragment;

public interface PushNotificationSettingsFragmentInjector {

    void injectPushNotificationSettingsFragment(PushNotificationSettingsFragment pushNotificationSettingsFragment);
}
