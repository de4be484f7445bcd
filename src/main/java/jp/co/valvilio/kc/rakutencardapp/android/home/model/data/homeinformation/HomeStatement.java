/*
 * Groups one statement's amounts, dates, bank account details and three nested objects, which Gson
 * fills from the JSON keys in the annotations. The constructor checks nothing, so any of the
 * thirteen fields may be null and any getter can return null. equals and hashCode both walk all
 * thirteen fields with null-safe steps. For changeBankAccount, accountSetting and statementNotice
 * they defer to those types' own equals and hashCode, so value equality here holds only as far as
 * theirs does.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo.BankInfoAccountSetting;

import kotlin.jvm.internal.Intrinsics;

/**
 * 請求情報
 */
public final class HomeStatement {

    @SerializedName("yearMonth")
    private final String yearMonth;

    /**
     * The amount is kept as a string; this class does no arithmetic or formatting on it.
     */
    @SerializedName("currentMonthTotalAmount")
    private final String currentMonthTotalAmount;

    @SerializedName("statementDivision")
    private final String statementDivision;

    @SerializedName("statementDivisionName")
    private final String statementDivisionName;

    @SerializedName("paymentYearMonthDay")
    private final String paymentYearMonthDay;

    @SerializedName("bankName")
    private final String bankName;

    @SerializedName("bankBranchName")
    private final String bankBranchName;

    @SerializedName("accountNo")
    private final String accountNo;

    /**
     * Nested object; this statement's equality and hash include this object's own equals and
     * hashCode.
     */
    @SerializedName("changeBankAccount")
    private final HomePaymentButton changeBankAccount;

    @SerializedName("accountSetting")
    private final BankInfoAccountSetting accountSetting;

    /**
     * May be null; equals treats two null notices as equal, and hashCode adds 0 for a null notice.
     */
    @SerializedName("statementNotice")
    private final HomeStatementNotice statementNotice;

    @SerializedName("directDebitFlag")
    private final String directDebitFlag;

    @SerializedName("accountRegisteredFlag")
    private final String accountRegisteredFlag;

    /**
     * Assigns all thirteen arguments as given with no null checks, so callers can omit any value.
     */
    public HomeStatement(String yearMonth, String currentMonthTotalAmount, String statementDivision, String statementDivisionName, String paymentYearMonthDay, String bankName, String bankBranchName, String accountNo, HomePaymentButton changeBankAccount, BankInfoAccountSetting accountSetting, HomeStatementNotice statementNotice, String directDebitFlag, String accountRegisteredFlag) {
        this.yearMonth = yearMonth;
        this.currentMonthTotalAmount = currentMonthTotalAmount;
        this.statementDivision = statementDivision;
        this.statementDivisionName = statementDivisionName;
        this.paymentYearMonthDay = paymentYearMonthDay;
        this.bankName = bankName;
        this.bankBranchName = bankBranchName;
        this.accountNo = accountNo;
        this.changeBankAccount = changeBankAccount;
        this.accountSetting = accountSetting;
        this.statementNotice = statementNotice;
        this.directDebitFlag = directDebitFlag;
        this.accountRegisteredFlag = accountRegisteredFlag;
    }

    /**
     * Like every getter here, this may return null because the constructor accepts null for any
     * field.
     */
    public final String getAccountNo() {
        return this.accountNo;
    }

    public final String getAccountRegisteredFlag() {
        return this.accountRegisteredFlag;
    }

    public final BankInfoAccountSetting getAccountSetting() {
        return this.accountSetting;
    }

    public final String getBankBranchName() {
        return this.bankBranchName;
    }

