/*
 * Immutable JSON model for the banner at the bottom of a menu section. It carries a title,
 * description, button text, image and target URLs, an action key, two flag strings and a tracking
 * event name. Gson fills the nine String fields from the annotated keys, and the getters return
 * them unchanged. The flags stay strings, so callers decide which values count as set; this class
 * interprets none of them. Equality and hashing cover all nine fields, so two instances built from
 * identical values compare equal.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuBottomBannerData {
    @SerializedName("actionKey")
    private final String actionKey;
    @SerializedName("buttonText")
    private final String buttonText;
    @SerializedName("description")
    private final String description;
    @SerializedName("imageUrl")
    private final String imageUrl;
    /**
     * Held as the raw string from the payload; no conversion to a boolean happens anywhere in this
     * class.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("title")
    private final String title;
    @SerializedName("trackingEventName")
    private final String trackingEventName;

    /**
     * The parameter order differs from the field declaration order. It matches the order that
     * equals, hashCode and toString follow, so all four stay consistent when a field is added.
     */
    public MenuBottomBannerData(String title, String imageUrl, String actionKey, String targetUrl, String ssoLoginFlag, String description, String buttonText, String openInternalBrowserFlag, String trackingEventName) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.ssoLoginFlag = ssoLoginFlag;
        this.description = description;
        this.buttonText = buttonText;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.trackingEventName = trackingEventName;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuBottomBannerData)) {
            return false;
        }
        MenuBottomBannerData menuBottomBannerData = (MenuBottomBannerData) obj;
        // Fields are compared with Intrinsics.areEqual in constructor order, and the chain stops
        // at the first difference. A field that is null on both sides matches.
        return !Intrinsics.areEqual(this.title, menuBottomBannerData.title) ? false : !Intrinsics.areEqual(this.imageUrl, menuBottomBannerData.imageUrl) ? false : !Intrinsics.areEqual(this.actionKey, menuBottomBannerData.actionKey) ? false : !Intrinsics.areEqual(this.targetUrl, menuBottomBannerData.targetUrl) ? false : !Intrinsics.areEqual(this.ssoLoginFlag, menuBottomBannerData.ssoLoginFlag) ? false : !Intrinsics.areEqual(this.description, menuBottomBannerData.description) ? false : !Intrinsics.areEqual(this.buttonText, menuBottomBannerData.buttonText) ? false : !Intrinsics.areEqual(this.openInternalBrowserFlag, menuBottomBannerData.openInternalBrowserFlag) ? false : !Intrinsics.areEqual(this.trackingEventName, menuBottomBannerData.trackingEventName) ? false : true;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // The nine field hashes are folded as h = h*31 + fieldHash, starting from title and using
        // 0 for each null. If every field is null the result is 0. The int arithmetic wraps
        // silently on overflow.
        return (((((((((((((((((this.title == null ? 0 : this.title.hashCode()) * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode())) * 31) + (this.actionKey == null ? 0 : this.actionKey.hashCode())) * 31) + (this.targetUrl == null ? 0 : this.targetUrl.hashCode())) * 31) + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode())) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + (this.buttonText == null ? 0 : this.buttonText.hashCode())) * 31) + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode())) * 31) + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode()));
    }

    @Override
    public String toString() {
        // Every field is listed in constructor order, and a null is printed as "null".
        return "MenuBottomBannerData(title=" + this.title + ", imageUrl=" + this.imageUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", ssoLoginFlag=" + this.ssoLoginFlag + ", description=" + this.description + ", buttonText=" + this.buttonText + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", trackingEventName=" + this.trackingEventName + ")";
    }
}
