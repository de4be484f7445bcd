/*
 * Returns the input view model's class name from RevolvingInputViewModelName, passed through
 * checkNotNull, which throws if it were null.
 */
package app.revolving.factory;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class RevolvingInputViewModelProvider implements Factory {

    public static String getInputViewModelClass() {
        return (String) Preconditions.checkNotNull(RevolvingInputViewModelName.getInputViewModelName());
    }
}
