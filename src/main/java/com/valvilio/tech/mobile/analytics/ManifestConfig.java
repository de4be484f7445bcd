package com.valvilio.tech.mobile.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * ManifestConfig enables initialise AnalyticsManager,
 * with configuration set in AndroidManifest by developer,
 * which has Analytics info when initialising the SDK.
 */
public final class ManifestConfig implements AnalyticsInitProvider.InitConfig {
    private Bundle bundle;

    public ManifestConfig(final Context context) {
        // Starts empty so every getter falls back to its default when the app declares no
        // meta-data or the lookup fails.
        bundle = new Bundle();

        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;

            if (metaData != null) {
                bundle = metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //nothing to do, won't reach this point
        }
    }

    /**
     * @return {@link Boolean}
     */
    @Override
    public boolean isDebugLogEnabled() {
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.EnableDebugLog", false);
    }

    /**
     * @return {@link Boolean}
     */
    @Override
    public boolean isSetRatCookiesGlobally() {
        // Defaults differ: cookies globally, location and page-view tracking are on unless the
        // manifest turns them off; debug log and web tracking are off.
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.SetRatCookiesGlobally", true);
    }

    /**
     * @return {@link Boolean}
     */
    @Override
    public boolean isWebTrackingEnabled() {
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.EnableWebTracking", false);
    }

    /**
     * @return {@link Boolean}
     */
    @Override
    public boolean isLocationEnabled() {
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.EnableLocation", true);
    }

    /**
     * @return {@link Boolean}
     */
    @Override
    public boolean isPageViewTrackingEnabled() {
        return bundle.getBoolean("com.valvilio.tech.mobile.analytics.EnablePageViewTracking", true);
    }
}
