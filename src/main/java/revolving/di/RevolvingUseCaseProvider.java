package revolving.di;

import app.remoteconfig.RemoteConfigManager;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;

import z9.b_2;

/**
 * Static delegate to RevolvingFeatureModule.provideRevolvingUseCase, which it calls by name. The
 * three dependencies pass through in order, and the result goes through b_2.c before the cast.
 */
public abstract class RevolvingUseCaseProvider implements hb.a_2 {

    public static RevolvingReappealScheduler provideRevolvingUseCase(final RevolvingFeatureModule module,
                                                        RevolvingPreferences revolvingPreferenceHelper,
                                                        RevolvingAnalytics trackingService,
                                                        RemoteConfigManager remoteConfigService) {
        return (RevolvingReappealScheduler) b_2.c(module.provideRevolvingUseCase(revolvingPreferenceHelper, trackingService, remoteConfigService));
    }
}
