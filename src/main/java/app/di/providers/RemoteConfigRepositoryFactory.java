/*
 * Static entry that asks RepositoryModule for a CampaignCodeChecker built on a
 * RemoteConfigManager, with checkNotNullFromProvides throwing on a null result rather than
 * returning it.
 */
package app.di.providers;

import app.campaign.CampaignCodeChecker;
import dagger.internal.Factory;
import app.remoteconfig.RemoteConfigManager;

import dagger.internal.Preconditions;

public abstract class RemoteConfigRepositoryFactory  implements Factory {

    public static CampaignCodeChecker provide(RepositoryModule instance, RemoteConfigManager remoteConfigService) {
        return (CampaignCodeChecker)Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigRepository(remoteConfigService));
    }
}
