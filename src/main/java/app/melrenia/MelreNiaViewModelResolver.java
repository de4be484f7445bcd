package app.melrenia;

import factory.ApiFactory;

import locator.ServiceLocator;

public abstract class MelreNiaViewModelResolver implements ApiFactory {
    public static String resolveClassName() {
        // The cast throws ClassCastException if the stored value is not a String.
        return (String) ServiceLocator.get(MelreNiaViewModelNames.getClassName());
    }
}
