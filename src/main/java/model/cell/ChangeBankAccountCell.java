package model.cell;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cell for the bank-account change row. Only buttonName is required; bankName, bankNameSid and
 * paymentMonth may be null.
 */
public
final class ChangeBankAccountCell {
    
    private final String bankName;
    private final Integer bankNameSid;
    private final String buttonName;
    /**
     * The only mutable field, and it is part of equals and hashCode. Changing it while the cell
     * sits in a hash-based collection makes the cell unfindable there.
     */
    private Integer paymentMonth;
    
    
    public ChangeBankAccountCell(String str, Integer num, String str2, Integer num2) {
        // buttonName is hashed without a null check, so it must be non-null.
        Intrinsics.checkNotNullParameter(str2, "buttonName");
        bankName = str;
        bankNameSid = num;
        buttonName = str2;
        paymentMonth = num2;
    }

    
    public ChangeBankAccountCell(String str, Integer num, String str2, Integer num2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of i pick defaults: 1 nulls bankName, 2 nulls bankNameSid, 8 nulls paymentMonth.
        // Bit 4 is never tested, so buttonName is always taken from str2.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : num, str2, (i & 8) != 0 ? null : num2);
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
    
    public final void setPaymentMonth(Integer num) {
        this.paymentMonth = num;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ChangeBankAccountCell)) {
            return false;
        }
        ChangeBankAccountCell changeBankAccountCell = (ChangeBankAccountCell) other;
        if(!Intrinsics.areEqual(this.bankName, changeBankAccountCell.bankName) || !Intrinsics.areEqual(this.bankNameSid, changeBankAccountCell.bankNameSid) || !Intrinsics.areEqual(this.buttonName, changeBankAccountCell.buttonName) || !Intrinsics.areEqual(this.paymentMonth, changeBankAccountCell.paymentMonth)) {
            return false;
        }
        return true;
    }
    
    public int hashCode() {
        String str = this.bankName;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.bankNameSid;
        if(num != null) {
            i = num.hashCode();
        }
        // Fields are folded in the order bankName, bankNameSid, buttonName, paymentMonth, with 0
        // standing in for each null.
        int hashCode2 = (((hashCode + i) * 31) + this.buttonName.hashCode()) * 31;
        Integer num2 = this.paymentMonth;
        return hashCode2 + (num2 != null ? num2.hashCode() : 0);
    }
    
    public String toString() {
        return "ChangeBankAccountCell(bankName=" + this.bankName + ", bankNameSid=" + this.bankNameSid + ", buttonName=" + this.buttonName + ", paymentMonth=" + this.paymentMonth + ')';
    }
}
