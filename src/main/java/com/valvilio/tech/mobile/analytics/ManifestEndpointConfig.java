package com.valvilio.tech.mobile.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * ManifestEndpointConfig fetches the endpoint configuration set in AndroidManifest by developer,
 * which has Analytics info when initialising the SDK.
 */
public final class ManifestEndpointConfig implements EndpointProvider {
    private Bundle metaData;

    public ManifestEndpointConfig(final Context context) {
        // Starts empty so getEndpoint still answers when the manifest has no meta-data.
        metaData = new Bundle();

        try {
            Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;

            if (data != null) {
                metaData = data;
            }
        } catch (PackageManager.NameNotFoundException e) {
            //nothing to do, won't reach this point
        }
    }

    /**
     * @return {@link String}
     */
    @Override
    public String getEndpoint() {
        // Returns an empty string rather than null when the key is absent. A server base set in the
        // app.server.url system property takes its place.
        final String server = System.getProperty("app.server.url");
        if (server != null) {
            return server + "/analytics/";
        }
        return metaData.getString("com.valvilio.tech.mobile.analytics.RATEndpoint", "");
    }
}
