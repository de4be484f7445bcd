/*
 * Provides a ReAppealMessageListener built by CashingServicesModule.createCashingCoordinator from
 * four parts: the cashing re-appeal manager, the cashing analytics tracker, the revolving
 * re-appeal scheduler and the revolving analytics.
 */
package app.api;

import app.cashing.CashingAnalyticsTracker;
import app.remoteconfig.ReAppealMessageListener;
import app.revolving2.RevolvingReappealScheduler;
import cashing.reappeal.CashingReappealManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import revolving.RevolvingAnalytics;

public abstract class CashReAppealProvider implements Factory {

    public static ReAppealMessageListener provideCashReAppeal(CashingServicesModule appComponent,
                                          CashingReappealManager cashReAppealHelper,
                                          CashingAnalyticsTracker belnoNorTrackingService,
                                          RevolvingReappealScheduler reAppealHelper,
                                          RevolvingAnalytics revolvingTrackingService) {
        // The four dependencies are passed in declaration order, and createCashingCoordinator
        // rejects any null argument before it constructs the listener; the outer check then guards
        // the returned listener.
        return Preconditions.checkNotNullFromProvides(appComponent.createCashingCoordinator(cashReAppealHelper, belnoNorTrackingService, reAppealHelper, revolvingTrackingService));
    }

}
