package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.MOSConfigResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.tracker.RPCTracker;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCListener;

/**
 * Base class that doubles as the uninitialized placeholder. Every instance method throws
 * IllegalStateException until Configuration.apply() replaces INSTANCE with an RPCManagerImpl that
 * overrides them all.
 */
public class RPCManager {
    /**
     * volatile so a thread reading INSTANCE after apply() sees the new RPCManagerImpl rather than
     * the placeholder. The field is not final because apply() swaps it once; a second apply()
     * throws.
     */
    public static volatile RPCManager INSTANCE = new RPCManager();

    /**
     * Initializes RPCManager.
     *
     * @param context Context
     * @return An instance of Configuration to perform the initialization
     */
    @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
    public static Configuration initialize(Context context) {
        // Nothing takes effect until apply() is called on the returned Configuration, which is why
        // the result must not be ignored.
        return new Configuration(context);
    }

    /**
     * Always throws. The return statements after each call below are never reached; they are there
     * only because the methods declare return values.
     */
    private void notInitialized() throws IllegalStateException {
        throw new IllegalStateException(
                "Not initialized! "
                        + "Forgot to call "
                        + RPCManager.class.getName()
                        + ".initialize(...) and .apply()?");
    }

    /**
     * Indicates whether the client is running on staging or production infrastructure
     *
     * @return true if user is running on staging
     */
    boolean isStaging() {
        // Every method in this class follows the same pattern. Calling any of them before apply()
        // throws IllegalStateException.
        notInitialized();
        return false;
    }

    /**
     * Indicates whether the user info option is enabled.
     *
     * @return true if the user info optional parameter has been enabled
     */
    boolean getRequireUserInfo() {
        notInitialized();
        return false;
    }

