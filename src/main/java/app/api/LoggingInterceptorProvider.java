/*
 * Static provider that asks NetworkModule for its logging interceptor and fails through the
 * provides null check if the module returns null.
 */
package app.api;


import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
public abstract class LoggingInterceptorProvider implements Factory {
    public static HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule networkModule) {
        return (HttpLoggingInterceptor) Preconditions.checkNotNullFromProvides(networkModule.createLoggingInterceptor());
    }
}
