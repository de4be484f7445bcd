package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Manager for API calls.
 *
 * <h3>Prerequisite required before SDK use</h3>
 * <p>
 * This class needs to be initialized using
 * {@link #configure(Context)}.
 * </p>
 * <p>
 * The initialized shared singleton instance can be accessed from anywhere via
 * {@link #INSTANCE}.
 * </p>
 * <p>
 * This manager does not cache barcodes. For cached barcodes, see
 * {@link #getBarcodeNumberProvider()}.
 * </p>
 */
public class BarcodeManager {

    /**
     * The singleton instance of this manager.
     */
    // Mutable instance of manager, to allow safe initialization.
    // Fake manager is default implementation - will complain if actions are done before initialization.
    public static volatile BarcodeManager INSTANCE = new BarcodeManager();

    /**
     * Creates configuration builder, which must be started. See {@link Configuration#apply2()}.
     *
     * @param context A Context object.
     * @return A configuration builder
     */
    @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.BarcodeManager.Configuration#apply()")
    public static Configuration configure(Context context) {
        // The builder keeps only the application context, so the long-lived singleton never holds
        // the caller's Activity.
        return new Configuration(context);
    }

    /**
     * Every method of the unconfigured default instance calls this, so any use before apply2 fails
     * fast instead of returning null.
     */
    private void throwNotInitialized() throws IllegalStateException {
        throw new IllegalStateException("Not initialized! Forgot to call " + BarcodeManager.class.getName()
                + ".initialize(...) and .apply()?");
    }

    Request getBarcodeNumber2(
          Response.Listener<OTBNumberInfo> listener,
          Response.ErrorListener errorListener) {

        // Never reached, because throwNotInitialized always throws.
        throwNotInitialized();
        return null;
    }

    Request getCompatibility2(
          Response.Listener<CompatibilityResponse> listener,
          Response.ErrorListener errorListener) {

        throwNotInitialized();
        return null;
    }

    /**
     * Returns a barcode provider.
     *
     * @return A barcode provider.
     */
    @NonNull
    public BarcodeNumberProvider getBarcodeNumberProvider() {
        // Never reached despite @NonNull, because the call above always throws.
        throwNotInitialized();
        return null;
    }

    /**
     * Returns a compatibility checker.
     *
     * @return A compatibility checker.
     */
    @NonNull
    public CompatibilityChecker getCompatibilityChecker() {
        throwNotInitialized();
        return null;
    }

    /**
     * Performs request to obtain mail magazine status.
     *
     * @param listener      Callback when mail-magazine info is successfully retrieved.
     * @param errorListener Callback when there's a network error.
     * @return The request.
     */
    public Request getMailMagazine2(
          Response.Listener<MailMagazineResponse> listener,
          Response.ErrorListener errorListener) {

        throwNotInitialized();
        return null;
    }

    /**
     * Performs request to obtain the member info of the user.
     *
     * @param listener      Callback when user info is successfully retrieved.
     * @param errorListener Callback when there's a network error.
     * @return The request.
     */
    public Request getMemberInfo2(
          Response.Listener<UserInfo> listener,
          Response.ErrorListener errorListener) {

        throwNotInitialized();
        return null;
    }

    /**
     * Sets which application is currently calling this SDK.
     *
     * @param appId  The app's ID.
     * @param appKey The app's key.
     */
    public void setAppCredentials(String appId, String appKey) {
        // Like every method here, this throws until apply2 has replaced INSTANCE with a configured
        // manager.
        throwNotInitialized();
    }

    /**
     * Drops the cached provider and checker and stores the given user ID.
     *
     * @param loggedInUserId The ID of the logged-in user.
     */
    public void resetForUser(String loggedInUserId) {
        throwNotInitialized();
    }

    /**
     * Sets the current access-token.
     *
     * @param accessToken The access-token.
     */
    public void setAccessToken(String accessToken) {
        throwNotInitialized();
    }

    /**
     * Some flags, services, etc. that might get customized.
     * Needs to be given to the initialization method to set up the singleton instance.
     */
    public static class Configuration {

        //application context, which defends against memory leaks
        final Context context;

        /**
         * Null credentials are allowed. The configured manager keeps whatever is set here as its
         * fallback defaults.
         */
        String appId;
        String appKey;
        /**
         * When left null, the configured manager creates its own Volley queue on the application
         * context.
         */
        @Nullable
        RequestQueue requestQueue = null;
        /**
         * Also selects the client type sent to the server: "Test" when true, "AndroidNative"
         * otherwise.
         */
        boolean staging = false;
        String domain;


        /**
         * Creates a barcode manager instance using these settings, and makes it accessible via
         * {@link BarcodeManager#INSTANCE}.
         *
         * @return The created barcode manager instance.
         */
        public synchronized BarcodeManager apply2() {
            // Configuration is allowed only once per process; a second apply2 throws instead of
            // replacing the live manager and its state.
            if (BarcodeManager.INSTANCE instanceof ConfiguredBarcodeManager) {
                throw new IllegalStateException("LoginManager already initialized!");
            }
            // INSTANCE is volatile, so threads that read it after this write see the configured
            // manager.
            BarcodeManager.INSTANCE = new ConfiguredBarcodeManager(this);
            return BarcodeManager.INSTANCE;
        }

        public Configuration setDomain(String domain) {
            this.domain = domain;
            return this;
        }


        /**
         * Customize the app credentials, instead of the default for the application.
         *
         * @param appId  The app's id.
         * @param appKey The app's key.
         * @return This configuration instance.
         */
        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.BarcodeManager.Configuration#apply()")
        public Configuration setAppCredentials(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
            return this;
        }


        /**
         * Customize the request queue to be used to fire off web requests.
         *
         * @param requestQueue The queue.
         * @return This configuration instance.
         */
        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.BarcodeManager.Configuration#apply()")
        public Configuration setRequestQueue(RequestQueue requestQueue) {
            this.requestQueue = requestQueue;
            return this;
        }


        /**
         * When true, calls in the development / staging environment instead of production.
         *
         * @param staging True or false for the dev / production environment, respectively.
         * @return This configuration instance.
         */
        @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.BarcodeManager.Configuration#apply()")
        public Configuration setStaging(boolean staging) {
            this.staging = staging;
            return this;
        }

        private Configuration(Context context) {
            // The application context is used so that the singleton cannot keep an Activity alive.
            this.context = context.getApplicationContext();
        }
    }
}
