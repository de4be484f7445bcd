package galvevia;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class BelnoNorViewModelLookup implements Factory {

    /**
     * Returns the class name string, not a view model instance, after passing it through
     * Preconditions.checkNotNull.
     */
    public static String getViewModelInstance() {
        return (String) Preconditions.checkNotNull(BelnoNorViewModelNames.getViewModelClassName());
    }

}
