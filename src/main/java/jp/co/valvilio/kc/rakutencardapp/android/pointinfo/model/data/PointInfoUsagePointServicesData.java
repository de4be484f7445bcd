/*
 * Immutable holder for a required limitedPoint string and two optional objects of types
 * PointAdvertiseUseOne and PointAdvertiseUseTwo, read under the same JSON keys as the matching
 * PointInfoData fields. The constructor rejects a null limitedPoint, which lets hashCode call its
 * hashCode unguarded. The two objects may be null and are guarded in equals, hashCode and
 * toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointInfoUsagePointServicesData {

    @SerializedName("limitedPoint")
    private final String limitedPoint;

    @SerializedName("pointAdvertiseUseOne")
    private final PointAdvertiseUseOne pointAdvertiseUseOne;

    @SerializedName("pointAdvertiseUseTwo")
    private final PointAdvertiseUseTwo pointAdvertiseUseTwo;

    /**
     * The parameters pointUseOne and pointUseTwo are stored in the fields pointAdvertiseUseOne and
     * pointAdvertiseUseTwo. A null limitedPoint throws a NullPointerException before any field is
     * set.
     */
    public PointInfoUsagePointServicesData(String limitedPoint, PointAdvertiseUseOne pointUseOne, PointAdvertiseUseTwo pointUseTwo) {
        Intrinsics.checkNotNull(limitedPoint, "limitedPoint");
        this.limitedPoint = limitedPoint;
        this.pointAdvertiseUseOne = pointUseOne;
        this.pointAdvertiseUseTwo = pointUseTwo;
    }

    public final String getLimitedPoint() {
        return this.limitedPoint;
    }

    public final PointAdvertiseUseOne getPointAdvertiseUseOne() {
        return this.pointAdvertiseUseOne;
    }

    public final PointAdvertiseUseTwo getPointAdvertiseUseTwo() {
        return this.pointAdvertiseUseTwo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointInfoUsagePointServicesData)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false. Two null
        // objects count as equal.
        if (!Intrinsics.areEqual(this.limitedPoint, ((PointInfoUsagePointServicesData) obj).limitedPoint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointAdvertiseUseOne, ((PointInfoUsagePointServicesData) obj).pointAdvertiseUseOne)) {
            return false;
        }
        return Intrinsics.areEqual(this.pointAdvertiseUseTwo, ((PointInfoUsagePointServicesData) obj).pointAdvertiseUseTwo);
    }

    @Override
    public final int hashCode() {
        // The hash is (limited * 31 + useOne) * 31 + useTwo, with 0 for null objects. A
        // limitedPoint of "a" with both objects null gives 97 * 961 = 93217.
        int hashCode = this.limitedPoint.hashCode() * 31;
        PointAdvertiseUseOne pointAdvertiseUseOne = this.pointAdvertiseUseOne;
        int useTwoHash = 0;
        int hashThroughUseOne = (hashCode + (pointAdvertiseUseOne == null ? 0 : pointAdvertiseUseOne.hashCode())) * 31;
        PointAdvertiseUseTwo pointAdvertiseUseTwo = this.pointAdvertiseUseTwo;
        if (pointAdvertiseUseTwo != null) {
            useTwoHash = pointAdvertiseUseTwo.hashCode();
        }
        return hashThroughUseOne + useTwoHash;
    }

    @Override
    public final String toString() {
        String limitedPoint = this.limitedPoint;
        PointAdvertiseUseOne pointAdvertiseUseOne = this.pointAdvertiseUseOne;
        PointAdvertiseUseTwo pointAdvertiseUseTwo = this.pointAdvertiseUseTwo;
        StringBuilder builder = new StringBuilder();
        // Each value is printed through its own toString, or as null.
        builder.append("PointInfoUsagePointServicesData(limitedPoint=");
        builder.append(limitedPoint);
        builder.append(", pointAdvertiseUseOne=");
        builder.append(pointAdvertiseUseOne);
        builder.append(", pointAdvertiseUseTwo=");
        builder.append(pointAdvertiseUseTwo);
        builder.append(")");
        return builder.toString();
    }
}
