/*
 * Models the home screen response as a BaseResponse subclass, whose fields Gson fills from the
 * JSON keys in their SerializedName annotations. It groups account flags and hashes, the selected
 * CardData, a list of HomeCardInfo entries, banner and advertisement blocks, and a reduction point
 * summary. Of the constructor's thirteen parameters, webMemberIdHash is the only one that must be
 * non-null. equals, hashCode and toString read the first seven values through getters and the rest
 * straight from fields, covering the same thirteen values and leaving out maintenanceFlag.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

/**
 * HOMEデータ
 */
public final class HomeData extends BaseResponse {
    /**
     * Returned by getResultCode, the only getter marked as overriding BaseResponse; the
     * constructor accepts null here.
     */
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    /**
     * Not final, unlike most fields; the constructor sets it and no method here changes it.
     */
    @SerializedName("needCardSelectionFlag")
    private String needCardSelectionFlag;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("cardList")
    private final List<HomeCardInfo> cardList;
    @SerializedName("advertiseCard")
    private final HomeAdvertiseCard advertiseCard;
    @SerializedName("precautionsBanner")
    private final HomeOtherBanner precautionsBanner;
    /**
     * The JSON key oneAppAddBanner differs from the field name. Parsing follows the annotation, so
     * the field can be renamed without touching the payload, but editing the key string changes
     * which JSON member fills it.
     */
    @SerializedName("oneAppAddBanner")
    private final OneAppBanner oneAppBanner;
    @SerializedName("totalReductionPoint")
    private final HomeTotalReductionPoint totalReductionPoint;
    @SerializedName("panSuspendFlag")
    private final String panSuspendFlag;
    /**
     * Not a constructor parameter, so an instance built directly keeps it null; it only gets
     * content when a value is written into the field, for example by Gson from the maintenanceFlag
     * key. It is outside equals, hashCode and toString, so two instances that differ only here
     * compare equal and hash alike.
     */
    @SerializedName("maintenanceFlag")
    private String maintenanceFlag;

