/*
 * Wraps a single PointTopBanner read from the JSON key topBanner, which PointAdvertiseUseOne reads
 * as a list instead. equals and hashCode delegate to that object's own methods.
 */
package jp.co.valvilio.kc.rakutencardapp.android.pointinfo.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PointAdvertiseUseTwo {
    @SerializedName("topBanner")
    private final PointTopBanner topBanner;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PointAdvertiseUseTwo)) {
            return false;
        }
        // Null-safe: two wrappers with a null topBanner are equal.
        return Intrinsics.areEqual(this.topBanner, ((PointAdvertiseUseTwo) other).topBanner);
    }

    @Override
    public int hashCode() {
        PointTopBanner topBanner = this.topBanner;
        // A null banner hashes to 0. Otherwise the hash is the nested banner's own hashCode.
        return topBanner == null ? 0 : topBanner.hashCode();
    }

    @Override
    public String toString() {
        return "PointAdvertiseUseTwo(topBanner=" + this.topBanner + ')';
    }

    public PointAdvertiseUseTwo(PointTopBanner topBanner) {
        this.topBanner = topBanner;
    }

    public final PointTopBanner getTopBanner() {
        return this.topBanner;
    }
}
