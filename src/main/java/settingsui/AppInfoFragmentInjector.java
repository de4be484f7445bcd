/*
 * One-method contract a component implements to inject an AppInfoFragment.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.AppInfoFragment;

public interface AppInfoFragmentInjector {

   void injectAppInfoFragment(AppInfoFragment appInfoFragment);
}
