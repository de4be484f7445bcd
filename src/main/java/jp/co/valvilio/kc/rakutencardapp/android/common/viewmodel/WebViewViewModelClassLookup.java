/*
 * Returns WebViewViewModel's fully qualified class name from WebViewViewModelName; checkNotNull
 * throws NullPointerException if that name were null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewViewModelClassLookup implements Factory {

    static public String getWebViewViewModelClass() {
        return (String) Preconditions.checkNotNull(WebViewViewModelName.getWebViewViewModelName());
    }
}
