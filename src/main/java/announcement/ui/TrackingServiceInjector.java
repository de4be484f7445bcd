/*
 * Static setter that writes the tracker straight into the fragment's public field, replacing any
 * earlier value.
 */
package announcement.ui;

import app.remoteconfig.EventTracker;

public abstract class TrackingServiceInjector
{
    public static void injectCommonTrackingService(AnnouncementDialogFragment fragment, EventTracker commonTrackingService) {
        fragment.commonTrackingService = commonTrackingService;
    }
}
