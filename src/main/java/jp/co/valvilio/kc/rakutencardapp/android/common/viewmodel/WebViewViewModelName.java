/*
 * Returns WebViewViewModel's fully qualified class name as a fixed string.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

public abstract class WebViewViewModelName {

    static public String getWebViewViewModelName() {
        return "jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel.WebViewViewModel";
    }
}
