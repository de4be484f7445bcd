/*
 * Supplies AppPreferences through ContextServicesModule.provideTrackingHelper, and the result must
 * pass Dagger's not-null check before it is injected.
 */
package app.api;

import android.content.Context;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextTrackingProvider implements Factory {

    public static AppPreferences provideContextTracking(ContextServicesModule appComponent, Context context) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideTrackingHelper(context));
    }

}
