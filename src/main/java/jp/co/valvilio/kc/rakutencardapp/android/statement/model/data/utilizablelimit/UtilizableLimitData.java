/*
 * Carries a card usage-limit response as seventeen final fields set once in the constructor:
 * shopping, cashing and revolving amounts, limits and balances, plus a result code, user and
 * member hashes, password and card-selection flags and a CardData. It extends BaseResponse and
 * overrides getResultCode to return its own field. equals, hashCode and toString walk the same
 * fields in the same order as the constructor parameters. A field added to the class must go into
 * all three so that equal objects keep equal hashes.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.utilizablelimit;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only nine fields have getters; shoppingBalance, currentDate and the cashing and revolving values
 * are reachable here only through equals, hashCode and toString.
 */
public final class UtilizableLimitData extends BaseResponse {

    @SerializedName("cardData")
    private final CardData cardData;

    /**
     * Amounts, limits and balances are strings kept as received and nothing here parses them, so
     * "1,000" and "1000" are unequal under equals.
     */
    @SerializedName("cashingBalance")
    private final String cashingBalance;

    @SerializedName("cashingUtilizableAmount")
    private final String cashingUtilizableAmount;

    @SerializedName("cashingUtilizableLimit")
    private final String cashingUtilizableLimit;

    @SerializedName("currentDate")
    private final String currentDate;

    /**
     * The flags are strings too; this class compares and prints them but gives their values no
     * meaning.
     */
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    /**
     * Backs the getResultCode override below, which is why equals and toString read it through the
     * getter.
     */
    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("revolvingBalance")
    private final String revolvingBalance;

    @SerializedName("revolvingUtilizableAmount")
    private final String revolvingUtilizableAmount;

    @SerializedName("revolvingUtilizableLimit")
    private final String revolvingUtilizableLimit;

    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("shoppingBalance")
    private final String shoppingBalance;

    @SerializedName("shoppingUtilizableAmount")
    private final String shoppingUtilizableAmount;

    @SerializedName("shoppingUtilizableLimit")
    private final String shoppingUtilizableLimit;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("userHash")
    private final String userHash;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Parameter order differs from field declaration order: the amounts and limits come first,
     * then currentDate, the balances, resultCode, userHash, the three flags, cardData and
     * webMemberIdHash last. Sixteen of the seventeen parameters are String, so swapped positional
     * arguments still compile; only cardData, the sixteenth, is checked by type.
     */
    public UtilizableLimitData(String shoppingUtilizableAmount, String cashingUtilizableAmount, String shoppingUtilizableLimit, String cashingUtilizableLimit, String currentDate, String shoppingBalance, String revolvingUtilizableAmount, String revolvingUtilizableLimit, String revolvingBalance, String cashingBalance, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash) {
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
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    /**
     * Overrides BaseResponse's accessor, so code holding a BaseResponse reads this class's own
     * resultCode field.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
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

    public final String getShoppingUtilizableAmount() {
        return this.shoppingUtilizableAmount;
    }

    public final String getShoppingUtilizableLimit() {
        return this.shoppingUtilizableLimit;
    }

    @Override
    public int hashCode() {
        String shoppingUtilizableAmount = this.shoppingUtilizableAmount;
        // Each step multiplies the running total by 31 and adds the next field's hash, in the
        // order equals compares them, starting from shoppingUtilizableAmount; with two fields
        // hashing to 1 and 2 the pattern gives 1*31+2 = 33. Overflow wraps, which int hashing
        // permits.
        return ((((((((((((((((((((((((((((((((shoppingUtilizableAmount == null ? 0 : shoppingUtilizableAmount.hashCode()) * 31) + this.cashingUtilizableAmount.hashCode()) * 31) + this.shoppingUtilizableLimit.hashCode()) * 31) + this.cashingUtilizableLimit.hashCode()) * 31) + this.currentDate.hashCode()) * 31) + this.shoppingBalance.hashCode()) * 31) + this.revolvingUtilizableAmount.hashCode()) * 31) + this.revolvingUtilizableLimit.hashCode()) * 31) + this.revolvingBalance.hashCode()) * 31) + this.cashingBalance.hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() != null ? getCardData().hashCode() : 0)) * 31) + getWebMemberIdHash().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UtilizableLimitData)) {
            return false;
        }
        UtilizableLimitData utilizableLimitData = (UtilizableLimitData) obj;
        // Returns false at the first mismatching field, so the order of checks affects only speed,
        // not the result.
        if (!Intrinsics.areEqual(this.shoppingUtilizableAmount, utilizableLimitData.shoppingUtilizableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashingUtilizableAmount, utilizableLimitData.cashingUtilizableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shoppingUtilizableLimit, utilizableLimitData.shoppingUtilizableLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashingUtilizableLimit, utilizableLimitData.cashingUtilizableLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDate, utilizableLimitData.currentDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shoppingBalance, utilizableLimitData.shoppingBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revolvingUtilizableAmount, utilizableLimitData.revolvingUtilizableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revolvingUtilizableLimit, utilizableLimitData.revolvingUtilizableLimit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revolvingBalance, utilizableLimitData.revolvingBalance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashingBalance, utilizableLimitData.cashingBalance)) {
            return false;
        }
        // From resultCode on, values are read through getters; on this final class each getter
        // just returns its field, so the result matches a direct field read.
        if (!Intrinsics.areEqual(getResultCode(), utilizableLimitData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), utilizableLimitData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), utilizableLimitData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), utilizableLimitData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), utilizableLimitData.getNeedCardSelectionFlag())) {
            return false;
        }
        // Delegates to CardData's own equals, so how deeply cards are compared is set by that
        // class.
        if (!Intrinsics.areEqual(getCardData(), utilizableLimitData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), utilizableLimitData.getWebMemberIdHash())) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, including userHash, webMemberIdHash and
        // CardData's own toString; a null currentDate appears as "currentDate=null".
        return "UtilizableLimitData(shoppingUtilizableAmount=" + this.shoppingUtilizableAmount + ", cashingUtilizableAmount=" + this.cashingUtilizableAmount + ", shoppingUtilizableLimit=" + this.shoppingUtilizableLimit + ", cashingUtilizableLimit=" + this.cashingUtilizableLimit + ", currentDate=" + this.currentDate + ", shoppingBalance=" + this.shoppingBalance + ", revolvingUtilizableAmount=" + this.revolvingUtilizableAmount + ", revolvingUtilizableLimit=" + this.revolvingUtilizableLimit + ", revolvingBalance=" + this.revolvingBalance + ", cashingBalance=" + this.cashingBalance + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ')';
    }
}
