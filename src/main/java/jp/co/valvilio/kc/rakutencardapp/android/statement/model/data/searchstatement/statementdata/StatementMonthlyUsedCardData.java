/*
 * Describes one card used in a monthly statement: its index, card division, card digits, total
 * used amount and user name, all taken from JSON as strings by the names in each @SerializedName.
 * The class only carries these values; it parses, validates and formats nothing. Equality covers
 * all five fields and the hash mixes them in the same order, so instances behave consistently as
 * keys in hash-based collections. Instances cannot change after construction, since every field is
 * final and there are no setters.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 *　月別明細データの利用カードデータ
 */
public final class StatementMonthlyUsedCardData {
    /**
     * Held as a string, not a number, so "1" and "01" are different values both here and in
     * equals.
     */
    @SerializedName("index")
    private final String index;
    @SerializedName("cardDivision")
    private final String cardDivision;
    /**
     * Kept as given; this class neither masks nor pads the digits, so any display formatting is
     * left to the caller.
     */
    @SerializedName("cardDigit")
    private final String cardDigit;
    @SerializedName("totalUsedAmount")
    private final String totalUsedAmount;
    @SerializedName("userName")
    private final String userName;

    /**
     * Stores the five arguments as given with no checks; the argument order matches the field
     * order.
     */
    public StatementMonthlyUsedCardData(String index, String cardDivision, String cardDigit, String totalUsedAmount, String userName) {
        this.index = index;
        this.cardDivision = cardDivision;
        this.cardDigit = cardDigit;
        this.totalUsedAmount = totalUsedAmount;
        this.userName = userName;
    }

    public final String getCardDigit() {
        return this.cardDigit;
    }

    public final String getCardDivision() {
        return this.cardDivision;
    }

    public final String getIndex() {
        return this.index;
    }

    public final String getTotalUsedAmount() {
        return this.totalUsedAmount;
    }

    public final String getUserName() {
        return this.userName;
    }

    /**
     * Walks the fields in declaration order and returns false at the first one that differs; nulls
     * compare equal to each other through Intrinsics.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementMonthlyUsedCardData)) {
            return false;
        }
        StatementMonthlyUsedCardData statementMonthlyUsedCardData = (StatementMonthlyUsedCardData) obj;
        if (!Intrinsics.areEqual(this.index, statementMonthlyUsedCardData.index)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDivision, statementMonthlyUsedCardData.cardDivision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardDigit, statementMonthlyUsedCardData.cardDigit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalUsedAmount, statementMonthlyUsedCardData.totalUsedAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, statementMonthlyUsedCardData.userName)) {
            return false;
        }
        return true;
    }

    /**
     * Chains the field hashes as ((((index*31 + cardDivision)*31 + cardDigit)*31 +
     * totalUsedAmount)*31) + userName, each null counting as 0, so objects equal under equals
     * always hash alike. Int overflow wraps, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        String index = this.index;
        int userNameHash = 0;
        int result = (index == null ? 0 : index.hashCode()) * 31;
        String cardDivision = this.cardDivision;
        result = (result + (cardDivision == null ? 0 : cardDivision.hashCode())) * 31;
        String cardDigit = this.cardDigit;
        result = (result + (cardDigit == null ? 0 : cardDigit.hashCode())) * 31;
        String totalUsedAmount = this.totalUsedAmount;
        result = (result + (totalUsedAmount == null ? 0 : totalUsedAmount.hashCode())) * 31;
        String userName = this.userName;
        if (userName != null) {
            userNameHash = userName.hashCode();
        }
        // userName is added last without a multiply; a new field must go into equals and into this
        // chain in the same position.
        return userNameHash + result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, nulls shown as "null".
        return "StatementMonthlyUsedCardData(index=" + this.index + ", cardDivision=" + this.cardDivision + ", cardDigit=" + this.cardDigit + ", totalUsedAmount=" + this.totalUsedAmount + ", userName=" + this.userName + ')';
    }
}
