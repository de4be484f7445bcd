/*
 * Provides a DeepLinkHandler that AppComponent.deepLinkHandler builds from the RatTracker and the
 * FirebaseTracker, in that order, and Dagger throws if it gets null back.
 */
package app.api;

import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import openview.deeplink.DeepLinkHandler;

public abstract class KcServiceProvider implements Factory {

    public static DeepLinkHandler provideKcService(AppComponent appComponent, RatTracker provideBelnoNorHelper, FirebaseTracker provideTrackingHelper) {
        return Preconditions.checkNotNullFromProvides(appComponent.deepLinkHandler(provideBelnoNorHelper, provideTrackingHelper));
    }
}
