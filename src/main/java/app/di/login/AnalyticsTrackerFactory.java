package app.di.login;

import app.login.AnalyticsTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import factory.ApiFactory;
import locator.ServiceLocator;

public abstract class AnalyticsTrackerFactory implements ApiFactory {
    /**
     * The module creates a new AnalyticsTracker each call; arguments keep the order of
     * provideAnalyticsTracker.
     */
    public static AnalyticsTracker invoke(LoginModule module, FirebaseTracker firebaseAnalyticService,
            RatTracker ratTrackingService) {
        return (AnalyticsTracker) ServiceLocator.checkProvided(
            module.provideAnalyticsTracker(firebaseAnalyticService, ratTrackingService)
        );
    }
}
