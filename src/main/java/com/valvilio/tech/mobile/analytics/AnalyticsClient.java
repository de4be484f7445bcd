package com.valvilio.tech.mobile.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * AnalyticsClient is the entry point for fetching analytics cookies.
 */
public abstract class AnalyticsClient {

    /**
     * Creates an instance of AnalyticsClient.
     *
     * @return {@link AnalyticsClient}
     */
    public static AnalyticsClient create(@NonNull Context context, @NonNull String endPointUrl) {
        // Delegates to RealRpCookieFetcher's companion factory; both arguments are passed through
        // unchecked.
        return RealRpCookieFetcher.Companion.getOrCreate(context, endPointUrl);
    }

    /**
     * Package-private, so only classes in this package read the cookie store.
     */
    abstract RpCookieStore getSession();

    public abstract void fetchCookies(@NonNull CookieCallback callback, @Nullable ErrorCallback errorCallback);

}
