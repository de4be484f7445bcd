package revolving.di;

import app.remoteconfig.RemoteConfigManager;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Static delegate to RevolvingFeatureModule.provideRevolvingUseCase, which it calls by name. The
 * three dependencies pass through in order, and the result goes through Preconditions.checkNotNullFromProvides before the cast.
 */
public abstract class RevolvingUseCaseProvider implements Factory {

    public static RevolvingReappealScheduler provideRevolvingUseCase(final RevolvingFeatureModule module,
                                                        RevolvingPreferences revolvingPreferenceHelper,
                                                        RevolvingAnalytics trackingService,
                                                        RemoteConfigManager remoteConfigService) {
        return (RevolvingReappealScheduler) Preconditions.checkNotNullFromProvides(module.provideRevolvingUseCase(revolvingPreferenceHelper, trackingService, remoteConfigService));
    }
}
