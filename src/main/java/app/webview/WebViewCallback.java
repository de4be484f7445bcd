/*
 * Lets a caller hand over a WebViewFragment for binding.
 */
package app.webview;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment;

public interface WebViewCallback {
    void bindWebView(WebViewFragment fragment);
}
