/*
 * Banner entry read by Gson from JSON. It holds six strings for an image URL, an action key, a
 * target URL, a banner name and two flags, each stored as given with no null check. The class only
 * carries these values: getters return them unchanged, and equals, hashCode and toString walk the
 * six fields in the same declaration order, so equal instances hash alike. TopBannerListData holds
 * lists of these entries, and its equals and hashCode go through these methods for each element.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TopBannerData {

    @SerializedName("imageUrl")
    private final String imageUrl;

    @SerializedName("actionKey")
    private final String actionKey;

    @SerializedName("targetUrl")
    private final String targetUrl;

    @SerializedName("bannerName")
    private final String bannerName;

    @SerializedName("ssoLoginFlag")
    private final String ssoLoginFlag;

    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;

    /**
     * Any argument may be null, including imageUrl and targetUrl, so callers reading the getters
     * must handle null.
     */
    public TopBannerData(String imageUrl, String actionKey, String targetUrl, String bannerName, String ssoLoginFlag, String openInternalBrowserFlag) {
        this.imageUrl = imageUrl;
        this.actionKey = actionKey;
        this.targetUrl = targetUrl;
        this.bannerName = bannerName;
        this.ssoLoginFlag = ssoLoginFlag;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
    }

    public final String getActionKey() {
        return this.actionKey;
    }

    public final String getBannerName() {
        return this.bannerName;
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBannerData)) {
            return false;
        }
        TopBannerData topBannerData = (TopBannerData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so entries missing the same fields still
        // match. The first field that differs ends the check.
        if (!Intrinsics.areEqual(this.imageUrl, topBannerData.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionKey, topBannerData.actionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetUrl, topBannerData.targetUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerName, topBannerData.bannerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ssoLoginFlag, topBannerData.ssoLoginFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.openInternalBrowserFlag, topBannerData.openInternalBrowserFlag)) {
            return false;
        }
        return true;
    }

    /**
     * Plain getter for targetUrl, declared after equals.
     */
    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public int hashCode() {
        String imageUrl = this.imageUrl;
        int lastHash = 0;
        // Each step adds the next field's hash, using 0 for null, and multiplies the total by 31;
        // the last field is added without a multiply. With only imageUrl "a" set, 97 is multiplied
        // by 31 five times: 97*28629151 = 2777027647, which wraps in int to -1517939649.
        int imageUrlHash = (imageUrl == null ? 0 : imageUrl.hashCode()) * 31;
        String actionKey = this.actionKey;
        int actionKeyHash = (imageUrlHash + (actionKey == null ? 0 : actionKey.hashCode())) * 31;
        String targetUrl = this.targetUrl;
        int targetUrlHash = (actionKeyHash + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
        String bannerName = this.bannerName;
        int bannerNameHash = (targetUrlHash + (bannerName == null ? 0 : bannerName.hashCode())) * 31;
        String ssoLoginFlag = this.ssoLoginFlag;
        int ssoLoginFlagHash = (bannerNameHash + (ssoLoginFlag == null ? 0 : ssoLoginFlag.hashCode())) * 31;
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        if (openInternalBrowserFlag != null) {
            lastHash = openInternalBrowserFlag.hashCode();
        }
        return ssoLoginFlagHash + lastHash;
    }

    @Override
    public String toString() {
        // StringBuilder.append prints a null field as the text null.
        StringBuilder builder = new StringBuilder();
        builder.append("TopBannerData(imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", actionKey=");
        builder.append(this.actionKey);
        builder.append(", targetUrl=");
        builder.append(this.targetUrl);
        builder.append(", bannerName=");
        builder.append(this.bannerName);
        builder.append(", ssoLoginFlag=");
        builder.append(this.ssoLoginFlag);
        builder.append(", openInternalBrowserFlag=");
        builder.append(this.openInternalBrowserFlag);
        builder.append(')');
        return builder.toString();
    }
}
