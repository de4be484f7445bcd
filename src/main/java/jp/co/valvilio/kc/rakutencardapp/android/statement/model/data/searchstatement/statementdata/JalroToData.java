/*
 * Holds a block of statement figures that Gson fills from JSON, taking each field from the key
 * named in its @SerializedName. It has two nested lists, of other-payment and cancellation
 * entries, and one saving-point object. Every amount, and paymentFixDay, stays a raw String with
 * no parsing or range check, and a key missing from the JSON leaves its field null. equals,
 * hashCode and toString all walk the same twenty fields in constructor-parameter order. Equality
 * of the nested lists and object relies on the equals of JalroToOtherPaymentData,
 * StatementCancelData and StatementSavingPointData.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so the instanceof test in equals accepts only this exact class and equality
 * stays symmetric.
 */
public final class JalroToData {
    /**
     * The annotation strings, not the Java field names, decide which JSON keys are read. A field
     * can be renamed without changing the JSON it reads as long as its annotation string stays the
     * same.
     */
    @SerializedName("adjustmentAmount")
    private final String adjustmentAmount;
    @SerializedName("cancelStatementDataList")
    private final List<StatementCancelData> cancelStatementDataList;
    @SerializedName("cancelStatementTotalAmount")
    private final String cancelStatementTotalAmount;
    @SerializedName("cashAdvanceRevolvingCarryOverAmount")
    private final String cashAdvanceRevolvingCarryOverAmount;
    @SerializedName("cashingTotalAmount")
    private final String cashingTotalAmount;
    @SerializedName("cashingTotalFee")
    private final String cashingTotalFee;
    @SerializedName("currentUsage")
    private final String currentUsage;
    @SerializedName("familyUsageTotalAmount")
    private final String familyUsageTotalAmount;
    @SerializedName("otherPaymentList")
    private final List<JalroToOtherPaymentData> otherPaymentList;
    @SerializedName("paymentFixDay")
    private final String paymentFixDay;
    @SerializedName("pointPaymentAmount")
    private final String pointPaymentAmount;
    @SerializedName("refundAmount")
    private final String refundAmount;
    @SerializedName("revolvingCarryOverTotalAmount")
    private final String revolvingCarryOverTotalAmount;
    @SerializedName("revolvingTotalFee")
    private final String revolvingTotalFee;
    @SerializedName("revolvingUsage")
    private final String revolvingUsage;
    @SerializedName("savingPointData")
    private final StatementSavingPointData savingPointData;
    @SerializedName("shoppingRevolvingCarryOverAmount")
    private final String shoppingRevolvingCarryOverAmount;
    @SerializedName("statementTotalAmount")
    private final String statementTotalAmount;
    @SerializedName("totalChargeAmount")
    private final String totalChargeAmount;
    @SerializedName("unsettledAmount")
    private final String unsettledAmount;

