package app.revolving.factory;

import inject.ApiFactory;

import preconditions.ServiceLocator;

public abstract class RevolvingCompleteViewModelProvider implements ApiFactory {

    /**
     * The checked value is a constant literal, so the check always returns it unchanged.
     */
    public static String getCompleteViewModelClass() {
        return (String) ServiceLocator.checkNotNull(RevolvingCompleteViewModelName.getCompleteViewModelName());
    }
}
