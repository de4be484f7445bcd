/*
 * Builds the two preference stores from a Context; each call checks the Context for null and then
 * constructs a new instance.
 */
package app.api;

import android.content.Context;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;

public final class ContextServicesModule {

    public final AppPreferences provideTrackingHelper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppPreferences(context);
    }

    /**
     * Follows the same pattern as the method above but yields SecurePreferences; a null Context
     * throws before anything is constructed.
     */
    public final SecurePreferences provideEventLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new SecurePreferences(context);
    }
}
