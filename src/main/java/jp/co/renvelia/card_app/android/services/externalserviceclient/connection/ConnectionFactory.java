/*
 * Holds the app, OS and device details fixed at construction, and puts them into the User-Agent of
 * every POST task it creates.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.connection;

public class ConnectionFactory
{
    private final String appVersion;
    private final String osVersion;
    private final String deviceModel;

    public ConnectionFactory(String appVersion, String osVersion, String deviceModel) {
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
    }

    public HttpPostTask createConnection(String url, String requestBody) {
        return new HttpPostTask(buildUserAgent(), url, requestBody);
    }

    /**
     * Puts the app version first, then the device model in parentheses, then the OS version. For
     * example, 5.1, ModelX and 14 give "5.1 (ModelX) 14" after the fixed prefix.
     */
    public String buildUserAgent() {
        return String.format("RakutenCardApp %s (%s) %s", appVersion, deviceModel, osVersion);
    }
}
