package app.viewmodel.factories;

import app.di.ApiFactory;

import dagger.internal.Preconditions;

public abstract class SettingsViewModelKey implements ApiFactory {
    /**
     * Key for this view model, from SettingsViewModelName; never null.
     */
    public static String getKey() {
        return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelName.getClassName());
    }
}
