/*
 * Static entry point that gets the AnalyticsTracker from a LoginModule, passing both trackers in
 * the module method's order and rejecting a null result through checkNotNullFromProvides.
 */
package app.di.login;

import app.login.AnalyticsTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsTrackerFactory implements Factory {
    public static AnalyticsTracker invoke(LoginModule module, FirebaseTracker firebaseAnalyticService,
            RatTracker ratTrackingService) {
        return (AnalyticsTracker) Preconditions.checkNotNullFromProvides(
            module.provideAnalyticsTracker(firebaseAnalyticService, ratTrackingService)
        );
    }
}
