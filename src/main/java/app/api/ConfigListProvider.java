/*
 * Provides the raw List that AppComponent.configList derives from a ResultCodeSet, and passes it
 * through Dagger's null check unchanged.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;
import errors.ResultCodeSet;

public abstract class ConfigListProvider implements Factory {

    public static List provideConfigList(AppComponent appComponent,
                                         ResultCodeSet preferences) {
        return Preconditions.checkNotNullFromProvides(appComponent.configList(preferences));
    }
}
