package com.valvilio.tech.mobile.analytics;

import android.content.Context;

/**
 * SdkInfo describes the SDK properties.
 */
public final class SdkInfo {

    /**
     * Private so the class is never instantiated; all methods are static.
     */
    private SdkInfo() {
    }

    /**
     * @return a String used to retrieve SDK name of the app.
     */
    public static String getSdkName() {
        // Every method only delegates to the SdkInfoProvider singleton.
        return SdkInfoProvider.INSTANCE.getSdkName();
    }

    /**
     * Returns the advertising Id.
     *
     * @return advertising ID string
     */
    public static String getAdvertisingId(Context context) {
        return SdkInfoProvider.INSTANCE.getAdvertisingId(context);
    }

    /**
     * @return a unique ID string.
     */
    static String getDeviceId(Context context) {
        return SdkInfoProvider.INSTANCE.getDeviceId(context);
    }
}
