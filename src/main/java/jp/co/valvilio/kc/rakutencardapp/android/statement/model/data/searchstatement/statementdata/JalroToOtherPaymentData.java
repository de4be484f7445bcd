package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import d9.c_2;

import collections.l_2;

/**
 * Name and amount pair for one entry of JalroToData.otherPaymentList. Both Strings are
 * stored as given and may be null.
 */
public final class JalroToOtherPaymentData {
    @c_2("paymentAmount")
    private final String paymentAmount;
    @c_2("paymentName")
    private final String paymentName;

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
        if (!l_2.a(this.paymentName, jalroToOtherPaymentData.paymentName) || !l_2.a(this.paymentAmount, jalroToOtherPaymentData.paymentAmount)) {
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
        // Null counts as 0. Example: paymentName "a" (hash 97) with a null amount gives 97 × 31 =
        // 3007, while swapping the two values gives 97.
        return ((this.paymentName == null ? 0 : this.paymentName.hashCode()) * 31) + (this.paymentAmount == null ? 0 : this.paymentAmount.hashCode());
    }

    @Override
    public String toString() {
        return "JalroToOtherPaymentData(paymentName=" + this.paymentName + ", paymentAmount=" + this.paymentAmount + ")";
    }
}
