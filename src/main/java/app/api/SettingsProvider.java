/*
 * Provides a CoroutineDispatcher obtained from AppComponent.campaignRepository, passed through
 * Dagger's not-null check.
 */
package app.api;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsProvider implements Factory {

    public static CoroutineDispatcher provideSettings(AppComponent appComponent) {
        return Preconditions.checkNotNullFromProvides(appComponent.campaignRepository());
    }

}
