package app.api;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class LoggingInterceptorProvider implements Factory {
    /**
     * Static provider entry point that delegates to NetworkModule.createLoggingInterceptor.
     */
    public static qc.e_2 provideLoggingInterceptor(NetworkModule networkModule) {
        return (qc.e_2) Preconditions.checkNotNullFromProvides(networkModule.createLoggingInterceptor());
    }
}
