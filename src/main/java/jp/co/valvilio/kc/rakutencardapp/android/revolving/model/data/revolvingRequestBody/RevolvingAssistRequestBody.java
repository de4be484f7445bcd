/*
 * Immutable Gson request body carrying a payable amount limit and a search type, both as strings,
 * under the JSON keys payableAmountLimitThousands and searchType. The constructor rejects null for
 * either value, which lets hashCode call the fields directly. equals compares both fields, and
 * toString prints both.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RevolvingAssistRequestBody {

    @SerializedName("payableAmountLimitThousands")
    private final String payableAmountLimitThousands;
    @SerializedName("searchType")
    private final String searchType;

    public RevolvingAssistRequestBody(
            String payableAmountLimitThousands,
            String searchType
    ) {
        // Both checks run before any field is assigned, so a null argument fails here and no
        // partly built instance escapes.
        Intrinsics.checkNotNullParameter(payableAmountLimitThousands, "payableAmountLimitThousands");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.payableAmountLimitThousands = payableAmountLimitThousands;
        this.searchType = searchType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RevolvingAssistRequestBody)) return false;

        RevolvingAssistRequestBody that = (RevolvingAssistRequestBody) o;

        if (!Intrinsics.areEqual(payableAmountLimitThousands, that.payableAmountLimitThousands))
            return false;
        if (!Intrinsics.areEqual(searchType, that.searchType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination: with field hashes 5 and 7 the result is 31*5+7
        // = 162.
        int result = payableAmountLimitThousands.hashCode();
        result = 31 * result + searchType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "RevolvingAssistRequestBody(" +
                "payableAmountLimitThousands=" + this.payableAmountLimitThousands + ", " +
                "searchType=" + this.searchType + ')';
    }
}
