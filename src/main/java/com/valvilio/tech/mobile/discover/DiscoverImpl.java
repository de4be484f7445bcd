/*
 * Holds the Discover client settings and starts app-list fetches. fetchAppList first checks that a
 * RequestQueue was supplied, then hands DiscoverTaskRunner a FetchCallable plus a SuccessListener
 * and an ErrorListener built around the caller's callbacks. FetchCallable reads appId, appSecret,
 * apiKey, baseUrl and language from this object when it runs. So setBaseUrl, setTracking,
 * setLanguage and configure only store fields, and their changes apply to fetches whose callable
 * runs afterwards. When a fetch fails and no cached list exists, ErrorListener falls back to
 * loadOfflineApps. That method reads a bundled JSON asset chosen by the device language and drops
 * the entry for the host app itself.
 */
package com.valvilio.tech.mobile.discover;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valvilio.tech.mobile.discover.models.DiscoverApp;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

/**
 * FetchCallable, SuccessListener and ErrorListener read this class's package-private fields
 * directly. The suppressed warning concerns the anonymous TypeToken subclass in loadOfflineApps,
 * the only anonymous class here.
 */
@SuppressFBWarnings("SIC_INNER_SHOULD_BE_STATIC_ANON")
class DiscoverImpl extends Discover {

    /**
     * Also used as the log tag by SuccessListener.
     */
    static final String TAG = DiscoverImpl.class.getSimpleName();

    // These names are relative to internal "assets" folder
    private static final String OFFLINE_APPS_JA_ASSET = "json/discover_offline_apps_ja.json";
    private static final String OFFLINE_APPS_EN_ASSET = "json/discover_offline_apps_en.json";

    /**
     * Written only by setCachingEnabled and returned by isEnabled; nothing else in this class
     * reads it.
     */
    private boolean verbose;
    final Context context;
    String appId;
    String appSecret;
    String apiKey;
    /**
     * A null queue marks the instance as uninitialized: checkInitialized throws for it, so
     * fetchAppList and getImageLoader fail before doing anything else.
     */
    final RequestQueue requestQueue;
    /**
     * May be null; only getImageLoader reacts to that, by throwing.
     */
    private final ImageLoader imageLoader;

    /**
     * Read by FetchCallable for every request; replaced by setBaseUrl and setTracking.
     */
    String baseUrl;
    /**
     * Stays null until setLanguage is called; FetchCallable passes the current value, null
     * included, to the request builder.
     */
    String language;

    public DiscoverImpl(Context context,
                        String appId,
                        String appSecret,
                        String apiKey,
                        RequestQueue requestQueue,
                        ImageLoader imageLoader) {
        this.context = context;
        this.appId = appId;
        this.appSecret = appSecret;
        this.apiKey = apiKey;
        this.requestQueue = requestQueue;
        this.imageLoader = imageLoader;
        // Same address that setTracking(false) restores. setTracking always overwrites whatever
        // setBaseUrl stored. A run against this machine's server (app.server.url) asks it instead.
        String serverUrl = System.getProperty("app.server.url");
        baseUrl = serverUrl != null ? serverUrl + "/discover/" : "https://api.apps.example/discover/";
        language = null;
    }

    private void checkInitialized() throws IllegalStateException {
        if (requestQueue == null) {
            throw new IllegalStateException("Discover isn't initialized.");
        }
    }

    @Override
    public void setCachingEnabled(boolean verbose) {
        this.verbose = verbose;
    }

    @Override
    public Future<DiscoverAppList> fetchAppList(@Nullable DiscoverAppListListener callback, @Nullable DiscoverErrorListener errorCallback) {
        checkInitialized();

        // Returns the Future from DiscoverTaskRunner.submit. Either callback may be null, because
        // both listeners check before calling.
        return DiscoverTaskRunner.submit(
                FetchCallable.create(this),
                SuccessListener.create(this, callback),
                ErrorListener.create(this, callback, errorCallback));
    }

    /**
     * Get ImageLoader variable.
     *
     * @return the image loader
     * @throws IllegalStateException if Discover isn't initialized.
     */
    @Override
    public ImageLoader getImageLoader() throws IllegalStateException {
        checkInitialized();
        if (imageLoader == null) {
            throw new IllegalStateException("ImageLoader wasn't set when Discover.initialize() was called.");
        }
        return imageLoader;
    }