    /**
     * Stores each argument as given, including nulls, and keeps the list references themselves, so
     * the lists stay shared with the caller. Seventeen of the twenty parameters are String, so
     * arguments swapped by position still compile. This parameter order, not the field declaration
     * order, is the order that equals, hashCode and toString use.
     */
    public JalroToData(String totalChargeAmount, String currentUsage, String revolvingUsage, String revolvingTotalFee, String cashingTotalAmount, String cashingTotalFee, String adjustmentAmount, List<JalroToOtherPaymentData> otherPaymentList, String refundAmount, String revolvingCarryOverTotalAmount, String shoppingRevolvingCarryOverAmount, String cashAdvanceRevolvingCarryOverAmount, String cancelStatementTotalAmount, List<StatementCancelData> cancelStatementDataList, String familyUsageTotalAmount, StatementSavingPointData savingPointData, String statementTotalAmount, String pointPaymentAmount, String paymentFixDay, String unsettledAmount) {
        this.totalChargeAmount = totalChargeAmount;
        this.currentUsage = currentUsage;
        this.revolvingUsage = revolvingUsage;
        this.revolvingTotalFee = revolvingTotalFee;
        this.cashingTotalAmount = cashingTotalAmount;
        this.cashingTotalFee = cashingTotalFee;
        this.adjustmentAmount = adjustmentAmount;
        this.otherPaymentList = otherPaymentList;
        this.refundAmount = refundAmount;
        this.revolvingCarryOverTotalAmount = revolvingCarryOverTotalAmount;
        this.shoppingRevolvingCarryOverAmount = shoppingRevolvingCarryOverAmount;
        this.cashAdvanceRevolvingCarryOverAmount = cashAdvanceRevolvingCarryOverAmount;
        this.cancelStatementTotalAmount = cancelStatementTotalAmount;
        this.cancelStatementDataList = cancelStatementDataList;
        this.familyUsageTotalAmount = familyUsageTotalAmount;
        this.savingPointData = savingPointData;
        this.statementTotalAmount = statementTotalAmount;
        this.pointPaymentAmount = pointPaymentAmount;
        this.paymentFixDay = paymentFixDay;
        this.unsettledAmount = unsettledAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalroToData)) {
            return false;
        }
        JalroToData jalroToData = (JalroToData) obj;
        // The chain stops at the first differing field. It reads exactly the fields that hashCode
        // reads, which is what keeps equal objects hashing alike in hash-based collections.
        if (!Intrinsics.areEqual(this.totalChargeAmount, jalroToData.totalChargeAmount) || !Intrinsics.areEqual(this.currentUsage, jalroToData.currentUsage) || !Intrinsics.areEqual(this.revolvingUsage, jalroToData.revolvingUsage) || !Intrinsics.areEqual(this.revolvingTotalFee, jalroToData.revolvingTotalFee) || !Intrinsics.areEqual(this.cashingTotalAmount, jalroToData.cashingTotalAmount) || !Intrinsics.areEqual(this.cashingTotalFee, jalroToData.cashingTotalFee) || !Intrinsics.areEqual(this.adjustmentAmount, jalroToData.adjustmentAmount) || !Intrinsics.areEqual(this.otherPaymentList, jalroToData.otherPaymentList) || !Intrinsics.areEqual(this.refundAmount, jalroToData.refundAmount) || !Intrinsics.areEqual(this.revolvingCarryOverTotalAmount, jalroToData.revolvingCarryOverTotalAmount) || !Intrinsics.areEqual(this.shoppingRevolvingCarryOverAmount, jalroToData.shoppingRevolvingCarryOverAmount) || !Intrinsics.areEqual(this.cashAdvanceRevolvingCarryOverAmount, jalroToData.cashAdvanceRevolvingCarryOverAmount) || !Intrinsics.areEqual(this.cancelStatementTotalAmount, jalroToData.cancelStatementTotalAmount) || !Intrinsics.areEqual(this.cancelStatementDataList, jalroToData.cancelStatementDataList) || !Intrinsics.areEqual(this.familyUsageTotalAmount, jalroToData.familyUsageTotalAmount) || !Intrinsics.areEqual(this.savingPointData, jalroToData.savingPointData) || !Intrinsics.areEqual(this.statementTotalAmount, jalroToData.statementTotalAmount) || !Intrinsics.areEqual(this.pointPaymentAmount, jalroToData.pointPaymentAmount) || !Intrinsics.areEqual(this.paymentFixDay, jalroToData.paymentFixDay) || !Intrinsics.areEqual(this.unsettledAmount, jalroToData.unsettledAmount)) {
            return false;
        }
        return true;
    }

    public final String getAdjustmentAmount() {
        return this.adjustmentAmount;
    }

    /**
     * Returns the stored list reference, which may be null, rather than a copy.
     */
    public final List<StatementCancelData> getCancelStatementDataList() {
        return this.cancelStatementDataList;
    }

    public final String getCancelStatementTotalAmount() {
        return this.cancelStatementTotalAmount;
    }

    public final String getCashAdvanceRevolvingCarryOverAmount() {
        return this.cashAdvanceRevolvingCarryOverAmount;
    }

    public final String getCashingTotalAmount() {
        return this.cashingTotalAmount;
    }

    public final String getCashingTotalFee() {
        return this.cashingTotalFee;
    }

    public final String getCurrentUsage() {
        return this.currentUsage;
    }

    public final String getFamilyUsageTotalAmount() {
        return this.familyUsageTotalAmount;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = this.totalChargeAmount == null ? 0 : this.totalChargeAmount.hashCode();
        int hashCode2 = this.currentUsage == null ? 0 : this.currentUsage.hashCode();
        int hashCode3 = this.revolvingUsage == null ? 0 : this.revolvingUsage.hashCode();
        int hashCode4 = this.revolvingTotalFee == null ? 0 : this.revolvingTotalFee.hashCode();
        int hashCode5 = this.cashingTotalAmount == null ? 0 : this.cashingTotalAmount.hashCode();
        int hashCode6 = this.cashingTotalFee == null ? 0 : this.cashingTotalFee.hashCode();
        int hashCode7 = this.adjustmentAmount == null ? 0 : this.adjustmentAmount.hashCode();
        // The list hash goes through the separate local i but enters the polynomial in its
        // constructor position, right after adjustmentAmount. List.hashCode depends on each
        // element's hash and on element order.
        List<JalroToOtherPaymentData> otherPaymentList = this.otherPaymentList;
        if (otherPaymentList == null) {
            i = 0;
        } else {
            i = otherPaymentList.hashCode();
        }
        int hashCode8 = this.refundAmount == null ? 0 : this.refundAmount.hashCode();
        int hashCode9 = this.revolvingCarryOverTotalAmount == null ? 0 : this.revolvingCarryOverTotalAmount.hashCode();
        int hashCode10 = this.shoppingRevolvingCarryOverAmount == null ? 0 : this.shoppingRevolvingCarryOverAmount.hashCode();
        int hashCode11 = this.cashAdvanceRevolvingCarryOverAmount == null ? 0 : this.cashAdvanceRevolvingCarryOverAmount.hashCode();
        int hashCode12 = this.cancelStatementTotalAmount == null ? 0 : this.cancelStatementTotalAmount.hashCode();
        int hashCode13 = this.cancelStatementDataList == null ? 0 : this.cancelStatementDataList.hashCode();
        int hashCode14 = this.familyUsageTotalAmount == null ? 0 : this.familyUsageTotalAmount.hashCode();
        int hashCode15 = this.savingPointData == null ? 0 : this.savingPointData.hashCode();
        int hashCode16 = this.statementTotalAmount == null ? 0 : this.statementTotalAmount.hashCode();
        int hashCode17 = this.pointPaymentAmount == null ? 0 : this.pointPaymentAmount.hashCode();
        int hashCode18 = this.paymentFixDay == null ? 0 : this.paymentFixDay.hashCode();
        int hashCode19 = this.unsettledAmount == null ? 0 : this.unsettledAmount.hashCode();
        return (((((((((((((((((((((((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + i) * 31) + hashCode8) * 31) + hashCode9) * 31) + hashCode10) * 31) + hashCode11) * 31) + hashCode12) * 31) + hashCode13) * 31) + hashCode14) * 31) + hashCode15) * 31) + hashCode16) * 31) + hashCode17) * 31) + hashCode18) * 31) + hashCode19;
    }

    /**
     * Returns the stored reference, not a copy. If the list is mutable, changing it through this
     * getter changes what equals and hashCode see afterwards.
     */
    public final List<JalroToOtherPaymentData> getOtherPaymentList() {
        return this.otherPaymentList;
    }

    public final String getPointPaymentAmount() {
        return this.pointPaymentAmount;
    }

    public final String getRefundAmount() {
        return this.refundAmount;
    }

    public final String getRevolvingCarryOverTotalAmount() {
        return this.revolvingCarryOverTotalAmount;
    }

    public final String getRevolvingTotalFee() {
        return this.revolvingTotalFee;
    }

    public final String getRevolvingUsage() {
        return this.revolvingUsage;
    }

    /**
     * May return null when no saving-point object was supplied, so callers need a null check
     * before reading its points.
     */
    public final StatementSavingPointData getSavingPointData() {
        return this.savingPointData;
    }

    public final String getShoppingRevolvingCarryOverAmount() {
        return this.shoppingRevolvingCarryOverAmount;
    }

    public final String getStatementTotalAmount() {
        return this.statementTotalAmount;
    }

    public final String getTotalChargeAmount() {
        return this.totalChargeAmount;
    }

    public final String getUnsettledAmount() {
        return this.unsettledAmount;
    }

    @Override
    public String toString() {
        String totalChargeAmount = this.totalChargeAmount;
        String currentUsage = this.currentUsage;
        String revolvingUsage = this.revolvingUsage;
        String revolvingTotalFee = this.revolvingTotalFee;
        String cashingTotalAmount = this.cashingTotalAmount;
        String cashingTotalFee = this.cashingTotalFee;
        String adjustmentAmount = this.adjustmentAmount;
        List<JalroToOtherPaymentData> otherPaymentList = this.otherPaymentList;
        String refundAmount = this.refundAmount;
        String revolvingCarryOverTotalAmount = this.revolvingCarryOverTotalAmount;
        String shoppingRevolvingCarryOverAmount = this.shoppingRevolvingCarryOverAmount;
        String cashAdvanceRevolvingCarryOverAmount = this.cashAdvanceRevolvingCarryOverAmount;
        String cancelStatementTotalAmount = this.cancelStatementTotalAmount;
        List<StatementCancelData> cancelStatementDataList = this.cancelStatementDataList;
        String familyUsageTotalAmount = this.familyUsageTotalAmount;
        StatementSavingPointData savingPointData = this.savingPointData;
        String statementTotalAmount = this.statementTotalAmount;
        String pointPaymentAmount = this.pointPaymentAmount;
        String paymentFixDay = this.paymentFixDay;
        String unsettledAmount = this.unsettledAmount;
        return "JalroToData(totalChargeAmount=" + totalChargeAmount + ", currentUsage=" + currentUsage + ", revolvingUsage=" + revolvingUsage + ", revolvingTotalFee=" + revolvingTotalFee + ", cashingTotalAmount=" + cashingTotalAmount + ", cashingTotalFee=" + cashingTotalFee + ", adjustmentAmount=" + adjustmentAmount + ", otherPaymentList=" + otherPaymentList + ", refundAmount=" + refundAmount + ", revolvingCarryOverTotalAmount=" + revolvingCarryOverTotalAmount + ", shoppingRevolvingCarryOverAmount=" + shoppingRevolvingCarryOverAmount + ", cashAdvanceRevolvingCarryOverAmount=" + cashAdvanceRevolvingCarryOverAmount + ", cancelStatementTotalAmount=" + cancelStatementTotalAmount + ", cancelStatementDataList=" + cancelStatementDataList + ", familyUsageTotalAmount=" + familyUsageTotalAmount + ", savingPointData=" + savingPointData + ", statementTotalAmount=" + statementTotalAmount + ", pointPaymentAmount=" + pointPaymentAmount + ", paymentFixDay=" + paymentFixDay + ", unsettledAmount=" + unsettledAmount + ")";
    }
}
