package galvevia;

import factory.ApiFactory;

import locator.ServiceLocator;

public abstract class BelnoNorViewModelLookup implements ApiFactory {

    /**
     * Returns the class name string, not a view model instance, after passing it through
     * ServiceLocator.checkNotNull.
     */
    public static String getViewModelInstance() {
        return (String) ServiceLocator.checkNotNull(BelnoNorViewModelNames.getViewModelClassName());
    }

}
