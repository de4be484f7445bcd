/*
 * Implements WebBridge with pass-through defaults. Proxy lookup returns null, and the auth, error,
 * session, reload, layout and preference hooks do nothing. Encoding and both service request hooks
 * hand back their data argument unchanged. Connection creation is the only method that does work:
 * it runs the given task directly.
 */
package app.buildconfig;

import android.webkit.HttpAuthHandler;
import android.widget.LinearLayout;

import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebBridge;
import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionResult2;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.HttpPostTask;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class DefaultNetworkConfig implements WebBridge {

    @Override
    public Proxy getProxy() {
        // Returns no proxy; callers receive null rather than a Proxy object.
        return null;
    }

    @Override
    public void handleHttpAuth(HttpAuthHandler handler) {
    }

    @Override
    public void handleConnectionError(Throwable error, HttpURLConnection connection) {
    }

    @Override
    public String encodeValue(String data) {
        // Identity encoding: the input comes back as given, null included.
        return data;
    }

    @Override
    public String requestServiceData(ApiRequest<? extends AuthenticatedServiceClient> request, String key, String data) {
        // Ignores the request and key and returns the data as it arrived.
        return data;
    }

    @Override
    public String requestServiceHeader(ApiRequest<? extends AuthenticatedServiceClient> request, String key, String data) {
        return data;
    }

    @Override
    public ConnectionResult2 createConnection(String endpoint, HttpPostTask task, CookieHandler cookieHandler) {
        // The endpoint is not used here; the task runs synchronously on the calling thread with
        // the given cookie handler, and its result is returned as is.
        return task.execute(cookieHandler);
    }

    @Override
    public void onSessionChanged(boolean webLogin, String url, String sessionId) {}

    @Override
    public void reloadPage() {}

    @Override
    public void addLayoutView(BaseActivity activity, LinearLayout layout) {
    }

    @Override
    public void savePreferences(AppPreferences preferences) {
    }
}
