/*
 * Supplies the "rp" cookie for a given URL, reading it from the process-wide cookie handler and
 * requesting the URL when it is absent. Construction installs the cookie manager as the default
 * CookieHandler before the HTTP client is built, so responses land in its store. fetchCookies
 * answers at once from the store or falls back to an asynchronous request that looks again after
 * the response. Errors are logged and forwarded to the caller. A companion keeps one instance and
 * replaces it when a different URL is asked for.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import analytics.AnalyticsLogger as Logger
import okhttp3.Response
import java.net.CookieHandler
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI

internal class RealRpCookieFetcher(
    context: Context,
    private val url: String,
    client: HttpRequest? = null,
    private val cookieManager: RatCookieManager = RatCookieManager(url, context)
) : AnalyticsClient() {

    // The cookie manager is installed before the default client is created.
    init {
        CookieHandler.setDefault(cookieManager)
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, which is what puts the
     * handler in place first.
     */
    private val client: HttpRequest = client ?: HttpRequest.create(
        url,
        true,
        10000
    )

    override fun getSession(): RpCookieStore {
        return cookieManager.cookieStore as RpCookieStore
    }

    private fun findRpCookie(): HttpCookie? {
        // Reads the process default rather than the cookieManager field, and any handler that is
        // not a CookieManager yields null. Names match case-insensitively, so RP or Rp also count.
        val cookieManager = CookieHandler.getDefault()
        if (cookieManager is CookieManager) {
            val cookies = cookieManager.cookieStore.get(URI.create(url))
            for (cookie in cookies) {
                if (cookie.name.equals("rp", ignoreCase = true)){
                    return cookie
                }
            }
        }
        return null
    }

    private fun fetchRpCookieAsync(callback: CookieCallback?, fetchError: ErrorCallback?) {
        client.send(object : HttpRequest.ResponseListener {
            override fun onResponse(response: Response) {
                // Runs on any response, successful or not, so the callback may receive null when
                // no rp cookie was stored.
                callback?.onCookieReceived(findRpCookie())
            }
        }, CookieLoadErrorHandler(fetchError))
    }

    override fun fetchCookies(callback: CookieCallback, fetchError: ErrorCallback?) {
        val rpCookie: HttpCookie? = findRpCookie()

        if (rpCookie != null) {
            callback.onCookieReceived(rpCookie)
        } else {
            fetchRpCookieAsync(callback, fetchError)
        }
    }

    private class CookieLoadErrorHandler (private val errorCallback: ErrorCallback?): HttpRequest.ErrorListener {
        override fun onError(error: Exception?) {
            LOG.error(error, "Rp cookie loading failed")
            errorCallback?.onError(error)
        }
    }

    companion object {
        private var instance: RealRpCookieFetcher? = null
        private val LOG = Logger()

        fun getOrCreate(context: Context, url: String): AnalyticsClient {
            // A new fetcher, which also resets the default CookieHandler, is made only when none
            // exists or the URL differs.
            if (instance == null || !instance!!.url.equals(url)) {
                instance = RealRpCookieFetcher(context, url)
            }
            return instance!!
        }
    }
}
