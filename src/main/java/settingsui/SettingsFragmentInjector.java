/*
 * One-method contract a component implements to inject a SettingsFragment.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment;

public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
