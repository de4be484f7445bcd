/*
 * Holds a button label, target URL and two flag strings read by Gson, with value-based equality
 * over all four. Through the public constructor, every field but targetUrl is checked non-null
 * with Intrinsics.checkNotNullParameter. hashCode therefore calls hashCode directly on the other
 * three fields. The flags stay as raw strings here.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomePaymentButton {

    @SerializedName("buttonName")
    private final String buttonName;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    /**
     * Only buttonName, openInternalBrowserFlag and ssoLoginFlag are checked, and each is checked
     * before any field is assigned, so a null among them throws before the object holds any state.
     */
    public HomePaymentButton(String buttonName, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag) {
        // targetUrl is the only constructor argument not passed to Intrinsics.checkNotNullParameter, which matches the single
        // null check in hashCode.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        this.buttonName = buttonName;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getButtonName() {
        return this.buttonName;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePaymentButton)) {
            return false;
        }
        HomePaymentButton homePaymentButton = (HomePaymentButton) other;
        // Compares the four fields in constructor order with Intrinsics.areEqual, which accepts a
        // null targetUrl on both sides as equal.
        return Intrinsics.areEqual(this.buttonName, homePaymentButton.buttonName) && Intrinsics.areEqual(this.targetUrl, homePaymentButton.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homePaymentButton.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homePaymentButton.ssoLoginFlag);
    }

    public int hashCode() {
        // Starts from buttonName times 31, adds targetUrl's hash or 0, multiplies by 31, and
        // repeats for the two flags. For example, with targetUrl null only the three checked
        // strings contribute, each scaled by its position.
        int hashCode = this.buttonName.hashCode() * 31;
        String targetUrl = this.targetUrl;
        return ((((hashCode + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode();
    }

    public String toString() {
        return "HomePaymentButton(buttonName=" + this.buttonName + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ")";
    }
}
