/*
 * Returns the SettingsViewModel class name as a key, throwing through checkNotNullFromProvides on
 * null.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class SettingsViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelName.getClassName());
    }
}
