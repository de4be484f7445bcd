package revolving.di;

import dagger.internal.Factory;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import revolving.RevolvingAnalytics;

import dagger.internal.Preconditions;

/**
 * Delegates to the module's tracking method. The two trackers keep their order all the way to the
 * RevolvingAnalytics constructor, and the result goes through Preconditions.checkNotNullFromProvides.
 */
public abstract class RevolvingTrackingServiceProvider implements Factory {

    public static RevolvingAnalytics provideRevolvingTrackingService(RevolvingApiModule revolvingApiModule,
                                                       FirebaseTracker firebaseAnalyticsService,
                                                       RatTracker ratTrackingService) {
        return (RevolvingAnalytics) Preconditions.checkNotNullFromProvides(revolvingApiModule.provideRevolvingTrackingService(firebaseAnalyticsService, ratTrackingService));
    }
}
