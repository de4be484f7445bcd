/*
 * Immutable holder for five JSON string values: button text, a target URL, a tracking event name
 * and two flags kept as raw strings. PointCashData nests it under the key payButton. equals and
 * hashCode compare all five fields by value, so two buttons read from identical JSON are equal and
 * hash the same.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PayData {
    @SerializedName("buttonText")
    private final String buttonText;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;
    /**
     * The flags are kept as the raw JSON strings. This class does no boolean conversion.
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
        if (!(other instanceof PayData)) {
            return false;
        }
        PayData payData = (PayData) other;
        // Each field is compared null-safely in declaration order, and the first difference
        // returns false.
        if (!Intrinsics.areEqual(this.buttonText, payData.buttonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, payData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingEventName, payData.trackingEventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, payData.ssoLoginFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.openInternalBrowserFlag, payData.openInternalBrowserFlag);
    }

    @Override
    public int hashCode() {
        String buttonText = this.buttonText;
        int openInternalBrowserFlagHash = 0;
        // The hash is (((b * 31 + t) * 31 + e) * 31 + s) * 31 + o, where each letter is a field
        // hash and null counts as 0. With only buttonText "A" set, the result is 65 * 31^4, which
        // is 60031385.
        int hashCode = (buttonText == null ? 0 : buttonText.hashCode()) * 31;
        String targetUrl = this.targetUrl;
        int hashCode2 = (hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String trackingEventName = this.trackingEventName;
        int hashCode3 = (hashCode2 + (trackingEventName == null ? 0 : trackingEventName.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hashCode4 = (hashCode3 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        if (openInternalBrowserFlag != null) {
            openInternalBrowserFlagHash = openInternalBrowserFlag.hashCode();
        }
        return hashCode4 + openInternalBrowserFlagHash;
    }

    @Override
    public String toString() {
        return "PayData(buttonText=" + this.buttonText + ", targetUrl=" + this.targetUrl + ", trackingEventName=" + this.trackingEventName + ", ssoLoginFlag=" + this.ssoLoginFlag + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ')';
    }

    /**
     * Parameter order is buttonText, targetUrl, trackingEventName, ssoLoginFlag,
     * openInternalBrowserFlag. All five are Strings, so the compiler cannot catch swapped
     * arguments.
     */
    public PayData(String buttonText, String targetUrl, String trackingEventName, String ssoLoginFlag, String openInternalBrowserFlag) {
        this.buttonText = buttonText;
        this.targetUrl = targetUrl;
        this.trackingEventName = trackingEventName;
        this.ssoLoginFlag = ssoLoginFlag;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
    }

    public final String getButtonText() {
        return this.buttonText;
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
