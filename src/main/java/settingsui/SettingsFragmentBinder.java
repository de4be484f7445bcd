/*
 * Static helper that stores a BelnoNorTracker straight into a SettingsFragment field, with no null
 * check.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.SettingsFragment;

import deviceinfo.BelnoNorTracker;

public abstract class SettingsFragmentBinder {

    public static void injectSettingsTrackingService(SettingsFragment settingsFragment, BelnoNorTracker belnoNorTracker) {
        // Stores the BelnoNorTracker in the field named settingsTrackingService.
        settingsFragment.settingsTrackingService = belnoNorTracker;
    }

}
