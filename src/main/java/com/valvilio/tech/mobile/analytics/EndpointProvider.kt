/*
 * Exposes one endpoint string; its getter is annotated with a configuration key name.
 */
package com.valvilio.tech.mobile.analytics

import androidx.annotation.RestrictTo
import config.Key

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface EndpointProvider {
    @Key(key = "com.valvilio.tech.mobile.analytics.RATEndpoint")
    fun getEndpoint(): String
}
