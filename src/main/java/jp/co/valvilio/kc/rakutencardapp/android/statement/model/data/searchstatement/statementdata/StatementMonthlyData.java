/*
 * Holds one line of a monthly card statement as parsed from JSON, with every value, amounts and
 * flags included, kept as the raw string it arrived as. Gson fills the fields by the names in each
 * @SerializedName, and the constructor takes the same 26 values in the same order for building an
 * instance directly. The notes attached to the line sit in noteList as StatementMonthlyNodeData
 * items, whose own equals and hashCode feed into this class's comparison and hash. Nothing here
 * parses, checks or changes a value; instances are read-only once built.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 *　月別明細データ
 */
public final class StatementMonthlyData {
    /**
     * Each field is bound to the JSON key named in its annotation, so renaming a Java field is
     * safe but changing the annotation string changes which key is read. When Gson builds an
     * instance, a key absent from the JSON leaves its field null, so any getter here may return
     * null.
     */
    @SerializedName("salesSequenceNumber")
    private final String salesSequenceNumber;
    @SerializedName("statementNo")
    private final String statementNo;
    @SerializedName("usageDate")
    private final String usageDate;
    @SerializedName("userName")
    private final String userName;
    @SerializedName("familyUsageDivision")
    private final String familyUsageDivision;
    @SerializedName("familyUsageDivisionName")
    private final String familyUsageDivisionName;
    @SerializedName("installmentFlag")
    private final String installmentFlag;
    @SerializedName("payMethodName")
    private final String payMethodName;
    @SerializedName("payMethodDivisionName")
    private final String payMethodDivisionName;
    @SerializedName("payCountName")
    private final String payCountName;
    /**
     * Amounts and fees are held as text exactly as received; no rounding, parsing or currency
     * handling happens in this class, so callers that need numbers must convert them and handle
     * text that does not parse.
     */
    @SerializedName("usageAmount")
    private final String usageAmount;
    @SerializedName("totalBill")
    private final String totalBill;
    @SerializedName("paymentFee")
    private final String paymentFee;
    @SerializedName("presentMonthBill")
    private final String presentMonthBill;
    @SerializedName("presentMonthBillFee")
    private final String presentMonthBillFee;
    @SerializedName("nextMonthsPickup")
    private final String nextMonthsPickup;
    @SerializedName("nextMonthsPickupFee")
    private final String nextMonthsPickupFee;
    /**
     * List of attached note entries; it can be null or empty, and its element order matters to
     * equals and hashCode because both go through the list's own equals and hashCode.
     */
    @SerializedName("noteList")
    private final List<StatementMonthlyNodeData> noteList;
    @SerializedName("billFirstMonth")
    private final String billFirstMonth;
    @SerializedName("billTargetMonth")
    private final String billTargetMonth;
    @SerializedName("saveTargetFlag")
    private final String saveTargetFlag;
    @SerializedName("saveStateFlag")
    private final String saveStateFlag;
    @SerializedName("usedCardIndex")
    private final String usedCardIndex;
    @SerializedName("paymentChangeableFlag")
    private final String paymentChangeableFlag;
    @SerializedName("statementNote")
    private final String statementNote;
    @SerializedName("payMethodDivision")
    private final String payMethodDivision;

