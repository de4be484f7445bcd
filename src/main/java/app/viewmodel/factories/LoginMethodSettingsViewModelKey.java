package app.viewmodel.factories;

import app.di.ApiFactory;

import dagger.internal.Preconditions;

public abstract class LoginMethodSettingsViewModelKey implements ApiFactory {
    /**
     * Key for this view model, read from LoginMethodSettingsViewModelName; never null.
     */
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(LoginMethodSettingsViewModelName.getClassName());
    }
}
