/*
 * Immutable JSON request body carrying a required deviceId and cvv, each written by Gson under its
 * annotated key.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ValidateCvvRequestBody {
    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("cvv")
    private final String cvv;

    /**
     * Null for either argument throws before assignment. Any non-null string, even an empty one,
     * is kept exactly as given.
     */
    public ValidateCvvRequestBody(String deviceId, String cvv) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        this.deviceId = deviceId;
        this.cvv = cvv;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof ValidateCvvRequestBody)) return false; // 3. 類型判斷
        ValidateCvvRequestBody that = (ValidateCvvRequestBody) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        return Intrinsics.areEqual(cvv, that.cvv);
    }

    @Override
    public int hashCode() {
        // Folds the two non-null fields with multiplier 31, so swapping values changes the hash.
        // ("a","b") gives 3105, while ("b","a") gives 31*98+97 = 3135.
        int result = deviceId.hashCode();
        result = 31 * result + cvv.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ValidateCvvRequestBody(deviceId=" + deviceId + ", cvv=" + cvv + ")";
    }
}
