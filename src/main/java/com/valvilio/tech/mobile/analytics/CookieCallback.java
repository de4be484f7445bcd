package com.valvilio.tech.mobile.analytics;

import androidx.annotation.Nullable;

import java.net.HttpCookie;

/**
 * Callback to be invoked with a cookie
 */
public interface CookieCallback {

    /**
     * Called when cookies are fetched
     * @param cookie {@link HttpCookie}
     */

    void onCookieReceived(@Nullable HttpCookie cookie);
}
