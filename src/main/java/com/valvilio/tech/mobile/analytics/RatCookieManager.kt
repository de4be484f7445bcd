/*
 * CookieManager that accepts cookies only from the original server. It keeps them in an
 * RpCookieStore, which wraps either the default handler's store or a fresh CookieManager's store,
 * together with baseUrl and context.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class RatCookieManager(
    baseUrl: String,
    context: Context,
    cookieHandler: CookieHandler? = CookieHandler.getDefault()
) : CookieManager(
    RpCookieStore(
        (cookieHandler as? CookieManager ?: CookieManager()).cookieStore,
        baseUrl,
        context
    ),
    CookiePolicy.ACCEPT_ORIGINAL_SERVER
)
