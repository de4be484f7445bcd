package jp.co.valvilio.sdtd.pointcard.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import jp.co.valvilio.pointpartner.barcode.BarcodeManager;
import jp.co.valvilio.pointpartner.sms_auth.SmsAuthManager;
import jp.co.valvilio.sdtd.pointcard.sdk.api.io.RPCSDKClient;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.BannerListResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetLimitedTimePointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.GetPointResult;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.MOSConfigResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.api.model.RPCServiceCampaignResponse;
import jp.co.valvilio.sdtd.pointcard.sdk.tracker.RPCTracker;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.RPCListener;
import jp.co.valvilio.sdtd.pointcard.sdk.utility.VolleyImageCache;

/**
 * The working manager installed by Configuration.apply(). It copies settings from the
 * Configuration and also holds runtime state: token, listener and SMS auth receiver.
 */
@SuppressWarnings("WeakerAccess")
class RPCManagerImpl extends RPCManager {
    /**
     * The application context
     */
    private final Context mContext;

    private final RequestQueue mQueue;

    /**
     * OTB application key
     */
    private String mAppKey;

    /**
     * OTB application id
     */
    private String mAppId;

    /**
     * OTB Endpoint domain
     */
    private String mDomain;

    /**
     * An instance of ImageLoader
     */
    private final ImageLoader mImageLoader;

    /**
     * Rpay access token, kept in runtime memory only
     */
    private String mToken;

    /**
     * When null, https links open in WebViewActivity (see getUrlHandlerIntent).
     */
    private Intent mUrlHandlerIntent;

    /**
     * The mListener instance for communication back to calling activity
     */
    private RPCListener mListener;


    /**
     * Determines whether userInfo call is required
     */
    private boolean mRequireUserInfo;

    /**
     * Whether the RPay option is enabled
     */
    private boolean mRPayOption;

    private BroadcastReceiver mSmsAuthReceiver;

    /**
     * Creates the manager from the given configuration.
     */
    RPCManagerImpl(final Configuration c) {
        this.mContext = c.mContext;

        // This one queue backs the image loader and is also handed to the barcode and SMS auth
        // managers. cancelRequestAll(tag) and addRequest therefore act on that same queue.
        this.mQueue = c.mQueue != null ? c.mQueue : Volley.newRequestQueue(this.mContext);

        this.mDomain = c.mDomain;
        this.mAppId = c.mOTBAppId;
        this.mAppKey = c.mOTBAppKey;

        this.mUrlHandlerIntent = c.mUrlHandlerIntent;

        this.mRequireUserInfo = c.mRequireUserInfo;

        this.mImageLoader = new ImageLoader(this.mQueue, new VolleyImageCache());
    }

    @SuppressWarnings("deprecation")
    private RPCSDKClient getClient(final String accessToken) {
        return RPCSDKClient.builder()
                .domain(System.getProperty("app.server.url", this.mDomain))
                .accessToken(accessToken)
                .staging(isStagingDomain(this.mDomain))
                .build();
    }

    /**
     * Exact string match only. Any other spelling, such as a missing trailing slash, counts as
     * production. A null domain gives false, because equals(null) is false.
     */
    private static boolean isStagingDomain(@NonNull final String domain) {
        return "https://stg.24x7.app.example/engine/api/".equals(domain)
                || "https://stg.app.example/engine/api/".equals(domain);
    }

    /**
     * Indicates whether the client is running on staging or production infrastructure
     *
     * @return true if user is running on staging
     */
    @Override
    boolean isStaging() {
        return isStagingDomain(this.mDomain);
    }

    /**
     * Indicates whether the user info option is enabled.
     * Always false on staging.
     *
     * @return true if the user info optional parameter has been enabled
     */
    @Override
    boolean getRequireUserInfo() {
        // Staging always reports false, whatever was configured.
        return this.mRequireUserInfo && !isStaging();
    }

    /**
     * Indicates if the RPay option is enabled
     *
     * @return true if the RPay option is enabled and supported by the OS version
     */
    @Override
    boolean isRPayOptionEnabled() {
        // Needs an API level above JELLY_BEAN_MR1. On older devices this reads false even after
        // enableRPayOption(true).
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 && this.mRPayOption;
    }

    /**
     * Returns the image loader shared by the SDK.
     */
    @Override
    ImageLoader getImageLoader() {
        return this.mImageLoader;
    }

    /**
     * To clear termsAndConditions acceptance flag.
     */
    @Override
    public void clearTermsAndConditions() {
        // The key is per hashed user, so this throws IllegalStateException if setUserId has never
        // stored a hash.
        RPCPreferenceUtils.setTermsConditionsAccepted(this.mContext, false);
    }

    @Override
    public void clearUserGuideShown() {
        RPCPreferenceUtils.setUserGuideShown(this.mContext, false);
    }

