/*
 * Immutable JSON model for one FAQ entry. It holds image and target URLs, two flag strings, an
 * action key and a tracking event name. Unlike MenuBannerData, every field here has a getter,
 * including getTrackingEventName. The flags are raw strings; this class compares and prints them
 * but gives them no meaning.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFaqData {
    @SerializedName("actionKey")
    private final String actionKey;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("trackingEventName")
    private final String trackingEventName;

    /**
     * The constructor order (imageUrl, targetUrl, openInternalBrowserFlag, ssoLoginFlag,
     * actionKey, trackingEventName) differs from the declaration order. It is the order that
     * equals, hashCode and toString follow.
     */
    public MenuFaqData(String imageUrl, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String actionKey, String trackingEventName) {
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.actionKey = actionKey;
        this.trackingEventName = trackingEventName;
    }

    public final String getActionKey() {
        return this.actionKey;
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

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuFaqData)) {
            return false;
        }
        MenuFaqData menuFaqData = (MenuFaqData) obj;
        // Compares field by field with null-safe equality in constructor order. The chained
        // ternaries return false at the first mismatch and true only when all six fields match.
        return !Intrinsics.areEqual(this.imageUrl, menuFaqData.imageUrl) ? false : !Intrinsics.areEqual(this.targetUrl, menuFaqData.targetUrl) ? false : !Intrinsics.areEqual(this.openInternalBrowserFlag, menuFaqData.openInternalBrowserFlag) ? false : !Intrinsics.areEqual(this.ssoLoginFlag, menuFaqData.ssoLoginFlag) ? false : !Intrinsics.areEqual(this.actionKey, menuFaqData.actionKey) ? false : !Intrinsics.areEqual(this.trackingEventName, menuFaqData.trackingEventName) ? false : true;
    }

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    @Override
    public int hashCode() {
        // Performs five rounds of h*31 plus the next hash. With only targetUrl set to "b" (hash
        // 98), the value is 98*31^4 = 98*923521 = 90505058.
        return (((((((((((this.imageUrl == null ? 0 : this.imageUrl.hashCode()) * 31) + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31) + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode())) * 31) + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode())) * 31) + (this.actionKey == null ? 0 : this.actionKey.hashCode())) * 31) + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode()));
    }

    @Override
    public String toString() {
        // Prints all six fields in constructor order, with each null shown as "null".
        return "MenuFaqData(imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", actionKey=" + this.actionKey + ", trackingEventName=" + this.trackingEventName + ")";
    }
}
