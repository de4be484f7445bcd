/*
 * Immutable Gson-mapped response that wraps the list under "cardPanList", where each element is a
 * PanCardInformationData. It also carries the seven response-level fields shared with the other
 * BaseResponse subclasses here. cardPanList and webMemberIdHash are required at construction, and
 * the rest may be null. Equality and hashing recurse into the list, so they depend on each
 * element's own equals and hashCode and on element order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PanCardInformationListData extends BaseResponse {
    /**
     * Stored by reference, not copied. If the caller's list is mutable, later changes to it show
     * through getCardPanList and change the results of equals and hashCode.
     */
    @SerializedName("cardPanList")
    private final List<PanCardInformationData> cardPanList;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Rejects a null cardPanList or webMemberIdHash before assigning anything. An empty list is
     * accepted.
     */
    public PanCardInformationListData(List<PanCardInformationData> cardPanList, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(cardPanList, "cardPanList");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.cardPanList = cardPanList;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Overrides the supertype's accessor, and the value may be null.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final List<PanCardInformationData> getCardPanList() {
        return this.cardPanList;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * List equality follows the List contract: same size and pairwise-equal elements in the same
     * order. Two responses holding the same cards in a different order are therefore not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanCardInformationListData)) {
            return false;
        }
        PanCardInformationListData panCardInformationListData = (PanCardInformationListData) obj;
        if (!Intrinsics.areEqual(this.cardPanList, panCardInformationListData.cardPanList)) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), panCardInformationListData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), panCardInformationListData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), panCardInformationListData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), panCardInformationListData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), panCardInformationListData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), panCardInformationListData.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), panCardInformationListData.getNeedCardSelectionFlag());
    }

    /**
     * Uses the same field order as equals. cardPanList and webMemberIdHash are hashed without a
     * null guard because the constructor requires both. The list hash also depends on order, and
     * an empty list contributes 1: with an empty list and webMemberIdHash "a" (97), the first step
     * is 1*31+97 = 128.
     */
    public int hashCode() {
        return (((((((((((((this.cardPanList.hashCode() * 31) + getWebMemberIdHash().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
    }

    /**
     * Embeds cardPanList's string form, then the shared fields in declaration order.
     */
    public String toString() {
        return "PanCardInformationListData(cardPanList=" + this.cardPanList + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
