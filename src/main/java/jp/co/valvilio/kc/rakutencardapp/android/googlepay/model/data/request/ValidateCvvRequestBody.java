package jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.request;

import collections.Intrinsics;

import d9.c_2;

/**
 * Final, immutable body; equals and hashCode both use exactly deviceId and cvv.
 */
public final class ValidateCvvRequestBody {
    @c_2("deviceId")
    private final String deviceId;

    @c_2("cvv")
    private final String cvv;

    public ValidateCvvRequestBody(String deviceId, String cvv) {
        Intrinsics.f(deviceId, "deviceId");
        Intrinsics.f(cvv, "cvv");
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
        // A null field throws NullPointerException here. E.g. "a","b" hash to 97*31 + 98 = 3105.
        int result = deviceId.hashCode();
        result = 31 * result + cvv.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ValidateCvvRequestBody(deviceId=" + deviceId + ", cvv=" + cvv + ")";
    }
}
