/*
 * Holds the state of one row as fourteen mutable fields: four booleans (selected, last cell,
 * installments, duplicate sales sequence), the int paymentValue and nine strings.
 * salesSequenceNumber is the only non-null field: the primary constructor and its setter both
 * reject null, and its default is the string "0" rather than null. The no-argument and mask
 * constructors fill in defaults with one mask bit per parameter, in declaration order. equals,
 * hashCode and toString walk the fourteen fields in that same order, so a new field has to be
 * added to every one of them to keep equality and hashing consistent.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RevolvingCellModel {
    private String inclusiveOfChargesPayment;
    private boolean isLastCell;
    private boolean isPayInstallments;
    private boolean isSalesSequenceDuplicate;
    private boolean isSelectChecked;
    private String payInstallmentsLabel;
    private String payMethodDivisionName;
    private String payment;
    /**
     * Kept alongside the payment string, but setting one never changes the other, so callers have
     * to keep them in step.
     */
    private int paymentValue;
    private String paymentsNumber;
    private String principal;
    private String salesSequenceNumber;
    private String usageDate;
    private String useName;

    /**
     * An empty row: every argument takes its default, as the mask constructor gives it.
     */
    public RevolvingCellModel() {
        // 16383 is 2^14 - 1, which sets bits 0 through 13, one per parameter, so every placeholder
        // passed here is replaced by its default and none of them is used.
        this(false, false, null, null, null, null, 0, false, null, null, null, false, null, null, 16383, null);
    }

    public RevolvingCellModel(boolean isSelectChecked, boolean isLastCell, String useName, String usageDate, String payMethodDivisionName, String payment, int paymentValue, boolean isPayInstallments, String payInstallmentsLabel, String principal, String paymentsNumber, boolean isSalesSequenceDuplicate, String salesSequenceNumber, String inclusiveOfChargesPayment) {
        // Throws before any field is assigned when salesSequenceNumber is null; the other thirteen
        // arguments are stored with no check.
        Intrinsics.checkNotNullParameter(salesSequenceNumber, "salesSequenceNumber");
        this.isSelectChecked = isSelectChecked;
        this.isLastCell = isLastCell;
        this.useName = useName;
        this.usageDate = usageDate;
        this.payMethodDivisionName = payMethodDivisionName;
        this.payment = payment;
        this.paymentValue = paymentValue;
        this.isPayInstallments = isPayInstallments;
        this.payInstallmentsLabel = payInstallmentsLabel;
        this.principal = principal;
        this.paymentsNumber = paymentsNumber;
        this.isSalesSequenceDuplicate = isSalesSequenceDuplicate;
        this.salesSequenceNumber = salesSequenceNumber;
        this.inclusiveOfChargesPayment = inclusiveOfChargesPayment;
    }

    // Each bit set in mask replaces the matching argument with its default.
    public RevolvingCellModel(boolean isSelectChecked, boolean isLastCell, String useName, String usageDate, String payMethodDivisionName, String payment, int paymentValue, boolean isPayInstallments, String payInstallmentsLabel, String principal, String paymentsNumber, boolean isSalesSequenceDuplicate, String salesSequenceNumber, String inclusiveOfChargesPayment, int mask, DefaultConstructorMarker marker) {
        // Bit 4096 (bit 12) maps salesSequenceNumber to "0", so a null passed there together with
        // that bit still clears the not-null check; without the bit, a null reaches the primary
        // constructor and throws. Example: mask 2112 (64 + 2048) resets paymentValue to 0 and
        // isSalesSequenceDuplicate to false and keeps everything else.
        this((mask & 1) != 0 ? false : isSelectChecked, (mask & 2) != 0 ? false : isLastCell, (mask & 4) != 0 ? null : useName, (mask & 8) != 0 ? null : usageDate, (mask & 16) != 0 ? null : payMethodDivisionName, (mask & 32) != 0 ? null : payment, (mask & 64) != 0 ? 0 : paymentValue, (mask & 128) != 0 ? false : isPayInstallments, (mask & 256) != 0 ? null : payInstallmentsLabel, (mask & 512) != 0 ? null : principal, (mask & 1024) != 0 ? null : paymentsNumber, (mask & 2048) != 0 ? false : isSalesSequenceDuplicate, (mask & 4096) != 0 ? "0" : salesSequenceNumber, (mask & 8192) != 0 ? null : inclusiveOfChargesPayment);
    }

    public final String getInclusiveOfChargesPayment() {
        return this.inclusiveOfChargesPayment;
    }

    public final String getPayInstallmentsLabel() {
        return this.payInstallmentsLabel;
    }

    public final String getPayMethodDivisionName() {
        return this.payMethodDivisionName;
    }

    public final String getPayment() {
        return this.payment;
    }

    public final int getPaymentValue() {
        return this.paymentValue;
    }

    public final String getPaymentsNumber() {
        return this.paymentsNumber;
    }

    public final String getPrincipal() {
        return this.principal;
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

    /**
     * The boolean getters keep the is prefix while their setters drop it: isLastCell() pairs with
     * setLastCell(), and isSelectChecked() pairs with setSelectChecked().
     */
    public final boolean isLastCell() {
        return this.isLastCell;
    }

    public final boolean isPayInstallments() {
        return this.isPayInstallments;
    }

    public final boolean isSalesSequenceDuplicate() {
        return this.isSalesSequenceDuplicate;
    }

    public final boolean isSelectChecked() {
        return this.isSelectChecked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevolvingCellModel)) {
            return false;
        }
        RevolvingCellModel revolvingCellModel = (RevolvingCellModel) other;
        // Primitive and string comparisons are interleaved in field order, and the first field
        // that differs returns false.
        if (this.isSelectChecked != revolvingCellModel.isSelectChecked) {
            return false;
        }
        if (this.isLastCell != revolvingCellModel.isLastCell) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useName, revolvingCellModel.useName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageDate, revolvingCellModel.usageDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payMethodDivisionName, revolvingCellModel.payMethodDivisionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, revolvingCellModel.payment)) {
            return false;
        }
        // Compared separately from payment, so two rows with equal payment text but different
        // paymentValue are unequal.
        if (this.paymentValue != revolvingCellModel.paymentValue) {
            return false;
        }
        if (this.isPayInstallments != revolvingCellModel.isPayInstallments) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payInstallmentsLabel, revolvingCellModel.payInstallmentsLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.principal, revolvingCellModel.principal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentsNumber, revolvingCellModel.paymentsNumber)) {
            return false;
        }
        if (this.isSalesSequenceDuplicate != revolvingCellModel.isSalesSequenceDuplicate) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salesSequenceNumber, revolvingCellModel.salesSequenceNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.inclusiveOfChargesPayment, revolvingCellModel.inclusiveOfChargesPayment);
    }

    public final void setInclusiveOfChargesPayment(String inclusiveOfChargesPayment) {
        this.inclusiveOfChargesPayment = inclusiveOfChargesPayment;
    }

    public final void setLastCell(boolean isLastCell) {
        this.isLastCell = isLastCell;
    }

    public final void setPayInstallments(boolean isPayInstallments) {
        this.isPayInstallments = isPayInstallments;
    }

    public final void setPayInstallmentsLabel(String payInstallmentsLabel) {
        this.payInstallmentsLabel = payInstallmentsLabel;
    }

    public final void setPayMethodDivisionName(String payMethodDivisionName) {
        this.payMethodDivisionName = payMethodDivisionName;
    }

    public final void setPayment(String payment) {
        this.payment = payment;
    }

    public final void setPaymentValue(int paymentValue) {
        this.paymentValue = paymentValue;
    }

    public final void setPaymentsNumber(String paymentsNumber) {
        this.paymentsNumber = paymentsNumber;
    }

    public final void setPrincipal(String principal) {
        this.principal = principal;
    }

    public final void setSalesSequenceDuplicate(boolean isSalesSequenceDuplicate) {
        this.isSalesSequenceDuplicate = isSalesSequenceDuplicate;
    }

    public final void setSalesSequenceNumber(String salesSequenceNumber) {
        // Applies the same non-null rule as the constructor; the check throws before assignment,
        // so a rejected call leaves the previous value in place.
        Intrinsics.checkNotNullParameter(salesSequenceNumber, "<set-?>");
        this.salesSequenceNumber = salesSequenceNumber;
    }

    public final void setSelectChecked(boolean isSelectChecked) {
        this.isSelectChecked = isSelectChecked;
    }

    public final void setUsageDate(String usageDate) {
        this.usageDate = usageDate;
    }

    public final void setUseName(String useName) {
        this.useName = useName;
    }

    public int hashCode() {
        // Booleans contribute 1 or 0 and null strings 0, each folded in with a multiply by 31.
        // With isSelectChecked true and isLastCell false, the running value is (1 * 31 + 0) * 31 =
        // 961 before useName is added.
        int hashCode = (((((this.isSelectChecked ? 1 : 0) * 31) + (this.isLastCell ? 1 : 0)) * 31) + (this.useName == null ? 0 : this.useName.hashCode())) * 31;
        String usageDate = this.usageDate;
        int inclusiveOfChargesPaymentHash = 0;
        int hashCode2 = (hashCode + (usageDate == null ? 0 : usageDate.hashCode())) * 31;
        String payMethodDivisionName = this.payMethodDivisionName;
        int hashCode3 = (hashCode2 + (payMethodDivisionName == null ? 0 : payMethodDivisionName.hashCode())) * 31;
        String payment = this.payment;
        // Integer.hashCode returns the int itself, so a paymentValue of 500 adds exactly 500 at
        // this step before the next multiply.
        int hashCode4 = (((((((hashCode3 + (payment == null ? 0 : payment.hashCode())) * 31) + Integer.hashCode(this.paymentValue)) * 31) + (this.isPayInstallments ? 1 : 0)) * 31) + (this.payInstallmentsLabel == null ? 0 : this.payInstallmentsLabel.hashCode())) * 31;
        String principal = this.principal;
        int hashCode5 = (hashCode4 + (principal == null ? 0 : principal.hashCode())) * 31;
        String paymentsNumber = this.paymentsNumber;
        // salesSequenceNumber is hashed with no null test, which depends on the constructor and
        // setter never letting it hold null.
        int hashCode6 = (((((hashCode5 + (paymentsNumber == null ? 0 : paymentsNumber.hashCode())) * 31) + (this.isSalesSequenceDuplicate ? 1 : 0)) * 31) + this.salesSequenceNumber.hashCode()) * 31;
        String inclusiveOfChargesPayment = this.inclusiveOfChargesPayment;
        if (inclusiveOfChargesPayment != null) {
            inclusiveOfChargesPaymentHash = inclusiveOfChargesPayment.hashCode();
        }
        return hashCode6 + inclusiveOfChargesPaymentHash;
    }

    public String toString() {
        return "RevolvingCellModel(isSelectChecked=" + this.isSelectChecked + ", isLastCell=" + this.isLastCell + ", useName=" + this.useName + ", usageDate=" + this.usageDate + ", payMethodDivisionName=" + this.payMethodDivisionName + ", payment=" + this.payment + ", paymentValue=" + this.paymentValue + ", isPayInstallments=" + this.isPayInstallments + ", payInstallmentsLabel=" + this.payInstallmentsLabel + ", principal=" + this.principal + ", paymentsNumber=" + this.paymentsNumber + ", isSalesSequenceDuplicate=" + this.isSalesSequenceDuplicate + ", salesSequenceNumber=" + this.salesSequenceNumber + ", inclusiveOfChargesPayment=" + this.inclusiveOfChargesPayment + ')';
    }
}
