/*
 * Wraps a list of PointBannerData read from the JSON key cpnBanner. Equality and hashing delegate
 * to the list and so depend on element order and on PointBannerData's value-based equals.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointBanner {
    @SerializedName("cpnBanner")
    private final List<PointBannerData> cpnBanner;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointBanner)) {
            return false;
        }
        // A null list equals only another null list. It never equals an empty one.
        return Intrinsics.areEqual(this.cpnBanner, ((PointBanner) other).cpnBanner);
    }

    @Override
    public int hashCode() {
        List<PointBannerData> cpnBanner = this.cpnBanner;
        // A null list yields 0 and an empty list yields 1.
        return cpnBanner == null ? 0 : cpnBanner.hashCode();
    }

    @Override
    public String toString() {
        return "PointBanner(cpnBanner=" + this.cpnBanner + ')';
    }

    public PointBanner(List<PointBannerData> cpnBanner) {
        this.cpnBanner = cpnBanner;
    }

    public final List<PointBannerData> getCpnBanner() {
        return this.cpnBanner;
    }
}
