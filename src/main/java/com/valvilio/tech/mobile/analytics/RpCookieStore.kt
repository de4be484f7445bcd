package com.valvilio.tech.mobile.analytics

import android.content.Context
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * The cookie store of the SDK's client: it keeps cookies in [store] and saves the endpoint's "rp"
 * cookie in the app's private preferences, so that a later start finds it without a new request.
 */
internal class RpCookieStore(
    private val store: CookieStore,
    baseUrl: String,
    context: Context
) : CookieStore by store {

    private val baseUri: URI = URI.create(baseUrl)
    private val prefs = context.getSharedPreferences(context.packageName + ".rp.cookie", Context.MODE_PRIVATE)

    init {
        prefs.getString(RP_COOKIE, null)?.let { saved ->
            HttpCookie.parse("Set-Cookie2:$saved").firstOrNull()?.let { store.add(baseUri, it) }
        }
    }

    override fun add(uri: URI?, cookie: HttpCookie) {
        store.add(uri, cookie)
        if (cookie.name.equals(RP_COOKIE, ignoreCase = true)) {
            prefs.edit().putString(RP_COOKIE, cookie.toString()).apply()
        }
    }

    companion object {
        private const val RP_COOKIE = "rp"
    }
}
