/*
 * Contract a component implements so it can inject a LaunchPreferenceScreenFragment instance.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LaunchPreferenceScreenFragment;

public interface LaunchPreferenceScreenFragmentInjector {

    void injectLaunchPreferenceScreenFragment(LaunchPreferenceScreenFragment launchPreferenceScreenFragment);
}
