/*
 * Holds a block read from JSON by Gson: a top text, a bottom image URL, a target URL with two flag
 * strings, and a nested HomeNfcPayInstalled. The five strings go through the constructors, with
 * the same null-by-default masking as the sibling classes. The nested payInstalled object is
 * handled apart from them, so code that builds or compares instances works only with the five
 * strings.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeNfcServiceAttention {

    @SerializedName("topText")
    private final String topText;

    @SerializedName("bottomImageUrl")
    private final String bottomImageUrl;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    /**
     * No constructor assigns this field, so it gets a value only when Gson writes the payInstalled
     * key by reflection. Since equals, hashCode and toString skip it, two instances that differ
     * only here still compare equal.
     */
    @SerializedName("payInstalled")
    private HomeNfcPayInstalled payInstalled;

    public final HomeNfcPayInstalled getPayInstalled() {
        return this.payInstalled;
    }

    public HomeNfcServiceAttention() {
        // 31 is binary 11111, one bit for each of the five string parameters; payInstalled has no
        // bit and stays null.
        this(null, null, null, null, null, 31, null);
    }

    public HomeNfcServiceAttention(String topText, String bottomImageUrl, String targetUrl, String ssoLoginFlag, String openInternalBrowserFlag) {
        this.topText = topText;
        this.bottomImageUrl = bottomImageUrl;
        this.targetUrl = targetUrl;
        this.ssoLoginFlag = ssoLoginFlag;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
    }

    // Each set bit of mask replaces the matching argument with null.
    public HomeNfcServiceAttention(String topText, String bottomImageUrl, String targetUrl, String ssoLoginFlag, String openInternalBrowserFlag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 nulls topText, 2 bottomImageUrl, 4 targetUrl, 8 ssoLoginFlag and 16
        // openInternalBrowserFlag; mask 24 clears both flags.
        this((mask & 1) != 0 ? null : topText, (mask & 2) != 0 ? null : bottomImageUrl, (mask & 4) != 0 ? null : targetUrl, (mask & 8) != 0 ? null : ssoLoginFlag, (mask & 16) != 0 ? null : openInternalBrowserFlag);
    }

    public final String getBottomImageUrl() {
        return this.bottomImageUrl;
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

    public final String getTopText() {
        return this.topText;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeNfcServiceAttention)) {
            return false;
        }
        HomeNfcServiceAttention homeNfcServiceAttention = (HomeNfcServiceAttention) obj;
        // Compares the five strings in constructor order, with null-safe Intrinsics.areEqual.
        return Intrinsics.areEqual(this.topText, homeNfcServiceAttention.topText) && Intrinsics.areEqual(this.bottomImageUrl, homeNfcServiceAttention.bottomImageUrl) && Intrinsics.areEqual(this.targetUrl, homeNfcServiceAttention.targetUrl) && Intrinsics.areEqual(this.ssoLoginFlag, homeNfcServiceAttention.ssoLoginFlag) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeNfcServiceAttention.openInternalBrowserFlag);
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain over the five strings with null counted as 0; topText ends up scaled
        // by 31 to the fourth, and openInternalBrowserFlag is added last, unscaled.
        int result = (this.topText == null ? 0 : this.topText.hashCode()) * 31;
        result = (result + (this.bottomImageUrl == null ? 0 : this.bottomImageUrl.hashCode())) * 31;
        result = (result + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31;
        result = (result + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode())) * 31;
        return result + (this.openInternalBrowserFlag != null ? this.openInternalBrowserFlag.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "HomeNfcServiceAttention(topText=" + this.topText + ", bottomImageUrl=" + this.bottomImageUrl + ", targetUrl=" + this.targetUrl + ", ssoLoginFlag=" + this.ssoLoginFlag + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ")";
    }
}
