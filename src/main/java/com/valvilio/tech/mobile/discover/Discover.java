package com.valvilio.tech.mobile.discover;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Discover is the primary interface for submitting Discover requests to the API.
 */
public abstract class Discover {

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes for the icon disk cache.
     */
    private static final int DISK_CACHE_SIZE = 5 * 1024 * 1024;
    /**
     * Starts with a slash because it is appended directly to the cache directory path.
     */
    private static final String ICONS_DIR_NAME = "/sdk_discover_icons";

    /**
     * Assigned once under the class lock in createInstance and never replaced afterwards.
     */
    private static volatile Discover instance;

    /**
     * Static, so it applies to every Discover instance.
     */
    static boolean verboseLogging;

    /**
     * Initializes the Discover SDK so that it can be used anywhere.
     *
     * @param context Valid application context
     * @param platform Platform ID
     * @param appId Application ID
     * @param version App version
     * @return The singleton instance
     */
    public static Discover initialize(Context context, String platform,
                               String appId, String version) {
        synchronized (Discover.class) {
            if (instance != null) {
                return instance;
            }
            final RequestQueue requestQueue = Volley.newRequestQueue(context);
            requestQueue.start();
            return createInstance(context, platform, appId, version, requestQueue);
        }
    }

    /**
     * Takes an existing queue, so a caller can supply its own instead of the one initialize
     * builds.
     */
    @VisibleForTesting
    @SuppressFBWarnings("PATH_TRAVERSAL_IN")
    static Discover createInstance(Context context, String platform,
                                   String appId, String version,
                                   RequestQueue queue) {
        // The class-level lock lets concurrent first calls build only one instance. Later calls
        // ignore all their arguments, including the queue, and return the existing instance.
        synchronized (Discover.class) {
            if (instance == null) {
                // Icons live under the app cache directory, which the system may clear at any
                // time.
                File diskCacheDir = new File(context.getCacheDir().getPath() + ICONS_DIR_NAME);
                final DiscoverBitmapDiskCache bitmapCache = new DiscoverBitmapDiskCache(
                        diskCacheDir, DISK_CACHE_SIZE);
                bitmapCache.initialize();
                final ImageLoader imageLoader = new ImageLoader(
                        queue, bitmapCache);
                instance = new DiscoverImpl(context, platform, appId, version, queue, imageLoader);
            }
        }
        return instance;
    }

    /**
     * Returns the singleton instance.  Must be called after initialize().
     *
     * @return The singleton instance
     */
    public static Discover getInstance() {
        // Reads the field without the lock. Throws IllegalStateException until initialize has run.
        if (instance == null) {
            throw new IllegalStateException(
                    "Ping is not initialized, call Discover#initialize before "
                            + "accessing Discover#instance"
            );
        } else {
            return instance;
        }
    }

    /**
     * Static, so it applies to every Discover instance.
     */
    private static boolean lightThemeForced;

    /**
     * Makes the discover page use its light theme whatever the system night mode is.
     *
     * @param forced New state
     */
    public static void setLightThemeForced(boolean forced) {
        lightThemeForced = forced;
    }

    public boolean isLightThemeForced() {
        return lightThemeForced;
    }

    /**
     * Enables or disables verbose logging.
     *
     * @param verbose New verbose state
     */
    public static void setVerboseLogging(boolean verbose) {
        verboseLogging = verbose;
    }

    /**
     * Overrides the base server URL.
     *
     * @param baseUrl URL to access as a base
     */
    public abstract void setBaseUrl(String baseUrl);

    /**
     * Configures Discover with the given parameters.
     *
     * @param appId App ID
     * @param appSecret App Secret
     * @param appVersion App versionName
     */
    public abstract void configure(@Nullable String appId, @Nullable String appSecret, @Nullable String appVersion);

    /**
     * Enables or disables tracking.
     *
     * @param tracking New tracking state
     */
    public abstract void setTracking(boolean tracking);

    /**
     * Sets the language for this Discover.
     *
     * @param language Language to assign to future requests
     */
    public abstract void setLanguage(String language);

    public abstract void setSubscriptionKey(String subscriptionKey);

    public abstract void setCachingEnabled(boolean enabled);

    /**
     * Returns whether Discover is enabled.
     */
    public abstract boolean isEnabled();

    /**
     * Fetches the list of Discover apps.
     *
     * @param listener Callback to inform of the completed request.  If {@code null},
     *                 progress is still made, but the caller is not notified of the response
     * @param errorListener Callback to inform of a failed request
     * @see DiscoverAppListListener
     */

    public abstract Future<DiscoverAppList> fetchAppList(@Nullable DiscoverAppListListener listener,
                                                         @Nullable DiscoverErrorListener errorListener);

    /**
     * Returns the image loader.
     *
     * @return The image loader
     */
    public abstract ImageLoader getImageLoader() throws IllegalStateException;

    /**
     * Callback interface for responding to a Discover app list request.
     */
    public interface DiscoverAppListListener {

        /**
         * Called when a Discover app list request successfully completes.
         *
         * @param response App list in response to the request
         */
        void onSuccess(DiscoverAppList response);
    }

    /**
     * Callback interface for responding to an application error.
     */
    public interface DiscoverErrorListener {

        /**
         * Called when an application error occurs.
         *
         * @param error Error that bubbled up through the application
         */
        void onError(Exception error);
    }
}
