package app.viewmodel.factories;

import app.di.ApiFactory;

import dagger.internal.Preconditions;

public abstract class DeviceInfoViewModelKey implements ApiFactory {
    /**
     * Key for this view model, taken from DeviceInfoViewModelName; never null.
     */
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(app.viewmodel.factories.DeviceInfoViewModelName.getClassName());
    }
}
