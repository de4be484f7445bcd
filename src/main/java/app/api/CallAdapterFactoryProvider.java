/*
 * Static provider that asks NetworkModule for the central call adapter factory built from the
 * given result code set. It fails through the provides null check if the module returns null.
 */
package app.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import errors.ResultCodeSet;
import networking.CentralCallAdapterFactory;

public abstract class CallAdapterFactoryProvider implements Factory {
    public static CentralCallAdapterFactory provideCallAdapterFactory(NetworkModule networkModule, ResultCodeSet resultCodeSet) {
        return (CentralCallAdapterFactory) Preconditions.checkNotNullFromProvides(networkModule.createCentralApiCallAdapterFactory(resultCodeSet));
    }
}
