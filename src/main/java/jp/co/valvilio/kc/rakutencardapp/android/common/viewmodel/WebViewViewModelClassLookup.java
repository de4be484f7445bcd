package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import modules.ApiFactory;
import locator.ServiceLocator;

public abstract class WebViewViewModelClassLookup implements ApiFactory {

    /**
     * Returns the class name taken from WebViewViewModelName.
     */
    static public String getWebViewViewModelClass() {
        return (String) ServiceLocator.checkNotNull(WebViewViewModelName.getWebViewViewModelName());
    }
}
