/*
 * Static provider that builds the cashing analytics tracker through BelnoNorServiceModule from its
 * two tracking back ends, rejecting a null result with a NullPointerException.
 */
package app.di.belnonor;

import app.cashing.CashingAnalyticsTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BelnoNorTrackingProvider implements Factory{

    public static CashingAnalyticsTracker provideBelnoNorTrackingService(BelnoNorServiceModule inst, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return (CashingAnalyticsTracker) Preconditions.checkNotNull(inst.provideBelnoNorTrackingService(firebaseAnalyticService, ratTrackingService));
    }
}
