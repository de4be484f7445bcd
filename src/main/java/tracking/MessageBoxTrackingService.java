package tracking;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the message box's screen view, to both FirebaseTracker and RatTracker under its page name.
 */
public final class MessageBoxTrackingService {
    private static final String PAGE_NAME = "app:messagebox";
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    public MessageBoxTrackingService(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public final void trackScreenView() {
        this.firebaseAnalyticService.trackScreenView(PAGE_NAME, PAGE_NAME);
        this.ratTrackingService.trackPageGroupView(PAGE_NAME, PAGE_NAME);
    }
}
