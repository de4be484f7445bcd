/*
 * Immutable Gson-mapped main contact number that holds the number and its fee as strings, with
 * value equality over both. The constructor requires both to be non-null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContactMainNumberData {
    @SerializedName("fee")
    private final String fee;
    @SerializedName("number")
    private final String number;

    /**
     * The order is number, then fee. A null argument throws from Intrinsics.checkNotNullParameter
     * before either field is assigned.
     */
    public ContactMainNumberData(String number, String fee) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(fee, "fee");
        this.number = number;
        this.fee = fee;
    }

    public final String getFee() {
        return this.fee;
    }

    public final String getNumber() {
        return this.number;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactMainNumberData)) {
            return false;
        }
        ContactMainNumberData contactMainNumberData = (ContactMainNumberData) obj;
        return Intrinsics.areEqual(this.number, contactMainNumberData.number) && Intrinsics.areEqual(this.fee, contactMainNumberData.fee);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields with no null check, relying on the constructor's non-null
        // rule. The result is number's hash times 31 plus fee's hash.
        return (this.number.hashCode() * 31) + this.fee.hashCode();
    }

    @Override
    public String toString() {
        return "ContactMainNumberData(number=" + this.number + ", fee=" + this.fee + ")";
    }
}
