/*
 * Static factory method that forwards both trackers to AnalyticsModule.provideStatementTracker and
 * passes the result through Dagger's checkNotNullFromProvides, which throws if the module returned
 * null.
 */
package statement;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import statement2.StatementTracker;

public abstract class AnalyticsTrackerBinding implements Factory<StatementTracker> {
    public static StatementTracker provideStatementTracker(AnalyticsModule analyticsModule, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return (StatementTracker) Preconditions.checkNotNullFromProvides(analyticsModule.provideStatementTracker(firebaseAnalyticService, ratTrackingService));
    }
}
