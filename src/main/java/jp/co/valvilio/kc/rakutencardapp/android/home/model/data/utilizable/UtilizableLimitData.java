/*
 * Holds one response body that Gson fills from JSON: each @SerializedName maps a JSON key to a
 * final field. The fields are a result code, two hash strings, three flag strings, a CardData
 * object, and the shopping, cashing and revolving amounts, limits and balances plus a date, all as
 * raw strings. Instances behave as values: equals, hashCode and toString all cover the 17 fields
 * in declaration order. The full constructor stores its arguments. The mask constructor nulls
 * chosen arguments before delegating to it, and the no-argument constructor goes through the mask
 * constructor to build an all-null instance.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.utilizable;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.screen2.BaseResponse;

/**
 * The class is final, so equals can test with instanceof and stay symmetric, since no subclass can
 * add fields. getResultCode overrides a BaseResponse method with a plain read of the field below.
 */
public final class UtilizableLimitData extends BaseResponse {

    /**
     * Exposed through the overridden getResultCode, so code that holds this object as a
     * BaseResponse reads this same value.
     */
    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    /**
     * The three flag fields stay raw strings. Nothing in this class turns them into booleans, so
     * callers compare the text themselves and must allow for null.
     */
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * The only non-string field. equals and hashCode delegate to CardData's own equals and
     * hashCode, so two cards count as equal only as far as CardData defines it.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * The amounts, limits, balances and currentDate are kept exactly as the JSON text. No number
     * or date parsing happens here, so a caller doing arithmetic must parse each value and handle
     * null itself.
     */
    @SerializedName("shoppingUtilizableAmount")
    private final String shoppingUtilizableAmount;

    @SerializedName("cashingUtilizableAmount")
    private final String cashingUtilizableAmount;

    @SerializedName("shoppingUtilizableLimit")
    private final String shoppingUtilizableLimit;

    @SerializedName("cashingUtilizableLimit")
    private final String cashingUtilizableLimit;

    @SerializedName("currentDate")
    private final String currentDate;

    @SerializedName("shoppingBalance")
    private final String shoppingBalance;

    @SerializedName("revolvingUtilizableAmount")
    private final String revolvingUtilizableAmount;

    @SerializedName("revolvingUtilizableLimit")
    private final String revolvingUtilizableLimit;

    @SerializedName("revolvingBalance")
    private final String revolvingBalance;

    @SerializedName("cashingBalance")
    private final String cashingBalance;

    /**
     * 131071 is 2^17 − 1, so all 17 mask bits are set and every field ends up null whatever
     * arguments are passed. This gives Gson a no-argument constructor to start from before it
     * fills the fields.
     */
    public UtilizableLimitData() {
        this((String)null, (String)null, (String)null, (String)null, (String)null, (CardData)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 131071, (DefaultConstructorMarker)null);
    }

