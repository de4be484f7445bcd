/*
 * Provides HomeRepository from AppComponent.homeRepository, which receives the CardApi and the
 * MessageBoxReadDao in that order; a null result throws.
 */
package app.api;

import app.messagebox.MessageBoxReadDao;
import card.api.CardApi;
import card.api.HomeRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryProvider implements Factory {

    public static HomeRepository provideRepository(AppComponent appComponent,CardApi provideServiceClient, MessageBoxReadDao panRepository) {
        return Preconditions.checkNotNullFromProvides(appComponent.homeRepository(provideServiceClient, panRepository));
    }

}
