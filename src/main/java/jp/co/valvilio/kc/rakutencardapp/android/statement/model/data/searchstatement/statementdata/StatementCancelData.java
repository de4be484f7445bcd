/*
 * Holds five optional strings for one cancel record: a date, a shop name, a payment method name,
 * an amount and a liquidation month. Gson fills them from the annotated JSON keys, and callers
 * read them through plain getters. Dates and amounts stay exactly as the strings received, and
 * nothing here parses or validates them, so callers must handle format and null themselves.
 * Equality, hashing and toString cover all five fields.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class StatementCancelData {

    @SerializedName("cancelDate")
    private final String cancelDate;

    @SerializedName("shopName")
    private final String shopName;

    @SerializedName("paymentMethodName")
    private final String paymentMethodName;

    @SerializedName("usageAmount")
    private final String usageAmount;

    @SerializedName("liquidationMonth")
    private final String liquidationMonth;

    /**
     * No argument is checked, so every getter below may return null.
     */
    public StatementCancelData(String cancelDate, String shopName, String paymentMethodName, String usageAmount, String liquidationMonth) {
        this.cancelDate = cancelDate;
        this.shopName = shopName;
        this.paymentMethodName = paymentMethodName;
        this.usageAmount = usageAmount;
        this.liquidationMonth = liquidationMonth;
    }

    public final String getCancelDate() {
        return this.cancelDate;
    }

    public final String getLiquidationMonth() {
        return this.liquidationMonth;
    }

    public final String getPaymentMethodName() {
        return this.paymentMethodName;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final String getUsageAmount() {
        return this.usageAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementCancelData)) {
            return false;
        }
        StatementCancelData statementCancelData = (StatementCancelData) other;
        // Compares each pair with Intrinsics.areEqual, which counts two nulls as equal, so two
        // instances with every field null are equal.
        return Intrinsics.areEqual(this.cancelDate, statementCancelData.cancelDate) && Intrinsics.areEqual(this.shopName, statementCancelData.shopName) && Intrinsics.areEqual(this.paymentMethodName, statementCancelData.paymentMethodName) && Intrinsics.areEqual(this.usageAmount, statementCancelData.usageAmount) && Intrinsics.areEqual(this.liquidationMonth, statementCancelData.liquidationMonth);
    }

    @Override
    public int hashCode() {
        String cancelDate = this.cancelDate;
        // Uses the same multiply-by-31 fold in field order, with null as 0. Only shopName = "A"
        // (hash 65) gives ((65 * 31) * 31) * 31 = 1936415, while only liquidationMonth = "A" gives
        // 65. Overflow wraps.
        int result = (cancelDate != null ? cancelDate.hashCode() : 0) * 31;
        String shopName = this.shopName;
        result = (result + (shopName != null ? shopName.hashCode() : 0)) * 31;
        String paymentMethodName = this.paymentMethodName;
        result = (result + (paymentMethodName != null ? paymentMethodName.hashCode() : 0)) * 31;
        String usageAmount = this.usageAmount;
        result = (result + (usageAmount != null ? usageAmount.hashCode() : 0)) * 31;
        String liquidationMonth = this.liquidationMonth;
        return result + (liquidationMonth != null ? liquidationMonth.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field, and a null appears as the text "null".
        return "StatementCancelData(cancelDate=" + this.cancelDate + ", shopName=" + this.shopName + ", paymentMethodName=" + this.paymentMethodName + ", usageAmount=" + this.usageAmount + ", liquidationMonth=" + this.liquidationMonth + ")";
    }
}