    @Override
    public boolean isEnabled() {
        return verbose;
    }

    @Override
    public void setBaseUrl(String apiEndPoint) {
        this.baseUrl = apiEndPoint;
    }

    /**
     * To configure or change the client ID, client secret, or API key.
     * <p>A null argument leaves the current value unchanged.
     */
    @Override
    public void configure(@Nullable String clientId,
                          @Nullable String clientSecret,
                          @Nullable String apiKey) {
        // An empty string is not null, so it does replace the stored value.
        if (clientId != null)
            this.appId = clientId;

        if (clientSecret != null)
            this.appSecret = clientSecret;

        if (apiKey != null)
            this.apiKey = apiKey;
    }

    @Override
    public void setTracking(boolean isTracking) {
        // Any custom address, whether from setBaseUrl or from the app.server.url property, is
        // discarded here.
        this.setBaseUrl(isTracking
                ? "https://api.apps.example/stg/discover/"
                : "https://api.apps.example/discover/");
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public void setSubscriptionKey(String subscriptionKey){
        // The key is not kept on this object; it is only handed to
        // DiscoverTaskRunner.sendLocalBroadcast along with the context and two null arguments.
        DiscoverTaskRunner.sendLocalBroadcast(context, subscriptionKey, null, null);
    }

    /**
     * Loads apps from offline app json files. There are two files, one for Japanese and one for English.
     *
     * @return the offline app list, or null if the JSON couldn't be read or parsed.
     */
    DiscoverAppList loadOfflineApps() {
        String json;

        try {
            // Read the JSON file from assets
            InputStream is;
            // Only the language code "ja" selects the Japanese asset; any other default language,
            // such as "fr", gets the English one.
            if (Locale.getDefault().getLanguage().equals("ja")) {
                is = context.getAssets().open(OFFLINE_APPS_JA_ASSET);
            } else {
                is = context.getAssets().open(OFFLINE_APPS_EN_ASSET);
            }

            // The buffer is sized from available() and filled by a single read; readBuffer, the
            // count actually read, is only logged.
            int size = is.available();
            byte[] buffer = new byte[size];
            int readBuffer = is.read(buffer);
            is.close();
            // Decoded as UTF-8 whichever asset was opened.
            json = new String(buffer, "UTF-8");
            Log.d(TAG, "Read buffer size: " + readBuffer);
        } catch (IOException ex) {
            Log.w(TAG, "Error during reading JSON from assets" + ex.getMessage());
            // A failure to open or read ends the method with null before any parsing, the same
            // result ErrorListener gets for an unparsable file.
            return null;
        }

        // Parse read JSON
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DiscoverDateDeserializer())
                .create();
        // The TypeToken captures List<DiscoverApp>, so Gson builds DiscoverApp elements; Date
        // fields inside go through DiscoverDateDeserializer.
        Type type = new TypeToken<List<DiscoverApp>>() {
        }.getType();
        List<DiscoverApp> offlineApps = null;
        try {
            // Gson parses the plain-text form produced by Html.fromHtml, not the raw asset text. A
            // parse error is logged and leaves offlineApps null, and Gson also returns null for
            // empty input.
            offlineApps = gson.fromJson(Html.fromHtml(json).toString(), type);
        } catch (Exception ex) {
            Log.w(TAG, "Error while parsing JSON" + ex.getMessage());
        }

        // Exclude the client app
        if (offlineApps != null) {
            // Iterator.remove drops entries mid-loop without a ConcurrentModificationException.
            // Every entry whose app id equals the host package name is removed, so with package
            // com.a and ids [com.a, com.b, com.a] only com.b remains.
            Iterator<DiscoverApp> iter = offlineApps.iterator();
            while (iter.hasNext()) {
                DiscoverApp offlineApp = iter.next();
                if (offlineApp.getAppId().equals(context.getApplicationContext().getPackageName()))
                    iter.remove();
            }
        }

        // An empty list, including one emptied by the filter above, still becomes a
        // DiscoverAppList; only a read or parse failure returns null.
        return offlineApps != null ? DiscoverAppList.fromList(offlineApps) : null;
    }
}
