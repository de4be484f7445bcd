/*
 * Holds a response whose fields are read from the JSON keys named by Gson's @SerializedName: two
 * changeable-revolving values kept as text, plus a result code, card data, two hashes and three
 * flag strings. The same seven trailing fields appear in MiteVanPaymentStatusData. Construction
 * rejects a null cardData or webMemberIdHash, which is what lets hashCode call their hashCode
 * without a guard. equals, hashCode and toString all walk the nine fields in constructor order, so
 * a new field must be added to all three to keep equal objects hashing alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data;

import app.screen2.BaseResponse;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.Intrinsics;

public final class MiteVanPaymentModifyData extends BaseResponse {

    /**
     * Stored as a String exactly as received. Nothing here parses it as a number, so a null or
     * non-numeric value reaches callers unchanged.
     */
    @SerializedName("changeableRevolvingCount")
    private final String changeableRevolvingCount;

    @SerializedName("changeableRevolvingTotalAmount")
    private final String changeableRevolvingTotalAmount;

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("userHash")
    private final String userHash;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Parameter order differs from field order: userHash comes before cardData here, so positional
     * callers must follow this signature, not the field list. Only cardData and webMemberIdHash
     * are checked, and each check throws at once on null. Every other argument may be null.
     */
    public MiteVanPaymentModifyData(String changeableRevolvingCount, String changeableRevolvingTotalAmount, String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.changeableRevolvingCount = changeableRevolvingCount;
        this.changeableRevolvingTotalAmount = changeableRevolvingTotalAmount;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides the BaseResponse accessor, returning the value stored from the resultCode key.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getChangeableRevolvingCount() {
        return this.changeableRevolvingCount;
    }

    public final String getChangeableRevolvingTotalAmount() {
        return this.changeableRevolvingTotalAmount;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    /**
     * Compares all nine fields with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise delegates to equals. The chain stops at the first mismatch. The instanceof test
     * also rejects null, and because the class is final no subclass can break symmetry.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiteVanPaymentModifyData)) {
            return false;
        }
        MiteVanPaymentModifyData miteVanPaymentModifyData = (MiteVanPaymentModifyData) obj;
        if (!Intrinsics.areEqual(this.changeableRevolvingCount, miteVanPaymentModifyData.changeableRevolvingCount) || !Intrinsics.areEqual(this.changeableRevolvingTotalAmount, miteVanPaymentModifyData.changeableRevolvingTotalAmount) || !Intrinsics.areEqual(getResultCode(), miteVanPaymentModifyData.getResultCode()) || !Intrinsics.areEqual(getUserHash(), miteVanPaymentModifyData.getUserHash()) || !Intrinsics.areEqual(getCardData(), miteVanPaymentModifyData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), miteVanPaymentModifyData.getWebMemberIdHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), miteVanPaymentModifyData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), miteVanPaymentModifyData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), miteVanPaymentModifyData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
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
     * Folds fields with the usual multiplier of 31 in constructor order, using 0 for each null
     * String. Example: with every nullable field null, cardData hashing to 1 and webMemberIdHash
     * "a" (97), the value is (1*31 + 97) * 31^3 = 128 * 29791 = 3813248. Larger inputs wrap on int
     * overflow.
     */
    public int hashCode() {
        String changeableRevolvingCount = this.changeableRevolvingCount;
        int needCardSelectionHash = 0;
        // cardData and webMemberIdHash are hashed unguarded, relying on the constructor's null
        // checks.
        int hashCode = ((((((((((changeableRevolvingCount == null ? 0 : changeableRevolvingCount.hashCode()) * 31) + (this.changeableRevolvingTotalAmount == null ? 0 : this.changeableRevolvingTotalAmount.hashCode())) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + getCardData().hashCode()) * 31) + getWebMemberIdHash().hashCode();
        int withSecondPwdFlag = (hashCode * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        int withSkipSecondPwdFlag = (withSecondPwdFlag * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        if (needCardSelectionFlag != null) {
            needCardSelectionHash = needCardSelectionFlag.hashCode();
        }
        return (withSkipSecondPwdFlag * 31) + needCardSelectionHash;
    }

    /**
     * Lists every field by name, with nulls printed as the text null. cardData appears through its
     * own toString.
     */
    public String toString() {
        return "MiteVanPaymentModifyData(changeableRevolvingCount=" + this.changeableRevolvingCount + ", changeableRevolvingTotalAmount=" + this.changeableRevolvingTotalAmount + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
