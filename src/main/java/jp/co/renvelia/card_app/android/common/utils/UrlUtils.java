/*
 * Rewrites and compares URL strings: it appends query parameters, upgrades http to https, swaps
 * host and port, and compares paths or schemes through java.net.URL. rewriteNaviUrl ties these to
 * build settings. In non-production builds it moves URLs that contain the E_NAVI_SERVICE_BASE_PATH
 * setting onto the host of the card base URL.
 */
package jp.co.renvelia.card_app.android.common.utils;

import java.net.MalformedURLException;
import java.net.URL;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingKey;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.SettingsManager;

public class UrlUtils {

    private static final String HTTP_PREFIX = "http:";
    private static final String HTTPS_PREFIX = "https:";
    private static final String HTTPS_SCHEME = "https";
    private static final String PORT_SEPARATOR = ":";

    private UrlUtils() {
    }

    /**
     * The separator is chosen again for each parameter, so "a" with "x=1" and "y=2" becomes
     * "a?x=1&y=2". Parameters are appended as given, without encoding, and with no parameters the
     * url comes back unchanged.
     */
    public static String appendQueryParams(String url, String... params) {
        for (String parameter : params) {
            String separator = "?";
            if (url.contains(separator)) {
                separator = "&";
            }
            url = String.format("%s%s%s", url, separator, parameter);
        }
        return url;
    }

    public static String toHttps(String url) {
        if (url != null && url.startsWith(HTTP_PREFIX)) {
            url = url.replaceFirst(HTTP_PREFIX, HTTPS_PREFIX);
        }
        return url;
    }

    public static String rewriteNaviUrl(String url) {
        if (SettingsManager.isNonProduction() && url.contains(SettingsManager.getSettingValue(SettingKey.E_NAVI_SERVICE_BASE_PATH))) {
            url = replaceHost(url, BelrifenUrlBuilder.getCardBaseUrl());
        }
        return url;
    }

    private static String hostWithPort(URL url) {
        String host = url.getHost();
        int port = url.getPort();
        return isValidPort(port) ? host + PORT_SEPARATOR + port : host;
    }

    /**
     * Only the paths are compared, so scheme, host and query are ignored. Either input being
     * malformed gives false.
     */
    public static boolean isSamePath(String oldUrl, String newUrl) {
        try {
            URL old = new URL(oldUrl);
            URL created = new URL(newUrl);
            return old.getPath().equals(created.getPath());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    public static boolean isHttps(URL url) {
        return url != null && url.getProtocol().equals(HTTPS_SCHEME);
    }

    private static boolean isValidPort(int port) {
        return port >= 0;
    }

    public static String replaceHost(String url, String newUrl) {
        try {
            URL old = new URL(url);
            URL created = new URL(newUrl);
            url = url.replaceFirst(hostWithPort(old), hostWithPort(created));
        } catch (MalformedURLException e) {
            // Nothing to do here.
        }
        return url;
    }
}
