/*
 * Member injector that assigns a WebViewTrackingService to the fragment's webViewTrackingService
 * field; a null fragment throws.
 */
package app.webview;

import tracking.WebViewTrackingService;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment;

public abstract class WebViewInjector {
    public static void injectHandler(WebViewFragment fragment, WebViewTrackingService handler) {
        fragment.webViewTrackingService = handler;
    }
}
