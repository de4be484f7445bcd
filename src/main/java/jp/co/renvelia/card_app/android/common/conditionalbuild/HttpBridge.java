package jp.co.renvelia.card_app.android.common.conditionalbuild;

import android.webkit.HttpAuthHandler;
import android.widget.LinearLayout;

import app.buildconfig.DefaultNetworkConfig;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildLevel;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebBridge;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionResult2;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.HttpPostTask;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;

/**
 * HTTP 接続実装を委譲する Bridge。
 * ビルド構成に応じた {@link WebBridge} 実装を動的にロードする。
 */
public class HttpBridge {

    /**
     * Set once by getImpl and never reset, so a fallback chosen after a failed load stays for the
     * life of the class.
     */
    private static WebBridge impl;

    private HttpBridge() {}

    /**
     * {@link BaseActivity} 上のレイアウトコンテナに対する処理を実装に委譲する。
     *
     * @param activity 対象 Activity
     * @param layoutContainer レイアウトコンテナ
     */
    public static void attachLayout(BaseActivity activity, LinearLayout layoutContainer) {
        // Every public method calls getImpl first, so any of them may trigger the class load.
        getImpl().addLayoutView(activity, layoutContainer);
    }

    /**
     * 接続処理を実装に委譲する。
     *
     * @param url 接続先 URL
     * @param task HTTP POST タスク
     * @param cookieManager Cookie マネージャ
     * @return 接続結果
     */
    public static ConnectionResult2 openConnection(String url, HttpPostTask task,
            CookieHandler cookieManager) {
        return getImpl().createConnection(url, task, cookieManager);
    }

    /**
     * URL の変換を実装に委譲する。
     *
     * @param url 入力 URL
     * @return 変換後の値
     */
    public static String resolveUrl(String url) {
        return getImpl().encodeValue(url);
    }

    /**
     * 動的クラスローディングにより Bridge 実装を取得する（遅延初期化）。
     *
     * @return 現在ロードされている {@link WebBridge} 実装
     */
    private static synchronized WebBridge getImpl() {
        // The first call reads BuildVariant.connectionHelperClass, which runs BuildVariant's
        // static initializer if it has not run yet. The lock covers only this lookup, not the
        // delegated calls.
        if (impl == null) {
            try {
                // Any Exception selects DefaultNetworkConfig, including a ClassCastException when
                // the class does not implement WebBridge.
                impl = (WebBridge) Class.forName(
                        BuildVariant.connectionHelperClass).newInstance();
            } catch (Exception exception) {
                // 動的クラスロード失敗時は既定の実装をフォールバックとして使用
                impl = new DefaultNetworkConfig();
            }
        }
        return impl;
    }

    /**
     * プロキシ設定を取得する。
     *
     * @return プロキシインスタンス
     */
    public static Proxy getProxy() {
        return getImpl().getProxy();
    }

    /**
     * リクエストに対する値の解決を実装に委譲する。
     *
     * @param request API リクエスト
     * @param key 設定キー
     * @param encoding 文字コード
     * @return 解決された値
     */
    public static String resolveCredential(ApiRequest<? extends AuthenticatedServiceClient> request,
            String key, String encoding) {
        return getImpl().requestServiceData(request, key, encoding);
    }

    /**
     * HTTP ヘッダ値を取得する。
     *
     * @param request API リクエスト
     * @param headerName ヘッダ名
     * @param encoding 文字コード
     * @return ヘッダ値
     */
    public static String resolveSecret(ApiRequest<? extends AuthenticatedServiceClient> request,
            String headerName, String encoding) {
        return getImpl().requestServiceHeader(request, headerName, encoding);
    }

    /**
     * セッション関連の処理を実装に委譲する。
     */
    public static void clearSession() {
        getImpl().reloadPage();
    }

    /**
     * HTTP 認証ハンドラの処理を実装に委譲する。
     *
     * @param handler HTTP 認証ハンドラ
     */
    public static void handleAuth(HttpAuthHandler handler) {
        getImpl().handleHttpAuth(handler);
    }

    /**
     * 設定値管理に対する処理を実装に委譲する。
     *
     * @param pref 設定値管理
     */
    public static void setPreferences(AppPreferences pref) {
        getImpl().savePreferences(pref);
    }

    /**
     * 接続処理における失敗時の処理を実装に委譲する。
     *
     * @param error エラー原因
     * @param conn 対象接続
     */
    public static void reportFailure(Throwable error, HttpURLConnection conn) {
        getImpl().handleConnectionError(error, conn);
    }

    /**
     * ロギング可否を添えてセッション変更を実装に通知する。
     *
     * @param message メッセージ
     * @param extra 補助値
     */
    public static void logWithLevel(String message, String extra) {
        boolean enabled = BuildVariant.loggingEnabled;
        // This repeats the test behind loggingEnabled, since silentLevel is NONE, so enabled
        // always equals loggingEnabled. With logLevel fixed at NONE, both are false.
        if (BuildVariant.logLevel == BuildLevel.NONE ||
                BuildVariant.defaultLevel == BuildLevel.NONE) {
            enabled = false;
        }
        // The flag is passed whatever its value; what happens when it is false is up to the
        // implementation.
        getImpl().onSessionChanged(enabled, message, extra);
    }
}
