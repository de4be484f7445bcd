/*
 * Builds a new StatementTracker from the Firebase and Rat trackers on each call, after rejecting
 * either argument if it is null; whether one instance is reused is decided by the injecting
 * component.
 */
package statement;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import kotlin.jvm.internal.Intrinsics;

import statement2.StatementTracker;

public final class AnalyticsModule {
    public final StatementTracker provideStatementTracker(FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        Intrinsics.checkNotNullParameter(firebaseAnalyticService, "firebaseAnalyticService");
        Intrinsics.checkNotNullParameter(ratTrackingService, "ratTrackingService");
        return new StatementTracker(firebaseAnalyticService, ratTrackingService);
    }
}
