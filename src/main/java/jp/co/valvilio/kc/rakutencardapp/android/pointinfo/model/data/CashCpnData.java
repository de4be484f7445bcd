/*
 * Immutable holder for eight JSON string values: a banner type, separate light and dark message
 * texts, an image URL, a target URL, a tracking event name and two flags kept as raw strings. The
 * fields are final and only the constructor sets them. equals, hashCode and toString each cover
 * every field in declaration order, so two instances are equal only when all eight strings match
 * or are both null. Adding a field means updating the constructor and all three methods together.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CashCpnData {
    @SerializedName("bannerType")
    private final String bannerType;
    @SerializedName("messageLight")
    private final String messageLight;
    @SerializedName("messageDark")
    private final String messageDark;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;
    /**
     * Both flags are stored as String, not boolean. No code here parses them, so callers compare
     * the raw text.
     */
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CashCpnData)) {
            return false;
        }
        CashCpnData cashCpnData = (CashCpnData) other;
        // Fields are checked in declaration order and the first mismatch returns false. Every
        // check is null-safe through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.bannerType, cashCpnData.bannerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageLight, cashCpnData.messageLight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageDark, cashCpnData.messageDark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, cashCpnData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, cashCpnData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingEventName, cashCpnData.trackingEventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, cashCpnData.ssoLoginFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.openInternalBrowserFlag, cashCpnData.openInternalBrowserFlag);
    }

    @Override
    public int hashCode() {
        String bannerType = this.bannerType;
        int openInternalBrowserFlagHash = 0;
        // Each step multiplies the running total by 31 before adding the next field's hash, with
        // null counted as 0. Int overflow simply wraps, which a hash code allows. If only
        // bannerType is "A" and the rest are null, the result is 65 * 31^7 after wrapping.
        int hashCode = (bannerType == null ? 0 : bannerType.hashCode()) * 31;
        String messageLight = this.messageLight;
        int hashCode2 = (hashCode + (messageLight == null ? 0 : messageLight.hashCode())) * 31;
        String messageDark = this.messageDark;
        int hashCode3 = (hashCode2 + (messageDark == null ? 0 : messageDark.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode4 = (hashCode3 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hashCode5 = (hashCode4 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String trackingEventName = this.trackingEventName;
        int hashCode6 = (hashCode5 + (trackingEventName == null ? 0 : trackingEventName.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hashCode7 = (hashCode6 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        // The last field is added without a further multiply. Its hash stays 0 when that field is null.
        if (openInternalBrowserFlag != null) {
            openInternalBrowserFlagHash = openInternalBrowserFlag.hashCode();
        }
        return hashCode7 + openInternalBrowserFlagHash;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null, so the output cannot tell a
        // missing value from the literal string "null".
        return "CashCpnData(bannerType=" + this.bannerType + ", messageLight=" + this.messageLight + ", messageDark=" + this.messageDark + ", imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", trackingEventName=" + this.trackingEventName + ", ssoLoginFlag=" + this.ssoLoginFlag + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ')';
    }

    /**
     * Every argument is stored as given, with no null or format check, and any of them may be
     * null. All eight parameters are Strings, so passing them in the wrong order still compiles
     * but silently swaps values.
     */
    public CashCpnData(String bannerType, String messageLight, String messageDark, String imageUrl, String targetUrl, String trackingEventName, String ssoLoginFlag, String openInternalBrowserFlag) {
        this.bannerType = bannerType;
        this.messageLight = messageLight;
        this.messageDark = messageDark;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.trackingEventName = trackingEventName;
        this.ssoLoginFlag = ssoLoginFlag;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getMessageDark() {
        return this.messageDark;
    }

    public final String getMessageLight() {
        return this.messageLight;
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
}
