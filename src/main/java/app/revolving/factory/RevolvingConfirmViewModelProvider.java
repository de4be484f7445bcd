package app.revolving.factory;

import inject.ApiFactory;

import preconditions.ServiceLocator;

public abstract class RevolvingConfirmViewModelProvider implements ApiFactory {

    /**
     * The checked value is a constant literal, so the check always returns it unchanged.
     */
    public static String getConfirmViewModelClass() {
        return (String) ServiceLocator.checkNotNull(RevolvingConfirmViewModelName.getConfirmViewModelName());
    }
}
