package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.DeviceInfoFragment;

import deviceinfo.BelnoNorTracker;

public abstract class DeviceInfoFragmentBinder {

    public static void injectBelnoNorTracker(DeviceInfoFragment deviceInfoFragment, BelnoNorTracker belnoNorTracker) {
        // Direct field assignment, so belnoNorTracker must stay reachable from this package.
        deviceInfoFragment.belnoNorTracker = belnoNorTracker;
    }

}
