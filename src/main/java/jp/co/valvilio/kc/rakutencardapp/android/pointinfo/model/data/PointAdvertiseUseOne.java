/*
 * Wraps a list of PointTopBanner read from the JSON key topBanner. equals, hashCode and toString
 * delegate entirely to that list.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointAdvertiseUseOne {
    @SerializedName("topBanner")
    private final List<PointTopBanner> topBanner;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointAdvertiseUseOne)) {
            return false;
        }
        return Intrinsics.areEqual(this.topBanner, ((PointAdvertiseUseOne) other).topBanner);
    }

    @Override
    public int hashCode() {
        List<PointTopBanner> topBanner = this.topBanner;
        // A null list hashes to 0, while an empty list hashes to 1 under the List contract. The
        // two states therefore stay distinct here as they do in equals.
        return topBanner == null ? 0 : topBanner.hashCode();
    }

    @Override
    public String toString() {
        return "PointAdvertiseUseOne(topBanner=" + this.topBanner + ')';
    }

    /**
     * The list reference is stored as passed.
     */
    public PointAdvertiseUseOne(List<PointTopBanner> topBanner) {
        this.topBanner = topBanner;
    }

    public final List<PointTopBanner> getTopBanner() {
        return this.topBanner;
    }
}
