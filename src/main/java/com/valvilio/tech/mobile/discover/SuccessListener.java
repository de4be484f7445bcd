/*
 * Handles a fetched list. It caches the list through DiscoverTaskRunner.cacheAppList before
 * anything else, then sets IS_OFFLINE to "0", and last passes the list to the caller's callback if
 * one was given.
 */
package com.valvilio.tech.mobile.discover;

import android.util.Log;

import com.android.volley.Response;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

final class SuccessListener implements Response.Listener<DiscoverAppList> {

    private final DiscoverImpl discover;
    private final Discover.DiscoverAppListListener callback;

    private SuccessListener(DiscoverImpl discover, Discover.DiscoverAppListListener callback) {
        this.discover = discover;
        this.callback = callback;
    }

    public static Response.Listener create(DiscoverImpl discover, Discover.DiscoverAppListListener callback) {
        return new SuccessListener(discover, callback);
    }

    @Override
    public void onResponse(DiscoverAppList result) {
        // Controlled by the static Discover.verboseLogging flag.
        if (Discover.verboseLogging) {
            Log.d(DiscoverImpl.TAG, "Check result: " + result);
        }
        DiscoverTaskRunner.cacheAppList(discover.context, result);
        System.setProperty("IS_OFFLINE", "0");
        if (callback != null) {
            callback.onSuccess(result);
        }
    }
}
