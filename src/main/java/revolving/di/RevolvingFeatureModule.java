/*
 * Builds a RevolvingReappealScheduler from the preferences, analytics and remote config objects
 * passed in, after checking that each is non-null. The module has no state, so each call creates a
 * new scheduler, and RevolvingUseCaseProvider calls this method by name.
 */
package revolving.di;

import app.remoteconfig.RemoteConfigManager;

import app.revolving2.RevolvingReappealScheduler;

import revolving.RevolvingAnalytics;
import revolving.RevolvingPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class RevolvingFeatureModule {

    public final RevolvingReappealScheduler provideRevolvingUseCase(final RevolvingPreferences revolvingPreferenceHelper,
                                                              final RevolvingAnalytics revolvingTrackingService,
                                                              final RemoteConfigManager remoteConfigService) {
        Intrinsics.checkNotNullParameter(revolvingPreferenceHelper, "revolvingPreferenceHelper");
        Intrinsics.checkNotNullParameter(revolvingTrackingService, "revolvingTrackingService");
        Intrinsics.checkNotNullParameter(remoteConfigService, "remoteConfigService");
        // The arguments reach the constructor in parameter order: preferences, then analytics,
        // then remote config.
        return new RevolvingReappealScheduler(revolvingPreferenceHelper, revolvingTrackingService, remoteConfigService);
    }
}
