/*
 * Provides the CardApi that AppComponent.cardApi builds from the given Retrofit, and Dagger's
 * check throws if it is null.
 */
package app.api;

import card.api.CardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class PanRepositoryProvider implements Factory {

    public static CardApi providePanRepository(AppComponent appComponent,Retrofit provideServiceClient) {
        return Preconditions.checkNotNullFromProvides(appComponent.cardApi(provideServiceClient));
    }

}
