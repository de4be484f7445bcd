/*
 * Immutable holder for four point amounts read from JSON, each kept as a String with no numeric
 * parsing. The constructor requires the first three to be non-null, and hashCode depends on that
 * rule by calling their hashCode directly. totalReductionPoint may be null and is guarded
 * everywhere it is used. equals compares all four fields in declaration order.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointInfoAvailablePointServicesData {

    /**
     * Amounts stay as text exactly as received, so callers that do arithmetic must parse them
     * first.
     */
    @SerializedName("limitedPoint")
    private final String limitedPoint;

    @SerializedName("usedPoint")
    private final String usedPoint;

    @SerializedName("spuPoint")
    private final String spuPoint;

    @SerializedName("totalReductionPoint")
    private final String totalReductionPoint;

    public PointInfoAvailablePointServicesData(String limitedPoint, String usedPoint, String spuPoint, String totalReductionPoint) {
        // Each check throws a NullPointerException naming the argument before any field is set.
        // totalReductionPoint is left unchecked and may be null.
        Intrinsics.checkNotNull(limitedPoint, "limitedPoint");
        Intrinsics.checkNotNull(usedPoint, "usedPoint");
        Intrinsics.checkNotNull(spuPoint, "spuPoint");
        this.limitedPoint = limitedPoint;
        this.usedPoint = usedPoint;
        this.spuPoint = spuPoint;
        this.totalReductionPoint = totalReductionPoint;
    }

    public final String getLimitedPoint() {
        return this.limitedPoint;
    }

    public final String getSpuPoint() {
        return this.spuPoint;
    }

    public final String getTotalReductionPoint() {
        return this.totalReductionPoint;
    }

    public final String getUsedPoint() {
        return this.usedPoint;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointInfoAvailablePointServicesData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limitedPoint, ((PointInfoAvailablePointServicesData) obj).limitedPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedPoint, ((PointInfoAvailablePointServicesData) obj).usedPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.spuPoint, ((PointInfoAvailablePointServicesData) obj).spuPoint)) {
            return false;
        }
        return Intrinsics.areEqual(this.totalReductionPoint, ((PointInfoAvailablePointServicesData) obj).totalReductionPoint);
    }

    @Override
    public final int hashCode() {
        // This is a 31-based chain in field order: ((limited * 31 + used) * 31 + spu) * 31 +
        // total. With the three required values all "a" (97) and total null: 3007 + 97 = 3104,
        // then 3104 * 31 + 97 = 96321, then 96321 * 31 = 2985951, plus 0.
        int hashCode = (this.spuPoint.hashCode() + ((this.usedPoint.hashCode() + (this.limitedPoint.hashCode() * 31)) * 31)) * 31;
        String totalReductionPoint = this.totalReductionPoint;
        return hashCode + (totalReductionPoint == null ? 0 : totalReductionPoint.hashCode());
    }

    @Override
    public final String toString() {
        String limitedPoint = this.limitedPoint;
        String usedPoint = this.usedPoint;
        String spuPoint = this.spuPoint;
        String totalReductionPoint = this.totalReductionPoint;
        return "PointInfoAvailablePointServicesData(limitedPoint=" + limitedPoint + ", usedPoint=" + usedPoint + ", spuPoint=" + spuPoint + ", totalReductionPoint=" + totalReductionPoint + ")";
    }
}
