/*
 * Response model filled by Gson from the annotated JSON keys. It holds cardEligibility, mfaStatus,
 * cvvLockout, cardImageUrl and a nested PaymentRegistrationScreen, plus the resultCode, CardData,
 * hash and flag fields also found in OpcData. It extends BaseResponse and overrides getResultCode.
 * Construction follows the OpcData pattern: an all-args constructor stores values as given, a
 * masked one nulls chosen slots and delegates, and the no-arg one nulls all twelve. equals and
 * hashCode cover all twelve fields, including the nested screen by its own value equality.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

/**
 * Final, so the non-final getters used by equals and hashCode cannot be overridden to return
 * anything but the fields.
 */
public final class RegistrationStatus extends BaseResponse {
    /**
     * cardEligibility, mfaStatus and cvvLockout are raw strings; nothing here parses or validates
     * them.
     */
    @SerializedName("cardEligibility")
    private final String cardEligibility;

    @SerializedName("mfaStatus")
    private final String mfaStatus;

    @SerializedName("cvvLockout")
    private final String cvvLockout;

    /**
     * Decoded from a nested JSON object. It stays null when the key is absent, because the no-arg
     * construction path starts it as null.
     */
    @SerializedName("paymentRegistrationScreen")
    private final PaymentRegistrationScreen paymentRegistrationScreen;

    @SerializedName("cardImageUrl")
    private final String cardImageUrl;

    @SerializedName("resultCode")
    private final String resultCode;

    /**
     * Same CardData type as in OpcData. Equality of two statuses therefore depends on CardData's
     * own equals.
     */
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

