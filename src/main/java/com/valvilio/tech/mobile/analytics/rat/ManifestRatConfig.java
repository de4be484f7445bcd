/*
 * Turns the app's manifest meta-data into the tracker factory's Configuration. The constructor
 * loads the meta-data Bundle once, and each getter then reads one key with a fixed default. If the
 * package lookup fails or the manifest has no meta-data, an empty Bundle stays in place, so every
 * getter returns its default.
 */
package com.valvilio.tech.mobile.analytics.rat;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the tracker configuration from the application's manifest meta-data.
 */
public final class ManifestRatConfig implements RatTrackerFactory.Configuration {
    /**
     * Never null: it starts as an empty Bundle and is replaced only by a non-null manifest Bundle.
     */
    private Bundle metaData;

    public ManifestRatConfig(final Context context) {
        metaData = new Bundle();

        try {
            final PackageManager packageManager = context.getPackageManager();

            final ApplicationInfo info = packageManager.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            );

            final Bundle bundle = info.metaData;
            if (bundle != null) {
                metaData = bundle;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            // do nothing.
        }
    }

    @Override
    public boolean isDebugLogEnabled() {
        return metaData.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false);
    }

    @Override
    public String getEndpoint() {
        return metaData.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "");
    }

    @Override
    public int getApplicationId() {
        return metaData.getInt("com.valvilio.tech.mobile.analytics.RATApplicationId", 0);
    }

    @Override
    public int getAccountId() {
        return metaData.getInt("com.valvilio.tech.mobile.analytics.RATAccountId", 0);
    }

    @Override
    public boolean isAdvertisingIdTrackingEnabled() {
        // Defaults to true, so advertising-ID tracking stays on unless the manifest sets this key
        // to false.
        return metaData.getBoolean("com.valvilio.tech.mobile.analytics.TrackAdvertisingId", true);
    }
}
