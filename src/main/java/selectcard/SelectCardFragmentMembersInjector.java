/*
 * Writes the tracker straight into the fragment's public field, where getSettingsTrackingService
 * then reads it.
 */
package selectcard;

import deviceinfo.BelnoNorTracker;

public abstract class SelectCardFragmentMembersInjector {

    public static void injectSettingsTrackingService(SelectCardFragment2 instance, BelnoNorTracker settingsTrackingService) {
        instance.settingsTrackingService = settingsTrackingService;
    }
}
