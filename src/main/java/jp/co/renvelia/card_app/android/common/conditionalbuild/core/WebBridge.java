package jp.co.renvelia.card_app.android.common.conditionalbuild.core;

import android.webkit.HttpAuthHandler;
import android.widget.LinearLayout;

import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionResult2;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.HttpPostTask;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

/**
 * The final modifiers on the createConnection parameters do not bind implementers; an overriding
 * method may declare them non-final. requestServiceData and requestServiceHeader take identical
 * arguments. The bounded wildcard accepts an ApiRequest of any AuthenticatedServiceClient subtype.
 * Return values, null handling and thread use are left entirely to the implementation, since this
 * interface states no rule for any of them.
 */
public interface WebBridge {
    /**
     * add a view to the layout.
     *
     * @param activity activity
     * @param view     view
     */
    void addLayoutView(BaseActivity activity, LinearLayout view);

    /**
     * create a connection.
     *
     * @param uri           uri
     * @param posttask      posttask
     * @param cookieHandler cookieHandler
     * @return ConnectionResult2
     */
    ConnectionResult2 createConnection(String uri, final HttpPostTask posttask, final CookieHandler cookieHandler);

    /**
     * save preferences.
     *
     * @param preferences preferences
     */
    void savePreferences(AppPreferences preferences);

    /**
     * session changed.
     *
     * @param isOneTime     boolean value.
     * @param applicationId applicationId
     * @param version       version
     */
    void onSessionChanged(boolean isOneTime, String applicationId, String version);

    /**
     * reload page.
     */
    void reloadPage();

    /**
     * handle httpAuth url.
     *
     * @param handler handler
     */
    void handleHttpAuth(HttpAuthHandler handler);

    /**
     * handle connection error.
     *
     * @param exception exception.
     * @param conn      conn.
     */
    void handleConnectionError(Throwable exception, HttpURLConnection conn);

    /**
     * get Proxy
     *
     * @return Proxy
     */
    Proxy getProxy();

    /**
     * request service data.
     *
     * @param service   service.
     * @param url       url.
     * @param pathParam pathParam
     * @return String.
     */
    String requestServiceData(ApiRequest<? extends AuthenticatedServiceClient> service, String url, String pathParam);

    /**
     * request service header.
     *
     * @param service   service.
     * @param url       url.
     * @param pathParam pathParam
     * @return String.
     */
    String requestServiceHeader(ApiRequest<? extends AuthenticatedServiceClient> service, String url, String pathParam);

    /**
     * encode.
     *
     * @param value target string
     * @return String
     */
    String encodeValue(String value);
}
