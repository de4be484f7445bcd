/*
 * Provides FirebaseTracker through CashingServicesModule.createTrackingHelper, which rejects a
 * null Context or RemoteConfigManager before construction; this wrapper then rejects a null
 * result.
 */
package app.api;

import android.content.Context;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RemoteConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TrackingHelperProvider implements Factory {

    public static FirebaseTracker provideTrackingHelper(CashingServicesModule appComponent, Context context, RemoteConfigManager remoteConfigService) {
        return Preconditions.checkNotNullFromProvides(appComponent.createTrackingHelper(context, remoteConfigService));
    }

}
