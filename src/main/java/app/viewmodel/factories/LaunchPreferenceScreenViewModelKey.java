/*
 * Returns the LaunchPreferenceScreenViewModel class name from LaunchPreferenceScreenViewModelName
 * as a key, throwing through checkNotNullFromProvides on null.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class LaunchPreferenceScreenViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(app.viewmodel.factories.LaunchPreferenceScreenViewModelName.getClassName());
    }
}
