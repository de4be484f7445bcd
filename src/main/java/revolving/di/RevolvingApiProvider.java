package revolving.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import revolvingapi.RevolvingApi;

import dagger.internal.Preconditions;

/**
 * Static delegate to the module; the module's result goes through Preconditions.checkNotNullFromProvides before the cast.
 */
public abstract class RevolvingApiProvider implements Factory {

    public static RevolvingApi provideRevolvingApi(RevolvingApiModule revolvingApiModule, Retrofit apiClient) {
        return (RevolvingApi) Preconditions.checkNotNullFromProvides(revolvingApiModule.provideRevolvingApi(apiClient));
    }
}
