package app.belnonor;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import deviceinfo.BelnoNorTracker;
import factory.ApiFactory;
import locator.ServiceLocator;

public abstract class BelnoNorTrackerFactory implements ApiFactory {
    /**
     * Returns the module's BelnoNorTracker through ServiceLocator.checkProvided; arguments keep
     * the module method's order.
     */
    public static BelnoNorTracker invoke(BelnoNorModule module, FirebaseTracker firebaseAnalyticService,
            RatTracker ratTrackingService) {
        return (BelnoNorTracker) ServiceLocator.checkProvided(
            module.provideBelnoNorTracker(firebaseAnalyticService, ratTrackingService)
        );
    }
}
