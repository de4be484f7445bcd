/*
 * Static entry that delegates to RepositoryModule.provideAnalyticsRepository for a
 * CampaignAnalytics and passes it through Dagger's checkNotNullFromProvides, so a null result
 * throws instead of being returned.
 */
package app.di.providers;

import app.campaign.CampaignAnalytics;
import dagger.internal.Factory;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;

import dagger.internal.Preconditions;

public abstract class AnalyticsRepositoryFactory implements Factory {

    public static CampaignAnalytics provide(RepositoryModule instance, FirebaseTracker firebaseAnalyticService, RatTracker ratTrackingService) {
        return (CampaignAnalytics)Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRepository(firebaseAnalyticService, ratTrackingService));
    }
}
