/*
 * Provides an EventTracker that AppComponent.eventTracker builds from the FirebaseTracker
 * (audioManager) and the RatTracker (jobManager), and throws if the tracker is null.
 */
package app.api;

import app.remoteconfig.EventTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ServiceProvider implements Factory {

    public static EventTracker provideService(AppComponent appComponent, FirebaseTracker audioManager, RatTracker jobManager) {
        return Preconditions.checkNotNullFromProvides(appComponent.eventTracker(audioManager, jobManager));
    }
}
