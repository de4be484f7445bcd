/*
 * Static entry that asks a given AnalyticsModule for a PaymentTopTracker and passes the result
 * through Dagger's checkNotNullFromProvides, which throws on null instead of returning it.
 */
package app.di.analytics;

import app.analytics.PaymentTopTracker;
import dagger.internal.Factory;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import dagger.internal.Preconditions;

public abstract class AnalyticsModuleFactory implements Factory {
    public static PaymentTopTracker provide(AnalyticsModule instance, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return (PaymentTopTracker)Preconditions.checkNotNullFromProvides(instance.provideTrackingRepository(firebaseAnalyticService, ratTrackingService));
    }
}
