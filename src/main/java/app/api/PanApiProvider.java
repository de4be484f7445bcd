package app.api;

import card.api.IPanApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ApiClient;

public abstract class PanApiProvider implements Factory {

    public static IPanApi providePanApi(PanApiFactory panApiProvider,ApiClient apiClient) {
        // createPanApi already rejects a null result, so this check cannot fail.
        return Preconditions.checkNotNullFromProvides(panApiProvider.createPanApi(apiClient));
    }
}