    public HomeData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, List<HomeCardInfo> cardList, HomeAdvertiseCard advertiseCard, HomeOtherBanner precautionsBanner, OneAppBanner oneAppBanner, HomeTotalReductionPoint totalReductionPoint, String panSuspendFlag) {
        // Runs BaseResponse's no-argument constructor before any field of this class is set.
        super();
        // This is the only null check: a null webMemberIdHash throws here, and hashCode later
        // calls hashCode on it without a null test.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.cardList = cardList;
        this.advertiseCard = advertiseCard;
        this.precautionsBanner = precautionsBanner;
        this.oneAppBanner = oneAppBanner;
        this.totalReductionPoint = totalReductionPoint;
        this.panSuspendFlag = panSuspendFlag;
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final HomeAdvertiseCard getAdvertiseCard() {
        return this.advertiseCard;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final List<HomeCardInfo> getCardList() {
        return this.cardList;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final OneAppBanner getOneAppBanner() {
        return this.oneAppBanner;
    }

    /**
     * Returns null unless the field was written outside the constructor, as described at its
     * declaration.
     */
    public final String getMaintenanceFlag() {
        return this.maintenanceFlag;
    }

    public final String getPanSuspendFlag() {
        return this.panSuspendFlag;
    }

    public final HomeOtherBanner getPrecautionsBanner() {
        return this.precautionsBanner;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final HomeTotalReductionPoint getTotalReductionPoint() {
        return this.totalReductionPoint;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public int hashCode() {
        // Folds the seven getter-read values with multiplier 31, counting a null as 0 except for
        // webMemberIdHash. It then multiplies by 31 once more so that the next term can be added.
        int baseHash = (((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31;
        List<HomeCardInfo> cardList = this.cardList;
        // List.hashCode mixes each element's hashCode in order, so reordering the cards changes
        // this value and also equality.
        int cardListHash = (baseHash + (cardList == null ? 0 : cardList.hashCode())) * 31;
        HomeAdvertiseCard advertiseCard = this.advertiseCard;
        int advertiseCardHash = (cardListHash + (advertiseCard == null ? 0 : advertiseCard.hashCode())) * 31;
        HomeOtherBanner precautionsBanner = this.precautionsBanner;
        int precautionsBannerHash = (advertiseCardHash + (precautionsBanner == null ? 0 : precautionsBanner.hashCode())) * 31;
        OneAppBanner oneAppBanner = this.oneAppBanner;
        int oneAppBannerHash = (precautionsBannerHash + (oneAppBanner == null ? 0 : oneAppBanner.hashCode())) * 31;
        HomeTotalReductionPoint totalReductionPoint = this.totalReductionPoint;
        int totalReductionPointHash = (oneAppBannerHash + (totalReductionPoint == null ? 0 : totalReductionPoint.hashCode())) * 31;
        String panSuspendFlag = this.panSuspendFlag;
        // panSuspendFlag is added last, without a further multiply, which ends the fold.
        return totalReductionPointHash + (panSuspendFlag != null ? panSuspendFlag.hashCode() : 0);
    }

    @Override
    public String toString() {
        String resultCode = getResultCode();
        String userHash = getUserHash();
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        CardData cardData = getCardData();
        String webMemberIdHash = getWebMemberIdHash();
        List<HomeCardInfo> cardList = this.cardList;
        HomeAdvertiseCard advertiseCard = this.advertiseCard;
        HomeOtherBanner precautionsBanner = this.precautionsBanner;
        OneAppBanner oneAppBanner = this.oneAppBanner;
        HomeTotalReductionPoint totalReductionPoint = this.totalReductionPoint;
        String panSuspendFlag = this.panSuspendFlag;
        // Null members print as null, and nested objects use their own toString; maintenanceFlag
        // is not shown.
        return "HomeData(resultCode=" + resultCode + ", userHash=" + userHash + ", secondPwdRegisteredFlag=" + secondPwdRegisteredFlag
                + ", skipSecondPwdFlag=" + skipSecondPwdFlag + ", needCardSelectionFlag=" + needCardSelectionFlag + ", cardData=" + cardData
                + ", webMemberIdHash=" + webMemberIdHash + ", cardList=" + cardList + ", advertiseCard=" + advertiseCard
                + ", precautionsBanner=" + precautionsBanner + ", oneAppBanner=" + oneAppBanner
                + ", totalReductionPoint=" + totalReductionPoint + ", panSuspendFlag=" + panSuspendFlag + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeData)) {
            return false;
        }
        HomeData homeData = (HomeData) other;
        // Compares the same thirteen values as hashCode, null-safely and stopping at the first
        // mismatch, so equal instances always share a hash code.
        return Intrinsics.areEqual(getResultCode(), homeData.getResultCode()) && Intrinsics.areEqual(getUserHash(), homeData.getUserHash()) && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), homeData.getSecondPwdRegisteredFlag()) && Intrinsics.areEqual(getSkipSecondPwdFlag(), homeData.getSkipSecondPwdFlag()) && Intrinsics.areEqual(getNeedCardSelectionFlag(), homeData.getNeedCardSelectionFlag()) && Intrinsics.areEqual(getCardData(), homeData.getCardData()) && Intrinsics.areEqual(getWebMemberIdHash(), homeData.getWebMemberIdHash()) && Intrinsics.areEqual(this.cardList, homeData.cardList) && Intrinsics.areEqual(this.advertiseCard, homeData.advertiseCard) && Intrinsics.areEqual(this.precautionsBanner, homeData.precautionsBanner) && Intrinsics.areEqual(this.oneAppBanner, homeData.oneAppBanner) && Intrinsics.areEqual(this.totalReductionPoint, homeData.totalReductionPoint) && Intrinsics.areEqual(this.panSuspendFlag, homeData.panSuspendFlag);
    }
}
