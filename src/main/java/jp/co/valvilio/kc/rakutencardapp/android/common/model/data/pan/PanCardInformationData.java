/*
 * Immutable Gson-mapped response carrying one card's details plus seven response-level fields,
 * from webMemberIdHash through needCardSelectionFlag. PanCardInformationListData,
 * PanCheckStatusData and PanPhoneNumberData declare those seven fields with the same JSON keys.
 * The class extends BaseResponse and supplies its result code through getResultCode. Only
 * webMemberIdHash is required at construction, and every other field may be null; equals, hashCode
 * and toString all handle those nulls. Instances are the elements of PanCardInformationListData's
 * cardPanList, so their equals and hashCode also drive that list's comparisons.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PanCardInformationData extends BaseResponse {
    @SerializedName("cardName")
    private final String cardName;
    @SerializedName("cardIconUrl")
    private final String cardIconUrl;
    @SerializedName("cardIdHash")
    private final String cardIdHash;
    @SerializedName("cardNo")
    private final String cardNo;
    @SerializedName("name")
    private final String name;
    @SerializedName("expirationYear")
    private final String expirationYear;
    @SerializedName("expirationMonth")
    private final String expirationMonth;
    @SerializedName("cvv")
    private final String cvv;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    /**
     * Compared and hashed through CardData's own equals and hashCode, so how that type defines
     * equality decides this field's part in this class's equality.
     */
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
     * The shared response fields have public, non-final accessors, while the card fields have
     * final ones. equals, hashCode and toString read the shared fields through these getters but
     * read the card fields directly.
     */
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
     * Overrides the supertype's accessor and returns the value parsed from "resultCode", which may
     * be null.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final String getCardIconUrl() {
        return this.cardIconUrl;
    }

    public final String getCardIdHash() {
        return this.cardIdHash;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardNo() {
        return this.cardNo;
    }

    public final String getCvv() {
        return this.cvv;
    }

    public final String getExpirationMonth() {
        return this.expirationMonth;
    }

    public final String getExpirationYear() {
        return this.expirationYear;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Compares all fifteen fields in declaration order with the null-safe Intrinsics.areEqual and
     * returns false at the first mismatch. Two instances whose fields are all null except equal
     * webMemberIdHash values count as equal. Because the class is final, the instanceof test also
     * acts as an exact-class check.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanCardInformationData)) {
            return false;
        }
        PanCardInformationData panCardInformationData = (PanCardInformationData) obj;
        if (!Intrinsics.areEqual(this.cardName, panCardInformationData.cardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardIconUrl, panCardInformationData.cardIconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardIdHash, panCardInformationData.cardIdHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNo, panCardInformationData.cardNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, panCardInformationData.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationYear, panCardInformationData.expirationYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationMonth, panCardInformationData.expirationMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvv, panCardInformationData.cvv)) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), panCardInformationData.getWebMemberIdHash())) {
            return false;
        }
        // The result here is whatever CardData.equals decides.
        if (!Intrinsics.areEqual(getCardData(), panCardInformationData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), panCardInformationData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), panCardInformationData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), panCardInformationData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), panCardInformationData.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), panCardInformationData.getNeedCardSelectionFlag());
    }

    /**
     * Folds the same fifteen fields as equals, in the same order, with the 31-multiplier scheme. A
     * null field contributes 0, so objects that are equal under equals get the same hash. Int
     * multiplication wraps silently on overflow, which only changes the hash value and never
     * throws.
     */
    public int hashCode() {
        // Worked start: cardName "A" (65) with a null cardIconUrl gives 65*31+0 = 2015 before
        // cardIdHash is folded in.
        int result = this.cardName == null ? 0 : this.cardName.hashCode();
        result = (result * 31) + (this.cardIconUrl == null ? 0 : this.cardIconUrl.hashCode());
        result = (result * 31) + (this.cardIdHash == null ? 0 : this.cardIdHash.hashCode());
        result = (result * 31) + (this.cardNo == null ? 0 : this.cardNo.hashCode());
        result = (result * 31) + (this.name == null ? 0 : this.name.hashCode());
        result = (result * 31) + (this.expirationYear == null ? 0 : this.expirationYear.hashCode());
        result = (result * 31) + (this.expirationMonth == null ? 0 : this.expirationMonth.hashCode());
        result = (result * 31) + (this.cvv == null ? 0 : this.cvv.hashCode());
        // This field has no null guard, which matches the constructor's non-null check on
        // webMemberIdHash.
        result = (result * 31) + getWebMemberIdHash().hashCode();
        result = (result * 31) + (getCardData() == null ? 0 : getCardData().hashCode());
        result = (result * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = (result * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = (result * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = (result * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        result = (result * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
        return result;
    }

    /**
     * Lists all fifteen fields in declaration order, and null fields print as "null".
     */
    public String toString() {
        return "PanCardInformationData(cardName=" + this.cardName + ", cardIconUrl=" + this.cardIconUrl + ", cardIdHash=" + this.cardIdHash + ", cardNo=" + this.cardNo + ", name=" + this.name + ", expirationYear=" + this.expirationYear + ", expirationMonth=" + this.expirationMonth + ", cvv=" + this.cvv + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    /**
     * Only webMemberIdHash is checked, and Intrinsics throws before any assignment if it is null.
     * Every other argument is stored as given, null included, and cardData is kept by reference.
     */
    public PanCardInformationData(String cardName, String cardIconUrl, String cardIdHash, String cardNo, String name, String expirationYear, String expirationMonth, String cvv, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.cardName = cardName;
        this.cardIconUrl = cardIconUrl;
        this.cardIdHash = cardIdHash;
        this.cardNo = cardNo;
        this.name = name;
        this.expirationYear = expirationYear;
        this.expirationMonth = expirationMonth;
        this.cvv = cvv;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }
}
