/*
 * Immutable settings for the SMS auth endpoints, which also act as the factory for the three
 * request types. Callers get a Builder from builder(), set values and call build(), which enforces
 * the required fields. Each factory method passes this config into the request it creates, so
 * every request reads its domain, credentials, device ID, user agent and timeout from one shared
 * object. CheckStatusRequest hands CHECK_STATUS_PATH to setUrlPath.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.annotation.Nullable;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;

class SmsAuthApiConfig {

    static final String VERIFY_AUTH_CODE_PATH = "/engine/api/PointPartner/VerifySMSAuthCode/20181024";
    static final String REQUEST_AUTH_CODE_PATH = "/engine/api/PointPartner/RequestSMSAuthCode/20181024";
    static final String CHECK_STATUS_PATH = "/engine/api/PointPartner/CheckSMSAuthStatus/20181024";

    private final String domain;
    private final String appId;
    private final String appKey;
    private final String deviceId;
    private final String userAgent;
    private final int timeout;

    /**
     * The private constructor makes builder() the only entry point. Reference fields start null so
     * that build() can tell which ones were never set.
     */
    static class Builder {

        private String domain = null;
        private String appId = null;
        private String appKey = null;
        private String deviceId;
        private String userAgent = null;
        /**
         * Without an initializer this stays 0 unless setTimeout is called, and build() does not
         * check it.
         */
        private int timeout;

        private Builder() {
        }

        /**
         * Set the domain name of Sms Auth Api endpoint.
         */
        Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Set the device ID.
         */
        Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Set the App ID of the application.
         */
        Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Set the App Key of the application.
         */
        Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Set the user agent.
         */
        Builder setUserAgent(@Nullable String userAgent) {
            // Null is accepted here and build() does not reject it, so getUserAgent() may return
            // null.
            this.userAgent = userAgent;
            return this;
        }

         /**
         * Set the request timeout.
         */
        Builder setTimeout(int timeoutMillis) {
            timeout = timeoutMillis;
            return this;
        }

        SmsAuthApiConfig build() {
            // The checks run in order, so when several fields are missing only the first is
            // reported. For example, with no domain and no app ID the message is "Domain not set".
            // Only null is rejected; an empty string passes.
            if (domain == null) throw new IllegalArgumentException("Domain not set");
            if (appId == null) throw new IllegalArgumentException("App ID not set");
            if (appKey == null) throw new IllegalArgumentException("App Key not set");
            if (deviceId == null) throw new IllegalArgumentException("Device ID not set");

            return new SmsAuthApiConfig(this);
        }
    }

    static Builder builder() {
        return new Builder();
    }

    /**
     * Copies each Builder field into final fields, so calling Builder setters after build() does
     * not change this config.
     */
    private SmsAuthApiConfig(Builder builder) {
        domain = builder.domain;
        userAgent = builder.userAgent;
        appId = builder.appId;
        timeout = builder.timeout;
        appKey = builder.appKey;
        deviceId = builder.deviceId;
    }

    String getUserAgent() {
        return userAgent;
    }

    String getAppId() {
        return appId;
    }

    String getAppKey() {
        return appKey;
    }

    int getTimeout() {
        return timeout;
    }

    String getDeviceId() {
        return deviceId;
    }

    String getDomain() {
        return domain;
    }

    /**
     * Each factory passes this config to the new request and returns it unqueued. Queueing is the
     * caller's job, as SmsAuthApiImpl does.
     */
    BaseRequest createCheckStatusRequest(Response.Listener<AuthResponse> listener, Response.ErrorListener errorListener) {
        return new CheckStatusRequest(this, listener, errorListener);
    }

    BaseRequest createRequestAuthCodeRequest(Response.Listener<AuthResponse> listener,
                                             Response.ErrorListener errorListener, String phoneNumber) {

        return new RequestSmsCodeRequest(this, listener, errorListener, phoneNumber);
    }

    BaseRequest createVerifyAuthCodeRequest(Response.Listener<AuthResponse> listener,
                                             Response.ErrorListener errorListener, String authCode) {

        return new VerifySmsCodeRequest(this, listener, errorListener, authCode);
    }
}
