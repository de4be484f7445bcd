/*
 * Abstract base for clients that post JSON to a web service and always hand back a JsonMap.
 * request serializes the ApiRequest, appends the method name to the base URL, passes both through
 * HttpBridge, builds a connection from the ConnectionFactory, applies the read timeout and cookie
 * handler, and opens it. A successful response is parsed into the returned map, so its resultCode
 * comes from the server; every other outcome, and each JSON or I/O exception, yields a map holding
 * only a local resultCode. The connection from the latest request is kept in a field so cancel can
 * abort it from another caller while request is waiting.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.base;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.CookieHandler;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.renvelia.card_app.android.common.conditionalbuild.HttpBridge;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.constants.ResultCode;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionResult2;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.HttpPostTask;

public abstract class ExternalServiceClient implements Cancelable {

    // Loggerのtag
    private static final String TAG = "a";

    // Internal
    private ConnectionFactory serviceConnector = null;

    // 接続
    private HttpPostTask connection = null;

    // タイムアウト(ミリセコンド)
    private int timeout = 1000 * 70;

    // クッキーハンドラ
    private CookieHandler cookieHandler = null;

    /**
     * Key under which each locally produced result code is stored, and the key read for the final
     * log line.
     */
    private static final String RESULT_CODE_KEY = "resultCode";
    private static final String KEEP_ALIVE_PROPERTY = "http.keepAlive";
    private static final String FALSE_VALUE = "false";

    public ExternalServiceClient(ConnectionFactory serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    /**
     * 機能  ： keepAliveを無効化
     */
    private void disableKeepAlive() {
        // http.keepAlive is a JVM-wide networking property, so this turns off connection reuse for
        // every HTTP connection in the process, not just this client.
        System.setProperty(KEEP_ALIVE_PROPERTY, FALSE_VALUE);
    }

    /**
     * JSONでサーバにリクエストする.
     *
     * @param method
     *            メソッド
     * @param request
     *            リクエスト
     * @return レスポンス
     */
    public JsonMap request(String method, ApiRequest<? extends AuthenticatedServiceClient> request) {
        JsonMap json = new JsonMap();
        // When isLoggedIn returns true, EAF01 is returned at once and no network call is made.
        if (request.getParameter().isLoggedIn()) {
            json.putString(RESULT_CODE_KEY, ResultCode.EAF01.toString());
            return json;
        }

        try {
            // JSONセット
            JsonMap requestObject = request.toJsonMap();
            // Serializes the request's underlying map, so the body holds exactly the entries
            // toJsonMap put there.
            String body = new ObjectMapper().writeValueAsString(requestObject.getMap());
            // URL取得
            String baseUrl = BelrifenUrlBuilder.getWebServiceBaseUrl() + method;
            // The value HttpBridge derives here, not the raw body, is what is logged as the
            // request and given to createConnection with the URL.
            String path = HttpBridge.resolveSecret(request, baseUrl, body);

            LogFacade.debugTagged(TAG, "Request URL: " + baseUrl);
            HttpBridge.logWithLevel("Request JSON", path);

            // 接続
            connection = getServiceConnector().createConnection(baseUrl, path);
            // 応答待ちタイムアウト設定
            connection.setReadTimeout(timeout);
            // keepAlive無効化
            disableKeepAlive();
            // 接続
            Enum result = HttpBridge.openConnection(baseUrl, connection, cookieHandler);

            if (result == ConnectionResult2.SUCCEED) {
                // 成功
                String responseText = HttpBridge.resolveCredential(request, baseUrl, connection.getResponseText());
                HttpBridge.logWithLevel("Response JSON", responseText);
                Map<String, Object> readValue = new ObjectMapper().readValue(responseText,
                        new TypeReference<LinkedHashMap<String, Object>>() {
                        });
                json = new JsonMap((Map) readValue);

            } else if (result == ConnectionResult2.CANCELED) {
                // キャンセル
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                // Each non-success outcome maps to its own result code, and the map carries
                // nothing else for the caller to inspect.
                json.putString(RESULT_CODE_KEY, ResultCode.AZZ02.toString());

            } else if (result == ConnectionResult2.ALL_LB_CLOSED) {
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                json.putString(RESULT_CODE_KEY, ResultCode.EZZ10.toString());

            } else if (result == ConnectionResult2.AKAMAI_BLOCK) {
                // アカマイブロック
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                json.putString(RESULT_CODE_KEY, ResultCode.EZZ11.toString());

            } else if (result == ConnectionResult2.FAILED) {
                // 失敗
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                json.putString(RESULT_CODE_KEY, ResultCode.EZZ08.toString());

            } else if (result == ConnectionResult2.ERROR) {
                // 失敗
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                json.putString(RESULT_CODE_KEY, ResultCode.EZZ01.toString());

            } else if (result == ConnectionResult2.SSL_BLOCKED) {
                // sslブロックの場合
                LogFacade.debugTagged(TAG, "ConnectionStatus:" + result.toString());
                json.putString(RESULT_CODE_KEY, ResultCode.EZZ12.toString());

            }

        } catch (JsonProcessingException jpe) {
            // A JSON failure shares code EZZ08 with a FAILED connection, and an IOException below
            // shares EZZ01 with ERROR.
            LogFacade.debugThrowable(TAG, jpe, "JsonProcessingException");
            json.putString(RESULT_CODE_KEY, ResultCode.EZZ08.toString());

        } catch (IOException ioe) {
            LogFacade.debugThrowable(TAG, ioe, "IOException");
            json.putString(RESULT_CODE_KEY, ResultCode.EZZ01.toString());

        }

        // When no branch matched and nothing was thrown, the key may be absent from json here.
        LogFacade.debugTagged(TAG, "Result Code: " + json.getString(RESULT_CODE_KEY));

        return json;
    }

    @Override
    public void cancel() {
        // Null before the first request, so cancelling then does nothing.
        if (connection != null) {
            connection.cancel();
        }
    }

    /**
     * サービス接続オブジェクトを取得する.
     *
     * @return サービス接続オブジェクト
     */
    public ConnectionFactory getServiceConnector() {
        return serviceConnector;
    }

    /**
     * タイムアウトの設定
     *
     * @param timeout
     */
    protected void setTimeout(final int timeout) {
        // Milliseconds, 70000 by default, applied as the read timeout of the next request.
        this.timeout = timeout;
    }

    /**
     * サービス接続オブジェクトを設定する.
     */
    public void setServiceConnector(ConnectionFactory serviceConnector) {
        this.serviceConnector = serviceConnector;
    }

    /**
     * クッキーハンドラを設定する.
     */
    public void setCookieHandler(CookieHandler cookieHandler) {
        // Null by default; passed as is to HttpBridge.openConnection on each request.
        this.cookieHandler = cookieHandler;
    }
}
