/*
 * Carries out the manager's API calls after configuration. Each call builds a fresh BarcodeClient
 * from the current credentials, access token and fixed client fields, so changes from
 * setAppCredentials or setAccessToken apply to the next request. The number provider and the
 * compatibility checker are given out from weak caches, so callers share one instance while any of
 * them holds it. A new instance is built once the old one is dropped or collected. resetForUser
 * stores the user ID that new providers read as their cache key.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

import jp.co.valvilio.pointpartner.barcode.api.io.BarcodeClient;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePrefs;

/**
 * Configured implementation of BarcodeManager.
 */
class ConfiguredBarcodeManager extends BarcodeManager {

    private static final int ZERO = 0;

    private static final String TEST_CLIENT_TYPE = "Test";
    private static final String ANDROID_CLIENT_TYPE = "AndroidNative";

    private final RequestQueue requestQueue;

    private final Context context;
    private final boolean staging;
    private final String domain;

    private final String defaultAppId;
    private final String defaultAppKey;
    private String appId;
    private String appKey;

    private final String clientType;
    private final int appVersion;
    private final String appInstallationId;
    private String accessToken;

    /**
     * Starts empty, so the first get() returns null and a provider is built.
     */
    private WeakReference<BarcodeNumberProvider> cachedBarcodeProvider = new WeakReference<>(null);
    private WeakReference<CompatibilityChecker> cachedCompatibilityChecker = new WeakReference<>(null);

    ConfiguredBarcodeManager(Configuration configuration) {
        this.context = configuration.context;

        //setup request queue
        final RequestQueue queue = configuration.requestQueue;
        // Without a configured queue, a new Volley queue is made on the application context.
        this.requestQueue = queue == null ? Volley.newRequestQueue(this.context) : queue;

        //setup general configurables
        this.staging = configuration.staging;
        this.domain = configuration.domain;

        this.appId = configuration.appId;
        this.appKey = configuration.appKey;

        // Keeps the configured credentials. If setAppCredentials later passes nulls, buildClient
        // and new providers fall back to these values.
        this.defaultAppId = this.appId;
        this.defaultAppKey = this.appKey;

        // Hard-coded values
        this.clientType = staging ? TEST_CLIENT_TYPE : ANDROID_CLIENT_TYPE;
        // The app version is always sent as zero, whatever is configured.
        this.appVersion = ZERO;
        this.appInstallationId = "android_id";
    }

    private BarcodeClient buildClient() {
        return BarcodeClient.builder()
              .staging(this.staging)
              .domain(this.domain)
              .accessToken(this.accessToken)
              .appId(this.appId != null ? this.appId : this.defaultAppId)
              .appKey(this.appKey != null ? this.appKey : this.defaultAppKey)
              .clientType(this.clientType)
              .appVersion(this.appVersion)
              .appInstallationId(this.appInstallationId)
              .build();
    }

    @Override
    Request getBarcodeNumber2(
          Response.Listener<OTBNumberInfo> listener,
          Response.ErrorListener errorListener) {

        return buildClient().getBarcodeNumber(listener, errorListener).queue(requestQueue);
    }

    @Override
    Request getCompatibility2(
          Response.Listener<CompatibilityResponse> listener,
          Response.ErrorListener errorListener) {

        return buildClient().getCompatibility(context, listener, errorListener).queue(requestQueue);
    }

    @Override
    @NonNull
    public BarcodeNumberProvider getBarcodeNumberProvider() {

        BarcodeNumberProvider provider = cachedBarcodeProvider.get();
        if (provider == null) {
            // The current appId is the override. The provider resolves null to defaultAppId and
            // flags a user change when its cached barcode was saved under another ID.
            provider = new BarcodeNumberProvider(context, appId, defaultAppId);
            cachedBarcodeProvider = new WeakReference<>(provider);
        }
        return provider;
    }

    @Override
    @NonNull
    public CompatibilityChecker getCompatibilityChecker() {

        CompatibilityChecker checker = cachedCompatibilityChecker.get();
        if (checker == null) {
            checker = new CompatibilityChecker(context);
            cachedCompatibilityChecker = new WeakReference<>(checker);
        }
        return checker;
    }

    @Override
    public Request getMailMagazine2(
          Response.Listener<MailMagazineResponse> listener,
          Response.ErrorListener errorListener) {

        return buildClient().getMailMagazine(listener, errorListener);
    }

    @Override
    public Request getMemberInfo2(
          Response.Listener<UserInfo> listener,
          Response.ErrorListener errorListener) {

        return buildClient().getMemberInfo(listener, errorListener);
    }

    @Override
    public void setAppCredentials(String appId, String appKey) {
        // Existing holders keep their old provider. Only the next getBarcodeNumberProvider call
        // builds one with the new app ID.
        this.cachedBarcodeProvider.clear(); // now that app credentials have changed, old barcode is outdated
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public void resetForUser(String loggedInUserId) {
        // Clearing the providers first means the next ones built read the ID stored below as their
        // cache key.
        this.cachedBarcodeProvider.clear(); // now that new user detected, old barcode definitely outdated
        this.cachedCompatibilityChecker.clear(); // now that new user detected, old compatibility definitely outdated
        BarcodePrefs.setId(context, loggedInUserId);
    }

    @Override
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
