/*
 * Combines a PayData read from the JSON key payButton with a CashCpnData read from cashCpn. equals
 * and hashCode delegate to those classes' field-by-field methods, so two instances are equal when
 * both nested objects match or are both null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointCashData {
    @SerializedName("payButton")
    private final PayData payButton;
    @SerializedName("cashCpn")
    private final CashCpnData cashCpn;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointCashData)) {
            return false;
        }
        PointCashData pointCashData = (PointCashData) other;
        // Delegates to PayData.equals, which compares its five string fields.
        if (!Intrinsics.areEqual(this.payButton, pointCashData.payButton)) {
            return false;
        }
        return Intrinsics.areEqual(this.cashCpn, pointCashData.cashCpn);
    }

    @Override
    public int hashCode() {
        PayData payButton = this.payButton;
        int cashCpnHash = 0;
        // The result is 31 * payButton hash + cashCpn hash, with a null part counted as 0. If both
        // parts are null, the result is 0.
        int hashCode = (payButton == null ? 0 : payButton.hashCode()) * 31;
        CashCpnData cashCpn = this.cashCpn;
        if (cashCpn != null) {
            cashCpnHash = cashCpn.hashCode();
        }
        return hashCode + cashCpnHash;
    }

    @Override
    public String toString() {
        return "PointCashData(payButton=" + this.payButton + ", cashCpn=" + this.cashCpn + ')';
    }

    /**
     * Both nested objects are stored by reference as passed. Either may be null.
     */
    public PointCashData(PayData payButton, CashCpnData cashCpn) {
        this.payButton = payButton;
        this.cashCpn = cashCpn;
    }

    public final CashCpnData getCashCpn() {
        return this.cashCpn;
    }

    public final PayData getPayButton() {
        return this.payButton;
    }
}
