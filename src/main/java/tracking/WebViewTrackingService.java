package tracking;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks the in-app browser: leaving a campaign page sends the campaign's code as a click on the
 * campaign page, to both FirebaseTracker and RatTracker.
 */
public final class WebViewTrackingService {
    private static final String PAGE_NAME = "app:campaign";
    private final FirebaseTracker firebaseAnalyticService;
    private final RatTracker ratTrackingService;

    public WebViewTrackingService(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        this.firebaseAnalyticService = firebaseAnalyticService;
        this.ratTrackingService = ratTrackingService;
    }

    public final void trackCampaign(String campaignCode) {
        Intrinsics.checkNotNullParameter(campaignCode, "campaignCode");
        this.firebaseAnalyticService.trackClick(campaignCode, PAGE_NAME);
        this.ratTrackingService.trackClickEvent(campaignCode, PAGE_NAME);
    }
}
