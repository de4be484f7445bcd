/*
 * Immutable grouping of a rakutenCash string with three point objects, one PointNoCashNoPayData
 * and two PointCashData, read under the same JSON keys that PointInfoData uses for its matching
 * fields. No argument is checked, so every field may be null. equals, hashCode and toString all
 * handle null: two nulls count as equal, a null adds 0 to the hash, and a null prints as null. The
 * two PointCashData fields share a type but are separate values, told apart only by field and key.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointInfoBalanceServicesData {

    @SerializedName("rakutenCash")
    private final String rakutenCash;

    @SerializedName("pointNoCashNoPay")
    private final PointNoCashNoPayData pointNoCashNoPay;

    @SerializedName("pointCashNoPay")
    private final PointCashData pointCashNoPay;

    @SerializedName("pointCashPayInstalled")
    private final PointCashData pointCashPayInstalled;

    /**
     * The third and fourth arguments are both PointCashData. Swapping them still compiles, but
     * each value is then stored under the other's key.
     */
    public PointInfoBalanceServicesData(String rakutenCash, PointNoCashNoPayData pointNoCashNoPay, PointCashData pointCashNoPay, PointCashData pointCashPayInstalled) {
        this.rakutenCash = rakutenCash;
        this.pointNoCashNoPay = pointNoCashNoPay;
        this.pointCashNoPay = pointCashNoPay;
        this.pointCashPayInstalled = pointCashPayInstalled;
    }

    public final PointCashData getPointCashNoPay() {
        return this.pointCashNoPay;
    }

    public final PointCashData getPointCashPayInstalled() {
        return this.pointCashPayInstalled;
    }

    public final PointNoCashNoPayData getPointNoCashNoPay() {
        return this.pointNoCashNoPay;
    }

    public final String getRakutenCash() {
        return this.rakutenCash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointInfoBalanceServicesData)) {
            return false;
        }
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (!Intrinsics.areEqual(this.rakutenCash, ((PointInfoBalanceServicesData) obj).rakutenCash)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointNoCashNoPay, ((PointInfoBalanceServicesData) obj).pointNoCashNoPay)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointCashNoPay, ((PointInfoBalanceServicesData) obj).pointCashNoPay)) {
            return false;
        }
        return Intrinsics.areEqual(this.pointCashPayInstalled, ((PointInfoBalanceServicesData) obj).pointCashPayInstalled);
    }

    @Override
    public final int hashCode() {
        String rakutenCash = this.rakutenCash;
        int installedHash = 0;
        // The hash is ((cash * 31 + noCashNoPay) * 31 + cashNoPay) * 31 + installed, with 0 for
        // each null. With all four fields null the result is 0. A rakutenCash of "a" alone gives
        // 97 * 29791 = 2889727.
        int rakutenCashPart = (rakutenCash == null ? 0 : rakutenCash.hashCode()) * 31;
        PointNoCashNoPayData pointNoCashNoPay = this.pointNoCashNoPay;
        int noCashNoPayPart = (rakutenCashPart + (pointNoCashNoPay == null ? 0 : pointNoCashNoPay.hashCode())) * 31;
        PointCashData pointCashNoPay = this.pointCashNoPay;
        int cashNoPayPart = (noCashNoPayPart + (pointCashNoPay == null ? 0 : pointCashNoPay.hashCode())) * 31;
        PointCashData installedCashData = this.pointCashPayInstalled;
        if (installedCashData != null) {
            installedHash = installedCashData.hashCode();
        }
        return cashNoPayPart + installedHash;
    }

    @Override
    public final String toString() {
        String rakutenCash = this.rakutenCash;
        PointNoCashNoPayData pointNoCashNoPay = this.pointNoCashNoPay;
        PointCashData pointCashNoPay = this.pointCashNoPay;
        PointCashData installedCashData = this.pointCashPayInstalled;
        StringBuilder builder = new StringBuilder();
        builder.append("PointInfoBalanceServicesData(rakutenCash=");
        builder.append(rakutenCash);
        builder.append(", pointNoCashNoPay=");
        builder.append(pointNoCashNoPay);
        builder.append(", pointCashNoPay=");
        builder.append(pointCashNoPay);
        builder.append(", pointCashPayInstalled=");
        builder.append(installedCashData);
        builder.append(")");
        return builder.toString();
    }
}
