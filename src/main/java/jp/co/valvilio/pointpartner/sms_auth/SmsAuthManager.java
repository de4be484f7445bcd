package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;

import androidx.annotation.CheckResult;

import com.android.volley.RequestQueue;

import jp.co.valvilio.pointpartner.sms_auth.tracker.AuthTracker;

/**
 * A singleton class for SMS Auth.
 */
public class SmsAuthManager {

    /**
     * Broadcast intents for authentication completion.
     * Applications should listen to these.
     */
    public static final String ACTION_AUTHENTICATION_COMPLETE
            = "rakuten.intent.action.AUTHENTICATION_COMPLETE";

    /**
     * Boolean extras indicating the authentication status
     */
    public static final String EXTRA_AUTHENTICATED
            = "rakuten.intent.extra.AUTHENTICATED";

    /**
     * Starts as a bare SmsAuthManager whose methods throw IllegalStateException.
     * Configuration.apply() swaps in a DefaultSmsAuthManager, and volatile lets other threads see
     * that swap.
     */
    public static volatile SmsAuthManager instance = new SmsAuthManager();

    /**
     * Helper method to create a {@code SmsAuthManager.Configuration}.
     *
     * @param context An {@link Context} for accessing Android APIs.
     * @return A {@code SmsAuthManager.Configuration} to set build parameters.
     */
    @CheckResult(
            suggest = "SmsAuthManager.Configuration#apply()"
    )
    public static Configuration builder(Context context) {

        // Each call returns a fresh Configuration. Nothing takes effect until apply() is called on
        // it.
        return new Configuration(context);
    }

    /**
     * Shared by every base-class method, so any use before apply() fails at once with a message
     * that names the missing calls.
     */
    private static void throwNotInitialized() throws IllegalStateException {

        throw new IllegalStateException(
                "Not initialized! Forgot to call "
                        + SmsAuthManager.class.getName()
                        + ".initialize(...) and .apply()?"
        );
    }

    /**
     * Submit an API call to start authentication.
     *
     * @param callback The {@link SmsAuthApi.ApiCallback} used to receive the API response or error.
     */
    public void submit(SmsAuthApi.ApiCallback callback) {

        // The base-class body only runs while instance is still the uninitialized placeholder.
        // DefaultSmsAuthManager overrides it.
        throwNotInitialized();
    }

    /**
     * Retrieve the notice page URL.
     *
     * @return The notice page URL.
     */
    String getNoticeUrl() {

        // The return below is never reached. It is there only to satisfy the return type.
        throwNotInitialized();
        return null;
    }

    /**
     * Unlike the other accessors, this returns null instead of throwing when not initialized.
     */
    String getHelpUrl() {
        return null;
    }

    /**
     * Retrieve the {@code AuthService} to be used from the {@code SmsAuthManager}.
     *
     * @return The API service to use.
     */
    SmsAuthApi getAuthService() {

        throwNotInitialized();
        return null;
    }

    /**
     * Retrieve the {@code AuthTracker} to be used from the {@code SmsAuthManager}.
     *
     * @return The tracker to use.
     */
    AuthTracker getTracker() {

        throwNotInitialized();
        return null;
    }

    /**
     * Check if this SDK's check has been enabled.
     *
     * @return The enabled state.
     */
    boolean isEnabled() {

        throwNotInitialized();
        return false;
    }

    /**
     * Set the session ID to use for tracking.
     *
     * @param sessionId The session ID to be used for tracking.
     */
    public void setSessionId(String sessionId) {

        // Throws on the placeholder, so the session ID can only be set after apply().
        throwNotInitialized();
    }

