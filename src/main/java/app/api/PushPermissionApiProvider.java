/*
 * Provides PushApi by passing the Retrofit client to
 * PushPermissionApiFactory.createPushPermissionApi, and Dagger rejects a null result.
 */
package app.api;

import card.api.PushApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class PushPermissionApiProvider implements Factory {

    public static PushApi providePushPermissionApi(PushPermissionApiFactory pushPermissionApiProvider, Retrofit apiClient) {
        return Preconditions.checkNotNullFromProvides(pushPermissionApiProvider.createPushPermissionApi(apiClient));
    }
}
