/*
 * Immutable JSON request body carrying a required deviceId and otp, each under its annotated Gson
 * key, with value equality over both.
 */
package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ValidateOtpRequestBody {
    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("otp")
    private final String otp;

    /**
     * Rejects null for either argument before assigning anything. otp is kept as the given string,
     * so leading zeros are preserved.
     */
    public ValidateOtpRequestBody(String deviceId, String otp) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.deviceId = deviceId;
        this.otp = otp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;    // 1. 完全同一
        if (!(obj instanceof ValidateOtpRequestBody)) return false; // 3. 類型判斷
        ValidateOtpRequestBody that = (ValidateOtpRequestBody) obj; // 4. 强轉
        // 5. 比較各屬性
        if (!Intrinsics.areEqual(deviceId, that.deviceId)) return false;
        return Intrinsics.areEqual(otp, that.otp);
    }

    @Override
    public int hashCode() {
        // deviceId is folded first, then otp: result = 31*hash(deviceId) + hash(otp). For example,
        // "a" and "1" give 3007+49 = 3056.
        int result = deviceId.hashCode();
        result = 31 * result + otp.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ValidateOtpRequestBody(deviceId=" + deviceId + ", otp=" + otp + ")";
    }
}
