/*
 * Holds the state of one embedded web page and turns WebView callbacks into LiveData. The
 * constructor builds a WebViewClient and a WebChromeClient that both keep a reference back to this
 * view model, and the getters expose the clients along with the LiveData fields. Link clicks go
 * through shouldOverrideUrlLoading, which picks a NavigationMethod, stores the target in
 * currentUrl and posts SHOULD_OVERRIDE_URL_LOADING instead of loading the link. On each page
 * start, the URL is matched against a UriMatcher to post a DeeplinkInfo. handleOverride gates
 * interception of ordinary links and is reset to forceHandle when the page named in urlLiveData
 * finishes.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel;

import android.content.UriMatcher;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.prefs.AppPreferences;
import screen.NavigationMethod;
import app.screen.Resource;
import screen.ScreenType;
import screen.WebViewEvent;
import app.util.ApiUtils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;

import deeplinkinfo.DeeplinkInfo;

public final class WebViewViewModel extends AndroidViewModel {
    public static final Companion Companion = new Companion();

    private final AppPreferences sharedPreferences;

    private final String appTag;

    /**
     * Initial value is empty. onPageFinished compares finished URLs with this value, so it must
     * hold the page's exact URL for the handleOverride reset to fire.
     */
    private MutableLiveData urlLiveData;

    /**
     * Starts true. It is set true on page start, and false on finish, on a main-frame error or
     * when progress reaches 100.
     */
    private MutableLiveData loadingLiveData;

    /**
     * Latest progress value from the chrome client, 0 before any report.
     */
    private MutableLiveData progressLiveData;

    /**
     * Starts false; within this class it is only ever posted true, on page finish and on a
     * main-frame error.
     */
    private MutableLiveData pageLoadingLiveData;

    /**
     * Starts at NONE, and each callback posts one WebViewEvent. Because postValue is used, only
     * the last of several posts made before the main thread runs reaches observers.
     */
    private MutableLiveData pageEventLiveData;

    /**
     * Target of the last intercepted link, after any intent-scheme rewrite.
     */
    private String currentUrl;

    /**
     * When false, ordinary network links are left to the WebView; links in the app's own scheme
     * and external links are still intercepted.
     */
    private boolean handleOverride;

    /**
     * True unless the intercepted link contains internalBrowser=1. It is updated only on the
     * handleOverride path.
     */
    private boolean openExternally;

    /**
     * True when the intercepted link contains the e-navi path; it is updated only on the
     * handleOverride path.
     */
    private boolean belrifenPage;

    private NavigationMethod navigationMethod;

    private final WebViewClient webViewClient;

    private final WebChromeClient webChromeClient;

    private String lastUrl;

    /**
     * UriMatcher code from the last page start, or -1 (NO_MATCH) when nothing matched. It is left
     * unchanged when the URL is null or empty.
     */
    private int lastMatchCode;

    /**
     * Value that handleOverride returns to after the page named in urlLiveData finishes.
     */
    private boolean forceHandle;

    /**
     * Starts with a NONE DeeplinkInfo and an empty code, then keeps the last match, because a page
     * start that matches nothing posts nothing.
     */
    private MutableLiveData deeplinkLiveData;

    /**
     * All patterns are registered under one authority in the constructor; * matches exactly one
     * path segment.
     */
    private UriMatcher uriMatcher;

    public WebViewViewModel(AppPreferences sharedPreferenceHelper, RakutenCardApplication application) {
        super(application);
        this.appTag = " ExampleApp ";
        this.webViewClient = (WebViewClient) new UrlHandlingWebViewClient(this);
        this.webChromeClient = (WebChromeClient) new ProgressWebChromeClient(this);
        this.sharedPreferences = sharedPreferenceHelper;
        this.urlLiveData = new MutableLiveData();
        // The constructor uses setValue so initial values are in place at once, while the
        // callbacks use postValue, which delivers later on the main thread.
        this.urlLiveData.setValue("");
        this.loadingLiveData = new MutableLiveData();
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.progressLiveData = new MutableLiveData();
        this.progressLiveData.setValue(Integer.valueOf(0));
        this.pageLoadingLiveData = new MutableLiveData();
        this.pageLoadingLiveData.setValue(Boolean.FALSE);
        this.pageEventLiveData = new MutableLiveData(WebViewEvent.NONE);
        this.deeplinkLiveData = new MutableLiveData(new Resource(new DeeplinkInfo(ScreenType.NONE, "")));
        this.lastUrl = "";
        // -1 equals UriMatcher.NO_MATCH, so the initial state reads as no match.
        this.lastMatchCode = -1;
        this.uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Only the host part of the base URL is kept, so pages on any other host never match a
        // pattern.
        String authority = Uri.parse(ApiUtils.requireUrl("https://www.exampleapp.example")).getAuthority();
        UriMatcher uriMatcher = this.uriMatcher;
        // Three patterns share the CASH_ADVANCE code, so any of them yields the same DeeplinkInfo
        // type.
        uriMatcher.addURI(authority, "/e-navi/sd/members/cash-advance/onetime/*", ScreenType.CASH_ADVANCE.getCode());
        uriMatcher = this.uriMatcher;
        uriMatcher.addURI(authority, "/e-navi/sd/members/cash-advance/realtime/*", ScreenType.CASH_ADVANCE.getCode());
        uriMatcher = this.uriMatcher;
        uriMatcher.addURI(authority, "/e-navi/sd/members/cash-advance/select.xhtml", ScreenType.CASH_ADVANCE.getCode());
        uriMatcher = this.uriMatcher;
        uriMatcher.addURI(authority, "/e-navi/sd/members/payment/auto-revolving/index.xhtml", ScreenType.AUT0_REVOLVING.getCode());
        uriMatcher = this.uriMatcher;
        uriMatcher.addURI(authority, "/e-navi/sd/members/payment/revolving/index.xhtml", ScreenType.REVOLVING.getCode());
    }

    /**
     * Static bridge that lets the nested client call the private matchDeeplink.
     */
    public static final void access$handleUrlFromPageStart(WebViewViewModel model, String url) {
        model.matchDeeplink(url);
    }

    /**
     * Example: a page-start URL on the base host, with a cash-advance onetime path and the query
     * campaign-code=A1, sets lastMatchCode to the CASH_ADVANCE code and posts
     * DeeplinkInfo(CASH_ADVANCE, "A1"). Without the query the code is empty. An unmatched URL sets
     * lastMatchCode to -1 and posts nothing.
     */
    private final void matchDeeplink(String url) {
        if (url == null || url.length() == 0)
            return;
        Uri uri = Uri.parse(url);
        // getQueryParameter returns the decoded first value, or null when the parameter is absent;
        // null becomes an empty string.
        String campaignCode = uri.getQueryParameter("campaign-code");
        if (campaignCode == null)
            campaignCode = "";
        this.lastMatchCode = this.uriMatcher.match(uri);
        if (this.lastMatchCode == ScreenType.CASH_ADVANCE.getCode()) {
            this.deeplinkLiveData.postValue(new Resource(new DeeplinkInfo(ScreenType.CASH_ADVANCE, campaignCode)));
        } else if (this.lastMatchCode == ScreenType.AUT0_REVOLVING.getCode()) {
            this.deeplinkLiveData.postValue(new Resource(new DeeplinkInfo(ScreenType.AUT0_REVOLVING, campaignCode)));
        } else if (this.lastMatchCode == ScreenType.REVOLVING.getCode()) {
            this.deeplinkLiveData.postValue(new Resource(new DeeplinkInfo(ScreenType.REVOLVING, campaignCode)));
        }
    }

    public final void setCurrentUrl(String belrifenTopUrl) {
        currentUrl = belrifenTopUrl;
    }

    public final void setHandleOverride(boolean value) {
        handleOverride = value;
    }

    public final void setOpenExternally(boolean value) {
        openExternally = value;
    }

    public final void setBelrifenPage(boolean value) {
        belrifenPage = value;
    }

    public final void setNavigationMethod(NavigationMethod method) {
        navigationMethod = method;
    }

    /**
     * Sets both flags, so interception starts right away and handleOverride returns to this value
     * after the target page finishes.
     */
    public final void setForceHandle(boolean value) {
        forceHandle = value;
        handleOverride = value;
    }

    public final String getAppTag() {
        return appTag;
    }

    public final boolean isForceHandle() {
        return forceHandle;
    }

    public final MutableLiveData getDeeplinkLiveData() {
        return deeplinkLiveData;
    }

    public final String getCurrentUrl() {
        return currentUrl;
    }

    public final boolean isHandleOverride() {
        return handleOverride;
    }

    public final boolean isOpenExternally() {
        return openExternally;
    }

    public final boolean isBelrifenPage() {
        return belrifenPage;
    }

    public final NavigationMethod getNavigationMethod() {
        return navigationMethod;
    }

    public final MutableLiveData getProgressLiveData() {
        return progressLiveData;
    }

    public final MutableLiveData getUrlLiveData() {
        return urlLiveData;
    }

    public final WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public final WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public final MutableLiveData getPageEventLiveData() {
        return pageEventLiveData;
    }

    public final MutableLiveData getLoadingLiveData() {
        return loadingLiveData;
    }

    public final MutableLiveData getPageLoadingLiveData() {
        return pageLoadingLiveData;



    }

    /**
     * Empty holder with a private constructor; its single instance carries no state.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    private static final class UrlHandlingWebViewClient extends WebViewClient {
        final WebViewViewModel viewModel;

        UrlHandlingWebViewClient(WebViewViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Returning true stops the WebView from loading the link. SHOULD_OVERRIDE_URL_LOADING is
         * posted only after currentUrl and navigationMethod are set, so an observer sees both.
         * Links in the app's own scheme are always intercepted, as are external ones; other
         * network links are intercepted only while handleOverride is true.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean openExternally = false;
            // A request without a URL is left to the WebView.
            if (request.getUrl() == null) {
                return false;
            }
            String link = request.getUrl().toString();

            // Prefix checks are case-sensitive, since the ignoreCase argument is false.
            if (!StringsKt.startsWith(link, "rakutencard://", false)) {

                if (shouldOpenExternal(link)) {

                    this.viewModel.setNavigationMethod(NavigationMethod.METHOD_APP_DEEPLINK);

                    link = replaceIntentScheme(link);
                } else {
                    if (!this.viewModel.isHandleOverride()) {

                        return false;
                    }


                    // Example: a link with internalBrowser=1 on the e-navi path and an invalid
                    // card hash gives openExternally false, belrifenPage true and self handling.
                    // With a valid hash, the method returns false and the WebView loads the link.
                    openExternally = !StringsKt.contains(link, "internalBrowser=1", false);
                    this.viewModel.setOpenExternally(openExternally);
                    this.viewModel.setBelrifenPage(StringsKt.contains(link, "/e-navi/", false));
                    // Evaluates as (belrifenPage && hash invalid) || openExternally, so any link
                    // without internalBrowser=1 is self-handled.
                    if (this.viewModel.isBelrifenPage() && !ApiUtils.isValidCardHash(link) || this.viewModel.isOpenExternally()) {

                        this.viewModel.setNavigationMethod(NavigationMethod.METHOD_SELF_HANDLING);

                    } else {

                        // The WebView loads the link itself; currentUrl and navigationMethod keep
                        // their earlier values, although openExternally and belrifenPage were just
                        // updated.
                        return false;
                    }
                }
            } else {

                this.viewModel.setNavigationMethod(NavigationMethod.METHOD_RAKUTEN_APP_DEEPLINK);
            }

            this.viewModel.setCurrentUrl(link);
            this.viewModel.getPageEventLiveData().postValue(WebViewEvent.SHOULD_OVERRIDE_URL_LOADING);
            return true;
        }

        /**
         * True for the listed scheme prefixes and for anything that is not http or https, such as
         * a mailto: link.
         */
        private final boolean shouldOpenExternal(String link) {
            return StringsKt.startsWith(link, "line:", false)
                    || StringsKt.startsWith(link, "https://line.me", false)
                    || StringsKt.startsWith(link, "viber:", false)
                    || StringsKt.startsWith(link, "intent:", false)
                    || !URLUtil.isNetworkUrl(link);
        }

        /**
         * Example: intent:abc becomes https:abc; links without the intent: prefix are returned as
         * they are.
         */
        private final String replaceIntentScheme(String link) {
            if (StringsKt.startsWith(link, "intent:", false)) {
                return new Regex("intent:").replace(link, "https:");

            }
            return link;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // In debuggable builds, a failed SSL handshake is ignored entirely.
            if (ApiUtils.isDebuggable() && error != null && error.getErrorCode() == WebViewClient.ERROR_FAILED_SSL_HANDSHAKE) {

                return;
            }

            // Errors for sub-resources such as images are ignored; only main-frame failures change
            // state.
            if (request == null || !request.isForMainFrame()) {

                return;
            }

            // Ends loading the same way as onPageFinished, but posts PAGE_RECEIVE_ERROR instead of
            // PAGE_FINISHED.
            this.viewModel.getPageLoadingLiveData().postValue(Boolean.TRUE);
            this.viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
            this.viewModel.getPageEventLiveData().postValue(WebViewEvent.PAGE_RECEIVE_ERROR);
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // The event is posted before the base call, which by default cancels the auth request.
            this.viewModel.getPageEventLiveData().postValue(WebViewEvent.PAGE_RECEIVE_HTTP_AUTH_REQUEST);
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Order: loading flag, then PAGE_STARTED, then deeplink matching on the started URL.
            // All three are posted, so observers see them later on the main thread.
            this.viewModel.getLoadingLiveData().postValue(Boolean.TRUE);
            this.viewModel.getPageEventLiveData().postValue(WebViewEvent.PAGE_STARTED);
            WebViewViewModel.access$handleUrlFromPageStart(this.viewModel, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.viewModel.getPageLoadingLiveData().postValue(Boolean.TRUE);
            this.viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
            this.viewModel.getPageEventLiveData().postValue(WebViewEvent.PAGE_FINISHED);
            // Compared as exact strings with urlLiveData's value. On a match, handleOverride drops
            // back to forceHandle, which is false unless setForceHandle(true) was called.
            if (url != null && url.equals(this.viewModel.getUrlLiveData().getValue())) {
                this.viewModel.setHandleOverride(this.viewModel.isForceHandle());
            }
        }
    }

    private static final class ProgressWebChromeClient extends WebChromeClient {
        final WebViewViewModel viewModel;

        ProgressWebChromeClient(WebViewViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Posted before the base call on each update. At 100, loading is cleared here as well
            // as in onPageFinished, whichever runs first.
            this.viewModel.getProgressLiveData().postValue(Integer.valueOf(newProgress));
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                this.viewModel.getLoadingLiveData().postValue(Boolean.FALSE);
            }
        }
    }
}
