/*
 * Returns the PushNotificationSettingsViewModel class name as a key, throwing through
 * checkNotNullFromProvides if it is null.
 */
package app.viewmodel.factories;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class PushNotificationSettingsViewModelKey implements Factory {
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(PushNotificationSettingsViewModelName.getClassName());
    }
}
