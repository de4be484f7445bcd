/*
 * Holds one paymentName/paymentAmount pair that Gson reads from the matching JSON keys, with
 * value-based equals, hashCode and toString so that lists of these in JalroToData compare and hash
 * by content.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Name and amount pair for one entry of JalroToData.otherPaymentList. Both Strings are
 * stored as given and may be null.
 */
public final class JalroToOtherPaymentData {
    @SerializedName("paymentAmount")
    private final String paymentAmount;
    @SerializedName("paymentName")
    private final String paymentName;

    /**
     * The name comes first and the amount second, the reverse of field declaration order, and
     * equals, hashCode and toString follow this parameter order.
     */
    public JalroToOtherPaymentData(String paymentName, String paymentAmount) {
        this.paymentName = paymentName;
        this.paymentAmount = paymentAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalroToOtherPaymentData)) {
            return false;
        }
        JalroToOtherPaymentData jalroToOtherPaymentData = (JalroToOtherPaymentData) obj;
        if (!Intrinsics.areEqual(this.paymentName, jalroToOtherPaymentData.paymentName) || !Intrinsics.areEqual(this.paymentAmount, jalroToOtherPaymentData.paymentAmount)) {
            return false;
        }
        return true;
    }

    public final String getPaymentAmount() {
        return this.paymentAmount;
    }

    public final String getPaymentName() {
        return this.paymentName;
    }

    @Override
    public int hashCode() {
        return ((this.paymentName == null ? 0 : this.paymentName.hashCode()) * 31) + (this.paymentAmount == null ? 0 : this.paymentAmount.hashCode());
    }

    @Override
    public String toString() {
        return "JalroToOtherPaymentData(paymentName=" + this.paymentName + ", paymentAmount=" + this.paymentAmount + ")";
    }
}
