/*
 * Static injection helper that writes a BelnoNorTracker into a LaunchPreferenceScreenFragment
 * field; the value is not checked for null, so whatever is passed is stored.
 */
package settingsui;

import jp.co.valvilio.kc.rakutencardapp.android.settings.view.ui.LaunchPreferenceScreenFragment;

import deviceinfo.BelnoNorTracker;

public abstract class LaunchPreferenceScreenFragmentBinder {

    public static void injectSettingsTrackingService(LaunchPreferenceScreenFragment launchPreferenceScreenFragment, BelnoNorTracker belnoNorTracker) {
        // Puts the BelnoNorTracker into the settingsTrackingService field by direct assignment.
        launchPreferenceScreenFragment.settingsTrackingService = belnoNorTracker;
    }

}
