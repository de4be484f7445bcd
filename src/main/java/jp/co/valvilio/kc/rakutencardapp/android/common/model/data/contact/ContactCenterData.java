/*
 * Gson-mapped contact center section: a business-hours string, one main number entry and a list of
 * additional number entries. The constructor checks nothing, so any field may be null, and equals,
 * hashCode and toString all accept null fields. Equality and hashing reach into the nested
 * ContactMainNumberData and each ContactSubNumbersData through their own equals and hashCode.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ContactCenterData {
    @SerializedName("businessHours")
    private final String businessHours;
    @SerializedName("mainNumber")
    private final ContactMainNumberData mainNumber;
    @SerializedName("subNumbers")
    private final List<ContactSubNumbersData> subNumbers;

    /**
     * The list reference is stored as given, not copied. Later changes to it by the caller appear
     * through getSubNumbers and change equals and hashCode.
     */
    public ContactCenterData(String businessHours, ContactMainNumberData mainNumber, List<ContactSubNumbersData> subNumbers) {
        this.businessHours = businessHours;
        this.mainNumber = mainNumber;
        this.subNumbers = subNumbers;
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
        // Intrinsics.areEqual counts two nulls as equal, and the two lists compare element by
        // element in order.
        return Intrinsics.areEqual(this.businessHours, contactCenterData.businessHours) && Intrinsics.areEqual(this.mainNumber, contactCenterData.mainNumber) && Intrinsics.areEqual(this.subNumbers, contactCenterData.subNumbers);
    }

    @Override
    public int hashCode() {
        String businessHours = this.businessHours;
        int subNumbersHash = 0;
        // Each field folds in as h = (h + fieldHash) * 31, using 0 for null, and subNumbers is
        // added last without the multiply. All three null gives 0; only subNumbers set gives
        // subNumbers.hashCode().
        int hashCode = (businessHours == null ? 0 : businessHours.hashCode()) * 31;
        ContactMainNumberData mainNumber = this.mainNumber;
        int hashCode2 = (hashCode + (mainNumber == null ? 0 : mainNumber.hashCode())) * 31;
        List<ContactSubNumbersData> subNumbers = this.subNumbers;
        if (subNumbers != null) {
            subNumbersHash = subNumbers.hashCode();
        }
        return hashCode2 + subNumbersHash;
    }

    @Override
    public String toString() {
        return "ContactCenterData(businessHours=" + this.businessHours + ", mainNumber=" + this.mainNumber + ", subNumbers=" + this.subNumbers + ")";
    }
}
