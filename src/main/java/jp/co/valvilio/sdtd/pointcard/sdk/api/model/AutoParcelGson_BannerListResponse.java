/*
 * Immutable holder for a list of banner entries that may be null, with Parcel support and a
 * Builder. getData, equals and hashCode all handle a null list, and the list reference is stored
 * as given. The single value goes to and from the Parcel through writeValue and readValue, which
 * use the class loader CL to read the elements back.
 */
package jp.co.valvilio.sdtd.pointcard.sdk.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_BannerListResponse extends BannerListResponse {

    public static final Parcelable.Creator<AutoParcelGson_BannerListResponse> CREATOR = new Parcelable.Creator<AutoParcelGson_BannerListResponse>() {
        @Override
        public AutoParcelGson_BannerListResponse createFromParcel(Parcel in) {
            return new AutoParcelGson_BannerListResponse(in);
        }

        @Override
        public AutoParcelGson_BannerListResponse[] newArray(int size) {
            return new AutoParcelGson_BannerListResponse[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_BannerListResponse.class.getClassLoader();

    /**
     * Stored as the same reference that was passed in, with no copy; null stands for no list.
     */
    private final List<BannerListEntry> data;

    private AutoParcelGson_BannerListResponse(
            final List<BannerListEntry> data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    private AutoParcelGson_BannerListResponse(final Parcel in) {
        this(
                (List<BannerListEntry>) in.readValue(CL)
        );
    }

    @Override
    @Nullable
    public List<BannerListEntry> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BannerListResponse) {
            BannerListResponse that = (BannerListResponse) o;
            List<BannerListEntry> otherData = that.getData();
            // Two null lists are equal; a null list never equals a non-null one, even an empty
            // list.
            return data == null ? otherData == null : data.equals(otherData);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null list hashes as 0, so the result is 0 ^ 1000003 = 1000003; a non-null list uses
        // its own hashCode, which depends on each entry's hashCode.
        return (data == null ? 0 : data.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "BannerListResponse{data=" + data + "}";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    static final class Builder extends BannerListResponse.Builder {
        private List<BannerListEntry> data;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        Builder(BannerListResponse source) {
            data(source.getData());
        }

        @Override
        public BannerListResponse.Builder data(List<BannerListEntry> data) {
            // data is never marked in set$, so the builder may be built with data left unset, and
            // build passes null through to the instance.
            this.data = data;
            return this;
        }

        @Override
        public BannerListResponse build() {
            // no required properties, so this never fails
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_BannerListResponse(data);
        }
    }

}
