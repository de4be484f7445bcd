/*
 * Gson-mapped value object holding nine string fields for one JSON entry; each field is set once
 * by the constructor and read through getters. toString, hashCode and equals cover all nine fields
 * in constructor order, so instances compare by value in lists and hash-based collections. Unlike
 * the other two data types, the constructor checks nothing, so any field, and any combination of
 * fields, may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RevolvingStatementData {
    /**
     * Dates, amounts and flags are all kept as the raw strings received; nothing here parses or
     * validates them, so callers must handle formatting, comparison and arithmetic.
     */
    @SerializedName("usageDate")
    private final String usageDate;
    @SerializedName("payCountName")
    private final String payCountName;
    @SerializedName("useName")
    private final String useName;
    @SerializedName("salesSequenceNumber")
    private final String salesSequenceNumber;
    @SerializedName("revolvingAmount")
    private final String revolvingAmount;
    @SerializedName("usageAmount")
    private final String usageAmount;
    @SerializedName("installmentFlag")
    private final String installmentFlag;
    @SerializedName("simulateAmount")
    private final String simulateAmount;
    @SerializedName("payMethodDivisionName")
    private final String payMethodDivisionName;

    /**
     * Parameter order differs from the field declaration order, starting with salesSequenceNumber
     * and ending with simulateAmount. All nine parameters are String with no null checks, so
     * swapped arguments or nulls are stored without complaint.
     */
    public RevolvingStatementData(String salesSequenceNumber, String usageDate, String useName, String usageAmount, String installmentFlag, String payMethodDivisionName, String payCountName, String revolvingAmount, String simulateAmount) {
        this.salesSequenceNumber = salesSequenceNumber;
        this.usageDate = usageDate;
        this.useName = useName;
        this.usageAmount = usageAmount;
        this.installmentFlag = installmentFlag;
        this.payMethodDivisionName = payMethodDivisionName;
        this.payCountName = payCountName;
        this.revolvingAmount = revolvingAmount;
        this.simulateAmount = simulateAmount;
    }

    public final String getSalesSequenceNumber() {
        return this.salesSequenceNumber;
    }

    public final String getUsageDate() {
        return this.usageDate;
    }

    public final String getUseName() {
        return this.useName;
    }

    public final String getUsageAmount() {
        return this.usageAmount;
    }

    public final String getInstallmentFlag() {
        return this.installmentFlag;
    }

    public final String getPayMethodDivisionName() {
        return this.payMethodDivisionName;
    }

    public final String getPayCountName() {
        return this.payCountName;
    }

    public final String getRevolvingAmount() {
        return this.revolvingAmount;
    }

    public final String getSimulateAmount() {
        return this.simulateAmount;
    }

    /**
     * Fields print in constructor order, and null values appear as "null".
     */
    @Override
    public String toString() {
        return "RevolvingStatementData(salesSequenceNumber=" + this.salesSequenceNumber + ", usageDate=" + this.usageDate + ", useName=" + this.useName + ", usageAmount=" + this.usageAmount + ", installmentFlag=" + this.installmentFlag + ", payMethodDivisionName=" + this.payMethodDivisionName + ", payCountName=" + this.payCountName + ", revolvingAmount=" + this.revolvingAmount + ", simulateAmount=" + this.simulateAmount + ')';
    }

    @Override
    public int hashCode() {
        // Same 31-multiplier chain as the other value types, in constructor order, with 0 standing
        // in for a null field. For example, if only simulateAmount is "a" the hash is 97, while if
        // only revolvingAmount is "a" it is 97 * 31 = 3007. The same value therefore hashes
        // differently depending on which field holds it.
        String salesSequenceNumber = this.salesSequenceNumber;
        // Left at 0 when simulateAmount is null, so the final addition needs no separate null
        // branch.
        int simulateAmountHash = 0;
        int hashCode = (salesSequenceNumber == null ? 0 : salesSequenceNumber.hashCode()) * 31;
        String usageDate = this.usageDate;
        int hashCode2 = (hashCode + (usageDate == null ? 0 : usageDate.hashCode())) * 31;
        String useName = this.useName;
        int hashCode3 = (hashCode2 + (useName == null ? 0 : useName.hashCode())) * 31;
        String usageAmount = this.usageAmount;
        int hashCode4 = (hashCode3 + (usageAmount == null ? 0 : usageAmount.hashCode())) * 31;
        String installmentFlag = this.installmentFlag;
        int hashCode5 = (hashCode4 + (installmentFlag == null ? 0 : installmentFlag.hashCode())) * 31;
        String payMethodDivisionName = this.payMethodDivisionName;
        int hashCode6 = (hashCode5 + (payMethodDivisionName == null ? 0 : payMethodDivisionName.hashCode())) * 31;
        String payCountName = this.payCountName;
        int hashCode7 = (hashCode6 + (payCountName == null ? 0 : payCountName.hashCode())) * 31;
        String revolvingAmount = this.revolvingAmount;
        int hashCode8 = (hashCode7 + (revolvingAmount == null ? 0 : revolvingAmount.hashCode())) * 31;
        String simulateAmount = this.simulateAmount;
        if (simulateAmount != null) {
            simulateAmountHash = simulateAmount.hashCode();
        }
        return hashCode8 + simulateAmountHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also rejects null; the class is final, so no subclass can break symmetry here.
        if (!(other instanceof RevolvingStatementData)) {
            return false;
        }
        RevolvingStatementData revolvingStatementData = (RevolvingStatementData) other;
        // Null-safe comparison of all nine fields in hashCode's order, stopping at the first
        // difference. Adding a field means updating the constructor, toString, hashCode and this
        // check together, or equal objects could hash differently.
        if (!Intrinsics.areEqual(this.salesSequenceNumber, revolvingStatementData.salesSequenceNumber) || !Intrinsics.areEqual(this.usageDate, revolvingStatementData.usageDate) || !Intrinsics.areEqual(this.useName, revolvingStatementData.useName) || !Intrinsics.areEqual(this.usageAmount, revolvingStatementData.usageAmount) || !Intrinsics.areEqual(this.installmentFlag, revolvingStatementData.installmentFlag) || !Intrinsics.areEqual(this.payMethodDivisionName, revolvingStatementData.payMethodDivisionName) || !Intrinsics.areEqual(this.payCountName, revolvingStatementData.payCountName) || !Intrinsics.areEqual(this.revolvingAmount, revolvingStatementData.revolvingAmount) || !Intrinsics.areEqual(this.simulateAmount, revolvingStatementData.simulateAmount)) {
            return false;
        }
        return true;
    }
}
