/*
 * Exposes the RetryOnTimeoutInterceptor from NetworkModule.createTimeoutInterceptor, which takes
 * no inputs, and guards it with Dagger's null check.
 */
package app.api;

import app.network.retry.RetryOnTimeoutInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HttpConfigProvider implements Factory {

    public static RetryOnTimeoutInterceptor provideHttpConfig(NetworkModule networkModule) {
        return Preconditions.checkNotNullFromProvides(networkModule.createTimeoutInterceptor());
    }

}
