package app.api;

import app.remoteconfig.RatTracker;
import app.remoteconfig.RemoteConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BelnoNorHelperProvider implements Factory {

    public static RatTracker provideBelnoNorHelper(CashingServicesModule appComponent, RemoteConfigManager remoteConfigService) {
        // createBelnoNorHelper rejects null config and always returns a new tracker, so this
        // check cannot fail.
        return Preconditions.checkNotNullFromProvides(appComponent.createBelnoNorHelper(remoteConfigService));
    }

}