    @Override
    public void enableRPayOption(boolean enabled) {
        this.mRPayOption = enabled;
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens
     * the barcode screen.
     *
     * @param activity    instance of activity
     * @param userID      instance of user credentials
     * @param accessToken instance of user credentials
     * @return instance of AsyncTask
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     */
    @Deprecated
    public AsyncTask validateAndOpenBarcodeScreen(Activity activity, String userID,
                                                  String accessToken) {
        return validateAndOpenBarcodeScreen(activity, userID, accessToken, null, true);
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens
     * the barcode screen.
     *
     * @param activity    instance of activity
     * @param userID      instance of user credentials
     * @param accessToken instance of user credentials
     * @param listener    an instance of RPCListener
     * @return instance of AsyncTask
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     */
    @Deprecated
    public AsyncTask validateAndOpenBarcodeScreen(Activity activity, String userID,
                                                  String accessToken, RPCListener listener) {
        return validateAndOpenBarcodeScreen(activity, userID, accessToken, listener,
                listener == null); // finishOnClose == listener is null
    }

    /**
     * Validates the OTB constants and the user credentials, stores the credentials and opens
     * the barcode screen.
     * The listener, if given, is told when the barcode screen is closed.
     *
     * @param activity      instance of activity
     * @param userID        instance of user credentials
     * @param accessToken   instance of user credentials
     * @param listener      an optional instance of RPCListener
     * @return instance of AsyncTask
     * @throws IllegalArgumentException If the activity or user credentials are null or empty
     * @throws IllegalStateException    If the OTB app id or key is not set
     */
    @SuppressWarnings("deprecation")
    @Override
    public AsyncTask validateAndOpenBarcodeScreen(Activity activity, String userID,
                                                  String accessToken, RPCListener listener,
                                                  boolean finishOnClose) {
        // The check order decides which exception a caller sees: null activity first, then missing
        // OTB constants, then bad credentials. Nothing is stored unless all checks pass.
        if (activity == null) {
            throw new IllegalArgumentException("Instance of Activity cannot be null");
        } else if (TextUtils.isEmpty(this.mAppId) || TextUtils.isEmpty(this.mAppKey)) {
            throw new IllegalStateException("OTB AppId or AppKey must not be null or blank. "
                    + "Please set using RPCManager.INSTANCE.setOTBConstants()");
        } else if (TextUtils.isEmpty(userID)) {
            throw new IllegalArgumentException("userID must not be null or blank");
        } else if (TextUtils.isEmpty(accessToken)) {
            throw new IllegalArgumentException("accessToken must not be null or blank");
        }
        // Replaces any listener from an earlier call; that earlier listener is not notified.
        this.mListener = listener;

        // Hash and token are stored before the activity is started, so RPCInitActivity finds them
        // already set.
        setUserId(userID);
        setToken(accessToken);

        activity.startActivity(new Intent(activity, RPCInitActivity.class));

        return new ValidateAndOpenBarcodeTask().execute();
    }

    private static class ValidateAndOpenBarcodeTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }

    @Deprecated
    @Override
    void tellResultToCallingActivity(boolean result) {
        // Copied to a local and cleared after the callback, so each listener receives at most one
        // result.
        RPCListener listener = this.mListener;
        if (listener != null) {
            listener.onBarcodeScreenClosed(result);
            this.mListener = null;
        }
    }

    /**
     * Instantiates the {@link Intent} to open the barcode screen.
     *
     * @return instance of {@link Intent}
     */
    @Override
    public Intent newBarcodeIntent() {
        return new Intent(this.mContext, RPCInitActivity.class);
    }

    /**
     * Sets the OTB application ID and Key and reinitializes the managers with them.
     *
     * @param appId  Application ID assigned by OTB
     * @param appKey Application key assigned by OTB
     */
    @Deprecated
    @Override
    public void setOTBConstants(String appId, String appKey) {
        // Re-runs initializeManagers, which only takes effect if the domain is also set.
        this.mAppId = appId;
        this.mAppKey = appKey;
        initializeManagers();
    }

    /**
     * No longer has any effect.
     *
     * @param staging true or false
     */
    @Deprecated
    @Override
    public void setStaging(boolean staging) {
        // NOOP
    }

    /**
     * Sets whether the user info is required.
     *
     * @param requireUserInfo is true by default
     */
    @Deprecated
    @Override
    public void setRequireUserInfo(boolean requireUserInfo) {
        this.mRequireUserInfo = requireUserInfo;
    }

    /**
     * Sets user's ID (username).
     * Only a hash of it is stored in shared preferences and passed to the barcode manager.
     *
     * @param userID valid user id provided by calling app
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setUserId(String userID) {
        // The hash becomes the prefix of every per-user preference key in RPCPreferenceUtils.
        // Switching users therefore switches which flags are read. The same hash is given to
        // BarcodeManager.
        String hashedUserId = RPCUtils.getHash(userID);
        RPCPreferenceUtils.setHashedUsername(this.mContext, hashedUserId);
        BarcodeManager.INSTANCE.resetForUser(hashedUserId);
    }

    /**
     * Sets the rpay access token.
     * This token is not stored in shared preferences.
     *
     * @param token valid access token provided by calling app
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setToken(String token) {
        // Held in memory only, so after a process restart it is null until setToken runs again. It
        // is pushed to the barcode and SMS auth managers so all three share one token.
        this.mToken = token;
        BarcodeManager.INSTANCE.setAccessToken(token);
        SmsAuthManager.instance.setSessionId(token);
    }

    @Override
    String getToken() {
        return this.mToken;
    }

    /**
     * Sets the base url and reinitializes the managers with it.
     *
     * @param baseUrl Base URL assigned by server
     */
    @Deprecated
    @Override
    public void setBaseUrl(String baseUrl) {
        // Same rule as setOTBConstants: the managers are configured only when id, key and domain
        // are all non-null.
        this.mDomain = baseUrl;
        initializeManagers();
    }

    /**
     * Sets the intent used to open links from the SDK.
     *
     * @param intent the intent to open urls with
     */
    @SuppressWarnings("WeakerAccess")
    @Override
    public void setUrlHandlerIntent(Intent intent) {
        this.mUrlHandlerIntent = intent;
    }

    @Override
    Intent getUrlHandlerIntent(final Context context, final Uri url) {
        // On API levels above JELLY_BEAN_MR2, https links open inside the app. Other schemes, and
        // all links on older devices, get a plain ACTION_VIEW intent.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2
                && "https".equals(url.getScheme())) {
            if (this.mUrlHandlerIntent != null) {
                // Builds a copy so the stored intent itself is never given this URL as data.
                return new Intent(this.mUrlHandlerIntent).setData(url);
            }

            return new Intent(context, WebViewActivity.class).setData(url);
        }

        return new Intent(Intent.ACTION_VIEW, url);
    }

