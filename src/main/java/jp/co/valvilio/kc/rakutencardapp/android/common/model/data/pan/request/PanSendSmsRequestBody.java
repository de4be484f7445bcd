/*
 * Packages three non-null strings, an inner device name, a first-send flag and a phone number,
 * under the keys in @SerializedName. The flag is a plain String, so nothing here limits which
 * values it may take.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PanSendSmsRequestBody {
    @SerializedName("innerDeviceName")
    private final String innerDeviceName;
    @SerializedName("firstSendFlag")
    private final String firstSendFlag;
    @SerializedName("phoneNumber")
    private final String phoneNumber;
    public PanSendSmsRequestBody(final String innerDeviceName, final String firstSendFlag,
            final String phoneNumber) {
        // The checks run in parameter order before any assignment, so a null phone number still
        // throws even when the name and flag are valid.
        Intrinsics.checkNotNullParameter(innerDeviceName, "innerDeviceName");
        Intrinsics.checkNotNullParameter(firstSendFlag, "firstSendFlag");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.innerDeviceName = innerDeviceName;
        this.firstSendFlag = firstSendFlag;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanSendSmsRequestBody)) {
            return false;
        }
        PanSendSmsRequestBody panSendSmsRequestBody = (PanSendSmsRequestBody) other;
        // Each field is compared by value with String.equals, which is case-sensitive, so flags
        // "Y" and "y" make two bodies unequal.
        if (!Intrinsics.areEqual(this.innerDeviceName, panSendSmsRequestBody.innerDeviceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstSendFlag, panSendSmsRequestBody.firstSendFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, panSendSmsRequestBody.phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three fields in order: for "a","b","c" the result is (97*31+98)*31+99 = 96354.
        return (((this.innerDeviceName.hashCode() * 31) + this.firstSendFlag.hashCode()) * 31)
                + this.phoneNumber.hashCode();
    }

    @Override
    public String toString() {
        return "PanSendSmsRequestBody(innerDeviceName=" + this.innerDeviceName
                + ", firstSendFlag=" + this.firstSendFlag + ", phoneNumber=" + this.phoneNumber
                + ')';
    }
}
