/*
 * Holds one campaign entry of a menu group as six nullable strings, which Gson fills from the JSON
 * keys named in the @SerializedName annotations. The object is immutable: every field is final and
 * only the constructor assigns it. equals, hashCode and toString all work over the same six
 * fields, so two entries with the same text compare equal and hash alike. MenuGroupServicesData
 * keeps a list of these, so its own equality rests on the equality defined here.
 */
package jp.co.valvilio.kc.rakutencardapp.android.menu.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MenuGroupCampaignData {
    @SerializedName("imageUrl")
    private final String imageUrl;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Kept as a raw string, not a boolean, and nothing here parses it, so equality compares the
     * exact text; "1" and "true" count as different.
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

    @SerializedName("targetUrl")
    private final String targetUrl;

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @SerializedName("trackingEventName")
    private final String trackingEventName;

    public final String getTrackingEventName() {
        return this.trackingEventName;
    }

    /**
     * The parameter order differs from the field order: targetUrl is second. Every parameter is a
     * String, so swapped positional arguments compile without error. No argument is checked, and
     * any of them may be null.
     */
    public MenuGroupCampaignData(
            String imageUrl,
            String targetUrl,
            String openInternalBrowserFlag,
            String ssoLoginFlag,
            String actionKey,
            String trackingEventName) {

        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.actionKey = actionKey;
        this.trackingEventName = trackingEventName;

    }

    /**
     * Checks the six fields in constructor order with Intrinsics.areEqual, which treats two nulls
     * as equal and otherwise calls equals, and returns at the first mismatch; the instanceof test
     * also rejects null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MenuGroupCampaignData)) { return false; }
        MenuGroupCampaignData _this = (MenuGroupCampaignData) obj;

        if (!Intrinsics.areEqual(this.imageUrl, _this.imageUrl)) { return false; }
        if (!Intrinsics.areEqual(this.targetUrl, _this.targetUrl)) { return false; }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, _this.openInternalBrowserFlag)) { return false; }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, _this.ssoLoginFlag)) { return false; }
        if (!Intrinsics.areEqual(this.actionKey, _this.actionKey)) { return false; }
        if (!Intrinsics.areEqual(this.trackingEventName, _this.trackingEventName)) { return false; }

        return true;
    }

    /**
     * Folds the fields in the same order as equals, so equal objects hash alike. Example: imageUrl
     * "a" (hash 97) with all else null gives 97 times 31 to the fifth, 2777027647, which wraps in
     * int to -1517939649; all fields null gives 0.
     */
    @Override
    public int hashCode() {
        int result = 0;

        result = result * 0x1f + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        result = result * 0x1f + (this.targetUrl == null ? 0 : this.targetUrl.hashCode());
        result = result * 0x1f + (this.openInternalBrowserFlag == null ? 0 : this.openInternalBrowserFlag.hashCode());
        result = result * 0x1f + (this.ssoLoginFlag == null ? 0 : this.ssoLoginFlag.hashCode());
        result = result * 0x1f + (this.actionKey == null ? 0 : this.actionKey.hashCode());
        result = result * 0x1f + (this.trackingEventName == null ? 0 : this.trackingEventName.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "MenuGroupCampaignData(imageUrl=" + this.imageUrl + ", targetUrl=" + this.targetUrl
                + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag
                + ", actionKey=" + this.actionKey + ", trackingEventName=" + this.trackingEventName + ")";
    }
}
