/*
 * Builds a PaymentTopTracker from a FirebaseTracker and a RatTracker, creating a new tracker
 * object on every call.
 */
package app.di.analytics;

import app.analytics.PaymentTopTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

public final class AnalyticsModule {
    public final PaymentTopTracker provideTrackingRepository(final FirebaseTracker firebaseAnalyticService, final RatTracker ratTrackingService) {
        return new PaymentTopTracker(firebaseAnalyticService, ratTrackingService);
    }
}
