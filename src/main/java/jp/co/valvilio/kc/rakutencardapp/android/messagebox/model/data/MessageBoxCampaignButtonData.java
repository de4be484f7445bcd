/*
 * Describes a campaign button shown in the message box: its title, icon image URL, target URL, two
 * flag strings and an action key, each mapped from JSON by @SerializedName. The no-arg constructor
 * and the masked constructor both lead into the six-argument constructor, which is the only place
 * fields are set. All six fields are nullable strings that never change after construction.
 * equals, hashCode and toString cover every field in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.messagebox.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageBoxCampaignButtonData {

    @SerializedName("title")
    private final String title;

    @SerializedName("iconImageUrl")
    private final String iconImageUrl;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("actionKey")
    private final String actionKey;

    /**
     * Mask 63 is binary 111111, one bit per field, so every field starts out null.
     */
    public MessageBoxCampaignButtonData() {
        this(null, null, null, null, null, null, 63, null);
    }

    public MessageBoxCampaignButtonData(final String title, final String iconImageUrl, final String targetUrl, final String openInternalBrowserFlag, final String ssoLoginFlag, final String actionKey) {
        this.title = title;
        this.iconImageUrl = iconImageUrl;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.actionKey = actionKey;
    }

    /**
     * Bits map to parameters in order: 1 is title, 2 is iconImageUrl, 4 is targetUrl, 8 is
     * openInternalBrowserFlag, 16 is ssoLoginFlag and 32 is actionKey. Mask 5 (1 + 4), for
     * instance, nulls title and targetUrl and passes the other four through unchanged. Bits above
     * 32 are never tested, and the marker is ignored.
     */
    public MessageBoxCampaignButtonData(String title, String iconImageUrl, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String actionKey, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : iconImageUrl, (mask & 4) != 0 ? null : targetUrl, (mask & 8) != 0 ? null : openInternalBrowserFlag, (mask & 16) != 0 ? null : ssoLoginFlag, (mask & 32) != 0 ? null : actionKey);
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getIconImageUrl() {
        return this.iconImageUrl;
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

    /**
     * Compares fields in declaration order with null-safe equality and returns false at the first
     * difference. Because the class is final, instanceof matches only this type.
     */
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MessageBoxCampaignButtonData)) {
            return false;
        }
        MessageBoxCampaignButtonData data = (MessageBoxCampaignButtonData) object;
        if (!Intrinsics.areEqual(this.title, data.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconImageUrl, data.iconImageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, data.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, data.openInternalBrowserFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, data.ssoLoginFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, data.actionKey)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * A six-step fold, h = h * 31 + fieldHash, with null counting as 0. It ends on actionKey
     * without a final multiply. With only title "a" (97) set, the result is 97 * 31^5 =
     * 2,777,027,647. That overflows int, so the method returns the wrapped value -1,517,939,649.
     */
    public int hashCode() {
        String title = this.title;
        int actionKeyHash = 0;
        int hash = (title == null ? 0 : title.hashCode()) * 31;
        String iconImageUrl = this.iconImageUrl;
        int hash2 = (hash + (iconImageUrl == null ? 0 : iconImageUrl.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int hash3 = (hash2 + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int hash4 = (hash3 + (openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int hash5 = (hash4 + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String actionKey = this.actionKey;
        if (actionKey != null) {
            actionKeyHash = actionKey.hashCode();
        }
        return hash5 + actionKeyHash;
    }

    /**
     * Every field is printed, and null shows as "null", so the output always lists all six keys.
     */
    public String toString() {
        return "MessageBoxCampaignButtonData(title=" + this.title + ", iconImageUrl=" + this.iconImageUrl + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", actionKey=" + this.actionKey + ")";
    }
}
