/*
 * Static delegate to RevolvingApiModule.provideRevolvingRegisterApi; the module's result goes
 * through Preconditions.checkNotNullFromProvides, which fails on null, and is then cast.
 */
package revolving.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import revolvingapi.RevolvingRegisterApi;

import dagger.internal.Preconditions;

public abstract class RevolvingRegisterApiProvider implements Factory {

    public static RevolvingRegisterApi provideRevolvingRegisterApi(RevolvingApiModule revolvingApiModule,
                                                            Retrofit apiClient) {
        return (RevolvingRegisterApi) Preconditions.checkNotNullFromProvides(revolvingApiModule.provideRevolvingRegisterApi(apiClient));
    }
}
