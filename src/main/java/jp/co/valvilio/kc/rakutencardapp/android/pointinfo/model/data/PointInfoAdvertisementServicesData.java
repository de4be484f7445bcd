/*
 * Immutable wrapper for the banner list read from the JSON key pointAdvertiseFreeOne. Equality and
 * hashing delegate to the list, so two wrappers match when their lists hold equal elements in the
 * same order, and a null list matches only another null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointInfoAdvertisementServicesData {

    @SerializedName("pointAdvertiseFreeOne")
    private final List<PointBannerData> pointAdvertiseFreeOne;

    public PointInfoAdvertisementServicesData(List<PointBannerData> pointAdvertiseFreeOne) {
        this.pointAdvertiseFreeOne = pointAdvertiseFreeOne;
    }

    /**
     * Hands back the stored reference itself as a raw List. Callers must cast its elements, and
     * any change they make alters later equals and hashCode results.
     */
    public final List getPointAdvertiseFreeOne() {
        return this.pointAdvertiseFreeOne;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointInfoAdvertisementServicesData)) {
            return false;
        }
        return Intrinsics.areEqual(this.pointAdvertiseFreeOne, ((PointInfoAdvertisementServicesData) obj).pointAdvertiseFreeOne);
    }

    @Override
    public final int hashCode() {
        List<PointBannerData> pointAdvertiseFreeOne = this.pointAdvertiseFreeOne;
        return pointAdvertiseFreeOne == null ? 0 : pointAdvertiseFreeOne.hashCode();
    }

    @Override
    public final String toString() {
        List<PointBannerData> pointAdvertiseFreeOne = this.pointAdvertiseFreeOne;
        return "PointInfoAdvertisementServicesData(pointAdvertiseFreeOne=" + pointAdvertiseFreeOne + ")";
    }
}
