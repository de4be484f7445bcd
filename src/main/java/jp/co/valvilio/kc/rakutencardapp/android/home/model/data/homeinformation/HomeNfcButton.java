/*
 * Carries one button's settings as read from JSON by Gson, each value a raw string with no parsing
 * or checks. Gson can create the object through the no-argument constructor, which leaves all
 * seven fields null, and then write each JSON value into its final field by reflection, so a key
 * missing from the JSON stays null. Getters hand the values out unchanged, and equals, hashCode
 * and toString treat the seven fields as one value, walked in constructor-parameter order rather
 * than declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcButton {

    /**
     * Each SerializedName key equals its field name, so renaming a field in code leaves the JSON
     * mapping intact.
     */
    @SerializedName("buttonText")
    private final String buttonText;

    @SerializedName("buttonType")
    private final String buttonType;

    @SerializedName("displayKey")
    private final String displayKey;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public HomeNfcButton() {
        // 127 is binary 1111111, one bit for each of the seven parameters, so the masking
        // constructor turns every argument into null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Parameters come in a different order from the field declarations; the masking constructor's
     * bits and the equals, hashCode and toString sequences all follow this parameter order.
     */
    public HomeNfcButton(String buttonText, String targetUrl, String buttonType, String trackingEventName, String openInternalBrowserFlag, String ssoLoginFlag, String displayKey) {
        this.buttonText = buttonText;
        this.targetUrl = targetUrl;
        this.buttonType = buttonType;
        this.trackingEventName = trackingEventName;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.displayKey = displayKey;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcButton(String buttonText, String targetUrl, String buttonType, String trackingEventName, String openInternalBrowserFlag, String ssoLoginFlag, String displayKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 6 sets bits 2 and 4, nulling targetUrl and buttonType while the other
        // five arguments pass through unchanged.
        this((mask & 1) != 0 ? null : buttonText, (mask & 2) != 0 ? null : targetUrl, (mask & 4) != 0 ? null : buttonType, (mask & 8) != 0 ? null : trackingEventName, (mask & 16) != 0 ? null : openInternalBrowserFlag, (mask & 32) != 0 ? null : ssoLoginFlag, (mask & 64) != 0 ? null : displayKey);
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonType() {
        return this.buttonType;
    }

    public final String getDisplayKey() {
        return this.displayKey;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcButton)) {
            return false;
        }
        HomeNfcButton homeNfcButton = (HomeNfcButton) obj;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
        // different, so partly filled buttons compare without a NullPointerException.
        return Intrinsics.areEqual(this.buttonText, homeNfcButton.buttonText) && Intrinsics.areEqual(this.targetUrl, homeNfcButton.targetUrl) && Intrinsics.areEqual(this.buttonType, homeNfcButton.buttonType) && Intrinsics.areEqual(this.trackingEventName, homeNfcButton.trackingEventName) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeNfcButton.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeNfcButton.ssoLoginFlag) && Intrinsics.areEqual(this.displayKey, homeNfcButton.displayKey);
    }

    @Override
    public int hashCode() {
        // Each field adds its hash, 0 for null, and the sum is then multiplied by 31. With only
        // buttonText set, the result is buttonText.hashCode() times 31 to the sixth, wrapping on
        // int overflow; with every field null it is 0.
        int result = (this.buttonText == null ? 0 : this.buttonText.hashCode()) * 31;
        result = (result + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31;
        result = (result + (this.buttonType == null ? 0 : this.buttonType.hashCode())) * 31;
        result = (result + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode())) * 31;
        result = (result + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode())) * 31;
        result = (result + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode())) * 31;
        return result + (this.displayKey != null ? this.displayKey.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeNfcButton(buttonText=" + this.buttonText + ", targetUrl=" + this.targetUrl + ", buttonType=" + this.buttonType + ", trackingEventName=" + this.trackingEventName + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", displayKey=" + this.displayKey + ")";
    }
}
