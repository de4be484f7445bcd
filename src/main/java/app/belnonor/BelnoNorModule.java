package app.belnonor;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import deviceinfo.BelnoNorTracker;

public final class BelnoNorModule {
    /**
     * Creates a new BelnoNorTracker each call, fed the same Firebase and Rat trackers.
     */
    public final BelnoNorTracker provideBelnoNorTracker(
        FirebaseTracker firebaseAnalyticService,
        RatTracker ratTrackingService
    ) {
        return new BelnoNorTracker(firebaseAnalyticService, ratTrackingService);
    }
}
