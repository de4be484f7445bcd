package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner;

import d9.c_2;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import collections.l_2;

/**
 * Banner response carrying campaign display fields (name, code, target and icon URLs, browser
 * flag) alongside the shared card and account fields. cardData and webMemberIdHash are the two
 * fields that must be non-null.
 */
public final class CommonCampaignBannerData extends BaseResponse {
    @c_2("campaignName")
    private final String campaignName;
    @c_2("campaignCode")
    private final String campaignCode;
    @c_2("targetUrl")
    private final String targetUrl;
    @c_2("iconUrl")
    private final String iconUrl;
    @c_2("openInternalBrowserFlag")
    private final String openInternalBrowserFlag;
    @c_2("resultCode")
    private final String resultCode;
    @c_2("userHash")
    private final String userHash;
    @c_2("cardData")
    private final CardData cardData;
    @c_2("webMemberIdHash")
    private final String webMemberIdHash;
    @c_2("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @c_2("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @c_2("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public CommonCampaignBannerData(String campaignName, String campaignCode, String targetUrl, String iconUrl, String openInternalBrowserFlag, String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        // Only cardData and webMemberIdHash go through this call. hashCode dereferences both
        // without a null guard, so a null in either would make hashCode throw
        // NullPointerException.
        l_2.f(cardData, "cardData");
        l_2.f(webMemberIdHash, "webMemberIdHash");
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
        // Prints every field, including userHash and webMemberIdHash, so logging this object
        // writes them out.
        return "CommonCampaignBannerData(campaignName=" + this.campaignName + ", campaignCode=" + this.campaignCode + ", targetUrl=" + this.targetUrl + ", iconUrl=" + this.iconUrl + ", openInternalBrowserFlag=" + this.openInternalBrowserFlag + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ')';
    }

    @Override
    public int hashCode() {
        String campaignName = this.campaignName;
        // Stays 0 when needCardSelectionFlag is null, matching how the other nullable fields
        // contribute 0.
        int needCardSelectionFlagHash = 0;
        // campaignName's hash is multiplied by 31 here, so the final expression adds
        // campaignCodeHash without another multiplication. The result matches a plain
        // left-to-right fold with multiplier 31.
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
        // Unlike every other field, these two calls have no null guard. They rely on cardData and
        // webMemberIdHash being non-null from construction.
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
        // Twelve fields are combined in declaration order. Keep the order and the field set in
        // step with equals, or equal objects may stop hashing alike.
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
        if (!l_2.a(this.campaignName, commonCampaignBannerData.campaignName) || !l_2.a(this.campaignCode, commonCampaignBannerData.campaignCode) || !l_2.a(this.targetUrl, commonCampaignBannerData.targetUrl) || !l_2.a(this.iconUrl, commonCampaignBannerData.iconUrl) || !l_2.a(this.openInternalBrowserFlag, commonCampaignBannerData.openInternalBrowserFlag) || !l_2.a(getResultCode(), commonCampaignBannerData.getResultCode()) || !l_2.a(getUserHash(), commonCampaignBannerData.getUserHash()) || !l_2.a(getCardData(), commonCampaignBannerData.getCardData()) || !l_2.a(getWebMemberIdHash(), commonCampaignBannerData.getWebMemberIdHash()) || !l_2.a(getSecondPwdRegisteredFlag(), commonCampaignBannerData.getSecondPwdRegisteredFlag()) || !l_2.a(getSkipSecondPwdFlag(), commonCampaignBannerData.getSkipSecondPwdFlag()) || !l_2.a(getNeedCardSelectionFlag(), commonCampaignBannerData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }
}
