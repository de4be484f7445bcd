package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import network.ApiClient;
import okhttp3.OkHttpClient;

public abstract class SimpleServiceClientProvider implements Factory {

    public static ApiClient provideSimpleServiceClient(NetworkModule networkModule, OkHttpClient provideClient) {
        // Uses createPlainRetrofit, so no call adapter factory is passed; null results throw.
        return Preconditions.checkNotNullFromProvides(networkModule.createPlainRetrofit(provideClient));
    }

}
