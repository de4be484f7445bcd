/*
 * Creates the main Retrofit instance from NetworkModule.createRetrofit, using the given
 * OkHttpClient and CentralCallAdapterFactory.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import networking.CentralCallAdapterFactory;
import okhttp3.OkHttpClient;

public abstract class ServiceClientProvider implements Factory {

    public static Retrofit provideServiceClient(NetworkModule networkModule,
                                                 OkHttpClient provideClient,
                                                 CentralCallAdapterFactory centralCallAdapterFactory
                                                 ) {
        // AltServiceClientProvider instead uses createStaticFileRetrofit with a
        // StaticFileCallAdapterFactory; here, Dagger's check throws on a null Retrofit.
        return Preconditions.checkNotNullFromProvides(networkModule.createRetrofit(provideClient, centralCallAdapterFactory));
    }

}
