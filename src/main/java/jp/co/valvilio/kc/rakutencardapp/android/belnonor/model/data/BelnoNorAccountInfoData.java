/*
 * Holds one bank account's details (bank, branch, account type, account number and the holder's
 * name in kana) as five immutable strings that Gson fills from the JSON keys named in
 * SerializedName. equals, hashCode and toString each cover all five fields, and any of them may be
 * null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BelnoNorAccountInfoData {
    /**
     * Gson matches on the annotation string, not on the field name, so renaming a field leaves
     * parsing unchanged, but editing a key string changes which JSON value the field receives.
     */
    @SerializedName("accountHolderNameKana")
    private final String accountHolderNameKana;
    @SerializedName("accountNo")
    private final String accountNo;
    @SerializedName("accountType")
    private final String accountType;
    @SerializedName("bankName")
    private final String bankName;
    @SerializedName("branchName")
    private final String branchName;

    /**
     * Each argument is stored as given with no null check, and the parameter order here is the
     * order that equals, hashCode and toString follow.
     */
    public BelnoNorAccountInfoData(String bankName, String branchName, String accountType, String accountNo, String accountHolderNameKana) {
        this.bankName = bankName;
        this.branchName = branchName;
        this.accountType = accountType;
        this.accountNo = accountNo;
        this.accountHolderNameKana = accountHolderNameKana;
    }

    public final String getAccountHolderNameKana() {
        return this.accountHolderNameKana;
    }

    public final String getAccountNo() {
        return this.accountNo;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    /**
     * Fields are compared null-safely through Intrinsics.areEqual, so two nulls count as equal;
     * the class is final, so instanceof admits only this exact type.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorAccountInfoData)) {
            return false;
        }
        BelnoNorAccountInfoData belnoNorAccountInfoData = (BelnoNorAccountInfoData) other;
        if (!Intrinsics.areEqual(this.bankName, belnoNorAccountInfoData.bankName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.branchName, belnoNorAccountInfoData.branchName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountType, belnoNorAccountInfoData.accountType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountNo, belnoNorAccountInfoData.accountNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountHolderNameKana, belnoNorAccountInfoData.accountHolderNameKana)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String bankName = this.bankName;
        int accountHolderNameKanaHash = 0;
        // The hash accumulates in constructor order with multiplier 31 and null counted as 0. For
        // example, an object with only bankName set to "A" (hash 65) gives 65 * 31^4 = 60028865,
        // while one with only accountHolderNameKana set to "A" gives 65. Large values wrap around
        // in int arithmetic.
        int hashCode = (bankName == null ? 0 : bankName.hashCode()) * 31;
        String branchName = this.branchName;
        int hashCode2 = (hashCode + (branchName == null ? 0 : branchName.hashCode())) * 31;
        String accountType = this.accountType;
        int hashCode3 = (hashCode2 + (accountType == null ? 0 : accountType.hashCode())) * 31;
        String accountNo = this.accountNo;
        int hashCode4 = (hashCode3 + (accountNo == null ? 0 : accountNo.hashCode())) * 31;
        String accountHolderNameKana = this.accountHolderNameKana;
        if (accountHolderNameKana != null) {
            accountHolderNameKanaHash = accountHolderNameKana.hashCode();
        }
        return hashCode4 + accountHolderNameKanaHash;
    }

    /**
     * Prints every field, including the full account number, and shows a null field as "null".
     */
    public String toString() {
        return "BelnoNorAccountInfoData(bankName=" + this.bankName + ", branchName=" + this.branchName + ", accountType=" + this.accountType + ", accountNo=" + this.accountNo + ", accountHolderNameKana=" + this.accountHolderNameKana + ")";
    }
}
