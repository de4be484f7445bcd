package app.api;

import card.api.CardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ApiClient;

public abstract class PanRepositoryProvider implements Factory {

    public static CardApi providePanRepository(AppComponent appComponent,ApiClient provideServiceClient) {
        // Builds CardApi from the service client; a null result throws.
        return Preconditions.checkNotNullFromProvides(appComponent.cardApi(provideServiceClient));
    }

}
