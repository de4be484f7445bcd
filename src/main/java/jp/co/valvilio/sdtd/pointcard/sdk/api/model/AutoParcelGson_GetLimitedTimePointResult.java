/*
 * Immutable result of a limited-time point query: a list of TermPointInfo items, a total and a
 * truncated flag, with Gson key names, Parcel support and a Builder. The constructor requires a
 * non-null list; the int and boolean need no checks. writeToParcel and the Parcel constructor use
 * the same fixed order of list, total, flag. The Builder records each setter call in a BitSet, and
 * build throws, naming the missing properties, unless all three were called.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

final class AutoParcelGson_GetLimitedTimePointResult extends GetLimitedTimePointResult {

    public static final Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult> CREATOR = new Parcelable.Creator<AutoParcelGson_GetLimitedTimePointResult>() {
        @Override
        public AutoParcelGson_GetLimitedTimePointResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetLimitedTimePointResult(in);
        }

        @Override
        public AutoParcelGson_GetLimitedTimePointResult[] newArray(int size) {
            return new AutoParcelGson_GetLimitedTimePointResult[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_GetLimitedTimePointResult.class.getClassLoader();

    /**
     * Each SerializedName here equals its field name, but it pins the JSON key, so renaming a
     * field keeps the key the server sends.
     */
    @SerializedName("termPointInfo")
    private final List<TermPointInfo> termPointInfo;
    @SerializedName("termPointTotal")
    private final int termPointTotal;
    @SerializedName("truncated")
    private final boolean truncated;

    private AutoParcelGson_GetLimitedTimePointResult(
            final List<TermPointInfo> termPointInfo,
            final int termPointTotal,
            final boolean truncated) {
        // A null list fails here with Null termPointInfo, so the getter, equals and hashCode can
        // use the list without a null check.
        Objects.requireNonNull(termPointInfo, "Null termPointInfo");
        this.termPointInfo = termPointInfo;
        this.termPointTotal = termPointTotal;
        this.truncated = truncated;
    }

    @SuppressWarnings("unchecked")
    private AutoParcelGson_GetLimitedTimePointResult(final Parcel in) {
        this(
                (List<TermPointInfo>) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Boolean) in.readValue(CL)
        );
    }

    @Override
    public List<TermPointInfo> getTermPointInfo() {
        return termPointInfo;
    }

    @Override
    public int getTermPointTotal() {
        return termPointTotal;
    }

    @Override
    public boolean getTruncated() {
        return truncated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetLimitedTimePointResult) {
            GetLimitedTimePointResult that = (GetLimitedTimePointResult) o;
            // List equality depends on TermPointInfo.equals for each element and on the same order
            // of elements.
            return termPointInfo.equals(that.getTermPointInfo())
                    && termPointTotal == that.getTermPointTotal()
                    && truncated == that.getTruncated();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. With list hash
        // h, total t and truncated true, the result is ((h ^ 1000003) * 1000003 ^ t) * 1000003 ^
        // 1231, with int overflow wrapping.
        return ((termPointInfo.hashCode() ^ 1000003) * 1000003 ^ termPointTotal) * 1000003 ^ (truncated ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "GetLimitedTimePointResult{termPointInfo=" + termPointInfo + ", termPointTotal=" + termPointTotal
                + ", truncated=" + truncated + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(termPointInfo);
        // Autoboxed to an Integer, matching the cast on the read side.
        dest.writeValue(termPointTotal);
        dest.writeValue(truncated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Bit indexes follow propertyNames in build: termPointInfo 0, termPointTotal 1, truncated 2.
     */
    static final class Builder extends GetLimitedTimePointResult.Builder {
        private List<TermPointInfo> termPointInfo;
        private int termPointTotal;
        private boolean truncated;
        // tracks which required properties have been set, by property index
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Goes through the setters so all three bits are set; the source's list reference is
         * reused, not copied.
         */
        Builder(GetLimitedTimePointResult source) {
            termPointInfo(source.getTermPointInfo());
            termPointTotal(source.getTermPointTotal());
            truncated(source.getTruncated());
        }

        @Override
        public GetLimitedTimePointResult.Builder termPointInfo(List<TermPointInfo> termPointInfo) {
            this.termPointInfo = termPointInfo;
            set$.set(0);
            return this;
        }

        @Override
        public GetLimitedTimePointResult.Builder termPointTotal(int termPointTotal) {
            // A total of 0 still counts as set, because tracking records the call and not the
            // value.
            this.termPointTotal = termPointTotal;
            set$.set(1);
            return this;
        }

        @Override
        public GetLimitedTimePointResult.Builder truncated(boolean truncated) {
            this.truncated = truncated;
            set$.set(2);
            return this;
        }

        @Override
        public GetLimitedTimePointResult build() {
            // Example: only termPointInfo set gives bit 0, cardinality 1, so the loop appends bits
            // 1 and 2 and the message is Missing required properties: termPointTotal truncated. A
            // null list passes this check and fails later in the constructor.
            if (set$.cardinality() < 3) {
                String[] propertyNames = {"termPointInfo", "termPointTotal", "truncated"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 3; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ');
                        missing.append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_GetLimitedTimePointResult(termPointInfo, termPointTotal, truncated);
        }
    }

}
