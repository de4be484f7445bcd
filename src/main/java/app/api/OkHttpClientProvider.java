/*
 * Builds the authenticated OkHttpClient through NetworkModule.createAuthClient from the logging
 * interceptor, secure preferences, login state, proxy and app preferences.
 */
package app.api;

import app.login.AuthPreferences;
import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;
import java.net.Proxy;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {

    public static OkHttpClient provideClient(NetworkModule networkModule,
                                             HttpLoggingInterceptor provideOkHttpClientBuilder,
                                             SecurePreferences eventLogger,
                                             AuthPreferences loginState,
                                             Proxy proxy,
                                             AppPreferences provideTrackingHelper) {
        // provideTrackingHelper carries the AppPreferences and eventLogger carries the
        // SecurePreferences. All five values go to createAuthClient in parameter order, and a null
        // client throws.
        return Preconditions.checkNotNullFromProvides(networkModule
                .createAuthClient(provideOkHttpClientBuilder, eventLogger, loginState, proxy, provideTrackingHelper));
    }
}
