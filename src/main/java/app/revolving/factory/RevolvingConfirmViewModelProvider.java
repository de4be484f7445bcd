/*
 * Returns the confirm view model's class name from RevolvingConfirmViewModelName, passed through
 * checkNotNull, which throws if it were null.
 */
package app.revolving.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class RevolvingConfirmViewModelProvider implements Factory {

    public static String getConfirmViewModelClass() {
        return (String) Preconditions.checkNotNull(RevolvingConfirmViewModelName.getConfirmViewModelName());
    }
}
