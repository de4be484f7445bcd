/*
 * Holds five strings for a banner, which Gson reads from matching JSON keys, and compares
 * instances by value. For instances built through the public constructor, every field except
 * targetUrl has passed Intrinsics.checkNotNullParameter. hashCode depends on that, since it calls
 * hashCode directly on those four fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeOtherBanner {

    @SerializedName("bannerType")
    private final String bannerType;

    @SerializedName("message")
    private final String message;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    public HomeOtherBanner(String bannerType, String message, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        // targetUrl is the only constructor argument not passed to Intrinsics.checkNotNullParameter. That matches hashCode,
        // which null-checks targetUrl alone.
        Intrinsics.checkNotNullParameter(bannerType, "bannerType");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.bannerType = bannerType;
        this.message = message;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getBannerType() {
        return this.bannerType;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * openInternalBrowserFlag and ssoLoginFlag are kept as the strings received; nothing in this
     * class parses them into booleans.
     */
    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeOtherBanner)) {
            return false;
        }
        HomeOtherBanner homeOtherBanner = (HomeOtherBanner) other;
        // Compares the five fields in constructor order, and the && chain stops at the first
        // mismatch.
        return Intrinsics.areEqual(this.bannerType, homeOtherBanner.bannerType) && Intrinsics.areEqual(this.message, homeOtherBanner.message) && Intrinsics.areEqual(this.targetUrl, homeOtherBanner.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeOtherBanner.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeOtherBanner.ssoLoginFlag);
    }

    public int hashCode() {
        // Runs bannerType, message, targetUrl, openInternalBrowserFlag, ssoLoginFlag in the same
        // order as equals, multiplying the running total by 31 before adding each next hash, so
        // equal instances hash alike.
        int hashCode = ((this.bannerType.hashCode() * 31) + this.message.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        return ((((hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    public String toString() {
        return "HomeOtherBanner(bannerType=" + this.bannerType + ", message=" + this.message + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
