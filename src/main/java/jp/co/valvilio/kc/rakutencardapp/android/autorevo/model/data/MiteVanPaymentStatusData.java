/*
 * Holds a status response mapped from JSON keys by Gson's @SerializedName: an autoRevoStatus
 * string and a contact number, followed by the same result code, card data, hash and flag fields
 * as MiteVanPaymentModifyData. The constructor refuses a null cardData or webMemberIdHash, and
 * hashCode depends on that. equality, hashing and the text form each cover all nine fields in
 * constructor order, so any field change must be mirrored in all three.
 */
package jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data;

import app.screen2.BaseResponse;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.Intrinsics;

public final class MiteVanPaymentStatusData extends BaseResponse {

    /**
     * Kept as raw text; no values are checked or converted here, so any string or null the
     * response carries is returned by the getter.
     */
    @SerializedName("autoRevoStatus")
    private final String autoRevoStatus;

    @SerializedName("contactNumber")
    private final String contactNumber;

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
     * userHash precedes cardData in this signature though the fields are declared the other way
     * round. Only cardData and webMemberIdHash are null-checked, and the check throws during
     * construction. The remaining seven may be null.
     */
    public MiteVanPaymentStatusData(String autoRevoStatus, String contactNumber, String resultCode, String userHash, CardData cardData, String webMemberIdHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        Intrinsics.checkNotNullParameter(cardData, "cardData");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.autoRevoStatus = autoRevoStatus;
        this.contactNumber = contactNumber;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides the BaseResponse accessor with the value from the resultCode key.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final String getAutoRevoStatus() {
        return this.autoRevoStatus;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getContactNumber() {
        return this.contactNumber;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MiteVanPaymentStatusData)) {
            return false;
        }
        MiteVanPaymentStatusData miteVanPaymentStatusData = (MiteVanPaymentStatusData) obj;
        // Null-safe comparison of all nine fields in constructor order, returning false at the
        // first field that differs. Two nulls count as equal.
        if (!Intrinsics.areEqual(this.autoRevoStatus, miteVanPaymentStatusData.autoRevoStatus) || !Intrinsics.areEqual(this.contactNumber, miteVanPaymentStatusData.contactNumber) || !Intrinsics.areEqual(getResultCode(), miteVanPaymentStatusData.getResultCode()) || !Intrinsics.areEqual(getUserHash(), miteVanPaymentStatusData.getUserHash()) || !Intrinsics.areEqual(getCardData(), miteVanPaymentStatusData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), miteVanPaymentStatusData.getWebMemberIdHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), miteVanPaymentStatusData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), miteVanPaymentStatusData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), miteVanPaymentStatusData.getNeedCardSelectionFlag())) {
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
     * Same 31-based fold as the sibling response, with 0 for null strings and unguarded hashing of
     * cardData and webMemberIdHash. Example: all nullable fields null, cardData hash 2,
     * webMemberIdHash "a" (97) gives (2*31 + 97) * 29791 = 159 * 29791 = 4736769.
     */
    public int hashCode() {
        String autoRevoStatus = this.autoRevoStatus;
        int needCardSelectionHash = 0;
        int hashCode = ((((((((((autoRevoStatus == null ? 0 : autoRevoStatus.hashCode()) * 31) + (this.contactNumber == null ? 0 : this.contactNumber.hashCode())) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + getCardData().hashCode()) * 31) + getWebMemberIdHash().hashCode();
        int withSecondPwdFlag = (hashCode * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        int withSkipSecondPwdFlag = (withSecondPwdFlag * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        if (needCardSelectionFlag != null) {
            needCardSelectionHash = needCardSelectionFlag.hashCode();
        }
        return (withSkipSecondPwdFlag * 31) + needCardSelectionHash;
    }

    /**
     * Every field is printed, nulls as the text null.
     */
    public String toString() {
        return "MiteVanPaymentStatusData(autoRevoStatus=" + this.autoRevoStatus + ", contactNumber=" + this.contactNumber + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
