package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import modules.ApiFactory;
import locator.ServiceLocator;

public abstract class SharedViewModelClassLookup implements ApiFactory {


    /**
     * Returns the class name taken from SharedViewModelName.
     */
    static public String getSharedViewModelClass() {
        return (String) ServiceLocator.checkNotNull(SharedViewModelName.getSharedViewModelName());
    }
}
