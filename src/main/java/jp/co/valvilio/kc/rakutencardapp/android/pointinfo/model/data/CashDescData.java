/*
 * Immutable holder for nine JSON string values: light and dark description texts, a merit text,
 * button text, an image URL, a button URL, a tracking event name and two flags kept as raw
 * strings. The constructor fills the final fields once. equals, hashCode and toString each walk
 * every field in declaration order, so the fields, the constructor and these three methods must
 * change together.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CashDescData {
    /**
     * The light and dark variants are separate keys. Each may be absent on its own, leaving that
     * field null while the other is set.
     */
    @SerializedName("cashDescLight")
    private final String cashDescLight;
    @SerializedName("cashDescDark")
    private final String cashDescDark;
    @SerializedName("cashMerit")
    private final String cashMerit;
    @SerializedName("buttonText")
    private final String buttonText;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("buttonUrl")
    private final String buttonUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    /**
     * Here ssoLoginFlag comes after openInternalBrowserFlag, the opposite of CashCpnData and
     * PayData. That order drives both the constructor's parameter order and the last, unmultiplied
     * term of hashCode.
     */
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CashDescData)) {
            return false;
        }
        CashDescData cashDescData = (CashDescData) other;
        // Comparison stops at the first field that differs. Intrinsics.areEqual makes each step
        // null-safe, so two nulls count as a match.
        if (!Intrinsics.areEqual(this.cashDescLight, cashDescData.cashDescLight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashDescDark, cashDescData.cashDescDark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashMerit, cashDescData.cashMerit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonText, cashDescData.buttonText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, cashDescData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buttonUrl, cashDescData.buttonUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingEventName, cashDescData.trackingEventName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, cashDescData.openInternalBrowserFlag)) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoLoginFlag, cashDescData.ssoLoginFlag);
    }

    @Override
    public int hashCode() {
        String cashDescLight = this.cashDescLight;
        int ssoLoginFlagHash = 0;
        // The running total is multiplied by 31 after each field except the last, with null
        // counted as 0. When every field is null the result is 0.
        int hashCode = (cashDescLight == null ? 0 : cashDescLight.hashCode()) * 31;
        String cashDescDark = this.cashDescDark;
        int hashCode2 = (hashCode + (cashDescDark == null ? 0 : cashDescDark.hashCode())) * 31;
        String cashMerit = this.cashMerit;
        int hashCode3 = (hashCode2 + (cashMerit == null ? 0 : cashMerit.hashCode())) * 31;
        String buttonText = this.buttonText;
        int hashCode4 = (hashCode3 + (buttonText == null ? 0 : buttonText.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode5 = (hashCode4 + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String buttonUrl = this.buttonUrl;
        int hashCode6 = (hashCode5 + (buttonUrl == null ? 0 : buttonUrl.hashCode())) * 31;
        String trackingEventName = this.trackingEventName;
        int hashCode7 = (hashCode6 + (trackingEventName == null ? 0 : trackingEventName.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hashCode8 = (hashCode7 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        // ssoLoginFlag is added without a further multiply. If it alone is "A" and every other
        // field is null, the whole hash is 65.
        if (ssoLoginFlag != null) {
            ssoLoginFlagHash = ssoLoginFlag.hashCode();
        }
        return hashCode8 + ssoLoginFlagHash;
    }

    @Override
    public String toString() {
        // A null field appears as the text null.
        return "CashDescData(cashDescLight=" + this.cashDescLight + ", cashDescDark=" + this.cashDescDark + ", cashMerit=" + this.cashMerit + ", buttonText=" + this.buttonText + ", imageUrl=" + this.imageUrl + ", buttonUrl=" + this.buttonUrl + ", trackingEventName=" + this.trackingEventName + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ')';
    }

    /**
     * Parameters follow the field order, so openInternalBrowserFlag comes before ssoLoginFlag.
     * Both are Strings, so swapping them compiles but mixes up the two flags.
     */
    public CashDescData(String cashDescLight, String cashDescDark, String cashMerit, String buttonText, String imageUrl, String buttonUrl, String trackingEventName, String openInternalBrowserFlag, String ssoLoginFlag) {
        this.cashDescLight = cashDescLight;
        this.cashDescDark = cashDescDark;
        this.cashMerit = cashMerit;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
        this.buttonUrl = buttonUrl;
        this.trackingEventName = trackingEventName;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonUrl() {
        return this.buttonUrl;
    }

    public final String getCashDescDark() {
        return this.cashDescDark;
    }

    public final String getCashDescLight() {
        return this.cashDescLight;
    }

    public final String getCashMerit() {
        return this.cashMerit;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }
}
