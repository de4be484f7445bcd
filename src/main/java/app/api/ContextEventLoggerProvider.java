/*
 * Supplies SecurePreferences by passing the Context to ContextServicesModule.provideEventLogger;
 * Dagger's check throws if that call returns null.
 */
package app.api;

import android.content.Context;
import app.prefs.SecurePreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContextEventLoggerProvider implements Factory {

    public static SecurePreferences provideEventLogger(ContextServicesModule appComponent, Context context) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideEventLogger(context));
    }
}
