/*
 * Builds the cashing reappeal manager and the analytics tracker it depends on. The tracker is
 * assembled from two separate tracking back ends, and the manager combines that tracker with
 * stored preferences and remote configuration, so a tracker has to be obtained before a manager
 * can be built.
 */
package app.di.belnonor;

import app.cashing.CashingAnalyticsTracker;
import app.cashing.CashingPreferences;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import app.remoteconfig.RemoteConfigManager;
import cashing.reappeal.CashingReappealManager;

public final class BelnoNorServiceModule {

    public CashingReappealManager provideBelnoNorService(final CashingPreferences belnoNorPreferenceHelper,
                                                           final CashingAnalyticsTracker belnoNorTrackingService,
                                                           final RemoteConfigManager remoteConfigService) {

        // Each call builds a new manager; nothing is cached by this module, so any reuse comes
        // from the caller's scoping.
        return new CashingReappealManager(belnoNorPreferenceHelper, belnoNorTrackingService, remoteConfigService);
    }

    /**
     * Likewise returns a fresh tracker on every call.
     */
    public CashingAnalyticsTracker provideBelnoNorTrackingService(final FirebaseTracker firebaseAnalyticService,
                                                                    final RatTracker ratTrackingService) {
        return new CashingAnalyticsTracker(firebaseAnalyticService, ratTrackingService);
    }
}
