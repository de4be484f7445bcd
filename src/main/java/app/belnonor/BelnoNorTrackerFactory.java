/*
 * Static entry point that gets a BelnoNorTracker from a BelnoNorModule instance, so the dependency
 * graph can build the tracker without calling the module itself.
 */
package app.belnonor;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import deviceinfo.BelnoNorTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BelnoNorTrackerFactory implements Factory {
    /**
     * Returns the module's BelnoNorTracker through Preconditions.checkProvided; arguments keep
     * the module method's order.
     */
    public static BelnoNorTracker invoke(BelnoNorModule module, FirebaseTracker firebaseAnalyticService,
            RatTracker ratTrackingService) {
        // checkNotNullFromProvides throws if the module method returns null, so a null never
        // reaches callers.
        return (BelnoNorTracker) Preconditions.checkNotNullFromProvides(
            module.provideBelnoNorTracker(firebaseAnalyticService, ratTrackingService)
        );
    }
}
