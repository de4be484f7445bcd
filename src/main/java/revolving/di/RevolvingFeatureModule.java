package revolving.di;

import app.remoteconfig.RemoteConfigManager;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;

import collections.l_2;

/**
 * The method named provideRevolvingUseCase returns a RevolvingReappealScheduler, and
 * RevolvingUseCaseProvider calls it by that name, so renaming it means changing both.
 */
public final class RevolvingFeatureModule {

    /**
     * The preferences, analytics and remote config arguments are all required and reach the
     * scheduler's constructor in this order.
     */
    public final RevolvingReappealScheduler provideRevolvingUseCase(final RevolvingPreferences revolvingPreferenceHelper,
                                                              final RevolvingAnalytics revolvingTrackingService,
                                                              final RemoteConfigManager remoteConfigService) {
        l_2.f(revolvingPreferenceHelper, "revolvingPreferenceHelper");
        l_2.f(revolvingTrackingService, "revolvingTrackingService");
        l_2.f(remoteConfigService, "remoteConfigService");
        return new RevolvingReappealScheduler(revolvingPreferenceHelper, revolvingTrackingService, remoteConfigService);
    }
}