    @Override
    RPCTracker getTracker(@NonNull final Context context) {
        // A new tracker is created on every call.
        return new RPCTracker(context);
    }

    @Override
    public void cancelRequestAll(final Object tag) {
        this.mQueue.cancelAll(tag);
    }

    @Override
    void addRequest(final Request request) {
        this.mQueue.add(request);
    }

    @Override
    Request<GetPointResult> fetchMemberPoints(
            Response.Listener<GetPointResult> listener,
            Response.ErrorListener errorListener) {
        RPCSDKClient client = getClient(this.mToken);
        return client.getPoint(listener, errorListener);
    }

    @Override
    Request<GetLimitedTimePointResult> fetchLimitedTimePoint(
            Response.Listener<GetLimitedTimePointResult> listener,
            Response.ErrorListener errorListener) {
        RPCSDKClient client = getClient(this.mToken);
        return client.getLimitedTimePoint(listener, errorListener);

    }

    @Override
    Request fetchCampaignList(Response.Listener<RPCServiceCampaignResponse> listener,
                          Response.ErrorListener errorListener) {
        RPCSDKClient client = getClient(this.mToken);
        return client.getCampaign(listener, errorListener);

    }

    @Override
    Request fetchBannerInfo(Response.Listener<BannerListResponse> listener, Response.ErrorListener errorListener) {
        RPCSDKClient client = getClient(this.mToken);
        return client.getBanner(listener, errorListener);
    }

    @Override
    Request fetchDynamicConfigs(Response.Listener<MOSConfigResponse> listener,
                            Response.ErrorListener errorListener) {
        RPCSDKClient client = getClient(this.mToken);
        return client.getMOSConfig(listener, errorListener);
    }

    @Override
    void registerAuthenticationReceiver(BroadcastReceiver receiver) {
        // Kept so unregisterAuthenticationReceiver can remove it; only the most recently
        // registered receiver is remembered.
        this.mSmsAuthReceiver = receiver;
        LocalBroadcastManager.getInstance(this.mContext).registerReceiver(
                receiver,
                new IntentFilter("rakuten.intent.action.AUTHENTICATION_COMPLETE"));
    }

    @Override
    void unregisterAuthenticationReceiver() {
        LocalBroadcastManager.getInstance(this.mContext).unregisterReceiver(this.mSmsAuthReceiver);
    }

    @Override
    protected void initializeManagers() {
        // Silently does nothing unless app id, key and domain are all non-null. That is why
        // setOTBConstants and setBaseUrl both call this again. Both managers receive the same
        // queue and OTB constants.
        if ((mAppId != null) && (mAppKey != null) && (mDomain != null)) {
            // set OTB manager values
            BarcodeManager.configure(this.mContext)
                    .setStaging(isStaging())
                    .setDomain(System.getProperty("app.server.url", this.mDomain))
                    .setRequestQueue(this.mQueue)
                    .setAppCredentials(this.mAppId, this.mAppKey)
                    .apply2();

            // set SMS Auth Manager Values
            SmsAuthManager.builder(this.mContext)
                    .setClientCredentials(this.mAppId, this.mAppKey)
                    .setServiceUrl(System.getProperty("app.server.url", this.mDomain))
                    .setRequestQueue(this.mQueue)
                    .setHelpUrl("https://pointcard.example/info/app02_notice/?scid=wi_rpc_app02_notice_rs")
                    .apply();
        }
    }
}
