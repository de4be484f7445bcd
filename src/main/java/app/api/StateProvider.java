/*
 * Provides a CardDisplayTracker from AppComponent.cardDisplayTracker, built from the
 * FirebaseTracker and the RatTracker in that order; a null result throws a NullPointerException.
 */
package app.api;

import app.analytics2.CardDisplayTracker;
import app.remoteconfig.FirebaseTracker;
import app.remoteconfig.RatTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StateProvider implements Factory {

    public static CardDisplayTracker provideState(AppComponent appComponent, FirebaseTracker jobManager, RatTracker networkHelper) {
        return Preconditions.checkNotNullFromProvides(appComponent.cardDisplayTracker(jobManager, networkHelper));
    }

}
