/*
 * Provides PanApi by handing the Retrofit client to PanApiFactory.createPanApi and checking that
 * the result is not null.
 */
package app.api;

import card.api.PanApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class PanApiProvider implements Factory {

    public static PanApi providePanApi(PanApiFactory panApiProvider,Retrofit apiClient) {
        return Preconditions.checkNotNullFromProvides(panApiProvider.createPanApi(apiClient));
    }
}