    @Override
    public String getResultCode() {
        return this.resultCode;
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
     * Compares all 17 fields in declaration order with Intrinsics.areEqual, which treats two nulls
     * as equal and otherwise calls equals. The first mismatch returns false. The first seven
     * fields are read through getters and the rest directly, but every getter here is a plain
     * field read, so the two paths see the same values.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UtilizableLimitData)) {
            return false;
        } else {
            UtilizableLimitData data = (UtilizableLimitData)other;
            if (!Intrinsics.areEqual(this.getResultCode(), data.getResultCode())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getUserHash(), data.getUserHash())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSecondPwdRegisteredFlag(), data.getSecondPwdRegisteredFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSkipSecondPwdFlag(), data.getSkipSecondPwdFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getNeedCardSelectionFlag(), data.getNeedCardSelectionFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCardData(), data.getCardData())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getWebMemberIdHash(), data.getWebMemberIdHash())) {
                return false;
            } else if (!Intrinsics.areEqual(this.shoppingUtilizableAmount, data.shoppingUtilizableAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cashingUtilizableAmount, data.cashingUtilizableAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shoppingUtilizableLimit, data.shoppingUtilizableLimit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cashingUtilizableLimit, data.cashingUtilizableLimit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentDate, data.currentDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shoppingBalance, data.shoppingBalance)) {
                return false;
            } else if (!Intrinsics.areEqual(this.revolvingUtilizableAmount, data.revolvingUtilizableAmount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.revolvingUtilizableLimit, data.revolvingUtilizableLimit)) {
                return false;
            } else if (!Intrinsics.areEqual(this.revolvingBalance, data.revolvingBalance)) {
                return false;
            } else {
                // The last field's comparison is the result itself, so a full match ends here as
                // true.
                return Intrinsics.areEqual(this.cashingBalance, data.cashingBalance);
            }
        }
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * Folds the fields in the same order as equals, as h = h * 31 + fieldHash, with null
     * contributing 0. Int overflow wraps silently. All fields null gives 0. Only cashingBalance
     * set gives just its hash. Only resultCode set gives that hash times 31^16, wrapped.
     */
    @Override
    public int hashCode() {
        int result = 0;
        String code = this.getResultCode();
        int hash;
        if (code == null) {
            hash = 0;
        } else {
            hash = this.getResultCode().hashCode();
        }

        hash = ((hash * 31 + (this.getUserHash() == null ? 0 : this.getUserHash().hashCode())) * 31 + (this.getSecondPwdRegisteredFlag() == null ? 0 : this.getSecondPwdRegisteredFlag().hashCode())) * 31 + (this.getSkipSecondPwdFlag() == null ? 0 : this.getSkipSecondPwdFlag().hashCode());
        hash = (hash * 31 + (this.getNeedCardSelectionFlag() == null ? 0 : this.getNeedCardSelectionFlag().hashCode())) * 31 + (this.getCardData() == null ? 0 : this.getCardData().hashCode());
        // The trailing * 31 prepares room for the next field. Each later block adds its hash and
        // then multiplies, and only the last field is added without a multiply.
        hash = (hash * 31 + (this.getWebMemberIdHash() == null ? 0 : this.getWebMemberIdHash().hashCode())) * 31;
        int fieldHash;
        if (this.shoppingUtilizableAmount == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.shoppingUtilizableAmount.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.cashingUtilizableAmount == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.cashingUtilizableAmount.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.shoppingUtilizableLimit == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.shoppingUtilizableLimit.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.cashingUtilizableLimit == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.cashingUtilizableLimit.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.currentDate == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.currentDate.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.shoppingBalance == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.shoppingBalance.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.revolvingUtilizableAmount == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.revolvingUtilizableAmount.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.revolvingUtilizableLimit == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.revolvingUtilizableLimit.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        if (this.revolvingBalance == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.revolvingBalance.hashCode();
        }

        hash = (hash + fieldHash) * 31;
        // result starts at 0, so a null cashingBalance adds nothing to the final sum.
        if (this.cashingBalance != null) {
            result = this.cashingBalance.hashCode();
        }

        return hash + result;
    }

    @Override
    public String toString() {
        // Prints every field by name, including both hash strings and whatever CardData's toString
        // yields; a null field prints as "null".
        return "UtilizableLimitData(resultCode=" + this.getResultCode() + ", userHash=" + this.getUserHash() + ", secondPwdRegisteredFlag=" + this.getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + this.getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + this.getNeedCardSelectionFlag() + ", cardData=" + this.getCardData() + ", webMemberIdHash=" + this.getWebMemberIdHash() + ", shoppingUtilizableAmount=" + this.shoppingUtilizableAmount + ", cashingUtilizableAmount=" + this.cashingUtilizableAmount + ", shoppingUtilizableLimit=" + this.shoppingUtilizableLimit + ", cashingUtilizableLimit=" + this.cashingUtilizableLimit + ", currentDate=" + this.currentDate + ", shoppingBalance=" + this.shoppingBalance + ", revolvingUtilizableAmount=" + this.revolvingUtilizableAmount + ", revolvingUtilizableLimit=" + this.revolvingUtilizableLimit + ", revolvingBalance=" + this.revolvingBalance + ", cashingBalance=" + this.cashingBalance + ")";
    }

    /**
     * Stores each argument as given, with no null checks and no copying. Gson also sets these
     * final fields reflectively when it reads JSON.
     */
    public UtilizableLimitData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String shoppingUtilizableAmount, String cashingUtilizableAmount, String shoppingUtilizableLimit, String cashingUtilizableLimit, String currentDate, String shoppingBalance, String revolvingUtilizableAmount, String revolvingUtilizableLimit, String revolvingBalance, String cashingBalance) {
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.shoppingUtilizableAmount = shoppingUtilizableAmount;
        this.cashingUtilizableAmount = cashingUtilizableAmount;
        this.shoppingUtilizableLimit = shoppingUtilizableLimit;
        this.cashingUtilizableLimit = cashingUtilizableLimit;
        this.currentDate = currentDate;
        this.shoppingBalance = shoppingBalance;
        this.revolvingUtilizableAmount = revolvingUtilizableAmount;
        this.revolvingUtilizableLimit = revolvingUtilizableLimit;
        this.revolvingBalance = revolvingBalance;
        this.cashingBalance = cashingBalance;
    }

    public final String getShoppingUtilizableAmount() {
        return this.shoppingUtilizableAmount;
    }

    public final String getShoppingUtilizableLimit() {
        return this.shoppingUtilizableLimit;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public UtilizableLimitData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String shoppingUtilizableAmount, String cashingUtilizableAmount, String shoppingUtilizableLimit, String cashingUtilizableLimit, String currentDate, String shoppingBalance, String revolvingUtilizableAmount, String revolvingUtilizableLimit, String revolvingBalance, String cashingBalance, int mask, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) belongs to the k-th parameter, counting from 0. So 1 is resultCode, 32
        // is cardData and 65536 is cashingBalance, and mask 3 nulls only resultCode and userHash.
        // The marker argument is never read. Adding a field needs bit 131072, a new all-ones mask
        // in the no-argument constructor, and matching changes in equals, hashCode and toString.
        this((mask & 1) != 0 ? null : resultCode,
                (mask & 2) != 0 ? null : userHash,
                (mask & 4) != 0 ? null : secondPwdRegisteredFlag,
                (mask & 8) != 0 ? null : skipSecondPwdFlag,
                (mask & 16) != 0 ? null : needCardSelectionFlag,
                (mask & 32) != 0 ? null : cardData,
                (mask & 64) != 0 ? null : webMemberIdHash,
                (mask & 128) != 0 ? null : shoppingUtilizableAmount,
                (mask & 256) != 0 ? null : cashingUtilizableAmount,
                (mask & 512) != 0 ? null : shoppingUtilizableLimit,
                (mask & 1024) != 0 ? null : cashingUtilizableLimit,
                (mask & 2048) != 0 ? null : currentDate,
                (mask & 4096) != 0 ? null : shoppingBalance,
                (mask & 8192) != 0 ? null : revolvingUtilizableAmount,
                (mask & 16384) != 0 ? null : revolvingUtilizableLimit,
                (mask & 32768) != 0 ? null : revolvingBalance,
                (mask & 65536) != 0 ? null : cashingBalance);
    }
}
