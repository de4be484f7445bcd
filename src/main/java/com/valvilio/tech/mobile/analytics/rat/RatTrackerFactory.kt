/*
 * Builds the analytics event handler from manifest meta-data declared through RatSettings.
 * create() reads the settings via a ManifestRatConfig, switches debug logging, picks the endpoint
 * (falling back to a fixed URL when none is set), stores that endpoint in private shared
 * preferences, and only then builds the tracker through RatSdk.
 */
package com.valvilio.tech.mobile.analytics.rat

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RestrictTo
import com.valvilio.tech.mobile.analytics.EventHandler
import com.valvilio.tech.mobile.analytics.Tracker
import manifestconfig.MetaData

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class RatTrackerFactory : EventHandler.Factory {

    /**
     * Accesses the analytics meta-data fields declared in the Manifest.
     */
    internal interface RatSettings {

        @MetaData(key = "com.valvilio.tech.mobile.analytics.EnableDebugLog",
            value = "false")
        fun isDebugLogEnabled(): Boolean

        @MetaData(key = "com.valvilio.tech.mobile.analytics.RATEndpoint")
        fun ratEndpoint(): String

        @MetaData(key = "com.valvilio.tech.mobile.analytics.RATApplicationId",
            value = "0")
        fun getApplicationId(): Int

        @MetaData(key = "com.valvilio.tech.mobile.analytics.RATAccountId",
            value = "0")
        fun getAccountId(): Int

        @MetaData(key = "com.valvilio.tech.mobile.analytics.TrackAdvertisingId",
            value = "true")
        fun isTrackAdvertisingIdEnabled(): Boolean
    }

    override fun create(context: Context): EventHandler {
        val manifestConfig: ManifestRatConfig =
            ManifestRatConfig(context)
        // Logging is switched first so that anything logged during the following steps already
        // follows the manifest setting.
        Logger.instance.setEnabled(manifestConfig.isDebugLogEnabled())
        var endpoint: String = manifestConfig.ratEndpoint()
        // An empty meta-data value counts as "not configured", so both the cache and the config
        // below always get the fallback URL instead.
        if (endpoint.isEmpty()) {
            endpoint = "https://tracking.example/"
        }

        // Save Rat endpoint to use in case endpoint override
        val cache: SharedPreferences =
            context.getSharedPreferences(context.packageName + ".rat.endpoint", Context.MODE_PRIVATE)
        // apply() writes to disk in the background, but readers of this same SharedPreferences
        // file in this process see the value at once.
        cache.edit()
            .putString("default_endpoint", endpoint)
            .apply()
        // Account id comes before application id in this constructor, the reverse of their order
        // in RatSettings.
        val ratConfig: RatSdk.RatConfig = RatSdk.RatConfig(
            endpoint,
            manifestConfig.getAccountId(),
            manifestConfig.getApplicationId()
        )
        val tracker: Tracker = RatSdk.build(context, ratConfig)
        tracker.setEnabled(manifestConfig.isTrackAdvertisingIdEnabled())
        return tracker
    }
}
