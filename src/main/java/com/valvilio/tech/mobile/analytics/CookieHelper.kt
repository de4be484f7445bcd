/*
 * Keeps the user's uid cookie in the WebView CookieManager in step with the configured cookie
 * domain. updateCookies is the entry point. When a new config arrives, it expires the cookie on
 * the old domain if the domain changes or becomes empty, stores the config, and then writes a
 * fresh cookie for the current domain. cookieConfig is the state shared between calls.
 */
package com.valvilio.tech.mobile.analytics

import android.net.Uri
import android.webkit.CookieManager

/**
 * A wrapper class to manage the user's uid cookie.
 */
internal class CookieHelper(private val cookieManager: CookieManager = CookieManager.getInstance()) {
    var cookieConfig: CookieConfig = DEFAULT

    fun expireUidCookie(domain: String?) {
        if (domain.isNullOrEmpty()) return
        cookieManager.setAcceptCookie(true)
        // An empty value with max-age=0 makes the cookie expire at once, and flush persists the
        // change.
        cookieManager.setCookie(domain, "$COOKIE_KEY=;max-age=0")
        cookieManager.flush()
    }

    fun setUidCookie(domain: String?, ckp: String?, cka: String?) {
        if (domain.isNullOrEmpty() || ckp == null || cka == null) return
        // With ckp "d1" and cka "a1" this gives "rat_uid=d1;a_uid=a1". It is then URI-encoded so
        // that its = and ; stay inside the single cookie value.
        var cookieValue = String.format(COOKIE_FORMAT, ckp, cka)
        cookieValue = Uri.encode(cookieValue)
        cookieManager.setCookie(domain, "$COOKIE_KEY=$cookieValue")
        cookieManager.flush()
    }

    fun updateCookies(newConfig: CookieConfig?, deviceId: String?, advertisingId: String?) {
        // Without a device id nothing changes, not even the stored config.
        if (deviceId == null) return
        // A null or empty advertising id falls back to DEFAULT_CKA.
        val adId = if (advertisingId.isNullOrEmpty()) DEFAULT_CKA else advertisingId
        newConfig?.let {
            val oldDomain = cookieConfig.domain()
            val newDomain = it.domain()
            // Expire the previous uid cookie when the new domain is empty or differs.
            if (newDomain.isNullOrEmpty() || newDomain != oldDomain) {
                expireUidCookie(oldDomain)
            }
            cookieConfig = it
        }
        // When newConfig is null, this reuses the stored config and rewrites the cookie on its
        // domain.
        val domain = cookieConfig.domain()
        if (!domain.isNullOrEmpty()) {
            setUidCookie(domain, deviceId, adId)
        }
    }

    companion object {
        const val DEFAULT_CKA = "00000000-0000-0000-0000-000000000000"
        const val COOKIE_FORMAT = "rat_uid=%s;a_uid=%s"
        private const val COOKIE_KEY = "ra_uid"

        /**
         * A CookieConfig instance that stores cookies managed by this
         * library.
         */
        internal val DEFAULT: CookieConfig = object : CookieConfig {
            override fun domain() = ".analytics.example"
        }
    }
}