    /**
     * Assigns each argument straight to its field with no null checks and no defaults; noteList
     * keeps the very list reference passed in, so later changes to that list show through this
     * object. The parameter order must stay in step with the field order if callers pass values by
     * position.
     */
    public StatementMonthlyData(String salesSequenceNumber, String statementNo, String usageDate, String userName, String familyUsageDivision, String familyUsageDivisionName, String installmentFlag, String payMethodName, String payMethodDivisionName, String payCountName, String usageAmount, String totalBill, String paymentFee, String presentMonthBill, String presentMonthBillFee, String nextMonthsPickup, String nextMonthsPickupFee, List<StatementMonthlyNodeData> noteList, String billFirstMonth, String billTargetMonth, String saveTargetFlag, String saveStateFlag, String usedCardIndex, String paymentChangeableFlag, String statementNote, String payMethodDivision) {
        this.salesSequenceNumber = salesSequenceNumber;
        this.statementNo = statementNo;
        this.usageDate = usageDate;
        this.userName = userName;
        this.familyUsageDivision = familyUsageDivision;
        this.familyUsageDivisionName = familyUsageDivisionName;
        this.installmentFlag = installmentFlag;
        this.payMethodName = payMethodName;
        this.payMethodDivisionName = payMethodDivisionName;
        this.payCountName = payCountName;
        this.usageAmount = usageAmount;
        this.totalBill = totalBill;
        this.paymentFee = paymentFee;
        this.presentMonthBill = presentMonthBill;
        this.presentMonthBillFee = presentMonthBillFee;
        this.nextMonthsPickup = nextMonthsPickup;
        this.nextMonthsPickupFee = nextMonthsPickupFee;
        this.noteList = noteList;
        this.billFirstMonth = billFirstMonth;
        this.billTargetMonth = billTargetMonth;
        this.saveTargetFlag = saveTargetFlag;
        this.saveStateFlag = saveStateFlag;
        this.usedCardIndex = usedCardIndex;
        this.paymentChangeableFlag = paymentChangeableFlag;
        this.statementNote = statementNote;
        this.payMethodDivision = payMethodDivision;
    }

    /**
     * Each getter returns its field unchanged, null included; callers must do their own null and
     * format checks.
     */
    public final String getBillFirstMonth() {
        return this.billFirstMonth;
    }

    public final String getBillTargetMonth() {
        return this.billTargetMonth;
    }

    public final String getFamilyUsageDivision() {
        return this.familyUsageDivision;
    }

    public final String getInstallmentFlag() {
        return this.installmentFlag;
    }

    public final String getNextMonthsPickup() {
        return this.nextMonthsPickup;
    }

    /**
     * Two instances are equal only when all 26 fields match, compared in declaration order and
     * stopping at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference is trivially equal and skips the field walk.
        if (this == obj) {
            return true;
        }
        // Also rejects null, since instanceof is false for null; the class is final, so no
        // subclass can break symmetry.
        if (!(obj instanceof StatementMonthlyData)) {
            return false;
        }
        StatementMonthlyData statementMonthlyData = (StatementMonthlyData) obj;
        // Intrinsics.areEqual is null-safe: two nulls count as equal, a null against a non-null
        // does not, otherwise String.equals decides.
        if (!Intrinsics.areEqual(this.salesSequenceNumber, statementMonthlyData.salesSequenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statementNo, statementMonthlyData.statementNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageDate, statementMonthlyData.usageDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, statementMonthlyData.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyUsageDivision, statementMonthlyData.familyUsageDivision)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.familyUsageDivisionName, statementMonthlyData.familyUsageDivisionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installmentFlag, statementMonthlyData.installmentFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payMethodName, statementMonthlyData.payMethodName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payMethodDivisionName, statementMonthlyData.payMethodDivisionName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payCountName, statementMonthlyData.payCountName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageAmount, statementMonthlyData.usageAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalBill, statementMonthlyData.totalBill)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentFee, statementMonthlyData.paymentFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentMonthBill, statementMonthlyData.presentMonthBill)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.presentMonthBillFee, statementMonthlyData.presentMonthBillFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextMonthsPickup, statementMonthlyData.nextMonthsPickup)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextMonthsPickupFee, statementMonthlyData.nextMonthsPickupFee)) {
            return false;
        }
        // Compares lists element by element through List.equals, which calls
        // StatementMonthlyNodeData.equals on each pair; the same notes in a different order make
        // the objects unequal.
        if (!Intrinsics.areEqual(this.noteList, statementMonthlyData.noteList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billFirstMonth, statementMonthlyData.billFirstMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.billTargetMonth, statementMonthlyData.billTargetMonth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveTargetFlag, statementMonthlyData.saveTargetFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveStateFlag, statementMonthlyData.saveStateFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usedCardIndex, statementMonthlyData.usedCardIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentChangeableFlag, statementMonthlyData.paymentChangeableFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statementNote, statementMonthlyData.statementNote)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payMethodDivision, statementMonthlyData.payMethodDivision)) {
            return false;
        }
        // Reached only after every field has matched.
        return true;
    }

    public final String getNextMonthsPickupFee() {
        return this.nextMonthsPickupFee;
    }

    /**
     * Returns the stored list itself, not a copy; code that changes it changes this object and its
     * hash.
     */
    public final List<StatementMonthlyNodeData> getNoteList() {
        return this.noteList;
    }

