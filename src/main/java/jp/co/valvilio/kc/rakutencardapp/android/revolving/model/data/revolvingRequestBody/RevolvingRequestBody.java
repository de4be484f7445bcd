/*
 * Immutable Gson request body with the single JSON key searchType. The non-null check in the
 * constructor lets hashCode use the field without a null guard.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RevolvingRequestBody {

    @SerializedName("searchType")
    private final String searchType;

    public RevolvingRequestBody(String searchType) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchType = searchType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RevolvingRequestBody)) return false;

        RevolvingRequestBody that = (RevolvingRequestBody) o;

        return Intrinsics.areEqual(searchType, that.searchType);
    }

    @Override
    public int hashCode() {
        // Equal search types always give equal hashes, which matches equals.
        return searchType.hashCode();
    }

    @Override
    public String toString() {
        return "RevolvingRequestBody(searchType=" + searchType + ')';
    }
}
