/*
 * Wraps one non-null inner device name under the JSON key innerDeviceName, and equality and
 * hashing depend on that string alone.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PanPhoneNumberRequestBody {

    @SerializedName("innerDeviceName")
    private final String innerDeviceName;

    public PanPhoneNumberRequestBody(final String innerDeviceName) {
        // A null name throws here, which is why hashCode can call the field's hashCode without a
        // guard.
        Intrinsics.checkNotNullParameter(innerDeviceName, "innerDeviceName");
        this.innerDeviceName = innerDeviceName;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanPhoneNumberRequestBody)) {
            return false;
        }
        PanPhoneNumberRequestBody panPhoneNumberRequestBody = (PanPhoneNumberRequestBody) other;
        if (!Intrinsics.areEqual(this.innerDeviceName, panPhoneNumberRequestBody.innerDeviceName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With a single field the hash is just the string's own hash, so two bodies with equal
        // names always hash alike.
        return this.innerDeviceName.hashCode();
    }

    @Override
    public String toString() {
        return "PanPhoneNumberRequestBody(innerDeviceName=" + this.innerDeviceName + ')';
    }
}