    public final String getPayCountName() {
        return this.payCountName;
    }

    /**
     * Builds the hash the same way as List.hashCode: start from the first field's hash, then for
     * each next field add its hash and multiply by 31, so fields equal under equals give equal
     * hashes. A null field adds 0. For example, with salesSequenceNumber "a" (hash 97),
     * statementNo "b" (hash 98) and every other field null, the running value goes 97*31 = 3007,
     * then (3007+98)*31 = 96255, then keeps being multiplied by 31 for each null field. Int
     * overflow wraps silently, which is expected.
     */
    @Override
    public int hashCode() {
        String salesSequenceNumber = this.salesSequenceNumber;
        // Starts at 0 so that a null payMethodDivision adds nothing at the end.
        int payMethodDivisionHash = 0;
        int result = (salesSequenceNumber == null ? 0 : salesSequenceNumber.hashCode()) * 31;
        String statementNo = this.statementNo;
        result = (result + (statementNo == null ? 0 : statementNo.hashCode())) * 31;
        String usageDate = this.usageDate;
        result = (result + (usageDate == null ? 0 : usageDate.hashCode())) * 31;
        String userName = this.userName;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        String familyUsageDivision = this.familyUsageDivision;
        result = (result + (familyUsageDivision == null ? 0 : familyUsageDivision.hashCode())) * 31;
        String familyUsageDivisionName = this.familyUsageDivisionName;
        result = (result + (familyUsageDivisionName == null ? 0 : familyUsageDivisionName.hashCode())) * 31;
        String installmentFlag = this.installmentFlag;
        result = (result + (installmentFlag == null ? 0 : installmentFlag.hashCode())) * 31;
        String payMethodName = this.payMethodName;
        result = (result + (payMethodName == null ? 0 : payMethodName.hashCode())) * 31;
        String payMethodDivisionName = this.payMethodDivisionName;
        result = (result + (payMethodDivisionName == null ? 0 : payMethodDivisionName.hashCode())) * 31;
        String payCountName = this.payCountName;
        result = (result + (payCountName == null ? 0 : payCountName.hashCode())) * 31;
        String usageAmount = this.usageAmount;
        result = (result + (usageAmount == null ? 0 : usageAmount.hashCode())) * 31;
        String totalBill = this.totalBill;
        result = (result + (totalBill == null ? 0 : totalBill.hashCode())) * 31;
        String paymentFee = this.paymentFee;
        result = (result + (paymentFee == null ? 0 : paymentFee.hashCode())) * 31;
        String presentMonthBill = this.presentMonthBill;
        result = (result + (presentMonthBill == null ? 0 : presentMonthBill.hashCode())) * 31;
        String presentMonthBillFee = this.presentMonthBillFee;
        result = (result + (presentMonthBillFee == null ? 0 : presentMonthBillFee.hashCode())) * 31;
        String nextMonthsPickup = this.nextMonthsPickup;
        result = (result + (nextMonthsPickup == null ? 0 : nextMonthsPickup.hashCode())) * 31;
        String nextMonthsPickupFee = this.nextMonthsPickupFee;
        result = (result + (nextMonthsPickupFee == null ? 0 : nextMonthsPickupFee.hashCode())) * 31;
        List<StatementMonthlyNodeData> noteList = this.noteList;
        // Uses List.hashCode, which mixes in each note's hashCode in order, so reordering notes
        // changes the result.
        result = (result + (noteList == null ? 0 : noteList.hashCode())) * 31;
        String billFirstMonth = this.billFirstMonth;
        result = (result + (billFirstMonth == null ? 0 : billFirstMonth.hashCode())) * 31;
        String billTargetMonth = this.billTargetMonth;
        result = (result + (billTargetMonth == null ? 0 : billTargetMonth.hashCode())) * 31;
        String saveTargetFlag = this.saveTargetFlag;
        result = (result + (saveTargetFlag == null ? 0 : saveTargetFlag.hashCode())) * 31;
        String saveStateFlag = this.saveStateFlag;
        result = (result + (saveStateFlag == null ? 0 : saveStateFlag.hashCode())) * 31;
        String usedCardIndex = this.usedCardIndex;
        result = (result + (usedCardIndex == null ? 0 : usedCardIndex.hashCode())) * 31;
        String paymentChangeableFlag = this.paymentChangeableFlag;
        result = (result + (paymentChangeableFlag == null ? 0 : paymentChangeableFlag.hashCode())) * 31;
        String statementNote = this.statementNote;
        result = (result + (statementNote == null ? 0 : statementNote.hashCode())) * 31;
        String payMethodDivision = this.payMethodDivision;
        if (payMethodDivision != null) {
            payMethodDivisionHash = payMethodDivision.hashCode();
        }
        // The last field is added without a further multiply by 31, closing the chain; adding a
        // field means inserting it before this line and keeping equals in the same order.
        return payMethodDivisionHash + result;
    }

