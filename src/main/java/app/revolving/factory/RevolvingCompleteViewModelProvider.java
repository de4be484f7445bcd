/*
 * Returns the completion view model's class name from RevolvingCompleteViewModelName, passed
 * through checkNotNull, which throws if it were null.
 */
package app.revolving.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class RevolvingCompleteViewModelProvider implements Factory {

    public static String getCompleteViewModelClass() {
        return (String) Preconditions.checkNotNull(RevolvingCompleteViewModelName.getCompleteViewModelName());
    }
}
