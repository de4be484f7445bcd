/*
 * Supplies the RemoteConfigManager made by CashingServicesModule.createRemoteConfigService, which
 * is a new instance each time this method runs.
 */
package app.api;

import app.remoteconfig.RemoteConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RemoteConfigServiceProvider implements Factory {

    public static RemoteConfigManager provideRemoteConfigService(CashingServicesModule appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.createRemoteConfigService());
    }

}
