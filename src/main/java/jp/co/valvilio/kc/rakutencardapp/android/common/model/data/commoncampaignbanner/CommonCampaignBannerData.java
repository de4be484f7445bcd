/*
 * Immutable JSON response model for one campaign entry: a name, a code, a target URL, an icon URL
 * and an internal-browser flag. It also carries the same result code, card and member fields as
 * the other response models here. The constructor rejects a null cardData or webMemberIdHash, and
 * hashCode relies on that by hashing those two without null guards, while every other field hashes
 * to 0 when null. equals, hashCode and toString walk all twelve fields in declaration order.
 * openInternalBrowserFlag has no getter, so only those three methods read it.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * getResultCode overrides the BaseResponse version. The fields are final with no setters.
 */
public final class CommonCampaignBannerData extends BaseResponse {
    @SerializedName("campaignName")
    private final String campaignName;
    @SerializedName("campaignCode")
    private final String campaignCode;
    @SerializedName("targetUrl")
    private final String targetUrl;
    @SerializedName("iconUrl")
    private final String iconUrl;
    @SerializedName("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public CommonCampaignBannerData(String campaignName, String campaignCode, String targetUrl, String iconUrl, String openInternalBrowserFlag, String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        // Both checks run before any field is assigned, so a null cardData or webMemberIdHash
        // makes the constructor throw and no partly filled instance is created.
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        // The other ten values are stored as given, null included.
        this.campaignName = campaignName;
        this.campaignCode = campaignCode;
        this.targetUrl = targetUrl;
        this.iconUrl = iconUrl;
        this.openInternalBrowserFlag = openInternalBrowserFlag;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    public final String getCampaignCode() {
        return this.campaignCode;
    }

    public final String getCampaignName() {
        return this.campaignName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final String getTargetUrl() {
        return this.targetUrl;
    }

    @Override
    public String toString() {
        return "CommonCampaignBannerData(campaignName=" + this.campaignName + ", campaignCode=" + this.campaignCode + ", targetUrl=" + this.targetUrl + ", iconUrl=" + this.iconUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ')';
    }

    @Override
    public int hashCode() {
        String campaignName = this.campaignName;
        // Starts at 0 and is replaced only when needCardSelectionFlag is non-null, which keeps the
        // rule that a null field counts as 0.
        int needCardSelectionFlagHash = 0;
        // campaignName's hash is multiplied by 31 here rather than in the final expression, so the
        // return statement starts by adding campaignCodeHash directly. Moving or dropping this
        // factor would change every hash value.
        int campaignNameHash = (campaignName == null ? 0 : campaignName.hashCode()) * 31;
        String campaignCode = this.campaignCode;
        int campaignCodeHash = campaignCode == null ? 0 : campaignCode.hashCode();
        String targetUrl = this.targetUrl;
        int targetUrlHash = targetUrl == null ? 0 : targetUrl.hashCode();
        String iconUrl = this.iconUrl;
        int iconUrlHash = iconUrl == null ? 0 : iconUrl.hashCode();
        String openInternalBrowserFlag = this.openInternalBrowserFlag;
        int openInternalBrowserFlagHash = openInternalBrowserFlag == null ? 0 : openInternalBrowserFlag.hashCode();
        String resultCode = getResultCode();
        int resultCodeHash = resultCode == null ? 0 : resultCode.hashCode();
        String userHash = getUserHash();
        int userHashCode = userHash == null ? 0 : userHash.hashCode();
        // Called without a null guard because the constructor rejects a null cardData; the same
        // holds for webMemberIdHash on the next line.
        int cardDataHash = getCardData().hashCode();
        int webMemberIdHashCode = getWebMemberIdHash().hashCode();
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        int secondPwdRegisteredFlagHash = secondPwdRegisteredFlag == null ? 0 : secondPwdRegisteredFlag.hashCode();
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        int skipSecondPwdFlagHash = skipSecondPwdFlag == null ? 0 : skipSecondPwdFlag.hashCode();
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        if (needCardSelectionFlag != null) {
            needCardSelectionFlagHash = needCardSelectionFlag.hashCode();
        }
        // Folds the twelve partial hashes with a 31 multiplier in field order, wrapping on int
        // overflow. Example: campaignName "a" (hash 97) and campaignCode "b" (hash 98) give 97 *
        // 31 + 98 = 3105 before the ten remaining multiply-and-add steps.
        return ((((((((((((((((((((campaignNameHash + campaignCodeHash) * 31) + targetUrlHash) * 31) + iconUrlHash) * 31) + openInternalBrowserFlagHash) * 31) + resultCodeHash) * 31) + userHashCode) * 31) + cardDataHash) * 31) + webMemberIdHashCode) * 31) + secondPwdRegisteredFlagHash) * 31) + skipSecondPwdFlagHash) * 31) + needCardSelectionFlagHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonCampaignBannerData)) {
            return false;
        }
        CommonCampaignBannerData commonCampaignBannerData = (CommonCampaignBannerData) obj;
        // Compares the same twelve fields that hashCode uses, with null-safe Intrinsics.areEqual,
        // so equal instances always produce equal hashes.
        if (!Intrinsics.areEqual(this.campaignName, commonCampaignBannerData.campaignName) || !Intrinsics.areEqual(this.campaignCode, commonCampaignBannerData.campaignCode) || !Intrinsics.areEqual(this.targetUrl, commonCampaignBannerData.targetUrl) || !Intrinsics.areEqual(this.iconUrl, commonCampaignBannerData.iconUrl) || !Intrinsics.areEqual(this.openInternalBrowserFlag, commonCampaignBannerData.openInternalBrowserFlag) || !Intrinsics.areEqual(getResultCode(), commonCampaignBannerData.getResultCode()) || !Intrinsics.areEqual(getUserHash(), commonCampaignBannerData.getUserHash()) || !Intrinsics.areEqual(getCardData(), commonCampaignBannerData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), commonCampaignBannerData.getWebMemberIdHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), commonCampaignBannerData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), commonCampaignBannerData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), commonCampaignBannerData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }
}
