/*
 * Returns the base view model class name, passed through Dagger's check for a null provided value.
 */
package app.googlepay.viewmodel;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
public abstract class GooglePayViewModelResolver implements Factory {

    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(GooglePayViewModelName.getClassName());
    }
}
