/*
 * Holds two non-null strings, a device token and an inner device name, which Gson maps to the JSON
 * keys given in each @SerializedName. Instances compare and hash by the value of both strings.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PanCheckStatusRequestBody {

    @SerializedName("deviceToken")
    private final String deviceToken;

    @SerializedName("innerDeviceName")
    private final String innerDeviceName;

    public PanCheckStatusRequestBody(final String deviceToken, final String innerDeviceName) {
        // The null checks run before either field is assigned, so a null argument throws with that
        // parameter's name and no half-built object is created.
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
        if (!(other instanceof PanCheckStatusRequestBody)) {
            return false;
        }
        PanCheckStatusRequestBody panCheckStatusRequestBody = (PanCheckStatusRequestBody) other;
        if (!Intrinsics.areEqual(this.deviceToken, panCheckStatusRequestBody.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.innerDeviceName, panCheckStatusRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is the usual fold with multiplier 31, and it needs no null guard because the
        // constructor rejects nulls. For "a" and "b" it gives 97*31+98 = 3105.
        return (this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanCheckStatusRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ')';
    }
}
