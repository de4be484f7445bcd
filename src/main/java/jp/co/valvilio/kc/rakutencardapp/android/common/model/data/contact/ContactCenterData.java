package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Every field may be null, since nothing checks them. equals treats two nulls as equal, and
 * hashCode counts a null as 0.
 */
public final class ContactCenterData {
    @SerializedName("businessHours")
    private final String businessHours;
    @SerializedName("mainNumber")
    private final ContactMainNumberData mainNumber;
    @SerializedName("subNumbers")
    private final List<ContactSubNumbersData> subNumbers;

    /**
     * The list is stored as passed. Later changes the caller makes to it show through
     * getSubNumbers, equals and hashCode.
     */
    public ContactCenterData(String str, ContactMainNumberData contactMainNumberData, List<ContactSubNumbersData> list) {
        this.businessHours = str;
        this.mainNumber = contactMainNumberData;
        this.subNumbers = list;
    }

    public final String getBusinessHours() {
        return this.businessHours;
    }

    public final ContactMainNumberData getMainNumber() {
        return this.mainNumber;
    }

    public final List<ContactSubNumbersData> getSubNumbers() {
        return this.subNumbers;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactCenterData)) {
            return false;
        }
        ContactCenterData contactCenterData = (ContactCenterData) obj;
        // Sub-number lists compare element by element in order, so the same entries in a different
        // order are not equal.
        return Intrinsics.areEqual(this.businessHours, contactCenterData.businessHours) && Intrinsics.areEqual(this.mainNumber, contactCenterData.mainNumber) && Intrinsics.areEqual(this.subNumbers, contactCenterData.subNumbers);
    }

    @Override
    public int hashCode() {
        String str = this.businessHours;
        int i11 = 0;
        // If all three fields are null, the result is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ContactMainNumberData contactMainNumberData = this.mainNumber;
        int hashCode2 = (hashCode + (contactMainNumberData == null ? 0 : contactMainNumberData.hashCode())) * 31;
        List<ContactSubNumbersData> list = this.subNumbers;
        if (list != null) {
            i11 = list.hashCode();
        }
        return hashCode2 + i11;
    }

    @Override
    public String toString() {
        return "ContactCenterData(businessHours=" + this.businessHours + ", mainNumber=" + this.mainNumber + ", subNumbers=" + this.subNumbers + ")";
    }
}
