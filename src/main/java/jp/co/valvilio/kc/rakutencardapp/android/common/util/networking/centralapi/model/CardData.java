/*
 * Holds one card record as 21 nullable String fields, each bound to a JSON key by Gson's
 * @SerializedName. Instances come either from Gson through the no-arg constructor or from the
 * 21-argument constructor, which stores every value exactly as passed. Seven fields (cardName,
 * cardIconUrl, cardDesignCode, cardBrandKey, targetBank, secondCardStatus, cardTypeName) have
 * setters and can be changed after construction; the other fourteen are final. equals, hashCode
 * and toString all cover the same 21 fields in declaration order, so any two of them agree on
 * which fields define a card's value.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Six of the final fields (cardListIndex, loginSequenceHash, edyCardFlag, rakutenPointCardFlag,
 * contractPaymentMethodDivision, partnerCardFlag) have no getter, so within this class only
 * equals, hashCode and toString read them.
 */
public final class CardData {

    @SerializedName("cardListIndex")
    private final String cardListIndex;

    /**
     * One of the seven mutable fields: setCardName replaces it, and the new value then takes part
     * in equals and hashCode.
     */
    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardDigit")
    private final String cardDigit;

    @SerializedName("loginSequenceHash")
    private final String loginSequenceHash;

    @SerializedName("cardId")
    private final String cardId;

    @SerializedName("cardIconUrl")
    private String cardIconUrl;

    @SerializedName("userName")
    private final String userName;

    /**
     * The flag fields are plain Strings; nothing in this class parses or checks their contents, so
     * any value the JSON supplies, or null, is kept.
     */
    @SerializedName("familyCardFlag")
    private final String familyCardFlag;

    @SerializedName("edyCardFlag")
    private final String edyCardFlag;

    @SerializedName("rakutenPointCardFlag")
    private final String rakutenPointCardFlag;

    @SerializedName("contractPaymentMethodDivision")
    private final String contractPaymentMethodDivision;

    /**
     * Read through getMaskedCardNo; the class stores the string as received and does no masking
     * itself.
     */
    @SerializedName("maskedCardNo")
    private final String maskedCardNo;

    @SerializedName("cardDesignCode")
    private String cardDesignCode;

    @SerializedName("pointPaymentAvailableFlag")
    private final String pointPaymentAvailableFlag;

    @SerializedName("allRoundServiceFlag")
    private final String allRoundServiceFlag;

    @SerializedName("partnerCardFlag")
    private final String partnerCardFlag;

    @SerializedName("cardBrandKey")
    private String cardBrandKey;

    @SerializedName("targetBank")
    private String targetBank;

    @SerializedName("secondCardStatus")
    private String secondCardStatus;

    @SerializedName("cardType")
    private final String cardType;

    @SerializedName("cardTypeName")
    private String cardTypeName;

    /**
     * Gives Gson a no-arg constructor to call before it fills fields from JSON. The mask 2097151
     * equals 2^21 − 1, so all 21 low bits are set and the mask constructor turns every argument
     * into null; any JSON key that is absent therefore leaves its field null.
     */
    public CardData() {
        // All 21 value arguments are null, and the last null fills the unused marker parameter.
        this(null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null,
                null, null, null, null, null, 2097151, null);
    }

