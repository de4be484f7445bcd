/*
 * Holds the JSON reply of a register call as ten immutable values, with Gson filling each field
 * from the key named in its @SerializedName annotation. The constructor sets every field once, and
 * the getters hand the values back unchanged. getResultCode overrides the method declared by
 * BaseResponse, so code holding only the base type still reads this reply's code. toString,
 * hashCode and equals are all built from the same ten values in declaration order, so two replies
 * with matching values compare equal and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class BelnoNorRegisterResponseData extends BaseResponse {

    /**
     * The two error transfer dates are kept as raw text with no date parsing, and nothing in this
     * class checks that From comes before To.
     */
    @SerializedName("errorTransferDateFrom")
    private final String errorTransferDateFrom;

    @SerializedName("errorTransferDateTo")
    private final String errorTransferDateTo;

    @SerializedName("rakutenBankAdvertisementType")
    private final String rakutenBankAdvertisementType;

    /**
     * The only field that is not a String; its part in equals and hashCode rests on CardData's own
     * equals and hashCode.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    /**
     * The three flag fields are Strings rather than booleans, so this class does not check which
     * values they hold; any meaning given to them is decided by the code that reads them.
     */
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Stores the arguments in field order without checks, so nulls pass straight through;
     * toString, hashCode and equals use this same order.
     */
    public BelnoNorRegisterResponseData(String errorTransferDateFrom, String errorTransferDateTo,
                                          String rakutenBankAdvertisementType, CardData cardData,
                                          String webMemberIdHash, String resultCode,
                                          String userHash, String secondPwdRegisteredFlag,
                                          String skipSecondPwdFlag, String needCardSelectionFlag) {
        this.errorTransferDateFrom = errorTransferDateFrom;
        this.errorTransferDateTo = errorTransferDateTo;
        this.rakutenBankAdvertisementType = rakutenBankAdvertisementType;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    public final String getErrorTransferDateFrom() {
        return errorTransferDateFrom;
    }

    public final String getErrorTransferDateTo() {
        return errorTransferDateTo;
    }

    public final String getRakutenBankAdvertisementType() {
        return rakutenBankAdvertisementType;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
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

    /**
     * Prints all ten values in declaration order, and a null value shows as the text null.
     */
    @Override
    public String toString() {
        return "BelnoNorRegisterResponseData(errorTransferDateFrom=" + errorTransferDateFrom
                + ", errorTransferDateTo=" + errorTransferDateTo + ", rakutenBankAdvertisementType="
                + rakutenBankAdvertisementType + ", cardData=" + getCardData() + ", webMemberIdHash="
                + getWebMemberIdHash() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash()
                + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag="
                + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    /**
     * Folds the ten values in declaration order as result = 31 * result + h, with a null value
     * counting as 0, and int overflow simply wraps. If every value is null the result is 0.
     * Reordering these lines changes the hash even though equals would still agree.
     */
    @Override
    public int hashCode() {
        int result = errorTransferDateFrom == null ? 0 : errorTransferDateFrom.hashCode();
        result = 31 * result + (errorTransferDateTo == null ? 0 : errorTransferDateTo.hashCode());
        result = 31 * result + (rakutenBankAdvertisementType == null ? 0 : rakutenBankAdvertisementType.hashCode());
        result = 31 * result + (getCardData() == null ? 0 : getCardData().hashCode());
        result = 31 * result + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode());
        result = 31 * result + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = 31 * result + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = 31 * result + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = 31 * result + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        result = 31 * result + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
        return result;
    }

    /**
     * Compares the same ten values with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals; the superclass's equals is never consulted. Because the class is
     * final, the instanceof test cannot admit a subclass.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorRegisterResponseData)) {
            return false;
        }

        final BelnoNorRegisterResponseData that = (BelnoNorRegisterResponseData) other;
        if (!Intrinsics.areEqual(this.errorTransferDateFrom, that.errorTransferDateFrom)) return false;
        if (!Intrinsics.areEqual(this.errorTransferDateTo, that.errorTransferDateTo)) return false;
        if (!Intrinsics.areEqual(this.rakutenBankAdvertisementType, that.rakutenBankAdvertisementType)) return false;
        if (!Intrinsics.areEqual(getCardData(), that.getCardData())) return false;
        if (!Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())) return false;
        if (!Intrinsics.areEqual(getResultCode(), that.getResultCode())) return false;
        if (!Intrinsics.areEqual(getUserHash(), that.getUserHash())) return false;
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())) return false;
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())) return false;
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag())) return false;
        return true;
    }
}