    public final String getPayMethodDivision() {
        return this.payMethodDivision;
    }

    public final String getPayMethodName() {
        return this.payMethodName;
    }

    public final String getPaymentChangeableFlag() {
        return this.paymentChangeableFlag;
    }

    public final String getPaymentFee() {
        return this.paymentFee;
    }

    public final String getPresentMonthBill() {
        return this.presentMonthBill;
    }

    public final String getPresentMonthBillFee() {
        return this.presentMonthBillFee;
    }

    public final String getSalesSequenceNumber() {
        return this.salesSequenceNumber;
    }

    public final String getSaveStateFlag() {
        return this.saveStateFlag;
    }

    public final String getSaveTargetFlag() {
        return this.saveTargetFlag;
    }

    public final String getStatementNo() {
        return this.statementNo;
    }

    public final String getStatementNote() {
        return this.statementNote;
    }

    public final String getTotalBill() {
        return this.totalBill;
    }

    @Override
    public String toString() {
        // Lists all 26 fields in declaration order as name=value pairs; null fields print as
        // "null" and noteList prints through the list's toString, which calls
        // StatementMonthlyNodeData.toString for each entry.
        return "StatementMonthlyData(salesSequenceNumber=" + this.salesSequenceNumber + ", statementNo=" + this.statementNo + ", usageDate=" + this.usageDate + ", userName=" + this.userName + ", familyUsageDivision=" + this.familyUsageDivision + ", familyUsageDivisionName=" + this.familyUsageDivisionName + ", installmentFlag=" + this.installmentFlag + ", payMethodName=" + this.payMethodName + ", payMethodDivisionName=" + this.payMethodDivisionName + ", payCountName=" + this.payCountName + ", usageAmount=" + this.usageAmount + ", totalBill=" + this.totalBill + ", paymentFee=" + this.paymentFee + ", presentMonthBill=" + this.presentMonthBill + ", presentMonthBillFee=" + this.presentMonthBillFee + ", nextMonthsPickup=" + this.nextMonthsPickup + ", nextMonthsPickupFee=" + this.nextMonthsPickupFee + ", noteList=" + this.noteList + ", billFirstMonth=" + this.billFirstMonth + ", billTargetMonth=" + this.billTargetMonth + ", saveTargetFlag=" + this.saveTargetFlag + ", saveStateFlag=" + this.saveStateFlag + ", usedCardIndex=" + this.usedCardIndex + ", paymentChangeableFlag=" + this.paymentChangeableFlag + ", statementNote=" + this.statementNote + ", payMethodDivision=" + this.payMethodDivision + ')';
    }

    public final String getUsageAmount() {
        return this.usageAmount;
    }

    public final String getUsageDate() {
        return this.usageDate;
    }

    public final String getUsedCardIndex() {
        return this.usedCardIndex;
    }

    public final String getUserName() {
        return this.userName;
    }
}
