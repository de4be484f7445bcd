/*
 * Supplies a Retrofit for injection by handing the given OkHttpClient and
 * StaticFileCallAdapterFactory to NetworkModule.createStaticFileRetrofit and returning its result
 * unchanged.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import networking.StaticFileCallAdapterFactory;
import okhttp3.OkHttpClient;

public abstract class AltServiceClientProvider implements Factory {

    public static Retrofit provideAltServiceClient(NetworkModule networkModule,
                                                    OkHttpClient apiClient,
                                                    StaticFileCallAdapterFactory centralCallAdapterFactory) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns
        // null, so a null Retrofit never reaches a consumer.
        return Preconditions.checkNotNullFromProvides(networkModule.createStaticFileRetrofit(apiClient, centralCallAdapterFactory));
    }
}
