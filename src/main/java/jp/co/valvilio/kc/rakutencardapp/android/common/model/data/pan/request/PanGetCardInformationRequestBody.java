/*
 * Carries the same two non-null fields as PanCheckStatusRequestBody, device token then inner
 * device name, under the keys named in @SerializedName. Equality and hashing work on the values of
 * both strings.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PanGetCardInformationRequestBody {

    @SerializedName("deviceToken")
    private final String deviceToken;

    @SerializedName("innerDeviceName")
    private final String innerDeviceName;

    public PanGetCardInformationRequestBody(final String deviceToken, final String innerDeviceName) {
        // Both parameters are checked first, so if either is null the constructor throws before
        // any field is set.
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(innerDeviceName, "innerDeviceName");
        this.deviceToken = deviceToken;
        this.innerDeviceName = innerDeviceName;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanGetCardInformationRequestBody)) {
            return false;
        }
        PanGetCardInformationRequestBody panGetCardInformationRequestBody = (PanGetCardInformationRequestBody) other;
        // Fields are compared in declaration order and the first mismatch returns false.
        // Intrinsics.areEqual would treat two nulls as equal, but the constructor never stores
        // null.
        if (!Intrinsics.areEqual(this.deviceToken, panGetCardInformationRequestBody.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.innerDeviceName, panGetCardInformationRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Field order matters: the pair ("a","b") hashes to 3105, while ("b","a") gives 98*31+97 =
        // 3135.
        return (this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanGetCardInformationRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ')';
    }
}
