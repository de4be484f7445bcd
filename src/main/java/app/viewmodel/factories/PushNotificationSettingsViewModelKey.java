package app.viewmodel.factories;

import app.di.ApiFactory;

import dagger.internal.Preconditions;

public abstract class PushNotificationSettingsViewModelKey implements ApiFactory {
    /**
     * Key for this view model; a null name would throw here.
     */
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(PushNotificationSettingsViewModelName.getClassName());
    }
}
