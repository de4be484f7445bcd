/*
 * Returns the DeviceInfoViewModel class name from DeviceInfoViewModelName as a key, throwing
 * through checkNotNullFromProvides if it is null.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class DeviceInfoViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(app.viewmodel.factories.DeviceInfoViewModelName.getClassName());
    }
}
