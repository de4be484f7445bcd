package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LoginMethodSettingsFragment;

import deviceinfo.BelnoNorTracker;

public abstract class LoginMethodSettingsFragmentBinder {

    public static void injectSettingsTrackingService(LoginMethodSettingsFragment loginMethodSettingsFragment, BelnoNorTracker belnoNorTracker) {
        // Direct assignment of a BelnoNorTracker to the field named settingsTrackingService.
        loginMethodSettingsFragment.settingsTrackingService = belnoNorTracker;
    }

}
