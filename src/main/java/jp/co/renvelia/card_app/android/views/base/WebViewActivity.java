/*
 * Base activity that shows pages in a WebView built in code, with a progress spinner and
 * back/forward buttons placed in the view returned by getRightView. onCreate lays out the hidden
 * WebView and the spinner, installs the button layout, then loads the subclass's getStartUrl or,
 * when that is empty, the WEB_URL extra, but only on a fresh start. The inner WebViewClient drives
 * the screen: a page start shows the spinner, a page finish refreshes the buttons from the history
 * and reveals the WebView, a main-frame error shows a plain-text message, and URLs matched by
 * shouldOpenExternally go to an ACTION_VIEW intent instead of the WebView.
 */
package jp.co.renvelia.card_app.android.views.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.HttpBridge;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.common.utils.ViewUtil;

/**
 * アプリ内ブラウザ機能を持つ画面の共通骨格実装。
 */
public abstract class WebViewActivity extends BaseActivity {
    // User-Agent に付加する文字列
    private static final String userAgentSuffix = " RakutenCardApp ";
    /**
     * Created lazily by getWebView; onCreate calls getWebView before reading this field, so later
     * code can use the field directly.
     */
    private WebView webView = null;
    private ProgressBar progressBar = null;
    private ImageButton backButton = null;
    private ImageButton nextButton = null;

