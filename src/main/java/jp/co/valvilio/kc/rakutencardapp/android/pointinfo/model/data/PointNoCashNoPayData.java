/*
 * Holds two JSON sections, cashCpn and cashDesc, as an immutable pair that the constructor sets
 * once and the getters expose. Gson binds each JSON key to its field through the SerializedName
 * annotations. Equality, hashing and the string form all use both fields and accept null in
 * either.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointNoCashNoPayData {

    @SerializedName("cashCpn")
    private final CashCpnData cashCpn;

    @SerializedName("cashDesc")
    private final CashDescData cashDesc;

    public PointNoCashNoPayData(CashCpnData cashCpn, CashDescData cashDesc) {
        this.cashCpn = cashCpn;
        this.cashDesc = cashDesc;
    }

    public final CashCpnData getCashCpn() {
        return cashCpn;
    }

    public final CashDescData getCashDesc() {
        return cashDesc;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointNoCashNoPayData)) {
            return false;
        }
        PointNoCashNoPayData data = (PointNoCashNoPayData) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals on its first
        // argument, so a null cashCpn does not throw here.
        if (!Intrinsics.areEqual(cashCpn, data.cashCpn)) {
            return false;
        }
        return Intrinsics.areEqual(cashDesc, data.cashDesc);
    }

    public int hashCode() {
        int result = this.cashCpn == null ? 0 : this.cashCpn.hashCode();
        result = 31 * result;
        CashDescData cashDesc = this.cashDesc;
        return result + (cashDesc != null ? cashDesc.hashCode() : 0);
    }

    public String toString() {
        CashCpnData cashCpn = this.cashCpn;
        CashDescData cashDesc = this.cashDesc;
        return "PointNoCashNoPayData(cashCpn=" + cashCpn + ", cashDesc=" + cashDesc + ")";
    }
}
