/*
 * Holds one card or service entry that Gson fills from the JSON key named in each field's
 * SerializedName annotation. The eight-argument constructor rejects null for the name, the two
 * behaviour flags and both tooltip fields, while the icon, action key and target URL may be null.
 * The second constructor clears omitted optional values and then delegates to the first. equals
 * and hashCode cover all eight fields in declaration order, treating two nulls as equal and a null
 * as hash zero.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * カード・サービス情報
 */
public final class HomeCardServiceDetail {
    @SerializedName("serviceName")
    private final String serviceName;
    @SerializedName("iconUrl")
    private final String iconUrl;
    @SerializedName("actionKey")
    private final String actionKey;
    /**
     * May be null; equals and hashCode handle it null-safely, unlike the required string fields
     * below.
     */
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;
    @SerializedName("showTooltipFlag")
    private final String showTooltipFlag;
    @SerializedName("tooltipMessage")
    private final String tooltipMessage;

    public HomeCardServiceDetail(String serviceName, String iconUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String showTooltipFlag, String tooltipMessage) {
        // Each check throws before any field is assigned, so no instance exists with a null
        // serviceName, openInternalBrowserFlag, ssoLoginFlag, showTooltipFlag or tooltipMessage.
        // hashCode depends on this, because it calls hashCode on those fields directly.
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        Intrinsics.checkNotNullParameter(openInternalBrowserFlag, "openInternalBrowserFlag");
        Intrinsics.checkNotNullParameter(ssoLoginFlag, "ssoLoginFlag");
        Intrinsics.checkNotNullParameter(showTooltipFlag, "showTooltipFlag");
        Intrinsics.checkNotNullParameter(tooltipMessage, "tooltipMessage");
        this.serviceName = serviceName;
        this.iconUrl = iconUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.ssoLoginFlag = ssoLoginFlag;
        this.showTooltipFlag = showTooltipFlag;
        this.tooltipMessage = tooltipMessage;
    }

    // Default-argument constructor: bits in mask mark iconUrl, actionKey and targetUrl as omitted (null)
    public HomeCardServiceDetail(String serviceName, String iconUrl, String actionKey, String targetUrl, String openInternalBrowserFlag, String ssoLoginFlag, String showTooltipFlag, String tooltipMessage, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 nulls iconUrl, bit 4 nulls actionKey and bit 8 nulls targetUrl; other bits
        // and the marker are ignored. For mask 6 the call becomes this(serviceName, null, null,
        // targetUrl, ...), so targetUrl is the only one of the three that is kept.
        this(serviceName, (mask & 2) != 0 ? null : iconUrl, (mask & 4) != 0 ? null : actionKey, (mask & 8) != 0 ? null : targetUrl, openInternalBrowserFlag, ssoLoginFlag, showTooltipFlag, tooltipMessage);
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getOpenInternalBrowserFlag() {
        return this.openInternalBrowserFlag;
    }

    public final String getServiceName() {
        return this.serviceName;
    }

    public final String getSsoLoginFlag() {
        return this.ssoLoginFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order, and a null nullable field adds
        // 0. Int overflow simply wraps, which does not affect hashing.
        int serviceNameHash = this.serviceName.hashCode() * 31;
        String iconUrl = this.iconUrl;
        int iconUrlHash = (serviceNameHash + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String actionKey = this.actionKey;
        int actionKeyHash = (iconUrlHash + (actionKey != null ? actionKey.hashCode() : 0)) * 31;
        String targetUrl = this.targetUrl;
        return ((((((((actionKeyHash + (targetUrl != null ? targetUrl.hashCode() : 0)) * 31) + this.openInternalBrowserFlag.hashCode()) * 31) + this.ssoLoginFlag.hashCode()) * 31) + this.showTooltipFlag.hashCode()) * 31) + this.tooltipMessage.hashCode();
    }

    @Override
    public String toString() {
        // Null optional fields print as the word null.
        return "HomeCardServiceDetail(serviceName=" + this.serviceName + ", iconUrl=" + this.iconUrl + ", actionKey=" + this.actionKey + ", targetUrl=" + this.targetUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", ssoLoginFlag=" + this.ssoLoginFlag + ", showTooltipFlag=" + this.showTooltipFlag + ", tooltipMessage=" + this.tooltipMessage + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeCardServiceDetail)) {
            return false;
        }
        HomeCardServiceDetail homeCardServiceDetail = (HomeCardServiceDetail) other;
        // Intrinsics.areEqual compares null-safely through equals, and the chain stops at the
        // first differing field. Because the class is final, the instanceof test above cannot
        // admit a subclass, which keeps the relation symmetric.
        return Intrinsics.areEqual(this.serviceName, homeCardServiceDetail.serviceName) && Intrinsics.areEqual(this.iconUrl, homeCardServiceDetail.iconUrl) && Intrinsics.areEqual(this.actionKey, homeCardServiceDetail.actionKey) && Intrinsics.areEqual(this.targetUrl, homeCardServiceDetail.targetUrl) && Intrinsics.areEqual(this.openInternalBrowserFlag, homeCardServiceDetail.openInternalBrowserFlag) && Intrinsics.areEqual(this.ssoLoginFlag, homeCardServiceDetail.ssoLoginFlag) && Intrinsics.areEqual(this.showTooltipFlag, homeCardServiceDetail.showTooltipFlag) && Intrinsics.areEqual(this.tooltipMessage, homeCardServiceDetail.tooltipMessage);
    }
}
