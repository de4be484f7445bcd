/*
 * Static WebView helpers that load a URL only when it is non-empty, switch a view between VISIBLE
 * and GONE, and set up a WebView's clients, zoom, JavaScript, DOM storage and user agent in one
 * call.
 */
package ui.binding;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public abstract class WebViewUtilsKt {

    public static final void loadUrlIfNotEmpty(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // An empty URL is skipped and the page stays as it is; a null URL fails the Intrinsics
        // check first.
        if (url.length() > 0) {
            webView.loadUrl(url);
        }
    }

    public static final void setVisibility(View view, boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public static final void configureWebView(WebView webView, WebChromeClient customWebChromeClient, WebViewClient customWebViewClient, boolean isBuiltInZoomControl, boolean isJavaScriptEnabled, boolean isDomStorageEnabled, String userAgentAdditionalValue) {
        Intrinsics.checkNotNullParameter(webView, "<this>");
        Intrinsics.checkNotNullParameter(customWebChromeClient, "webChromeClient");
        Intrinsics.checkNotNullParameter(customWebViewClient, "webViewClient");
        Intrinsics.checkNotNullParameter(userAgentAdditionalValue, "userAgentString");
        webView.setWebChromeClient(customWebChromeClient);
        webView.setWebViewClient(customWebViewClient);
        webView.getSettings().setBuiltInZoomControls(isBuiltInZoomControl);
        webView.getSettings().setJavaScriptEnabled(isJavaScriptEnabled);
        webView.getSettings().setDomStorageEnabled(isDomStorageEnabled);
        // The suffix is appended to the current user agent, so each call adds it again; with
        // suffix " X", two calls end in " X X".
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + userAgentAdditionalValue);
    }
}