    /**
     * Does no null checks, unlike the CommonApiHeader and CommonApiParameter constructors, so
     * every field may be null. All 21 parameters are Strings, so arguments passed in the wrong
     * order still compile.
     */
    public CardData(String cardListIndex,
                    String cardName,
                    String cardDigit,
                    String loginSequenceHash,
                    String cardId,
                    String cardIconUrl,
                    String userName,
                    String familyCardFlag,
                    String edyCardFlag,
                    String rakutenPointCardFlag,
                    String contractPaymentMethodDivision,
                    String maskedCardNo,
                    String cardDesignCode,
                    String pointPaymentAvailableFlag,
                    String allRoundServiceFlag,
                    String partnerCardFlag,
                    String cardBrandKey,
                    String targetBank,
                    String secondCardStatus,
                    String cardType,
                    String cardTypeName) {

        // Each assignment follows the parameter order one to one; the mask constructor relies on
        // the same order when it maps bit n to the n-th argument.
        this.cardListIndex = cardListIndex;
        this.cardName = cardName;
        this.cardDigit = cardDigit;
        this.loginSequenceHash = loginSequenceHash;
        this.cardId = cardId;
        this.cardIconUrl = cardIconUrl;
        this.userName = userName;
        this.familyCardFlag = familyCardFlag;
        this.edyCardFlag = edyCardFlag;
        this.rakutenPointCardFlag = rakutenPointCardFlag;
        this.contractPaymentMethodDivision = contractPaymentMethodDivision;
        this.maskedCardNo = maskedCardNo;
        this.cardDesignCode = cardDesignCode;
        this.pointPaymentAvailableFlag = pointPaymentAvailableFlag;
        this.allRoundServiceFlag = allRoundServiceFlag;
        this.partnerCardFlag = partnerCardFlag;
        this.cardBrandKey = cardBrandKey;
        this.targetBank = targetBank;
        this.secondCardStatus = secondCardStatus;
        this.cardType = cardType;
        this.cardTypeName = cardTypeName;
    }

    /**
     * Like every getter here, returns null when the JSON lacked the key or the constructor
     * received null.
     */
    public final String getAllRoundServiceFlag() {
        return this.allRoundServiceFlag;
    }

    public final String getCardBrandKey() {
        return this.cardBrandKey;
    }

    public final String getCardDigit() {
        return this.cardDigit;
    }

