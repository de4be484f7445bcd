package app.api;

public abstract class LoggingInterceptorProvider implements hb.a_2 {
    /**
     * Static provider entry point that delegates to NetworkModule.createLoggingInterceptor.
     */
    public static qc.e_2 provideLoggingInterceptor(NetworkModule networkModule) {
        return (qc.e_2) z9.b_2.c(networkModule.createLoggingInterceptor());
    }
}
