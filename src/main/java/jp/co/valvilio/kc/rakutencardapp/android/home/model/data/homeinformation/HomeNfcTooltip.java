/*
 * Holds the settings for a home-screen NFC tooltip as five nullable strings, each bound to a JSON
 * key by its @SerializedName annotation. Every field is final and is only read through getters, so
 * an instance does not change after it is built. equals, hashCode and toString all walk the fields
 * in constructor order: displayFlag, targetUrl, ssoLoginFlag, openInternalBrowserFlag,
 * trackingEventName. The no-argument constructor goes through the mask constructor with every bit
 * set, which yields an instance whose fields are all null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcTooltip {
    /**
     * The key strings in these annotations are what bind the JSON payload, so renaming a Java
     * field keeps parsing intact but changing an annotation string does not.
     */
    @SerializedName("displayFlag")
    private final String displayFlag;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public HomeNfcTooltip() {
        // 31 is binary 11111, one bit for each of the five parameters, so every argument is
        // replaced by its default, null.
        this(null, null, null, null, null, 31, null);
    }

    public final String getDisplayFlag() {
        return this.displayFlag;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    /**
     * Parameter order differs from field declaration order, with targetUrl second and
     * openInternalBrowserFlag fourth. Positional callers must follow this order, and it is also
     * the order that equals, hashCode and toString use.
     */
    public HomeNfcTooltip(String displayFlag, String targetUrl, String ssoLoginFlag, String openInternalBrowserFlag, String trackingEventName) {
        this.displayFlag = displayFlag;
        this.targetUrl = targetUrl;
        this.ssoLoginFlag = ssoLoginFlag;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.trackingEventName = trackingEventName;
    }

    @Override
    public int hashCode() {
        // Starts at 0 so that a null trackingEventName adds nothing to the final sum.
        int trackingEventNameHash = 0;
        String displayFlag = this.displayFlag;
        // Each field is folded in as (acc + fieldHash) * 31, with null counting as 0, and int
        // overflow simply wraps. Example: with every field null the result is 0.
        int hashCode = (displayFlag == null ? 0 : displayFlag.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        int withTargetUrl = (hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int withSsoLoginFlag = (withTargetUrl + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int withOpenInternalBrowserFlag = (withSsoLoginFlag + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String trackingEventName = this.trackingEventName;
        if (trackingEventName != null) {
            trackingEventNameHash = trackingEventName.hashCode();
        }
        // The last field is added without a final multiply by 31, so it carries weight 1 while
        // displayFlag carries weight 31^4.
        return withOpenInternalBrowserFlag + trackingEventNameHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcTooltip)) {
            return false;
        }
        HomeNfcTooltip homeNfcTooltip = (HomeNfcTooltip) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // argument, so a null field matches only a null field.
        if (!Intrinsics.areEqual(this.displayFlag, homeNfcTooltip.displayFlag) || !Intrinsics.areEqual(this.targetUrl, homeNfcTooltip.targetUrl) || !Intrinsics.areEqual(this.ssoLoginFlag, homeNfcTooltip.ssoLoginFlag) || !Intrinsics.areEqual(this.openInternalBrowserFlag, homeNfcTooltip.openInternalBrowserFlag) || !Intrinsics.areEqual(this.trackingEventName, homeNfcTooltip.trackingEventName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "HomeNfcTooltip(displayFlag=" + this.displayFlag + ", targetUrl=" + this.targetUrl + ", ssoLoginFlag=" + this.ssoLoginFlag + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", trackingEventName=" + this.trackingEventName + ')';
    }

    // Each bit set in mask replaces the matching argument with its default (null).
    public HomeNfcTooltip(String displayFlag, String targetUrl, String ssoLoginFlag, String openInternalBrowserFlag, String trackingEventName, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets the nulls for displayFlag and targetUrl but passes the other three
        // arguments through unchanged. The marker argument is not read.
        this((mask & 1) != 0 ? null : displayFlag, (mask & 2) != 0 ? null : targetUrl, (mask & 4) != 0 ? null : ssoLoginFlag, (mask & 8) != 0 ? null : openInternalBrowserFlag, (mask & 16) != 0 ? null : trackingEventName);
    }
}
