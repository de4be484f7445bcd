package revolving.di;

import hb.a_2;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import revolving.RevolvingAnalytics;

import z9.b_2;

/**
 * Delegates to the module's tracking method. The two trackers keep their order all the way to the
 * RevolvingAnalytics constructor, and the result goes through b_2.c.
 */
public abstract class RevolvingTrackingServiceProvider implements a_2 {

    public static RevolvingAnalytics provideRevolvingTrackingService(RevolvingApiModule revolvingApiModule,
                                                       FirebaseTracker firebaseAnalyticsService,
                                                       RatTracker ratTrackingService) {
        return (RevolvingAnalytics) b_2.c(revolvingApiModule.provideRevolvingTrackingService(firebaseAnalyticsService, ratTrackingService));
    }
}
