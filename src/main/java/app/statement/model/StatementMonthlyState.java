/*
 * Holds the display state of one monthly statement entry. setData copies fields from a
 * StatementMonthlyData and derives a normalized name, a slash-formatted date and two status enums
 * from it. The other setters fill values that setData leaves alone or override values it set, so
 * the order of calls decides which value wins.
 */
package app.statement.model;

import java.util.List;

import app.datetime.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementMonthlyNodeData;

import statement2.ApprovalStatus;
import statement2.MerchantNameHelper;
import statement2.SaveStatus;

public final class StatementMonthlyState {
    private String amountText;
    private String balanceText;
    private String billingMonth;
    private String cardLimitText;
    private String cashAdvanceText;
    private String closingDateText;
    /**
     * Not set by setData, so it keeps its value when setData is called again on the same instance.
     */
    private boolean detailsExpanded;
    private List detailList;
    private String dueAmountText;
    private String dueDateLabel;
    private String dueDateRaw;
    private String dueDateText;
    private String familyUsageDivision;
    private String feeText;
    private String installmentFlag;
    private String installmentText;
    private String interestText;
    private int itemCount;
    private String minimumDueText;
    private String minimumPaymentText;
    private String paymentDueText;
    private String paymentLabel;
    private String paymentMethod;
    private ApprovalStatus paymentStatus;
    private String previousBalanceText;
    /**
     * Nullable and set only through setPointsValue.
     */
    private Integer pointsValue;
    private String revolvingText;
    private String selectedMonthKey;
    private String statementId;
    private String statementName;
    private SaveStatus statementType;
    private String totalText;

    public String getAmountText() {
        return this.amountText;
    }

    public String getMinimumPaymentText() {
        return this.minimumPaymentText;
    }

