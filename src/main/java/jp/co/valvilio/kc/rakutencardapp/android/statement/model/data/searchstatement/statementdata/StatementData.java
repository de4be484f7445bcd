/*
 * Models one statement as an immutable object that Gson fills from the JSON key named in each
 * annotation. It holds year-month and payment dates, division codes, a notice, bank account
 * details, a monthly total, two monthly lists, a summary block and three nested payment-service
 * blocks. The constructor checks nothing, so every field may be null, and a key missing from the
 * JSON leaves its field null. Callers read values through getters. equals, hashCode and toString
 * walk all eighteen fields and hand nested objects and lists to their own methods.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.bankinfo.BankInfoAccountSetting;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.individual.StatementPaymentServiceIndividualData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceModalData;

import kotlin.jvm.internal.Intrinsics;

public final class StatementData {

    @SerializedName("statementYearMonth")
    private final String statementYearMonth;

    @SerializedName("statementDivision")
    private final String statementDivision;

    @SerializedName("statementDivisionName")
    private final String statementDivisionName;

    /**
     * A date kept as the raw string sent; this class never parses it.
     */
    @SerializedName("paymentYearMonthDay")
    private final String paymentYearMonthDay;

    /**
     * A nested object whose own equals and hashCode take part in this class's equality.
     */
    @SerializedName("statementNotice")
    private final StatementNoticeData statementNotice;

    @SerializedName("bankName")
    private final String bankName;

    @SerializedName("bankBranchName")
    private final String bankBranchName;

    @SerializedName("accountNo")
    private final String accountNo;

    /**
     * A flag kept as a string rather than a boolean, so callers must compare it as text.
     */
    @SerializedName("accountRegisteredFlag")
    private final String accountRegisteredFlag;

    @SerializedName("accountSetting")
    private final BankInfoAccountSetting accountSetting;

    /**
     * The total is kept as the string received, and no arithmetic is done on it here.
     */
    @SerializedName("monthlyTotalAmount")
    private final String monthlyTotalAmount;

    /**
     * May be null rather than empty when its key is missing, so iterate only after a null check.
     */
    @SerializedName("monthlyStatementList")
    private final List<StatementMonthlyData> monthlyStatementList;

    @SerializedName("summaryData")
    private final JalroToData summaryData;

    @SerializedName("monthlyUsedCardList")
    private final List<StatementMonthlyUsedCardData> monthlyUsedCardList;

    @SerializedName("revolvingCloseTime")
    private final String revolvingCloseTime;

    @SerializedName("paymentServiceModal")
    private final StatementPaymentServiceModalData paymentServiceModal;

    /**
     * Shares its type with paymentServiceClaimDetails, and only the JSON key tells the two apart.
     * The two annotations must stay distinct, because Gson rejects a class with two fields mapped
     * to the same key.
     */
    @SerializedName("paymentServiceIndividual")
    private final StatementPaymentServiceIndividualData paymentServiceIndividual;

    @SerializedName("paymentServiceClaimDetails")
    private final StatementPaymentServiceIndividualData paymentServiceClaimDetails;

    /**
     * Takes all eighteen fields in declaration order and checks none. Many parameters share a
     * type, including the last two, so swapped arguments still compile.
     */
    public StatementData(String statementYearMonth, String statementDivision, String statementDivisionName, String paymentYearMonthDay, StatementNoticeData statementNotice, String bankName, String bankBranchName, String accountNo, String accountRegisteredFlag, BankInfoAccountSetting accountSetting, String monthlyTotalAmount, List<StatementMonthlyData> monthlyStatementList, JalroToData summaryData, List<StatementMonthlyUsedCardData> monthlyUsedCardList, String revolvingCloseTime, StatementPaymentServiceModalData paymentServiceModal, StatementPaymentServiceIndividualData paymentServiceIndividual, StatementPaymentServiceIndividualData paymentServiceClaimDetails) {
        this.statementYearMonth = statementYearMonth;
        this.statementDivision = statementDivision;
        this.statementDivisionName = statementDivisionName;
        this.paymentYearMonthDay = paymentYearMonthDay;
        this.statementNotice = statementNotice;
        this.bankName = bankName;
        this.bankBranchName = bankBranchName;
        this.accountNo = accountNo;
        this.accountRegisteredFlag = accountRegisteredFlag;
        this.accountSetting = accountSetting;
        this.monthlyTotalAmount = monthlyTotalAmount;
        this.monthlyStatementList = monthlyStatementList;
        this.summaryData = summaryData;
        this.monthlyUsedCardList = monthlyUsedCardList;
        this.revolvingCloseTime = revolvingCloseTime;
        this.paymentServiceModal = paymentServiceModal;
        this.paymentServiceIndividual = paymentServiceIndividual;
        this.paymentServiceClaimDetails = paymentServiceClaimDetails;
    }

    /**
     * Each getter returns its field directly with no default, so a null from the JSON reaches the
     * caller unchanged.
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

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode.
     */
    public final List<StatementMonthlyData> getMonthlyStatementList() {
        return this.monthlyStatementList;
    }

    public final String getMonthlyTotalAmount() {
        return this.monthlyTotalAmount;
    }

    public final List<StatementMonthlyUsedCardData> getMonthlyUsedCardList() {
        return this.monthlyUsedCardList;
    }

    /**
     * Returns the block read from the "paymentServiceClaimDetails" key, not the one from
     * "paymentServiceIndividual", even though both have the same type.
     */
    public final StatementPaymentServiceIndividualData getPaymentServiceClaimDetails() {
        return this.paymentServiceClaimDetails;
    }

    public final StatementPaymentServiceIndividualData getPaymentServiceIndividual() {
        return this.paymentServiceIndividual;
    }

    public final StatementPaymentServiceModalData getPaymentServiceModal() {
        return this.paymentServiceModal;
    }

    public final String getPaymentYearMonthDay() {
        return this.paymentYearMonthDay;
    }

    public final String getStatementDivision() {
        return this.statementDivision;
    }

    public final String getStatementDivisionName() {
        return this.statementDivisionName;
    }

    public final StatementNoticeData getStatementNotice() {
        return this.statementNotice;
    }

    public final String getStatementYearMonth() {
        return this.statementYearMonth;
    }

    public final JalroToData getSummaryData() {
        return this.summaryData;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatementData)) {
            return false;
        }
        StatementData statementData = (StatementData) other;
        // Compares all eighteen fields in order with the null-safe Intrinsics.areEqual. Lists
        // compare element by element through List.equals, and nested objects through their own
        // equals.
        return Intrinsics.areEqual(this.statementYearMonth, statementData.statementYearMonth) && Intrinsics.areEqual(this.statementDivision, statementData.statementDivision) && Intrinsics.areEqual(this.statementDivisionName, statementData.statementDivisionName) && Intrinsics.areEqual(this.paymentYearMonthDay, statementData.paymentYearMonthDay) && Intrinsics.areEqual(this.statementNotice, statementData.statementNotice) && Intrinsics.areEqual(this.bankName, statementData.bankName) && Intrinsics.areEqual(this.bankBranchName, statementData.bankBranchName) && Intrinsics.areEqual(this.accountNo, statementData.accountNo) && Intrinsics.areEqual(this.accountRegisteredFlag, statementData.accountRegisteredFlag) && Intrinsics.areEqual(this.accountSetting, statementData.accountSetting) && Intrinsics.areEqual(this.monthlyTotalAmount, statementData.monthlyTotalAmount) && Intrinsics.areEqual(this.monthlyStatementList, statementData.monthlyStatementList) && Intrinsics.areEqual(this.summaryData, statementData.summaryData) && Intrinsics.areEqual(this.monthlyUsedCardList, statementData.monthlyUsedCardList) && Intrinsics.areEqual(this.revolvingCloseTime, statementData.revolvingCloseTime) && Intrinsics.areEqual(this.paymentServiceModal, statementData.paymentServiceModal) && Intrinsics.areEqual(this.paymentServiceIndividual, statementData.paymentServiceIndividual) && Intrinsics.areEqual(this.paymentServiceClaimDetails, statementData.paymentServiceClaimDetails);
    }

    @Override
    public int hashCode() {
        String statementYearMonth = this.statementYearMonth;
        // Folds the fields in declaration order as result = (result + hash) * 31, with null as 0,
        // so each field's hash is multiplied by 31 once for every later field. A
        // paymentServiceIndividual with hash 2 and nothing else set gives 62, and
        // paymentServiceClaimDetails alone gives its own hash. Overflow wraps. Any field hashed
        // here must also be compared in equals, or equal instances could hash differently.
        int result = (statementYearMonth != null ? statementYearMonth.hashCode() : 0) * 31;
        String statementDivision = this.statementDivision;
        result = (result + (statementDivision != null ? statementDivision.hashCode() : 0)) * 31;
        String statementDivisionName = this.statementDivisionName;
        result = (result + (statementDivisionName != null ? statementDivisionName.hashCode() : 0)) * 31;
        String paymentYearMonthDay = this.paymentYearMonthDay;
        result = (result + (paymentYearMonthDay != null ? paymentYearMonthDay.hashCode() : 0)) * 31;
        StatementNoticeData statementNotice = this.statementNotice;
        result = (result + (statementNotice != null ? statementNotice.hashCode() : 0)) * 31;
        String bankName = this.bankName;
        result = (result + (bankName != null ? bankName.hashCode() : 0)) * 31;
        String bankBranchName = this.bankBranchName;
        result = (result + (bankBranchName != null ? bankBranchName.hashCode() : 0)) * 31;
        String accountNo = this.accountNo;
        result = (result + (accountNo != null ? accountNo.hashCode() : 0)) * 31;
        String accountRegisteredFlag = this.accountRegisteredFlag;
        result = (result + (accountRegisteredFlag != null ? accountRegisteredFlag.hashCode() : 0)) * 31;
        BankInfoAccountSetting accountSetting = this.accountSetting;
        result = (result + (accountSetting != null ? accountSetting.hashCode() : 0)) * 31;
        String monthlyTotalAmount = this.monthlyTotalAmount;
        result = (result + (monthlyTotalAmount != null ? monthlyTotalAmount.hashCode() : 0)) * 31;
        List<StatementMonthlyData> monthlyStatementList = this.monthlyStatementList;
        result = (result + (monthlyStatementList != null ? monthlyStatementList.hashCode() : 0)) * 31;
        JalroToData summaryData = this.summaryData;
        result = (result + (summaryData != null ? summaryData.hashCode() : 0)) * 31;
        List<StatementMonthlyUsedCardData> monthlyUsedCardList = this.monthlyUsedCardList;
        result = (result + (monthlyUsedCardList != null ? monthlyUsedCardList.hashCode() : 0)) * 31;
        String revolvingCloseTime = this.revolvingCloseTime;
        result = (result + (revolvingCloseTime != null ? revolvingCloseTime.hashCode() : 0)) * 31;
        StatementPaymentServiceModalData paymentServiceModal = this.paymentServiceModal;
        result = (result + (paymentServiceModal != null ? paymentServiceModal.hashCode() : 0)) * 31;
        StatementPaymentServiceIndividualData paymentServiceIndividual = this.paymentServiceIndividual;
        result = (result + (paymentServiceIndividual != null ? paymentServiceIndividual.hashCode() : 0)) * 31;
        StatementPaymentServiceIndividualData paymentServiceClaimDetails = this.paymentServiceClaimDetails;
        return result + (paymentServiceClaimDetails != null ? paymentServiceClaimDetails.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints every field and calls the nested and list toString methods, so the output grows
        // with the size of the lists.
        return "StatementData(statementYearMonth=" + this.statementYearMonth + ", statementDivision=" + this.statementDivision + ", statementDivisionName=" + this.statementDivisionName + ", paymentYearMonthDay=" + this.paymentYearMonthDay + ", statementNotice=" + this.statementNotice + ", bankName=" + this.bankName + ", bankBranchName=" + this.bankBranchName + ", accountNo=" + this.accountNo + ", accountRegisteredFlag=" + this.accountRegisteredFlag + ", accountSetting=" + this.accountSetting + ", monthlyTotalAmount=" + this.monthlyTotalAmount + ", monthlyStatementList=" + this.monthlyStatementList + ", summaryData=" + this.summaryData + ", monthlyUsedCardList=" + this.monthlyUsedCardList + ", revolvingCloseTime=" + this.revolvingCloseTime + ", paymentServiceModal=" + this.paymentServiceModal + ", paymentServiceIndividual=" + this.paymentServiceIndividual + ", paymentServiceClaimDetails=" + this.paymentServiceClaimDetails + ")";
    }
}
