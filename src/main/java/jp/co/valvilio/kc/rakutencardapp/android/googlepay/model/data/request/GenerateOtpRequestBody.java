/*
 * Immutable JSON request body holding only a required deviceId, which Gson writes under the key
 * "deviceId".
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class GenerateOtpRequestBody {
    @SerializedName("deviceId")
    private final String deviceId;

    public GenerateOtpRequestBody(String deviceId) {
        // Throws on null before assignment, which lets hashCode call deviceId.hashCode() without a
        // guard.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof GenerateOtpRequestBody)) return false; // 3. 類型判斷
        GenerateOtpRequestBody that = (GenerateOtpRequestBody) obj; // 4. 强轉
        // 5. 比較各屬性
        return Intrinsics.areEqual(deviceId, that.deviceId);
    }

    @Override
    public int hashCode() {
        // Equal bodies share a deviceId, so the String hash alone stays consistent with equals.
        // For example, "a" hashes to 97.
        return deviceId.hashCode();
    }

    @Override
    public String toString() {
        return "GenerateOtpRequestBody(deviceId=" + deviceId + ")";
    }
}
