package app.api;

import errors.ResultCodeSet;
import networking.CentralCallAdapterFactory;

public abstract class CallAdapterFactoryProvider implements hb.a_2 {
    /**
     * Static provider entry point that delegates to
     * NetworkModule.createCentralApiCallAdapterFactory.
     */
    public static CentralCallAdapterFactory provideCallAdapterFactory(NetworkModule networkModule, ResultCodeSet resultCodeSet) {
        return (CentralCallAdapterFactory) z9.b_2.c(networkModule.createCentralApiCallAdapterFactory(resultCodeSet));
    }
}
