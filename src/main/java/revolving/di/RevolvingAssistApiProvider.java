/*
 * Static delegate to RevolvingApiModule.provideRevolvingAssistApi that passes the module's result
 * through Preconditions.checkNotNullFromProvides, which fails on null, before the cast.
 */
package revolving.di;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import revolvingapi.RevolvingAssistApi;

import dagger.internal.Preconditions;

public abstract class RevolvingAssistApiProvider implements Factory {

    public static RevolvingAssistApi provideRevolvingAssistApi(final RevolvingApiModule revolvingApiModule,
                                                        Retrofit apiClient) {
        return (RevolvingAssistApi) Preconditions.checkNotNullFromProvides(revolvingApiModule.provideRevolvingAssistApi(apiClient));
    }
}
