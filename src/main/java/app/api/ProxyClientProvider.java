/*
 * Builds an OkHttpClient routed through the given Proxy by calling NetworkModule.createProxyClient
 * with the logging interceptor and AppPreferences.
 */
package app.api;

import app.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import java.net.Proxy;
import okhttp3.OkHttpClient;

public abstract class ProxyClientProvider implements Factory {

    public static OkHttpClient provideProxyClient(NetworkModule networkModule,
                                                  HttpLoggingInterceptor provideOkHttpClientBuilder,
                                                  Proxy proxy,
                                                  AppPreferences provideTrackingHelper
    ) {
        // Unlike OkHttpClientProvider.provideClient, this passes no login state and no secure
        // preferences; a null client from the module throws.
        return Preconditions.checkNotNullFromProvides(networkModule.createProxyClient(provideOkHttpClientBuilder, proxy, provideTrackingHelper));
    }

}