    public RegistrationStatus() {
        // 4095 = 2^12 - 1 sets all twelve mask bits, from bit 1 through bit 2048, so every field
        // starts null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    public RegistrationStatus(
            String cardEligibility,
            String mfaStatus,
            String cvvLockout,
            PaymentRegistrationScreen paymentRegistrationScreen,
            String cardImageUrl,
            String resultCode,
            CardData cardData,
            String webMemberIdHash,
            String userHash,
            String secondPwdRegisteredFlag,
            String skipSecondPwdFlag,
            String needCardSelectionFlag
    ) {
        // Stored as given with no null checks. Callers must treat every field, including the
        // nested screen, as possibly null.
        this.cardEligibility = cardEligibility;
        this.mfaStatus = mfaStatus;
        this.cvvLockout = cvvLockout;
        this.paymentRegistrationScreen = paymentRegistrationScreen;
        this.cardImageUrl = cardImageUrl;
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Mask bits follow parameter order: 1 cardEligibility, 2 mfaStatus, 4 cvvLockout, 8
     * paymentRegistrationScreen, 16 cardImageUrl, 32 resultCode, 64 cardData, 128 webMemberIdHash,
     * 256 userHash, 512 secondPwdRegisteredFlag, 1024 skipSecondPwdFlag, 2048
     * needCardSelectionFlag. E.g. mask = 8
     * nulls only the screen.
     */
    public RegistrationStatus(String cardEligibility, String mfaStatus, String cvvLockout, PaymentRegistrationScreen paymentRegistrationScreen, String cardImageUrl, String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, int mask, DefaultConstructorMarker marker) {
        // Bit 2048 is the highest bit tested, so mask 4096 nulls nothing. Mask 33 (32 + 1) nulls
        // only cardEligibility and resultCode.
        this(
                (mask & 1) != 0 ? null : cardEligibility,
                (mask & 2) != 0 ? null : mfaStatus,
                (mask & 4) != 0 ? null : cvvLockout,
                (mask & 8) != 0 ? null : paymentRegistrationScreen,
                (mask & 16) != 0 ? null : cardImageUrl,
                (mask & 32) != 0 ? null : resultCode,
                (mask & 64) != 0 ? null : cardData,
                (mask & 128) != 0 ? null : webMemberIdHash,
                (mask & 256) != 0 ? null : userHash,
                (mask & 512) != 0 ? null : secondPwdRegisteredFlag,
                (mask & 1024) != 0 ? null : skipSecondPwdFlag,
                (mask & 2048) != 0 ? null : needCardSelectionFlag
        );
    }

    /**
     * Overrides the BaseResponse accessor, so shared code reading a BaseResponse gets this
     * object's resultCode.
     */
    @Override
    public String getResultCode() {
        return resultCode;
    }

    public CardData getCardData() {
        return cardData;
    }

    public final String getCardImageUrl() {
        return cardImageUrl;
    }

    public final String getMfaStatus() {
        return mfaStatus;
    }

    public String getNeedCardSelectionFlag() {
        return needCardSelectionFlag;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof RegistrationStatus)) return false; // 3. 類型判斷
        RegistrationStatus that = (RegistrationStatus) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(cardEligibility, that.cardEligibility)) return false;
        if (!Intrinsics.areEqual(mfaStatus, that.mfaStatus)) return false;
        if (!Intrinsics.areEqual(cvvLockout, that.cvvLockout)) return false;
        // Uses PaymentRegistrationScreen.equals, so two statuses are equal only if all seven
        // screen fields match as well.
        if (!Intrinsics.areEqual(paymentRegistrationScreen, that.paymentRegistrationScreen)) {
            return false;
        }
        if (!Intrinsics.areEqual(cardImageUrl, that.cardImageUrl)) return false;
        // From here the comparison goes through getters. They return the fields directly, so the
        // result matches field access.
        if (!Intrinsics.areEqual(getResultCode(), that.getResultCode())) return false;
        if (!Intrinsics.areEqual(getCardData(), that.getCardData())) return false;
        if (!Intrinsics.areEqual(getWebMemberIdHash(), that.getWebMemberIdHash())) return false;
        if (!Intrinsics.areEqual(getUserHash(), that.getUserHash())) return false;
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), that.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), that.getSkipSecondPwdFlag())) {
            return false;
        }
        return Intrinsics.areEqual(getNeedCardSelectionFlag(), that.getNeedCardSelectionFlag());
    }

    /**
     * Returns the nested screen or null; callers must check it before reading its fields.
     */
    public final PaymentRegistrationScreen getPaymentRegistrationScreen() {
        return paymentRegistrationScreen;
    }

    public String getSecondPwdRegisteredFlag() {
        return secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return skipSecondPwdFlag;
    }

    @Override // Object
    public int hashCode() {
        int result;
        // Fields fold in declaration order with multiplier 31 and 0 for null. The screen
        // contributes its own seven-field hash, so an all-null status hashes to 0.
        result = (cardEligibility == null ? 0 : cardEligibility.hashCode());
        result = 31 * result + (mfaStatus == null ? 0 : mfaStatus.hashCode());
        result = 31 * result + (cvvLockout == null ? 0 : cvvLockout.hashCode());
        result = 31 * result + (paymentRegistrationScreen == null ? 0 : paymentRegistrationScreen.hashCode());
        result = 31 * result + (cardImageUrl == null ? 0 : cardImageUrl.hashCode());
        result = 31 * result + (getResultCode() == null ? 0 : getResultCode().hashCode());
        result = 31 * result + (getCardData() == null ? 0 : getCardData().hashCode());
        result = 31 * result + (getWebMemberIdHash() == null ? 0 : getWebMemberIdHash().hashCode());
        result = 31 * result + (getUserHash() == null ? 0 : getUserHash().hashCode());
        result = 31 * result + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode());
        result = 31 * result + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode());
        // needCardSelectionFlag is folded last and never multiplied again. A status whose only
        // non-null field is needCardSelectionFlag "1" therefore hashes to 49.
        result = 31 * result + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode());
        return result;
    }

    public String getUserHash() {
        return userHash;
    }

    public String getWebMemberIdHash() {
        return webMemberIdHash;
    }

    @Override // Object
    public String toString() {
        // The nested screen is printed through PaymentRegistrationScreen.toString, which places
        // its own name=value list inline.
        return "RegistrationStatus(" +
                "cardEligibility=" + cardEligibility +
                ", mfaStatus=" + mfaStatus +
                ", cvvLockout=" + cvvLockout +
                ", paymentRegistrationScreen=" + paymentRegistrationScreen +
                ", cardImageUrl=" + cardImageUrl +
                ", resultCode=" + getResultCode() +
                ", cardData=" + getCardData() +
                ", webMemberIdHash=" + getWebMemberIdHash() +
                ", userHash=" + getUserHash() +
                ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() +
                ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() +
                ", needCardSelectionFlag=" + getNeedCardSelectionFlag() +
                ")";
    }
}
