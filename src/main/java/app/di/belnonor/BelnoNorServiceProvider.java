/*
 * Static provider that asks BelnoNorServiceModule for a CashingReappealManager, passing the three
 * dependencies through unchanged.
 */
package app.di.belnonor;

import app.cashing.CashingAnalyticsTracker;
import app.cashing.CashingPreferences;
import app.remoteconfig.RemoteConfigManager;
import cashing.reappeal.CashingReappealManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BelnoNorServiceProvider implements Factory{

    public static CashingReappealManager provideBelnoNorService(BelnoNorServiceModule inst, CashingPreferences belnoNorPreferenceHelper, CashingAnalyticsTracker belnoNorTrackingService, RemoteConfigManager remoteConfigService) {
        // Dagger's Preconditions.checkNotNull throws a NullPointerException if the module hands
        // back null, so callers never receive null.
        return (CashingReappealManager) Preconditions.checkNotNull(inst.provideBelnoNorService(belnoNorPreferenceHelper, belnoNorTrackingService, remoteConfigService));
    }
}
