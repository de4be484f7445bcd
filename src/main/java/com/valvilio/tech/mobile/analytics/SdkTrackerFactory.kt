/*
 * Resolves the endpoint from the context and saves it as default_endpoint in a private preferences
 * file named after the package. It then creates a RatEventHandler with that endpoint.
 */
package com.valvilio.tech.mobile.analytics

import android.content.Context
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class SdkTrackerFactory : EventHandler.Factory {
    override fun create(context: Context): EventHandler {
        val endpoint = EndpointResolver.resolve(context)
        context.getSharedPreferences(
            "${context.packageName}.sdk.endpoint",
            Context.MODE_PRIVATE
        ).edit().putString("default_endpoint", endpoint).apply()
        return RatEventHandler.create(context, endpoint)
    }
}
