package app.webview;

import webtracking.WebViewTrackingHandler;

import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment;

public abstract class WebViewInjector {
    public static void injectHandler(WebViewFragment fragment, WebViewTrackingHandler handler) {
        // Writes the field directly, so fragment must be non-null.
        fragment.webViewTrackingService = handler;
    }
}
