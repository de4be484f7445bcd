/*
 * Holds one entry read from JSON by Gson: a message, light and dark image URLs, and the same
 * button fields that HomeNfcButton carries, flattened into this object instead of nested. All nine
 * values are raw strings, and all start null through the no-argument constructor until Gson writes
 * the keys present in the JSON. HomeNfcCashService holds two of these and relies on this class's
 * equals and hashCode for its own.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcPoint {

    /**
     * For the shared button fields the keys match HomeNfcButton's, so the same JSON field names
     * can be read into either class.
     */
    @SerializedName("buttonText")
    private final String buttonText;

    @SerializedName("buttonType")
    private final String buttonType;

    @SerializedName("darkImageUrl")
    private final String darkImageUrl;

    @SerializedName("lightImageUrl")
    private final String lightImageUrl;

    @SerializedName("meritMessage")
    private final String meritMessage;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("targetUrl")
    private final String targetUrl;

    /**
     * trackingEventName is read from JSON and takes part in equals, hashCode and toString like the
     * other eight fields.
     */
    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public HomeNfcPoint() {
        // 511 is binary 111111111, nine bits for the nine parameters, so every argument is
        // replaced with null.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    /**
     * Parameter order, not declaration order, fixes the mask bits and the sequence used by equals,
     * hashCode and toString.
     */
    public HomeNfcPoint(String meritMessage, String lightImageUrl, String darkImageUrl, String buttonText, String targetUrl, String buttonType, String trackingEventName, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.meritMessage = meritMessage;
        this.lightImageUrl = lightImageUrl;
        this.darkImageUrl = darkImageUrl;
        this.buttonText = buttonText;
        this.targetUrl = targetUrl;
        this.buttonType = buttonType;
        this.trackingEventName = trackingEventName;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcPoint(String meritMessage, String lightImageUrl, String darkImageUrl, String buttonText, String targetUrl, String buttonType, String trackingEventName, String openInternalBrowserFlag, String ssoLoginFlag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit values double per position, from meritMessage at 1 up to ssoLoginFlag at 256; mask
        // 24 nulls buttonText (8) and targetUrl (16) and keeps the rest.
        this((mask & 1) != 0 ? null : meritMessage, (mask & 2) != 0 ? null : lightImageUrl, (mask & 4) != 0 ? null : darkImageUrl, (mask & 8) != 0 ? null : buttonText, (mask & 16) != 0 ? null : targetUrl, (mask & 32) != 0 ? null : buttonType, (mask & 64) != 0 ? null : trackingEventName, (mask & 128) != 0 ? null : openInternalBrowserFlag, (mask & 256) != 0 ? null : ssoLoginFlag);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonType() {
        return this.buttonType;
    }

    public final String getDarkImageUrl() {
        return this.darkImageUrl;
    }

    public final String getLightImageUrl() {
        return this.lightImageUrl;
    }

    public final String getMeritMessage() {
        return this.meritMessage;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcPoint)) {
            return false;
        }
        HomeNfcPoint homeNfcPoint = (HomeNfcPoint) obj;
        // Null-safe field-by-field comparison in parameter order; two instances whose fields are
        // all null are equal.
        return Intrinsics.areEqual(this.meritMessage, homeNfcPoint.meritMessage) && Intrinsics.areEqual(this.lightImageUrl, homeNfcPoint.lightImageUrl) && Intrinsics.areEqual(this.darkImageUrl, homeNfcPoint.darkImageUrl) && Intrinsics.areEqual(this.buttonText, homeNfcPoint.buttonText) && Intrinsics.areEqual(this.targetUrl, homeNfcPoint.targetUrl) && Intrinsics.areEqual(this.buttonType, homeNfcPoint.buttonType) && Intrinsics.areEqual(this.trackingEventName, homeNfcPoint.trackingEventName) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeNfcPoint.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeNfcPoint.ssoLoginFlag);
    }

    @Override
    public int hashCode() {
        // Each step adds a field hash, 0 for null, and multiplies by 31, so meritMessage is scaled
        // by 31 to the eighth and ssoLoginFlag is added last, unscaled. Int arithmetic wraps
        // silently on overflow, which still yields a usable hash.
        int result = (this.meritMessage == null ? 0 : this.meritMessage.hashCode()) * 31;
        result = (result + (this.lightImageUrl == null ? 0 : this.lightImageUrl.hashCode())) * 31;
        result = (result + (this.darkImageUrl == null ? 0 : this.darkImageUrl.hashCode())) * 31;
        result = (result + (this.buttonText == null ? 0 : this.buttonText.hashCode())) * 31;
        result = (result + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31;
        result = (result + (this.buttonType == null ? 0 : this.buttonType.hashCode())) * 31;
        result = (result + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode())) * 31;
        result = (result + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode())) * 31;
        return result + (this.ssoLoginFlag != null ? this.ssoLoginFlag.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints fields in parameter order; string concatenation shows null values as the text
        // null.
        return "HomeNfcPoint(meritMessage=" + this.meritMessage + ", lightImageUrl=" + this.lightImageUrl + ", darkImageUrl=" + this.darkImageUrl + ", buttonText=" + this.buttonText + ", targetUrl=" + this.targetUrl + ", buttonType=" + this.buttonType + ", trackingEventName=" + this.trackingEventName + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
