/*
 * Single-method contract for a component that injects a LoginMethodSettingsFragment.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LoginMethodSettingsFragment;

public interface LoginMethodSettingsFragmentInjector {

    void injectLoginMethodSettingsFragment(LoginMethodSettingsFragment loginMethodSettingsFragment);
}
