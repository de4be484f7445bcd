/*
 * Describes one menu entry as nine nullable strings that Gson maps from JSON keys. They are a
 * name, an image URL, a target URL, two flag strings, an action key, a tracking event name, a
 * notice message and a service description. The class is immutable and compares by value over all
 * nine fields. Both MenuGroupServicesData and MenuPaymentRelatedServicesData hold lists of these,
 * so a change to equals or hashCode here also changes how those groups compare and hash.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemModelData {

    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }

    @SerializedName("imageUrl")
    private final String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    @SerializedName("targetUrl")
    private final String targetUrl;

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Both flags are stored as text and never interpreted in this class, so equality depends on
     * the exact string the JSON supplied.
     */
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    @SerializedName("actionKey")
    private final String actionKey;

    public final String getActionKey() {
        return this.actionKey;
    }

    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    /**
     * noticeMessage is the one field this class has that MenuOtherOptionData lacks; the other
     * eight fields are the same in both.
     */
    @SerializedName("noticeMessage")
    private final String noticeMessage;

    public final String getNoticeMessage() {
        return this.noticeMessage;
    }

    @SerializedName("serviceDescription")
    private final String serviceDescription;

    public final String getServiceDescription() {
        return this.serviceDescription;
    }

    /**
     * All nine parameters are Strings, so swapping two positional arguments compiles silently.
     * Here the parameter order matches the field order and the order used by equals, hashCode and
     * toString. Nothing is validated, so any field may be null.
     */
    public MenuItemModelData(
            String name,
            String imageUrl,
            String targetUrl,
            String openInternalBrowserFlag,
            String ssoLoginFlag,
            String actionKey,
            String trackingEventName,
            String noticeMessage,
            String serviceDescription) {

        this.name = name;
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.actionKey = actionKey;
        this.trackingEventName = trackingEventName;
        this.noticeMessage = noticeMessage;
        this.serviceDescription = serviceDescription;

    }

    /**
     * Makes nine null-safe comparisons with Intrinsics.areEqual in declaration order and returns
     * false at the first field that differs. The same-reference check settles self-comparison at
     * once.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MenuItemModelData)) { return false; }
        MenuItemModelData _this = (MenuItemModelData) obj;

        if (!Intrinsics.areEqual(this.name, _this.name)) { return false; }
        if (!Intrinsics.areEqual(this.imageUrl, _this.imageUrl)) { return false; }
        if (!Intrinsics.areEqual(this.targetUrl, _this.targetUrl)) { return false; }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, _this.openInternalBrowserFlag)) { return false; }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, _this.ssoLoginFlag)) { return false; }
        if (!Intrinsics.areEqual(this.actionKey, _this.actionKey)) { return false; }
        if (!Intrinsics.areEqual(this.trackingEventName, _this.trackingEventName)) { return false; }
        if (!Intrinsics.areEqual(this.noticeMessage, _this.noticeMessage)) { return false; }
        if (!Intrinsics.areEqual(this.serviceDescription, _this.serviceDescription)) { return false; }

        return true;
    }

    /**
     * Each step multiplies by 31 and adds the next field's hash, with null adding 0. Later fields
     * are multiplied fewer times. With only serviceDescription "a" the result is 97, and with only
     * noticeMessage "a" it is 97 times 31, 3007.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = result * 0x1f + (this.name == null ? 0 : this.name.hashCode());
        result = result * 0x1f + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 0x1f + (this.targetUrl == null ? 0 : this.targetUrl.hashCode());
        result = result * 0x1f + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode());
        result = result * 0x1f + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode());
        result = result * 0x1f + (this.actionKey == null ? 0 : this.actionKey.hashCode());
        result = result * 0x1f + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode());
        result = result * 0x1f + (this.noticeMessage == null ? 0 : this.noticeMessage.hashCode());
        result = result * 0x1f + (this.serviceDescription == null ? 0 : this.serviceDescription.hashCode());

        return result;
    }

    /**
     * Nulls print as the text null. Every field, the URLs and the description included, appears in
     * full.
     */
    @Override
    public String toString() {
        return "MenuItemModelData(name=" + this.name + ", imageUrl=" + this.imageUrl + ", targetUrl="
                + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag="
                + this.ssoLoginFlag + ", actionKey=" + this.actionKey + ", trackingEventName="
                + this.trackingEventName + ", noticeMessage=" + this.noticeMessage + ", serviceDescription="
                + this.serviceDescription + ")";
    }
}
