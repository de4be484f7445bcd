/*
 * Builds the OkHttpClient used as the API client by passing a logging interceptor and a
 * retry-on-timeout interceptor to NetworkModule.createTimeoutClient.
 */
package app.api;

import app.network.retry.RetryOnTimeoutInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

public abstract class ApiClientProvider implements Factory {

    public static OkHttpClient provideApiClient(NetworkModule networkModule,
                                                HttpLoggingInterceptor provideOkHttpClientBuilder,
                                                RetryOnTimeoutInterceptor provideHttpConfig
    ) {
        // provideOkHttpClientBuilder carries the HttpLoggingInterceptor and provideHttpConfig
        // carries the RetryOnTimeoutInterceptor; both go to createTimeoutClient in that order, and
        // a null client throws.
        return Preconditions.checkNotNullFromProvides(
                networkModule.createTimeoutClient(provideOkHttpClientBuilder, provideHttpConfig)
        );
    }

}
