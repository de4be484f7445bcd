/*
 * Constructs the campaign helpers: a CampaignAnalytics over the two trackers and a
 * CampaignCodeChecker over a RemoteConfigManager. Each call creates a new object, and
 * AnalyticsRepositoryFactory and RemoteConfigRepositoryFactory reach these methods.
 */
package app.di.providers;

import app.campaign.CampaignAnalytics;
import app.campaign.CampaignCodeChecker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import app.remoteconfig.RemoteConfigManager;

public final class RepositoryModule {
    public final CampaignAnalytics provideAnalyticsRepository(final FirebaseTracker firebaseAnalyticService, final RatTracker ratTrackingService) {
        return new CampaignAnalytics(firebaseAnalyticService, ratTrackingService);
    }


    public final CampaignCodeChecker provideRemoteConfigRepository(final RemoteConfigManager remoteConfigService){
        return new CampaignCodeChecker(remoteConfigService);
    }
}
