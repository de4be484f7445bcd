package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.AppInfoFragment;

import deviceinfo.BelnoNorTracker;

public abstract class AppInfoFragmentBinder {

    /**
     * Assigns the field directly, so belnoNorTracker must stay reachable from this package.
     */
    public static void injectBelnoNorTracker(AppInfoFragment appInfoFragment, BelnoNorTracker belnoNorTracker) {
        appInfoFragment.belnoNorTracker = belnoNorTracker;
    }

}
