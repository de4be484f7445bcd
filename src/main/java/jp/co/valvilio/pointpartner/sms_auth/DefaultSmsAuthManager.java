/*
 * Holds the settings chosen through SmsAuthManager.Configuration and serves them to the module
 * once apply() installs it as the singleton. The constructor resolves each optional setting to a
 * default when it was left null. submit sends a status check through getAuthService, which builds
 * a fresh API client from these settings unless one was injected. The session ID is the only
 * mutable state, and it only reaches clients built after it was set.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.sms_auth.tracker.AnalyticsAuthTracker;
import jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker;

/**
 * The default implementation of the {@link SmsAuthManager}.
 */
class DefaultSmsAuthManager extends SmsAuthManager {

    private static final int DEFAULT_ZERO = 0;

    private final RequestQueue requestQueue;
    private final String serviceUrl;
    private final String clientId;
    private final String clientSecret;
    private final int zero;
    private final String deviceId;
    private final boolean forceDebug;
    private final String noticeUrl;
    private final String helpUrl;
    private final AuthTracker tracker;
    private final SmsAuthApi authService;

    private String sessionId;

    /**
     * Default constructor.
     *
     * @param configuration A {@code Configuration} containing the configurations to be used.
     */
    DefaultSmsAuthManager(Configuration configuration) {

        // Without a supplied queue, one is created from the application context that Configuration
        // stores.
        requestQueue = configuration.requestQueue != null
                ? configuration.requestQueue
                : Volley.newRequestQueue(configuration.context
        );
        serviceUrl = configuration.serviceUrl;
        clientId = configuration.clientId;
        clientSecret = configuration.clientSecret;
        // Every built request always gets this constant 0 as its timeout.
        zero = DEFAULT_ZERO;
        deviceId = DeviceStorage.getDeviceId(configuration.context);
        forceDebug = configuration.forceDebug;

        noticeUrl = configuration.noticeUrl != null
                ? configuration.noticeUrl
                : "https://notice.example/info/app_notice/"
        ;

        helpUrl = configuration.helpUrl != null
                ? configuration.helpUrl
                : "https://help.example/help/sms_auth/"
        ;

        tracker = configuration.tracker != null
                ? configuration.tracker
                : new AnalyticsAuthTracker(configuration.context
        );
        authService = configuration.authService;
    }

    /**
     * Build the request parameters for use by {@link SmsAuthApiImpl}.
     *
     * @return The built {@code SmsAuthApiConfig}.
     */
    private SmsAuthApiConfig buildAuthRequest() {

        // The session ID is sent as the user agent value, so each request carries whatever
        // setSessionId last stored when the request was built.
        return SmsAuthApiConfig.builder()
                .setDomain(serviceUrl)
                .setUserAgent(sessionId)
                .setAppId(clientId)
                .setAppKey(clientSecret)
                .setTimeout(zero)
                .setDeviceId(deviceId)
                .build();
    }

    @Override
    public void submit(SmsAuthApi.ApiCallback callback) {

        getAuthService().checkAuthStatus(callback);
    }

    @Override
    String getNoticeUrl() {

        return noticeUrl;
    }

    @Override
    String getHelpUrl() {

        return helpUrl;
    }

    @Override
    SmsAuthApi getAuthService() {

        // An injected service is reused as is. Otherwise each call creates a new client, which
        // picks up later session ID changes.
        return authService == null
                ? new SmsAuthApiImpl(buildAuthRequest(), requestQueue)
                : authService;
    }

    @Override
    AuthTracker getTracker() {
        return tracker;
    }

    @Override
    boolean isEnabled() {
        // Reports only the flag set by enableForceDebug.
        return forceDebug;
    }

    @Override
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
