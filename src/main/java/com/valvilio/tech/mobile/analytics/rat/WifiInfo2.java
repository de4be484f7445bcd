/*
 * Holds Wi-Fi details set by its callers and applies two conversions on read: getStandard turns
 * the stored code into a standard's name, and getSsid hides the "<unknown ssid>" placeholder.
 */
package com.valvilio.tech.mobile.analytics.rat;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A holder class for the WiFi information.
 */
public final class WifiInfo2 {

    private Integer standardCode;

    @Nullable
    public final String getStandard() {
        Integer standardCode = this.standardCode;
        // Codes 1, 4, 5, 6 and 7 map to names. Any other code, such as 2, gives "Unknown", and
        // null stays null.
        return standardCode == null ? null
                : standardCode == 1 ? "802.11a/b/g"
                : standardCode == 4 ? "802.11n"
                : standardCode == 5 ? "802.11ac"
                : standardCode == 6 ? "802.11ax"
                : standardCode == 7 ? "802.11ad"
                : "Unknown";
    }

    public final void setStandard(@Nullable Integer code) {
        standardCode = code;
    }

    private String ssid;

    @Nullable
    public final String getSsid() {
        return Intrinsics.areEqual(ssid, "<unknown ssid>") ? null : ssid;
    }

    public final void setSsid(@Nullable String ssid) {
        this.ssid = ssid;
    }

    private Integer rssi;

    @Nullable
    public final Integer getRssi() {
        return rssi;
    }

    public final void setRssi(@Nullable Integer rssi) {
        this.rssi = rssi;
    }
}