    public final String getBankName() {
        return this.bankName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeStatement)) {
            return false;
        }
        HomeStatement homeStatement = (HomeStatement) obj;
        // Stops at the first unequal field. For the three object fields, Intrinsics.areEqual calls
        // their equals once null is ruled out on the left.
        return Intrinsics.areEqual(this.yearMonth, homeStatement.yearMonth) && Intrinsics.areEqual(this.currentMonthTotalAmount, homeStatement.currentMonthTotalAmount) && Intrinsics.areEqual(this.statementDivision, homeStatement.statementDivision) && Intrinsics.areEqual(this.statementDivisionName, homeStatement.statementDivisionName) && Intrinsics.areEqual(this.paymentYearMonthDay, homeStatement.paymentYearMonthDay) && Intrinsics.areEqual(this.bankName, homeStatement.bankName) && Intrinsics.areEqual(this.bankBranchName, homeStatement.bankBranchName) && Intrinsics.areEqual(this.accountNo, homeStatement.accountNo) && Intrinsics.areEqual(this.changeBankAccount, homeStatement.changeBankAccount) && Intrinsics.areEqual(this.accountSetting, homeStatement.accountSetting) && Intrinsics.areEqual(this.statementNotice, homeStatement.statementNotice) && Intrinsics.areEqual(this.directDebitFlag, homeStatement.directDebitFlag) && Intrinsics.areEqual(this.accountRegisteredFlag, homeStatement.accountRegisteredFlag);
    }

    public final HomePaymentButton getChangeBankAccount() {
        return this.changeBankAccount;
    }

    public final String getCurrentMonthTotalAmount() {
        return this.currentMonthTotalAmount;
    }

    public final String getPaymentYearMonthDay() {
        return this.paymentYearMonthDay;
    }

    @Override
    public int hashCode() {
        String yearMonth = this.yearMonth;
        // Holds the hash of the last field and stays 0 when accountRegisteredFlag is null.
        int lastHash = 0;
        // Each step adds the field's hash (0 for null) to the running total and multiplies by 31.
        // The first field therefore ends up multiplied by 31 twelve times, and overflow wraps in
        // int arithmetic.
        int upToYearMonth = (yearMonth == null ? 0 : yearMonth.hashCode()) * 31;
        String currentMonthTotalAmount = this.currentMonthTotalAmount;
        int upToCurrentMonthTotalAmount = (upToYearMonth + (currentMonthTotalAmount == null ? 0 : currentMonthTotalAmount.hashCode())) * 31;
        String statementDivision = this.statementDivision;
        int upToStatementDivision = (upToCurrentMonthTotalAmount + (statementDivision == null ? 0 : statementDivision.hashCode())) * 31;
        String statementDivisionName = this.statementDivisionName;
        int upToStatementDivisionName = (upToStatementDivision + (statementDivisionName == null ? 0 : statementDivisionName.hashCode())) * 31;
        String paymentYearMonthDay = this.paymentYearMonthDay;
        int upToPaymentYearMonthDay = (upToStatementDivisionName + (paymentYearMonthDay == null ? 0 : paymentYearMonthDay.hashCode())) * 31;
        String bankName = this.bankName;
        int upToBankName = (upToPaymentYearMonthDay + (bankName == null ? 0 : bankName.hashCode())) * 31;
        String bankBranchName = this.bankBranchName;
        int upToBankBranchName = (upToBankName + (bankBranchName == null ? 0 : bankBranchName.hashCode())) * 31;
        String accountNo = this.accountNo;
        int upToAccountNo = (upToBankBranchName + (accountNo == null ? 0 : accountNo.hashCode())) * 31;
        HomePaymentButton changeBankAccount = this.changeBankAccount;
        // Delegates to the nested object's hashCode, which must agree with its equals for this
        // class's hash to stay consistent with its own equals.
        int upToChangeBankAccount = (upToAccountNo + (changeBankAccount == null ? 0 : changeBankAccount.hashCode())) * 31;
        BankInfoAccountSetting accountSetting = this.accountSetting;
        int upToAccountSetting = (upToChangeBankAccount + (accountSetting == null ? 0 : accountSetting.hashCode())) * 31;
        HomeStatementNotice statementNotice = this.statementNotice;
        int upToStatementNotice = (upToAccountSetting + (statementNotice == null ? 0 : statementNotice.hashCode())) * 31;
        String directDebitFlag = this.directDebitFlag;
        int upToDirectDebitFlag = (upToStatementNotice + (directDebitFlag == null ? 0 : directDebitFlag.hashCode())) * 31;
        String accountRegisteredFlag = this.accountRegisteredFlag;
        // The last field gets no trailing multiply, so the result is the running total plus this
        // hash. Example: with only accountRegisteredFlag set to "a" (hash 97), the result is 97;
        // with only directDebitFlag set to "a", it is 97*31 = 3007.
        if (accountRegisteredFlag != null) {
            lastHash = accountRegisteredFlag.hashCode();
        }
        return upToDirectDebitFlag + lastHash;
    }

    public final String getStatementDivision() {
        return this.statementDivision;
    }

    public final String getStatementDivisionName() {
        return this.statementDivisionName;
    }

    /**
     * Null when no notice is present. When a notice is set, its constructor has already made its
     * message and two flags non-null.
     */
    public final HomeStatementNotice getStatementNotice() {
        return this.statementNotice;
    }

    public final String getYearMonth() {
        return this.yearMonth;
    }

    @Override
    public String toString() {
        String yearMonth = this.yearMonth;
        String currentMonthTotalAmount = this.currentMonthTotalAmount;
        String statementDivision = this.statementDivision;
        String statementDivisionName = this.statementDivisionName;
        String paymentYearMonthDay = this.paymentYearMonthDay;
        String bankName = this.bankName;
        String bankBranchName = this.bankBranchName;
        String accountNo = this.accountNo;
        HomePaymentButton changeBankAccount = this.changeBankAccount;
        BankInfoAccountSetting accountSetting = this.accountSetting;
        HomeStatementNotice statementNotice = this.statementNotice;
        String directDebitFlag = this.directDebitFlag;
        String accountRegisteredFlag = this.accountRegisteredFlag;
        // Nested objects are rendered by their own toString, and null fields print as null.
        return "HomeStatement(yearMonth=" + yearMonth + ", currentMonthTotalAmount=" + currentMonthTotalAmount + ", statementDivision=" + statementDivision + ", statementDivisionName=" + statementDivisionName + ", paymentYearMonthDay=" + paymentYearMonthDay + ", bankName=" + bankName + ", bankBranchName=" + bankBranchName + ", accountNo=" + accountNo + ", changeBankAccount=" + changeBankAccount + ", accountSetting=" + accountSetting + ", statementNotice=" + statementNotice + ", directDebitFlag=" + directDebitFlag + ", accountRegisteredFlag=" + accountRegisteredFlag + ")";
    }
}
