package pointinfo;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the point information screen: its screen view and the taps whose rows name an event, to
 * both FirebaseTracker and RatTracker.
 */
public final class PointInfoTrackingService {
    private static final String PAGE_NAME = "app:point-info";
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    public PointInfoTrackingService(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public final void trackScreenView() {
        this.firebaseAnalyticService.trackScreenView(PAGE_NAME, PAGE_NAME);
        this.ratTrackingService.trackPageGroupView(PAGE_NAME, PAGE_NAME);
    }

    public final void trackEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.firebaseAnalyticService.trackClick(eventName, PAGE_NAME);
        this.ratTrackingService.trackClickEvent(eventName, PAGE_NAME);
    }
}
