/*
 * Single-field value object mapped by Gson under the JSON key salesSequenceNumber. Its constructor
 * refuses null, which lets hashCode call the string's hashCode directly. Equality and hashing both
 * depend only on that one string.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RevolvingSalesSequenceNumberData {
    @SerializedName("salesSequenceNumber")
    private String salesSequenceNumber;

    public RevolvingSalesSequenceNumberData(String salesSequenceNumber) {
        Intrinsics.checkNotNullParameter(salesSequenceNumber, "salesSequenceNumber");
        this.salesSequenceNumber = salesSequenceNumber;
    }

    public final String getSalesSequenceNumber() {
        return this.salesSequenceNumber;
    }

    @Override
    public String toString() {
        return "RevolvingSalesSequenceNumberData(salesSequenceNumber=" + this.salesSequenceNumber + ')';
    }

    @Override
    public int hashCode() {
        // Returns the string's own hash, so instances holding the same number always hash alike;
        // the null branch is omitted because the constructor forbids null.
        return this.salesSequenceNumber.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevolvingSalesSequenceNumberData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salesSequenceNumber, ((RevolvingSalesSequenceNumberData) other).salesSequenceNumber)) {
            return false;
        }
        return true;
    }
}