    private ImageButton getBackButton() {
        // The lookup needs the control layout that onCreate adds to getRightView, so the first
        // call must come after that; the click listener is attached only on this first lookup.
        if (this.backButton == null) {
            // 戻るボタン
            this.backButton = (ImageButton) this.getRightView().getChildAt(0).findViewById(R.id.webview_control_back_button);
            this.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.this.goBackPage();
                }
            });
        }
        return this.backButton;
    }

    private ImageButton getNextButton() {
        if (this.nextButton == null) {
            // 進むボタン
            this.nextButton = (ImageButton) this.getRightView().getChildAt(0).findViewById(R.id.webview_control_next_button);
            this.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.this.goForwardPage();
                }
            });
        }

        return this.nextButton;
    }

    /**
     * WebView の作成と取得。
     * @return WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private WebView getWebView() {
        // Built once and cached, so every setting below is in place before the first page loads.
        if (webView == null) {
            WebView webView = new WebView(this);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setWebViewClient(new InAppWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            String ua = webView.getSettings().getUserAgentString();
            // The suffix constant, spaces included, is appended to the platform's default user
            // agent, so servers see the default string followed by the suffix.
            webView.getSettings().setUserAgentString(ua + userAgentSuffix);
            this.webView = webView;
        }

        return webView;
    }

    /**
     * WebView の「戻る」ボタン処理のエミュレート。
     */
    private void goBackPage() {
        getWebView().goBack();
    }

    /**
     * WebView の「進む」ボタン処理のエミュレート。
     */
    private void goForwardPage() {
        getWebView().goForward();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(rootLayout);

        // WebView 作成
        rootLayout.addView(getWebView());
        // ページロードが完了するまでは表示させない
        webView.setVisibility(View.GONE);

        // ProgressBar 作成
        progressBar = new ProgressBar(this);
        LinearLayout.LayoutParams prgparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Added after the WebView, so while the WebView is GONE the centered spinner is the only
        // visible child.
        rootLayout.addView(progressBar, prgparam);

        // ProgressBar をセンタリングする
        rootLayout.setGravity(Gravity.CENTER);

        // タイトルとコントロールエリア設定
        this.setTitle(R.string.empty);
        LinearLayout tempLayout = new LinearLayout(this);
        // Inflated against a temporary parent so it can be moved into the right view, whose
        // previous children are removed first.
        View layout = ViewUtil.inflateLayout(this, R.layout.web_view_control, tempLayout);
        this.getRightView().removeAllViews();
        this.getRightView().addView(layout);

        // 戻るボタン、進むボタン共に無効
        this.getBackButton().setEnabled(false);
        // Both buttons start disabled; updateNavigationButtons enables them from the WebView
        // history after each page finishes.
        this.getNextButton().setEnabled(false);

        // URL 設定
        String url = this.getStartUrl();
        // The subclass URL takes priority; the WEB_URL extra is only a fallback when that URL is
        // null or empty.
        if (StringUtils.isEmpty(url)) {
            // getExtras returns null when the intent has none, in which case url stays as it is. A
            // missing WEB_URL just leaves url null and nothing is loaded.
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                url = bundle.getString(WebViewExtra.WEB_URL.toString());
            }
        }

        // 画面が初めて(新規で)表示された時のみリロードする
        if (savedInstanceState == null) {
            // If neither source yields a URL, nothing loads and the spinner stays shown over the
            // hidden WebView.
            if (!StringUtils.isEmpty(url)) {
                this.loadPage(url);
            }
        }
    }

    /**
     * 開始 URL の取得。
     * @return URL
     */
    protected abstract String getStartUrl();

    /**
     * 指定 URL 読込処理。
     * @param url URL
     */
    protected void loadPage(String url) {
        // Empty URLs are ignored; each load is logged with the activity's simple class name as the
        // tag.
        if (!StringUtils.isEmpty(url)) {
            LogFacade.infoTagged(this.getClass().getSimpleName(), "loadURL(" + url + ")");
            getWebView().loadUrl(url);
        }
    }

    /**
     * 戻るボタン・進むボタンの状態更新。
     */
    protected void updateNavigationButtons() {
        // canGoBack and canGoForward reflect the history after the finished load, so a button is
        // enabled only when there is a page to move to.
        this.getBackButton().setEnabled(this.getWebView().canGoBack());
        this.getNextButton().setEnabled(this.getWebView().canGoForward());

        // ページロードが完了したので表示させる
        webView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * プログレス表示。
     */
    protected void showProgress() {
        // ページのロード完了時に progress を消すため、ロードし始めで毎回表示させる
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * ページ読み込みエラー時に表示するメッセージを表示する。
     */
    protected void showLoadError() {
        // The WebView is revealed despite the failure so the message can be seen, and the spinner
        // is hidden.
        this.webView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        String errorText = this.getString(R.string.common_in_app_browser_error_text);
        // The message is loaded as UTF-8 plain text with the asset folder as base URL, replacing
        // the failed page.
        this.webView.loadDataWithBaseURL("file:///android_asset/", errorText, "text/plain", "utf-8", null);
    }

    /**
     * HTTP認証要求への対応。
     * @param handler HTTPAuthHandler
     */
    protected void handleHttpAuth(HttpAuthHandler handler) {
        // The credential decision is delegated to HttpBridge; subclasses can override this hook.
        HttpBridge.handleAuth(handler);
    }

    /**
     * In App Browser の URL Handling およびイベント Handling。
     */
    private class InAppWebViewClient extends WebViewClient {
        /**
         * リクエストURLの正規化
         * @param url リクエストURL
         * @return 正規化URL
         */
        private String normalizeUrl(String url) {
            // url が intent: で始まる場合、intent: を https: に置換する
            return url.startsWith("intent:") ? url.replaceAll("intent:", "https:") : url;
        }

        /**
         * 指定URLを外部ブラウザで開くかどうか判断する
         * @param url リクエストURL
         * @return true:外部ブラウザで開く、false:外部ブラウザで開かない
         */
        private boolean shouldOpenExternally(String url) {
            return url.startsWith("line:") || url.startsWith("https://line.me") || url.startsWith("viber:") || url.startsWith("intent:") || !URLUtil.isNetworkUrl(url);
        }

        /**
         * ページ読み込み完了時に呼ばれる。
         *
         * @param view ページを読み込んだ WebView
         * @param url 読み込んだ URL
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs before the superclass call: refreshes the buttons and swaps the spinner for the
            // WebView.
            WebViewActivity.this.updateNavigationButtons();
            super.onPageFinished(view, url);
        }

        /**
         * ページ読み込み開始時に呼ばれる。
         *
         * @param view ページを読み込んだ WebView
         * @param url 読み込んだ URL
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the spinner on every load, including back and forward navigation and links
            // tapped inside the page.
            WebViewActivity.this.showProgress();
        }

        /**
         * ページ読み込みエラー時に呼ばれる。
         *
         * @param view ページを読み込んだ WebView
         * @param request リクエスト
         * @param error エラー
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures replace the page; failures of images, scripts and other
            // subresources are ignored.
            if (request.isForMainFrame()) {
                WebViewActivity.this.showLoadError();
            }
        }

        /**
         * HTTP認証の（BASIC認証）に対応。
         *
         * @param view ページを読み込んだ WebView
         * @param handler HTTP認証ハンドラ
         * @param host オリジナルURLのホスト名
         * @param realm 認証に対応するスキームおよびホスト
         */
        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Every HTTP authentication request is routed to the overridable handleHttpAuth.
            WebViewActivity.this.handleHttpAuth(handler);
        }

        /**
         * URLロードの先読みを行い、特定urlをインテントで処理する。
         *
         * @param view WebView
         * @param request Request
         * @return インテントで処理した場合：true<br>
         *         WebViewで処理する場合：false
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            boolean result = false;
            // A null request or null URL falls through with false, leaving the load to the
            // WebView.
            if (request != null && request.getUrl() != null) {
                String url = request.getUrl().toString();
                if (shouldOpenExternally(url)) {
                    // line:, https://line.me, viber:, intent: の場合、またはネットワーク URL 以外の場合にインテントで処理
                    url = normalizeUrl(url);
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewExtra.WEB_URL.toString(), url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        WebViewActivity.this.startActivityForResult(intent, 0, bundle);
                    } catch (ActivityNotFoundException e) {
                        LogFacade.infoTagged(WebViewActivity.this.getClass().getSimpleName(), "no activity for " + url);
                    }
                    // True even when no activity was found, so the WebView never loads these URLs
                    // itself.
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * Intent の Extra 用キー
     */
    public enum WebViewExtra {
        /**
         * 遷移するURL。
         */
        WEB_URL
    }
}
