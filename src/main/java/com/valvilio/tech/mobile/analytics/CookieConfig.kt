package com.valvilio.tech.mobile.analytics

/**
 * Where the uid cookie is set: [domain] names the cookie domain, and null or empty sets none.
 */
internal interface CookieConfig {
    fun domain(): String?
}
