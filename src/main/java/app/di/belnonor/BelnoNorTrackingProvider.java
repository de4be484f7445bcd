package app.di.belnonor;

import app.cashing.CashingAnalyticsTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import provider.ApiFactory;
import servicelocator.ServiceLocator;

public abstract class BelnoNorTrackingProvider implements ApiFactory{

    /**
     * Tracker creation stays in the service module. This method only adds the checkNotNull step.
     */
    public static CashingAnalyticsTracker provideBelnoNorTrackingService(BelnoNorServiceModule inst, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return (CashingAnalyticsTracker) ServiceLocator.checkNotNull(inst.provideBelnoNorTrackingService(firebaseAnalyticService, ratTrackingService));
    }
}
