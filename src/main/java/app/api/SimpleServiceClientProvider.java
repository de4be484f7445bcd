/*
 * Wraps the given OkHttpClient in a Retrofit from NetworkModule.createPlainRetrofit; no call
 * adapter factory is passed in this case.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import okhttp3.OkHttpClient;

public abstract class SimpleServiceClientProvider implements Factory {

    public static Retrofit provideSimpleServiceClient(NetworkModule networkModule, OkHttpClient provideClient) {
        return Preconditions.checkNotNullFromProvides(networkModule.createPlainRetrofit(provideClient));
    }

}
