/*
 * Provides the view model's class name, passed through Dagger's check that throws if a provider
 * returns null.
 */
package app.melrenia;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MelreNiaViewModelResolver implements Factory {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(MelreNiaViewModelNames.getClassName());
    }
}
