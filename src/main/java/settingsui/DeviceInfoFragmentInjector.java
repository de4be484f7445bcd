/*
 * Single-method contract for a component that injects a DeviceInfoFragment.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.DeviceInfoFragment;

public interface DeviceInfoFragmentInjector {

    void injectDeviceInfoFragment(DeviceInfoFragment deviceInfoFragment);
}