    /**
     * Configuration for {@code SmsAuthManager}.
     *
     * <br/><br/>Available configurations:
     * <p/>
     * <ul>
     * <li>{@link #setAuthService(SmsAuthApi)} Optional: Override the default
     * {@link SmsAuthApiImpl}.
     * </li>
     * <li>{@link #setServiceUrl(String)} The {@link SmsAuthApiImpl} service URL.
     * </li>
     * <li>{@link #enableForceDebug()} Optional: Debug flag.
     * </li>
     * <li>{@link #setClientCredentials(String, String)} Optional: The {@link SmsAuthApiImpl}
     * client credentials.
     * </li>
     * <li>{@link #setRequestQueue(RequestQueue)} Optional: Used by the
     * {@link SmsAuthApiImpl}.
     * </li>
     * <li>{@link #setNoticeUrl(String)} Optional: URL of the notice page.
     * </li>
     * <li>{@link #setHelpUrl(String)} Optional: URL of the help page.
     * </li>
     * <li>{@link #setTracker(AuthTracker)} Optional: Override the default AuthTracker.
     * </li>
     * </ul>
     */
    public static class Configuration {

        /**
         * Package-visible fields that DefaultSmsAuthManager reads directly. Unset references stay
         * null and forceDebug stays false, and the defaults for those are chosen there.
         */
        final Context context;
        SmsAuthApi authService;
        String serviceUrl;
        boolean forceDebug;
        String clientId;
        String clientSecret;
        RequestQueue requestQueue;
        String noticeUrl;
        String helpUrl;
        AuthTracker tracker;

        private Configuration(Context context) {

            // Stores the application context so that the singleton built from this configuration
            // does not hold on to an Activity.
            this.context = context.getApplicationContext();
        }

        /**
         * (Optional) Set the internal {@code SmsAuthApi} implementation.
         *
         * @param authService The {@link SmsAuthApi} to use.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(
                suggest = "SmsAuthManager.Configuration#apply()"
        )
        public Configuration setAuthService(SmsAuthApi authService) {

            this.authService = authService;
            return this;
        }

        /**
         * Set the service URL for the {@code SmsAuthApi}.
         *
         * @param serviceUrl The service URL to be used in building the requests.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setServiceUrl(String serviceUrl) {

            this.serviceUrl = serviceUrl;
            return this;
        }

        /**
         * (Optional) Enables the force debug flag.
         *
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration enableForceDebug() {

            // There is no way to clear this again on the same builder.
            // DefaultSmsAuthManager.isEnabled() returns this flag.
            this.forceDebug = true;
            return this;
        }

        /**
         * (Optional) Set the client credentials for the {@code SmsAuthApi}.
         *
         * @param clientId     The {@code SmsAuthApi} client ID.
         * @param clientSecret The {@code SmsAuthApi} client secret key.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setClientCredentials(String clientId, String clientSecret) {

            // Both values are stored as given. Null is allowed here and is passed on to the
            // request config.
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            return this;
        }

        /**
         * (Optional) Set a custom request queue for use by the {@code SmsAuthApi}.
         *
         * @param requestQueue The request queue to be used.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setRequestQueue(RequestQueue requestQueue) {

            this.requestQueue = requestQueue;
            return this;
        }

        /**
         * Set the auth notice URL.
         *
         * @param noticeUrl The URL of the notice page.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setNoticeUrl(String noticeUrl) {

            this.noticeUrl = noticeUrl;
            return this;
        }

        /**
         * (Optional) Set the auth help URL.
         *
         * @param helpUrl The URL of the help page.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setHelpUrl(String helpUrl) {

            this.helpUrl = helpUrl;
            return this;
        }

        /**
         * Set the tracker to use. By default, a built-in implementation is used.
         *
         * @param tracker The tracker to be used.
         * @return This {@code Configuration} builder.
         */
        @CheckResult(suggest = "SmsAuthManager.Configuration#apply()")
        public Configuration setTracker(AuthTracker tracker) {

            this.tracker = tracker;
            return this;
        }

        /**
         * (Required) Apply the current configurations and set it as the singleton instance.
         *
         * @return {@link SmsAuthManager} with the configured values.
         */
        public synchronized SmsAuthManager apply() {

            if (instance instanceof DefaultSmsAuthManager) {

                throw new IllegalStateException("SmsAuthManager already initialized!");
            } else {
                // Reads every field of this builder at this moment. Changes made to the builder
                // afterwards have no effect on the installed manager.
                instance = new DefaultSmsAuthManager(this);
            }

            return instance;
        }

    }
}
