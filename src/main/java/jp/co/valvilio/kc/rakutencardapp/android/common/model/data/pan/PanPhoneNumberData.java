/*
 * Immutable Gson-mapped response carrying an optional "mobilePhoneNo" plus the seven
 * response-level fields shared with the other BaseResponse subclasses here. Only webMemberIdHash
 * is required at construction. equals, hashCode and toString cover the same eight fields in the
 * same order, so two instances with equal contents produce equal hashes and can be used as map
 * keys or set elements.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PanPhoneNumberData extends BaseResponse {
    /**
     * Nullable: a null value equals only another null and hashes to 0.
     */
    @SerializedName("mobilePhoneNo")
    private final String mobilePhoneNo;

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

    public final String getMobilePhoneNo() {
        return this.mobilePhoneNo;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * Compares mobilePhoneNo first, then the shared fields through their getters. It uses the
     * null-safe Intrinsics.areEqual and returns false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PanPhoneNumberData)) {
            return false;
        }
        PanPhoneNumberData panPhoneNumberData = (PanPhoneNumberData) obj;
        if (!Intrinsics.areEqual(this.mobilePhoneNo, panPhoneNumberData.mobilePhoneNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), panPhoneNumberData.getWebMemberIdHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), panPhoneNumberData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getResultCode(), panPhoneNumberData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), panPhoneNumberData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), panPhoneNumberData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), panPhoneNumberData.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), panPhoneNumberData.getNeedCardSelectionFlag());
    }

    /**
     * Computes the usual 31-multiplier fold in two parts. The first seven fields are folded and
     * multiplied by 31 once more, then needCardSelectionFlag's hash, or 0 when it is null, is
     * added. The result equals what the single-expression form in the sibling classes would give,
     * and sums wrap on int overflow without error.
     */
    public int hashCode() {
        String phoneNo = this.mobilePhoneNo;
        // Stays 0 when needCardSelectionFlag is null.
        int needCardSelectionHash = 0;
        // webMemberIdHash is hashed without a null guard and relies on the constructor's check,
        // while every other term maps null to 0.
        int hashCode = (((((((((((((phoneNo == null ? 0 : phoneNo.hashCode()) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31;
        String selectionFlag = getNeedCardSelectionFlag();
        if (selectionFlag != null) {
            needCardSelectionHash = selectionFlag.hashCode();
        }
        return hashCode + needCardSelectionHash;
    }

    /**
     * Prints the eight fields in declaration order, and null values appear as "null".
     */
    public String toString() {
        return "PanPhoneNumberData(mobilePhoneNo=" + this.mobilePhoneNo + ", webMemberIdHash=" + getWebMemberIdHash() + ", cardData=" + getCardData() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    /**
     * Throws through Intrinsics if webMemberIdHash is null. Every other argument, including
     * mobilePhoneNo and cardData, is stored as given.
     */
    public PanPhoneNumberData(String mobilePhoneNo, String webMemberIdHash, CardData cardData, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.mobilePhoneNo = mobilePhoneNo;
        this.webMemberIdHash = webMemberIdHash;
        this.cardData = cardData;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }
}
