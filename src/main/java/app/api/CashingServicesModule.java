/*
 * Factory methods that construct remote-config, tracking and re-appeal objects, each with new on
 * every call and after checking its arguments for null. createBelnoNorHelper and
 * createTrackingHelper both take a RemoteConfigManager, so createRemoteConfigService has to supply
 * one before either can run.
 */
package app.api;

import android.content.Context;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.ReAppealMessageListener;
import app.remoteconfig.RatTracker;
import app.remoteconfig.RemoteConfigManager;
import app.cashing.CashingAnalyticsTracker;
import app.revolving2.RevolvingReappealScheduler;
import cashing.reappeal.CashingReappealManager;
import kotlin.jvm.internal.Intrinsics;
import revolving.RevolvingAnalytics;

public final class CashingServicesModule {

    /**
     * Takes no inputs and returns a fresh RemoteConfigManager each time it is called, so any
     * sharing depends on how callers hold the result.
     */
    public final RemoteConfigManager createRemoteConfigService() {
        return new RemoteConfigManager();
    }


    public final RatTracker createBelnoNorHelper(RemoteConfigManager remoteConfigService) {
        // Kotlin's checkNotNullParameter throws with the parameter name in its message, so a null
        // config fails here rather than inside RatTracker.
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        return new RatTracker(remoteConfigService);
    }

    /**
     * Both the Context and the RemoteConfigManager are checked, in that order, before the
     * FirebaseTracker is constructed.
     */
    public final FirebaseTracker createTrackingHelper(Context context, RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");


        return new FirebaseTracker(context, remoteConfigService);
    }

    /**
     * All four collaborators must be non-null; they are checked in parameter order, and the first
     * null one throws before any listener exists.
     */
    public final ReAppealMessageListener createCashingCoordinator(CashingReappealManager cashReAppealHelper,
                                           CashingAnalyticsTracker belnoNorTrackingService,
                                           RevolvingReappealScheduler reAppealHelper,
                                           RevolvingAnalytics revolvingTrackingService) {
        Intrinsics.checkNotNullParameter(cashReAppealHelper, "cashReAppealHelper");
        Intrinsics.checkNotNullParameter(belnoNorTrackingService, "belnoNorTrackingService");
        Intrinsics.checkNotNullParameter(reAppealHelper, "reAppealHelper");
        Intrinsics.checkNotNullParameter(revolvingTrackingService, "revolvingTrackingService");
        return new ReAppealMessageListener(cashReAppealHelper, belnoNorTrackingService, reAppealHelper, revolvingTrackingService);
    }
}
