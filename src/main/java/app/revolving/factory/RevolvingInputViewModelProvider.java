package app.revolving.factory;

import inject.ApiFactory;

import preconditions.ServiceLocator;

public abstract class RevolvingInputViewModelProvider implements ApiFactory {

    /**
     * The checked value is a constant literal, so the check always returns it unchanged.
     */
    public static String getInputViewModelClass() {
        return (String) ServiceLocator.checkNotNull(RevolvingInputViewModelName.getInputViewModelName());
    }
}
