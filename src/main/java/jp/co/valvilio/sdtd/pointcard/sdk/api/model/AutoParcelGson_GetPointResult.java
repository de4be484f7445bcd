/*
 * Holds six int counters from a point query, each read from its own JSON key, with Parcel support
 * and a Builder. Several field names differ from their keys, so Gson maps by the SerializedName
 * values, while the getters, toString and the Builder use the field names. No value can be null,
 * so the constructor does no checks; instead the Builder demands that all six setters were called
 * before build. writeToParcel and the Parcel constructor share one order, and equals, hashCode and
 * toString cover all six values.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

/**
 * Parcelable implementation of {@link GetPointResult} whose fields carry the Gson names of the point API.
 */
final class AutoParcelGson_GetPointResult extends GetPointResult {

    public static final Parcelable.Creator<AutoParcelGson_GetPointResult> CREATOR = new Parcelable.Creator<AutoParcelGson_GetPointResult>() {
        @Override
        public AutoParcelGson_GetPointResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetPointResult(in);
        }

        @Override
        public AutoParcelGson_GetPointResult[] newArray(int size) {
            return new AutoParcelGson_GetPointResult[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_GetPointResult.class.getClassLoader();

    /**
     * The JSON key and the field name differ here: fixedPoint fills fixedPoints, and likewise
     * temporaryPoint fills pendingPoints, futurePoint futurePoints, limitedPoint limitedTimePoints
     * and cash the last field.
     */
    @SerializedName("fixedPoint")
    private final int fixedPoints;
    @SerializedName("temporaryPoint")
    private final int pendingPoints;
    @SerializedName("futurePoint")
    private final int futurePoints;
    @SerializedName("limitedPoint")
    private final int limitedTimePoints;
    @SerializedName("rank")
    private final int rank;
    @SerializedName("cash")
    private final int rakutenCash;

    private AutoParcelGson_GetPointResult(
            final int fixedPoints,
            final int pendingPoints,
            final int futurePoints,
            final int limitedTimePoints,
            final int rank,
            final int rakutenCash) {
        this.fixedPoints = fixedPoints;
        this.pendingPoints = pendingPoints;
        this.futurePoints = futurePoints;
        this.limitedTimePoints = limitedTimePoints;
        this.rank = rank;
        this.rakutenCash = rakutenCash;
    }

    private AutoParcelGson_GetPointResult(final Parcel in) {
        // Reads the six values in the same order writeToParcel writes them, each Integer unboxed
        // into its int parameter; because all are Integers, a change of order would swap values
        // without any error.
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL)
        );
    }

    @Override
    public int getFixedPoints() {
        return fixedPoints;
    }

    @Override
    @Deprecated
    public int getPendingPoints() {
        return pendingPoints;
    }

    @Override
    public int getFuturePoints() {
        return futurePoints;
    }

    @Override
    public int getLimitedTimePoints() {
        return limitedTimePoints;
    }

    @Override
    public int getRank() {
        return rank;
    }

    @Override
    public int getRakutenCash() {
        return rakutenCash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetPointResult) {
            GetPointResult that = (GetPointResult) o;
            // Compares against any GetPointResult through its getters, so another implementation
            // with the same six values is equal.
            return fixedPoints == that.getFixedPoints()
                    && pendingPoints == that.getPendingPoints()
                    && futurePoints == that.getFuturePoints()
                    && limitedTimePoints == that.getLimitedTimePoints()
                    && rank == that.getRank()
                    && rakutenCash == that.getRakutenCash();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts with fixedPoints XOR 1000003, then for each later field multiplies by 1000003 and
        // XORs the value; for fixedPoints 1 the first step is 1 ^ 1000003 = 1000002. Overflow
        // wraps in int arithmetic.
        return (((((fixedPoints ^ 1000003) * 1000003 ^ pendingPoints) * 1000003 ^ futurePoints) * 1000003
                ^ limitedTimePoints) * 1000003 ^ rank) * 1000003 ^ rakutenCash;
    }

    @Override
    public String toString() {
        return "GetPointResult{fixedPoints=" + fixedPoints + ", pendingPoints=" + pendingPoints + ", futurePoints="
                + futurePoints + ", limitedTimePoints=" + limitedTimePoints + ", rank=" + rank + ", rakutenCash="
                + rakutenCash + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here must match the Parcel constructor exactly: fixed, pending, future,
        // limited-time, rank, then the cash value.
        dest.writeValue(fixedPoints);
        dest.writeValue(pendingPoints);
        dest.writeValue(futurePoints);
        dest.writeValue(limitedTimePoints);
        dest.writeValue(rank);
        dest.writeValue(rakutenCash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are listed in a different order from the bit indexes, which follow propertyNames in
     * build: fixedPoints 0, pendingPoints 1, futurePoints 2, limitedTimePoints 3, rank 4,
     * rakutenCash 5.
     */
    static final class Builder extends GetPointResult.Builder {
        private int fixedPoints;
        private int futurePoints;
        private int limitedTimePoints;
        private int pendingPoints;
        private int rakutenCash;
        private int rank;
        // tracks which required properties have been set, by property index
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Calls all six setters, so every bit is set and build succeeds without further calls.
         */
        Builder(GetPointResult source) {
            fixedPoints(source.getFixedPoints());
            pendingPoints(source.getPendingPoints());
            futurePoints(source.getFuturePoints());
            limitedTimePoints(source.getLimitedTimePoints());
            rank(source.getRank());
            rakutenCash(source.getRakutenCash());
        }

        @Override
        public GetPointResult.Builder fixedPoints(int fixedPoints) {
            this.fixedPoints = fixedPoints;
            set$.set(0);
            return this;
        }

        @Override
        public GetPointResult.Builder pendingPoints(int pendingPoints) {
            // Setting 0 still marks bit 1; unset and zero differ only in the BitSet, since the int
            // field starts at 0 either way.
            this.pendingPoints = pendingPoints;
            set$.set(1);
            return this;
        }

        @Override
        public GetPointResult.Builder futurePoints(int futurePoints) {
            this.futurePoints = futurePoints;
            set$.set(2);
            return this;
        }

        @Override
        public GetPointResult.Builder limitedTimePoints(int limitedTimePoints) {
            this.limitedTimePoints = limitedTimePoints;
            set$.set(3);
            return this;
        }

        @Override
        public GetPointResult.Builder rank(int rank) {
            this.rank = rank;
            set$.set(4);
            return this;
        }

        @Override
        public GetPointResult.Builder rakutenCash(int rakutenCash) {
            this.rakutenCash = rakutenCash;
            set$.set(5);
            return this;
        }

        @Override
        public GetPointResult build() {
            // Example: every setter ran except rank, so bits 0 to 3 and 5 are set, cardinality 5,
            // and the loop reports only bit 4, giving Missing required properties: rank.
            if (set$.cardinality() < 6) {
                String[] propertyNames = {"fixedPoints", "pendingPoints", "futurePoints", "limitedTimePoints", "rank",
                        "rakutenCash"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_GetPointResult(fixedPoints, pendingPoints, futurePoints, limitedTimePoints, rank,
                    rakutenCash);
        }
    }

}
