/*
 * Holds a change-bank-account cell: a nullable bank name, a nullable bank name id, a required
 * button name and a payment month that can be replaced after construction. equals and hashCode use
 * all four fields, including the mutable month. Setting the month therefore changes both the
 * equality and the hash of an existing cell.
 */
package model.cell;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public
final class ChangeBankAccountCell {
    
    private final String bankName;
    private final Integer bankNameSid;
    private final String buttonName;
    /**
     * The only non-final field, so setPaymentMonth can replace it after construction.
     */
    private Integer paymentMonth;
    
    
    public ChangeBankAccountCell(String bankName, Integer bankNameSid, String buttonName, Integer paymentMonth) {
        // Only buttonName is checked; the other three arguments may be null.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        this.bankName = bankName;
        this.bankNameSid = bankNameSid;
        this.buttonName = buttonName;
        this.paymentMonth = paymentMonth;
    }

    
    public ChangeBankAccountCell(String bankName, Integer bankNameSid, String buttonName, Integer paymentMonth, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask pick defaults: 1 nulls bankName, 2 nulls bankNameSid, 8 nulls paymentMonth.
        // Bit 4 is never tested, so buttonName is always taken from the argument.
        this((mask & 1) != 0 ? null : bankName, (mask & 2) != 0 ? null : bankNameSid, buttonName, (mask & 8) != 0 ? null : paymentMonth);
    }
    
    public final String getBankName() {
        return this.bankName;
    }
    
    public final Integer getBankNameSid() {
        return this.bankNameSid;
    }
    
    public final Integer getPaymentMonth() {
        return this.paymentMonth;
    }
    
    public final void setPaymentMonth(Integer paymentMonth) {
        this.paymentMonth = paymentMonth;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChangeBankAccountCell)) {
            return false;
        }
        ChangeBankAccountCell changeBankAccountCell = (ChangeBankAccountCell) other;
        // Intrinsics.areEqual counts two nulls as equal, so cells with matching null fields
        // compare equal.
        if(!Intrinsics.areEqual(this.bankName, changeBankAccountCell.bankName) || !Intrinsics.areEqual(this.bankNameSid, changeBankAccountCell.bankNameSid) || !Intrinsics.areEqual(this.buttonName, changeBankAccountCell.buttonName) || !Intrinsics.areEqual(this.paymentMonth, changeBankAccountCell.paymentMonth)) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        String bankName = this.bankName;
        int bankNameSidHash = 0;
        // Each step adds a field's hash and multiplies by 31, with nulls counting as 0. Example:
        // all fields null except a button name with hash b gives 31 times b.
        int hashCode = (bankName == null ? 0 : bankName.hashCode()) * 31;
        Integer bankNameSid = this.bankNameSid;
        if(bankNameSid != null) {
            bankNameSidHash = bankNameSid.hashCode();
        }
        // buttonName is dereferenced without a test, relying on the constructor's null check.
        int hashCode2 = (((hashCode + bankNameSidHash) * 31) + this.buttonName.hashCode()) * 31;
        Integer paymentMonth = this.paymentMonth;
        return hashCode2 + (paymentMonth != null ? paymentMonth.hashCode() : 0);
    }
    
    public String toString() {
        // Prints all four fields, including the current payment month.
        return "ChangeBankAccountCell(bankName=" + this.bankName + ", bankNameSid=" + this.bankNameSid + ", buttonName=" + this.buttonName + ", paymentMonth=" + this.paymentMonth + ')';
    }
}
