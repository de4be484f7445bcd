/*
 * Decides what a caller receives after a failed fetch. A list cached through DiscoverTaskRunner
 * comes first; without one, the bundled list from DiscoverImpl.loadOfflineApps is used. Only when
 * that is also null does the original exception go to the error callback. The IS_OFFLINE system
 * property records the outcome: "1" on the fallback path and "0" when the cache served the
 * request.
 */
package com.valvilio.tech.mobile.discover;

import com.android.volley.Response;
import com.valvilio.tech.mobile.discover.models.DiscoverAppList;

final class ErrorListener implements Response.Listener<Exception> {

    private final DiscoverImpl discover;
    private final Discover.DiscoverAppListListener callback;
    private final Discover.DiscoverErrorListener errorCallback;

    private ErrorListener(DiscoverImpl discover, Discover.DiscoverAppListListener callback,
                          Discover.DiscoverErrorListener errorCallback) {
        this.discover = discover;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    public static Response.Listener create(DiscoverImpl discover,
                                           Discover.DiscoverAppListListener callback,
                                           Discover.DiscoverErrorListener errorCallback) {
        return new ErrorListener(discover, callback, errorCallback);
    }

    @Override
    public void onResponse(Exception error) {
        // If the cached app list is unavailable return offline apps if available otherwise return error
        if (DiscoverTaskRunner.readCachedAppList(discover.context) == null) {
            System.setProperty("IS_OFFLINE", "1");
            DiscoverAppList list = discover.loadOfflineApps();
            if (list != null) {

                if (callback != null) {
                    callback.onSuccess(list);
                }
            } else {
                // The exception passed on is the fetch error, because loadOfflineApps logs its own
                // read and parse failures and returns null.
                if (errorCallback != null) {
                    errorCallback.onError(error);
                }
            }
        } else {
            System.setProperty("IS_OFFLINE", "0");
            if (callback != null) {
                callback.onSuccess(DiscoverTaskRunner.readCachedAppList(discover.context));
            }
        }
    }
}