    /**
     * Indicates if the RPay option is enabled
     *
     * @return true if the RPay option is enabled and supported by the OS version
     */
    boolean isRPayOptionEnabled() {
        notInitialized();
        return false;
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens the
     * barcode screen.
     *
     * @param activity    instance of activity
     * @param userID      instance of user credentials
     * @param accessToken instance of user credentials
     * @return instance of AsyncTask
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     * @throws IllegalStateException    If this RPCManager instance is not properly initialized
     */
    @Deprecated
    public AsyncTask validateAndOpenBarcodeScreen(
            Activity activity, String userID, String accessToken) {
        notInitialized();
        return null;
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens the
     * barcode screen.
     *
     * @param activity    instance of activity
     * @param userID      instance of user credentials
     * @param accessToken instance of user credentials
     * @param listener    an instance of RPCListener
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     * @throws IllegalStateException    If this RPCManager instance is not properly initialized
     * @return instance of AsyncTask
     */
    @Deprecated
    public AsyncTask validateAndOpenBarcodeScreen(
            Activity activity, String userID, String accessToken, RPCListener listener) {
        notInitialized();
        return null;
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens the
     * barcode screen. The listener, if given, is told when the barcode screen is closed.
     *
     * @param activity      instance of activity
     * @param userID        instance of user credentials
     * @param accessToken   instance of user credentials
     * @param listener      an optional instance of RPCListener
     * @return instance of AsyncTask
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     * @throws IllegalStateException    If the OTB app id or key is not set, or this RPCManager
     *                                  instance is not properly initialized
     */
    public AsyncTask validateAndOpenBarcodeScreen(
            Activity activity,
            String userID,
            String accessToken,
            RPCListener listener,
            boolean finishOnClose) {
        notInitialized();
        return null;
    }

    /**
     * Sets the OTB application ID and Key and reinitializes the managers with them.
     *
     * @param appId  Application ID assigned by OTB
     * @param appKey Application key assigned by OTB
     */
    public void setOTBConstants(String appId, String appKey) {
        notInitialized();
    }

    /**
     * No longer has any effect.
     *
     * @param staging true or false
     */
    @Deprecated
    public void setStaging(boolean staging) {
        notInitialized();
    }

    /**
     * Sets whether the user info is required.
     *
     * @param requireUserInfo is true by default
     */
    @Deprecated
    public void setRequireUserInfo(boolean requireUserInfo) {
        notInitialized();
    }

    /**
     * Enables use of RPay option. Disabled by default.
     */
    public void enableRPayOption(boolean enabled) {
        notInitialized();
    }

    /**
     * Sets user's ID (username). Only a hash of it is stored in shared preferences.
     *
     * @param userID valid user id provided by calling app
     */
    public void setUserId(String userID) {
        notInitialized();
    }

    /**
     * Sets the rpay access token. This token is not stored in shared preferences.
     *
     * @param token valid access token provided by calling app
     */
    public void setToken(String token) {
        notInitialized();
    }

    /**
     * Sets the base url and reinitializes the managers with it.
     *
     * @param baseUrl Base URL assigned by server
     */
    public void setBaseUrl(String baseUrl) {
        notInitialized();
    }

    /**
     * Sets the intent used to open links from the SDK.
     *
     * @param intent the intent to open urls with
     */
    public void setUrlHandlerIntent(Intent intent) {
        notInitialized();
    }

    /**
     * Returns the image loader shared by the SDK.
     */
    ImageLoader getImageLoader() {
        notInitialized();
        return null;
    }

    String getToken() {
        notInitialized();
        return null;
    }

    Intent getUrlHandlerIntent(final Context context, final Uri url) {
        notInitialized();
        return null;
    }

    RPCTracker getTracker(@NonNull final Context context) {
        notInitialized();
        return null;
    }

    public void cancelRequestAll(Object tag) {
        notInitialized();
    }

    void addRequest(Request request) {
        notInitialized();
    }

    Request<GetPointResult> fetchMemberPoints(
            Response.Listener<GetPointResult> listener,
            Response.ErrorListener errorListener) {
        notInitialized();
        return null;
    }

    Request<GetLimitedTimePointResult> fetchLimitedTimePoint(
            Response.Listener<GetLimitedTimePointResult> listener, Response.ErrorListener errorListener) {
        notInitialized();
        return null;
    }

    Request fetchCampaignList(Response.Listener<RPCServiceCampaignResponse> listener,
                          Response.ErrorListener errorListener) {
        notInitialized();
        return null;
    }

    Request fetchBannerInfo(Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        notInitialized();
        return null;
    }

    Request fetchDynamicConfigs(Response.Listener<MOSConfigResponse> listener,
                            Response.ErrorListener errorListener) {
        notInitialized();
        return null;
    }

    void registerAuthenticationReceiver(BroadcastReceiver smsAuthReceiver) {
        notInitialized();
    }

    void unregisterAuthenticationReceiver() {
        notInitialized();
    }

    protected void initializeManagers() {
        notInitialized();
    }

    /**
     * Instantiates the {@link Intent} to open the barcode screen.
     *
     * @return instance of {@link Intent}
     */
    public Intent newBarcodeIntent() {
        notInitialized();
        return null;
    }

    void tellResultToCallingActivity(boolean result) {
        notInitialized();
    }

    /**
     * To clear the termsAndConditions acceptance flag.
     *
     */
    public void clearTermsAndConditions() {
        notInitialized();
    }

    /**
     * To clear userGuide shown flag.
     *
     */
    public void clearUserGuideShown() {
        notInitialized();
    }

    /**
     * Initializes RPCManager
     *
     * @param context Context
     */
    @Deprecated
    public void initialise(Context context) {
        // Passes a null queue, so RPCManagerImpl builds its own Volley queue.
        initialise(context, null);
    }

    /**
     * Initializes RPCManager
     *
     * @param context      Context
     * @param requestQueue Instance of internal request queue
     */
    public void initialise(Context context, RequestQueue requestQueue) {
        // Goes through applyOld(), which unlike apply() does not call initializeManagers(). The
        // barcode and SMS auth managers therefore stay unconfigured until setOTBConstants() or
        // setBaseUrl() runs. This also throws if an RPCManagerImpl is already installed.
        new Configuration(context).requestQueue(requestQueue).applyOld();
    }

    /**
     * Builder whose values are read once by the RPCManagerImpl constructor. Changing this object
     * after apply() has no effect on the installed instance.
     */
    public static class Configuration {
        final Context mContext;
        RequestQueue mQueue;

        Intent mUrlHandlerIntent;

        String mDomain;

        String mOTBAppId;

        String mOTBAppKey;

        /**
         * Used when requireUserInfo() is never called.
         */
        boolean mRequireUserInfo = true;

        /**
         * Same guard and swap as apply(), but it skips initializeManagers(). It is reached only
         * from the legacy initialise(...).
         */
        private synchronized RPCManager applyOld() {
            // Only an RPCManagerImpl counts as initialized; the placeholder created in the static
            // field always passes this check.
            if (INSTANCE instanceof RPCManagerImpl) {
                throw new IllegalStateException("RPCManager already initialized!");
            }
            INSTANCE = new RPCManagerImpl(this);
            return INSTANCE;
        }

        public synchronized RPCManager apply() {
            if (INSTANCE instanceof RPCManagerImpl) {
                throw new IllegalStateException("RPCManager already initialized!");
            }
            INSTANCE = new RPCManagerImpl(this);
            // Runs after INSTANCE is assigned, so the new instance configures the barcode and SMS
            // auth managers. It does so only if app id, key and domain were all set.
            INSTANCE.initializeManagers();
            return INSTANCE;
        }

        /**
         * The domain to use
         *
         * @param domain the domain to use
         * @return The Configuration object
         */
        public @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        Configuration domain(String domain) {
            mDomain = domain;
            return this;
        }

        /**
         * The application id and key provided by OTB
         *
         * @param appId  The application id
         * @param appKey The application key
         * @return The Configuration object
         */
        public @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        Configuration otbConstants(String appId, String appKey) {
            mOTBAppId = appId;
            mOTBAppKey = appKey;
            return this;
        }

        /**
         * The specific {@link RequestQueue} to be used for requests
         *
         * @param requestQueue an instance of a {@link RequestQueue}
         * @return The Configuration object
         */
        public @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.BarcodeManager.Configuration#apply()")
        Configuration requestQueue(RequestQueue requestQueue) {
            // null is allowed; RPCManagerImpl then creates a queue with Volley.newRequestQueue.
            mQueue = requestQueue;
            return this;
        }

        /**
         * Sets whether the user info is required. True by default.
         *
         * @param param whether the user info is required
         * @return The Configuration object
         */
        public @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        Configuration requireUserInfo(boolean param) {
            mRequireUserInfo = param;
            return this;
        }

        /**
         * The general intent to handle https urls on devices above API 18.
         *
         * @param intent The intent
         * @return The Configuration object
         */
        public @CheckResult(suggest = "jp.co.valvilio.sdtd.pointcard.barcode.RPCManager.Configuration#apply()")
        Configuration urlHandlerIntent(Intent intent) {
            mUrlHandlerIntent = intent;
            return this;
        }

        /**
         * Private, so a Configuration only comes from initialize() or initialise(). Keeping the
         * application context stops the singleton from holding an Activity. A null context throws
         * NullPointerException here.
         */
        private Configuration(Context context) {
            mContext = context.getApplicationContext();
        }
    }
}
