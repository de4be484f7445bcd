/*
 * Immutable Gson-mapped entry for an additional contact number, holding an order value, a number
 * and a fee. All three are kept as strings, and the constructor requires each to be non-null.
 * Instances sit in ContactCenterData's list, whose equality compares them in list order through
 * this equals.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContactSubNumbersData {
    @SerializedName("fee")
    private final String fee;
    @SerializedName("number")
    private final String number;
    @SerializedName("order")
    private final String order;

    /**
     * The order value is stored as a string and is never parsed or used for sorting here.
     */
    public ContactSubNumbersData(String order, String number, String fee) {
        Intrinsics.checkNotNullParameter(order, "order");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(fee, "fee");
        this.order = order;
        this.number = number;
        this.fee = fee;
    }

    public final String getFee() {
        return this.fee;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getOrder() {
        return this.order;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactSubNumbersData)) {
            return false;
        }
        ContactSubNumbersData contactSubNumbersData = (ContactSubNumbersData) obj;
        return Intrinsics.areEqual(this.order, contactSubNumbersData.order) && Intrinsics.areEqual(this.number, contactSubNumbersData.number) && Intrinsics.areEqual(this.fee, contactSubNumbersData.fee);
    }

    @Override
    public int hashCode() {
        // Computes ((order * 31) + number) * 31 + fee over the three strings' hashes, relying on
        // the constructor's non-null rule.
        return (((this.order.hashCode() * 31) + this.number.hashCode()) * 31) + this.fee.hashCode();
    }

    @Override
    public String toString() {
        return "ContactSubNumbersData(order=" + this.order + ", number=" + this.number + ", fee=" + this.fee + ")";
    }
}
