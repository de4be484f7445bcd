/*
 * Bundles four non-null strings for Gson under the keys in @SerializedName: device token, inner
 * device name, birthday and otp. All four are checked at construction, and all four take part in
 * equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PanRegistrationRequestBody {

    @SerializedName("deviceToken")
    private final String deviceToken;

    @SerializedName("innerDeviceName")
    private final String innerDeviceName;

    @SerializedName("birthday")
    private final String birthday;

    @SerializedName("otp")
    private final String otp;

    public PanRegistrationRequestBody(final String deviceToken, final String innerDeviceName, final String birthday, final String otp) {
        // Every argument is checked before any is assigned, and the first null, in parameter
        // order, throws with that parameter's name.
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        Intrinsics.checkNotNullParameter(innerDeviceName, "innerDeviceName");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(otp, "otp");
        this.deviceToken = deviceToken;
        this.innerDeviceName = innerDeviceName;
        this.birthday = birthday;
        this.otp = otp;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanRegistrationRequestBody)) {
            return false;
        }
        PanRegistrationRequestBody panRegistrationRequestBody = (PanRegistrationRequestBody) other;
        // Comparison stops at the first field that differs, so a change to otp alone is found only
        // after the three earlier fields have matched.
        if (!Intrinsics.areEqual(this.deviceToken, panRegistrationRequestBody.deviceToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.innerDeviceName, panRegistrationRequestBody.innerDeviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, panRegistrationRequestBody.birthday)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otp, panRegistrationRequestBody.otp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order as ((t*31+n)*31+b)*31+o, wrapping on int overflow. For
        // "a","b","c","d" this gives ((97*31+98)*31+99)*31+100 = 2987074.
        return (((((this.deviceToken.hashCode() * 31) + this.innerDeviceName.hashCode()) * 31) + this.birthday.hashCode()) * 31)
                + this.otp.hashCode();
    }

    @Override
    public String toString() {
        // Writes out every field value verbatim, birthday and otp included.
        return "PanRegistrationRequestBody(deviceToken=" + this.deviceToken + ", innerDeviceName=" + this.innerDeviceName + ", birthday=" + this.birthday + ", otp=" + this.otp + ')';
    }
}
