/*
 * Exposes the ResultCodeSet from AppComponent.resultCodeSet, which takes no inputs, behind a
 * not-null check.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors.ResultCodeSet;

public abstract class PreferenceProvider implements Factory {

    public static ResultCodeSet providePreferences(AppComponent appComponent){
        return Preconditions.checkNotNullFromProvides(appComponent.resultCodeSet());
    }
}
