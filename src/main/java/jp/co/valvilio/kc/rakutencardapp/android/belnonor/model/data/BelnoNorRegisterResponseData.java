package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import d9.c_2;

import collections.l_2;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

/**
 * Immutable holder of ten server values. Every field is final and set only by the constructor, so
 * two instances that compare equal stay equal, and their hash never changes.
 */
public final class BelnoNorRegisterResponseData extends BaseResponse {

    @c_2("errorTransferDateFrom")
    private final String errorTransferDateFrom;

    @c_2("errorTransferDateTo")
    private final String errorTransferDateTo;

    @c_2("rakutenBankAdvertisementType")
    private final String rakutenBankAdvertisementType;

    @c_2("cardData")
    private final CardData cardData;

    @c_2("webMemberIdHash")
    private final String webMemberIdHash;

    @c_2("resultCode")
    private final String resultCode;

    @c_2("userHash")
    private final String userHash;

    @c_2("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @c_2("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @c_2("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Arguments are stored exactly as given, with no checks. cardData is kept by reference, so
     * changes made through that object show up here too.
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

    /**
     * Overrides the result code declared in BaseResponse, so a call made through the base type
     * returns this field.
     */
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

    @Override
    public String toString() {
        // Lists all ten fields in declaration order. A null field prints as "null".
        return "BelnoNorRegisterResponseData(errorTransferDateFrom=" + errorTransferDateFrom
                + ", errorTransferDateTo=" + errorTransferDateTo + ", rakutenBankAdvertisementType="
                + rakutenBankAdvertisementType + ", cardData=" + getCardData() + ", webMemberIdHash="
                + getWebMemberIdHash() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash()
                + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag="
                + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined with the multiplier 31 in declaration order, so reordering these
        // lines changes every hash. With one null field the running value is 31 * result + 0.
        int result = errorTransferDateFrom == null ? 0 : errorTransferDateFrom.hashCode();
        result = 31 * result + (errorTransferDateTo == null ? 0 : errorTransferDateTo.hashCode());
        result = 31 * result + (rakutenBankAdvertisementType == null ? 0 : rakutenBankAdvertisementType.hashCode());
        result = 31 * result + (getCardData() == null ? 0 : getCardData().hashCode());
        result = 31 * result + getWebMemberIdHash().hashCode();
        result = 31 * result + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = 31 * result + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = 31 * result + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = 31 * result + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        result = 31 * result + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Returning early on the same reference skips the ten field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here. The class is final,
        // so no subclass can make equals asymmetric.
        if (!(other instanceof BelnoNorRegisterResponseData)) {
            return false;
        }

        // The fields compared here must match the fields hashed in hashCode, so that equal objects
        // hash alike. A new field has to be added to the constructor, toString, hashCode and
        // equals together.
        final BelnoNorRegisterResponseData that = (BelnoNorRegisterResponseData) other;
        if (!l_2.a(this.errorTransferDateFrom, that.errorTransferDateFrom)) return false;
        if (!l_2.a(this.errorTransferDateTo, that.errorTransferDateTo)) return false;
        if (!l_2.a(this.rakutenBankAdvertisementType, that.rakutenBankAdvertisementType)) return false;
        if (!l_2.a(getCardData(), that.getCardData())) return false;
        if (!l_2.a(getWebMemberIdHash(), that.getWebMemberIdHash())) return false;
        if (!l_2.a(getResultCode(), that.getResultCode())) return false;
        if (!l_2.a(getUserHash(), that.getUserHash())) return false;
        if (!l_2.a(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())) return false;
        if (!l_2.a(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())) return false;
        if (!l_2.a(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag())) return false;
        return true;
    }
}