    public String getSelectedMonthKey() {
        return this.selectedMonthKey;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public String getPreviousBalanceText() {
        return this.previousBalanceText;
    }

    public Integer getPointsValue() {
        return this.pointsValue;
    }

    public String getCashAdvanceText() {
        return this.cashAdvanceText;
    }

    public String getInterestText() {
        return this.interestText;
    }

    public String getFeeText() {
        return this.feeText;
    }

    public List<StatementMonthlyNodeData> getDetailList() {
        return this.detailList;
    }

    public String getPaymentDueText() {
        return this.paymentDueText;
    }

    public String getCardLimitText() {
        return this.cardLimitText;
    }

    public String getStatementName() {
        return this.statementName;
    }

    public String getBalanceText() {
        return this.balanceText;
    }

    public String getRevolvingText() {
        return this.revolvingText;
    }

    public String getInstallmentText() {
        return this.installmentText;
    }

    public String getStatementId() {
        return this.statementId;
    }

    public SaveStatus getStatementType() {
        return this.statementType;
    }

    public ApprovalStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getPaymentLabel() {
        return this.paymentLabel;
    }

    public String getBillingMonth() {
        return this.billingMonth;
    }

    public String getDueAmountText() {
        return this.dueAmountText;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    public String getClosingDateText() {
        return this.closingDateText;
    }

    public String getDueDateRaw() {
        return this.dueDateRaw;
    }

    public String getDueDateText() {
        return this.dueDateText;
    }

    public String getDueDateLabel() {
        return this.dueDateLabel;
    }

    public String getTotalText() {
        return this.totalText;
    }

    public String getMinimumDueText() {
        return this.minimumDueText;
    }

    public boolean isDetailsExpanded() {
        return this.detailsExpanded;
    }

    /**
     * False when statementType is null or holds any other status.
     */
    public boolean isSaved() {
        return this.statementType == SaveStatus.SAVED;
    }

    /**
     * Overwrites every field it assigns, even with null. It leaves selectedMonthKey, itemCount,
     * previousBalanceText, pointsValue, cashAdvanceText, detailsExpanded, paymentLabel and
     * minimumDueText untouched. Field names do not follow the source getters, so read each
     * assignment as written: for example, cardLimitText receives getPayMethodName() and
     * closingDateText receives getUsageAmount().
     */
    public void setData(StatementMonthlyData statementMonthlyData) {
        Intrinsics.checkNotNullParameter(statementMonthlyData, "data");
        this.statementId = statementMonthlyData.getSalesSequenceNumber();
        this.billingMonth = statementMonthlyData.getStatementNo();
        this.dueDateRaw = statementMonthlyData.getUsageDate();
        this.familyUsageDivision = statementMonthlyData.getFamilyUsageDivision();
        this.installmentFlag = statementMonthlyData.getInstallmentFlag();
        this.cardLimitText = statementMonthlyData.getPayMethodName();
        this.closingDateText = statementMonthlyData.getUsageAmount();
        this.paymentMethod = statementMonthlyData.getTotalBill();
        this.balanceText = statementMonthlyData.getPaymentFee();
        this.revolvingText = statementMonthlyData.getPresentMonthBill();
        this.installmentText = statementMonthlyData.getPresentMonthBillFee();
        this.interestText = statementMonthlyData.getNextMonthsPickup();
        this.feeText = statementMonthlyData.getNextMonthsPickupFee();
        this.detailList = statementMonthlyData.getNoteList();
        this.amountText = statementMonthlyData.getBillFirstMonth();
        this.minimumPaymentText = statementMonthlyData.getBillTargetMonth();
        this.totalText = statementMonthlyData.getUsedCardIndex();
        this.statementName = statementMonthlyData.getPaymentChangeableFlag();
        this.dueAmountText = statementMonthlyData.getStatementNote();
        this.paymentDueText = statementMonthlyData.getPayMethodDivision();
        String userName = statementMonthlyData.getUserName();
        // The user name goes through normalizeShopName into dueDateText. A null name leaves
        // dueDateText null without calling the helper.
        this.dueDateText = userName != null ? MerchantNameHelper.INSTANCE.normalizeShopName(userName) : null;
        String dueDateRaw = this.dueDateRaw;
        // Must run after dueDateRaw is assigned above, because it reads that field. The raw usage
        // date is formatted with slashes, or left null if absent.
        this.dueDateLabel = dueDateRaw != null ? DateTimeUtils.INSTANCE.formatYearMonthDaySlashes(dueDateRaw) : null;
        // Both status enums come from code lookups on the raw flags; what an unknown code yields
        // depends on fromCode.
        this.paymentStatus = ApprovalStatus.companion.fromCode(statementMonthlyData.getSaveTargetFlag());
        this.statementType = SaveStatus.companion.fromCode(statementMonthlyData.getSaveStateFlag());
    }

    public void setSelectedMonthKey(String selectedMonthKey) {
        this.selectedMonthKey = selectedMonthKey;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setPreviousBalanceText(String previousBalanceText) {
        this.previousBalanceText = previousBalanceText;
    }

    public void setPointsValue(Integer pointsValue) {
        this.pointsValue = pointsValue;
    }

    public void setCashAdvanceText(String cashAdvanceText) {
        this.cashAdvanceText = cashAdvanceText;
    }

    public void setDetailsExpanded(boolean detailsExpanded) {
        this.detailsExpanded = detailsExpanded;
    }

    /**
     * Overrides the status set by setData, which also changes what isSaved returns.
     */
    public void setStatementType(SaveStatus statementType) {
        this.statementType = statementType;
    }

    public void setPaymentLabel(String paymentLabel) {
        this.paymentLabel = paymentLabel;
    }

    /**
     * Replaces the value setData took from getStatementNote().
     */
    public void setDueAmountText(String dueAmountText) {
        this.dueAmountText = dueAmountText;
    }

    public void setMinimumDueText(String minimumDueText) {
        this.minimumDueText = minimumDueText;
    }
}
