/*
 * Immutable JSON response model that Gson fills through its SerializedName keys. It holds a
 * display flag, a result code, a CardData object and five more string fields that the other
 * response models in this document also carry. Each getter returns its stored field unchanged.
 * toString, equals and hashCode cover the same eight fields in the same order, so two instances
 * are equal exactly when every field matches under null-safe equality. Nothing is validated, so
 * any field may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.campaignbadge;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overrides getResultCode from BaseResponse. The fields are final and have no setters, so an
 * instance does not change after construction.
 */
public final class CampaignBadgeData extends BaseResponse {
    /**
     * The JSON key dispFlag differs from the field name. Renaming the field keeps parsing working,
     * but changing the annotation value stops the flag from being read from the response.
     */
    @SerializedName("dispFlag")
    private final String badgeFlag;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    public CampaignBadgeData(String badgeFlag, String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        this.badgeFlag = badgeFlag;
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    // Bit 4 of the mask selects the default (null) for cardData
    public CampaignBadgeData(String badgeFlag, String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, int mask, DefaultConstructorMarker marker) {
        // Only cardData can be defaulted here. With mask 5 (binary 101), 5 & 4 gives 4, so null
        // replaces the passed cardData; with mask 3, 3 & 4 gives 0 and the argument is kept. Every
        // other parameter is forwarded unchanged, and the marker is not read.
        this(badgeFlag, resultCode, (mask & 4) != 0 ? null : cardData, webMemberIdHash, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag);
    }

    public final String getBadgeFlag() {
        return this.badgeFlag;
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public String getUserHash() {
        return this.userHash;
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

    @Override
    public String toString() {
        // Prints every field in declaration order, including the two hash values; a null field
        // appears as the text null.
        return "CampaignBadgeData(badgeFlag=" + this.badgeFlag + ", resultCode=" + getResultCode() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    @Override
    public int hashCode() {
        String badgeFlag = this.badgeFlag;
        // Folds the eight fields with a 31 multiplier in declaration order, with null counting as
        // 0 and int overflow wrapping silently. Example: if every field is null except
        // needCardSelectionFlag = "1", each earlier step stays 0 and the result is 49, the hash of
        // "1".
        return ((((((((((((((badgeFlag == null ? 0 : badgeFlag.hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CampaignBadgeData)) {
            return false;
        }
        CampaignBadgeData campaignBadgeData = (CampaignBadgeData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields never throw here. The chain stops at the first field that differs.
        if (!Intrinsics.areEqual(this.badgeFlag, campaignBadgeData.badgeFlag) || !Intrinsics.areEqual(getResultCode(), campaignBadgeData.getResultCode()) || !Intrinsics.areEqual(getCardData(), campaignBadgeData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), campaignBadgeData.getWebMemberIdHash()) || !Intrinsics.areEqual(getUserHash(), campaignBadgeData.getUserHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), campaignBadgeData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), campaignBadgeData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), campaignBadgeData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }
}