    public final String getCardIconUrl() {
        return this.cardIconUrl;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardName() {
        return this.cardName;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final String getCardTypeName() {
        return this.cardTypeName;
    }

    public final String getFamilyCardFlag() {
        return this.familyCardFlag;
    }

    public final String getMaskedCardNo() {
        return this.maskedCardNo;
    }

    public final String getPointPaymentAvailableFlag() {
        return this.pointPaymentAvailableFlag;
    }

    public final String getSecondCardStatus() {
        return this.secondCardStatus;
    }

    public final String getTargetBank() {
        return this.targetBank;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Setters change fields that equals and hashCode read, so an instance's hash changes after the
     * call; mutating a card while it sits in a HashSet or serves as a HashMap key makes later
     * lookups miss it.
     */
    public final void setCardBrandKey(final String cardBrandKey) {
        this.cardBrandKey = cardBrandKey;
    }

    public final String getCardDesignCode() {
        return this.cardDesignCode;
    }

    public final void setCardName(final String cardName) {
        this.cardName = cardName;
    }

    public final void setCardIconUrl(final String cardIconUrl) {
        this.cardIconUrl = cardIconUrl;
    }

    public final void setCardDesignCode(final String cardDesignCode) {
        this.cardDesignCode = cardDesignCode;
    }

    public final void setCardTypeName(final String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public final void setSecondCardStatus(final String secondCardStatus) {
        this.secondCardStatus = secondCardStatus;
    }

    public final void setTargetBank(final String targetBank) {
        this.targetBank = targetBank;
    }

    /**
     * Value equality over all 21 fields, including the seven mutable ones, so two cards equal now
     * may stop being equal after a setter call.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false when other is null.
        if (!(other instanceof CardData)) {
            return false;
        }
        CardData cardData = (CardData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls String.equals; the
        // first differing field ends the comparison.
        if (!Intrinsics.areEqual(this.cardListIndex, cardData.cardListIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardName, cardData.cardName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDigit, cardData.cardDigit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loginSequenceHash, cardData.loginSequenceHash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardId, cardData.cardId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardIconUrl, cardData.cardIconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, cardData.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyCardFlag, cardData.familyCardFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.edyCardFlag, cardData.edyCardFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rakutenPointCardFlag, cardData.rakutenPointCardFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contractPaymentMethodDivision, cardData.contractPaymentMethodDivision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maskedCardNo, cardData.maskedCardNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDesignCode, cardData.cardDesignCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointPaymentAvailableFlag, cardData.pointPaymentAvailableFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allRoundServiceFlag, cardData.allRoundServiceFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.partnerCardFlag, cardData.partnerCardFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardBrandKey, cardData.cardBrandKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.targetBank, cardData.targetBank)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondCardStatus, cardData.secondCardStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardType, cardData.cardType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardTypeName, cardData.cardTypeName)) {
            return false;
        }
        return true;
    }

    /**
     * Builds the usual 31-multiplier hash over all 21 fields in declaration order, counting a null
     * field as 0; the int arithmetic may overflow and wrap, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        int cardTypeNameHash = 0;
        String cardListIndex = this.cardListIndex;
        // Starts the chain with the first two fields in a single expression; each later step
        // multiplies the running value by 31 and adds the next field's hash.
        int hash1 = ((cardListIndex == null ? 0 : cardListIndex.hashCode()) * 31) + (this.cardName == null ? 0 : this.cardName.hashCode());
        String cardDigit = this.cardDigit;
        int hash2 = hash1 * 31 + (cardDigit == null ? 0 : cardDigit.hashCode());
        String loginSequenceHash = this.loginSequenceHash;
        int hash3 = hash2 * 31 + (loginSequenceHash == null ? 0 : loginSequenceHash.hashCode());
        String cardId = this.cardId;
        int hash4 = hash3 * 31 + (cardId == null ? 0 : cardId.hashCode());
        String cardIconUrl = this.cardIconUrl;
        int hash5 = hash4 * 31 + (cardIconUrl == null ? 0 : cardIconUrl.hashCode());
        String userName = this.userName;
        int hash6 = hash5 * 31 + (userName == null ? 0 : userName.hashCode());
        String familyCardFlag = this.familyCardFlag;
        int hash7 = hash6 * 31 + (familyCardFlag == null ? 0 : familyCardFlag.hashCode());
        String edyCardFlag = this.edyCardFlag;
        int hash8 = hash7 * 31 + (edyCardFlag == null ? 0 : edyCardFlag.hashCode());
        String rakutenPointCardFlag = this.rakutenPointCardFlag;
        int hash9 = hash8 * 31 + (rakutenPointCardFlag == null ? 0 : rakutenPointCardFlag.hashCode());
        String contractPaymentMethodDivision = this.contractPaymentMethodDivision;
        int hash10 = hash9 * 31 + (contractPaymentMethodDivision == null ? 0 : contractPaymentMethodDivision.hashCode());
        String maskedCardNo = this.maskedCardNo;
        int hash11 = hash10 * 31 + (maskedCardNo == null ? 0 : maskedCardNo.hashCode());
        String cardDesignCode = this.cardDesignCode;
        int hash12 = hash11 * 31 + (cardDesignCode == null ? 0 : cardDesignCode.hashCode());
        String pointPaymentAvailableFlag = this.pointPaymentAvailableFlag;
        int hash13 = hash12 * 31 + (pointPaymentAvailableFlag == null ? 0 : pointPaymentAvailableFlag.hashCode());
        String allRoundServiceFlag = this.allRoundServiceFlag;
        int hash14 = hash13 * 31 + (allRoundServiceFlag == null ? 0 : allRoundServiceFlag.hashCode());
        String partnerCardFlag = this.partnerCardFlag;
        int hash15 = hash14 * 31 + (partnerCardFlag == null ? 0 : partnerCardFlag.hashCode());
        String cardBrandKey = this.cardBrandKey;
        int hash16 = hash15 * 31 + (cardBrandKey == null ? 0 : cardBrandKey.hashCode());
        String targetBank = this.targetBank;
        int hash17 = hash16 * 31 + (targetBank == null ? 0 : targetBank.hashCode());
        String secondCardStatus = this.secondCardStatus;
        int hash18 = hash17 * 31 + (secondCardStatus == null ? 0 : secondCardStatus.hashCode());
        String cardType = this.cardType;
        int hash19 = hash18 * 31 + (cardType == null ? 0 : cardType.hashCode());
        String cardTypeName = this.cardTypeName;
        // The last field is added outside the chain. cardTypeNameHash stays 0 when cardTypeName is null, which
        // keeps the null-as-0 rule of the other fields.
        if (cardTypeName != null) {
            cardTypeNameHash = cardTypeName.hashCode();
        }
        // Example: when only cardTypeName is "a" and every other field is null, hash19 is 0 and
        // the result is 0 * 31 + 97 = 97; when all fields are null the result is 0.
        return hash19 * 31 + cardTypeNameHash;
    }

    /**
     * Prints every field, including those without getters, in declaration order as name=value
     * pairs; null values appear as the text "null".
     */
    @Override
    public String toString() {
        return "CardData(cardListIndex=" + this.cardListIndex + ", cardName=" + this.cardName + ", cardDigit=" + this.cardDigit + ", loginSequenceHash=" + this.loginSequenceHash + ", cardId=" + this.cardId + ", cardIconUrl=" + this.cardIconUrl + ", userName=" + this.userName + ", familyCardFlag=" + this.familyCardFlag + ", edyCardFlag=" + this.edyCardFlag + ", rakutenPointCardFlag=" + this.rakutenPointCardFlag + ", contractPaymentMethodDivision=" + this.contractPaymentMethodDivision + ", maskedCardNo=" + this.maskedCardNo + ", cardDesignCode=" + this.cardDesignCode + ", pointPaymentAvailableFlag=" + this.pointPaymentAvailableFlag + ", allRoundServiceFlag=" + this.allRoundServiceFlag + ", partnerCardFlag=" + this.partnerCardFlag + ", cardBrandKey=" + this.cardBrandKey + ", targetBank=" + this.targetBank + ", secondCardStatus=" + this.secondCardStatus + ", cardType=" + this.cardType + ", cardTypeName=" + this.cardTypeName + ')';
    }

    // Each set bit of the mask replaces the matching argument with null.
    public CardData(String cardListIndex, String cardName, String cardDigit, String loginSequenceHash, String cardId, String cardIconUrl, String userName, String familyCardFlag, String edyCardFlag, String rakutenPointCardFlag, String contractPaymentMethodDivision, String maskedCardNo, String cardDesignCode, String pointPaymentAvailableFlag, String allRoundServiceFlag, String partnerCardFlag, String cardBrandKey, String targetBank, String secondCardStatus, String cardType, String cardTypeName, int mask, DefaultConstructorMarker marker) {
        // Bit n of the mask covers the n-th parameter, from 1 for cardListIndex up to 1048576 (2^20) for
        // cardTypeName. For example, a mask of 6 (2 + 4) nulls cardName and cardDigit. The marker
        // argument is never read.
        this((mask & 1) != 0 ? null : cardListIndex, (mask & 2) != 0 ? null : cardName, (mask & 4) != 0 ? null : cardDigit, (mask & 8) != 0 ? null : loginSequenceHash, (mask & 16) != 0 ? null : cardId, (mask & 32) != 0 ? null : cardIconUrl, (mask & 64) != 0 ? null : userName, (mask & 128) != 0 ? null : familyCardFlag, (mask & 256) != 0 ? null : edyCardFlag, (mask & 512) != 0 ? null : rakutenPointCardFlag, (mask & 1024) != 0 ? null : contractPaymentMethodDivision, (mask & 2048) != 0 ? null : maskedCardNo, (mask & 4096) != 0 ? null : cardDesignCode, (mask & 8192) != 0 ? null : pointPaymentAvailableFlag, (mask & 16384) != 0 ? null : allRoundServiceFlag, (mask & 32768) != 0 ? null : partnerCardFlag, (mask & 65536) != 0 ? null : cardBrandKey, (mask & 131072) != 0 ? null : targetBank, (mask & 262144) != 0 ? null : secondCardStatus, (mask & 524288) != 0 ? null : cardType, (mask & 1048576) != 0 ? null : cardTypeName);
    }
}
