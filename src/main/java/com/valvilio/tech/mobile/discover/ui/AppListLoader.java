package com.valvilio.tech.mobile.discover.ui;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import utils.PermissionUtils;

/**
 * Asks for the app list again when the device gets a network back after it had none, so a page
 * that failed offline fills itself once the connection returns. Without ACCESS_NETWORK_STATE,
 * start and stop do nothing.
 */
final class AppListLoader extends ConnectivityManager.NetworkCallback {

    /**
     * Receives the retry on the main thread.
     */
    interface Callback {
        void onRetry();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private volatile boolean offline;
    private boolean registered;

    void start(Context context, Callback callback) {
        if (!PermissionUtils.INSTANCE.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return;
        }
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        this.callback = callback;
        // The network present at start was already used by the first fetch: only a later one retries.
        offline = manager.getActiveNetwork() == null;
        manager.registerDefaultNetworkCallback(this);
        registered = true;
    }

    void stop(Context context) {
        if (registered) {
            context.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(this);
            registered = false;
        }
        callback = null;
    }

    @Override
    public void onAvailable(Network network) {
        if (offline) {
            offline = false;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onRetry();
                }
            });
        }
    }

    @Override
    public void onLost(Network network) {
        offline = true;
    }
}
