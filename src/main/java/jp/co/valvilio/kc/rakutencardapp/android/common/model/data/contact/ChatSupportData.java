/*
 * Immutable Gson-mapped pair of strings, a display flag and business hours, with value equality
 * over both. The constructor requires both to be non-null, and hashCode relies on that by calling
 * hashCode on each field with no null check.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ChatSupportData {
    @SerializedName("businessHours")
    private final String businessHours;
    @SerializedName("displayFlag")
    private final String displayFlag;

    /**
     * Takes displayFlag first, the reverse of the field declaration order.
     * Intrinsics.checkNotNullParameter throws before any field is assigned if either argument is
     * null.
     */
    public ChatSupportData(String displayFlag, String businessHours) {
        Intrinsics.checkNotNullParameter(displayFlag, "displayFlag");
        Intrinsics.checkNotNullParameter(businessHours, "businessHours");
        this.displayFlag = displayFlag;
        this.businessHours = businessHours;
    }

    public final String getBusinessHours() {
        return this.businessHours;
    }

    public final String getDisplayFlag() {
        return this.displayFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatSupportData)) {
            return false;
        }
        ChatSupportData chatSupportData = (ChatSupportData) obj;
        return Intrinsics.areEqual(this.displayFlag, chatSupportData.displayFlag) && Intrinsics.areEqual(this.businessHours, chatSupportData.businessHours);
    }

    @Override
    public int hashCode() {
        // The result is displayFlag's hash times 31 plus businessHours's hash. It covers the same
        // two fields that equals compares, and int overflow simply wraps.
        return (this.displayFlag.hashCode() * 31) + this.businessHours.hashCode();
    }

    @Override
    public String toString() {
        return "ChatSupportData(displayFlag=" + this.displayFlag + ", businessHours=" + this.businessHours + ")";
    }
}
