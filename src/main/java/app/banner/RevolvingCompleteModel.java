/*
 * Holds the values for one revolving-completion screen as a mutable bean: one required status,
 * fourteen optional strings, an optional FixedStatus and one display flag. Values come in through
 * the full constructor, the mask constructor or the no-argument constructor, which routes through
 * the mask constructor. Most values can later be replaced through setters, but three fields
 * (currentDivisionName, divisionType and amountChangingPayment) are set only by the constructors.
 * equals, hashCode and toString each read all seventeen fields. The status is the only field kept
 * non-null, checked in both the full constructor and its setter, and hashCode relies on that.
 */
package app.banner;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import statement2.FixedStatus;

/**
 * Instances are mutable, so one stored in a hash-based set or map must not be changed afterwards:
 * every setter alters a value that equals and hashCode read.
 */
public final class RevolvingCompleteModel {
    /**
     * Kept non-null. The full constructor and setScreenCategory both reject null, and the
     * no-argument path substitutes RevolvingCompleteStatus.NONE.
     */
    private RevolvingCompleteStatus screenCategory;
    private String informationMessage;
    private String currentMonthTitle;
    private String currentDivisionName;
    /**
     * equals compares this field with ==, that is, by reference rather than through its equals
     * method.
     */
    private FixedStatus divisionType;
    private String currentMonthTotalPayment;
    private String fixDateMessage;
    private String temporaryFixedFlag;
    private String currentMonthPeriodName;
    private String fixDate;
    private String paymentDate;
    private String revolvingTotalPayment;
    private String bankNameAndBranchName;
    private String bankAccountNumber;
    private String amountChangingPayment;
    private String coursePayment;
    /**
     * The only primitive field. The mask constructor defaults it to false, and it is added as 1 or
     * 0, as the last term of hashCode.
     */
    private boolean isShowMiteVanArea;

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true without reading any field.
        if (this != other) {
            // instanceof also rejects a null argument. screenCategory and divisionType are
            // compared by reference, and the strings through Intrinsics.areEqual, which treats two
            // nulls as equal and otherwise calls equals. Evaluation stops at the first mismatch.
            if ((other instanceof RevolvingCompleteModel) && this.screenCategory == ((RevolvingCompleteModel) other).screenCategory && Intrinsics.areEqual(this.informationMessage, ((RevolvingCompleteModel) other).informationMessage) && Intrinsics.areEqual(this.currentMonthTitle, ((RevolvingCompleteModel) other).currentMonthTitle) && Intrinsics.areEqual(this.currentDivisionName, ((RevolvingCompleteModel) other).currentDivisionName) && this.divisionType == ((RevolvingCompleteModel) other).divisionType && Intrinsics.areEqual(this.currentMonthTotalPayment, ((RevolvingCompleteModel) other).currentMonthTotalPayment) && Intrinsics.areEqual(this.fixDateMessage, ((RevolvingCompleteModel) other).fixDateMessage) && Intrinsics.areEqual(this.temporaryFixedFlag, ((RevolvingCompleteModel) other).temporaryFixedFlag) && Intrinsics.areEqual(this.currentMonthPeriodName, ((RevolvingCompleteModel) other).currentMonthPeriodName) && Intrinsics.areEqual(this.fixDate, ((RevolvingCompleteModel) other).fixDate) && Intrinsics.areEqual(this.paymentDate, ((RevolvingCompleteModel) other).paymentDate) && Intrinsics.areEqual(this.revolvingTotalPayment, ((RevolvingCompleteModel) other).revolvingTotalPayment) && Intrinsics.areEqual(this.bankNameAndBranchName, ((RevolvingCompleteModel) other).bankNameAndBranchName) && Intrinsics.areEqual(this.bankAccountNumber, ((RevolvingCompleteModel) other).bankAccountNumber) && Intrinsics.areEqual(this.amountChangingPayment, ((RevolvingCompleteModel) other).amountChangingPayment) && Intrinsics.areEqual(this.coursePayment, ((RevolvingCompleteModel) other).coursePayment)) {
                // Reached only when every other field matched, so the flag alone decides the
                // result here.
                if (this.isShowMiteVanArea == ((RevolvingCompleteModel) other).isShowMiteVanArea) {
                    return true;
                }
            }
            // A different type, a null argument or any mismatching field ends here.
            return false;
        }
        return true;
    }

    /**
     * Like the other getters in this class, this returns the stored reference as is, which may be
     * null.
     */
    public final String getBankAccountNumber() {
        return this.bankAccountNumber;
    }

    public final String getBankNameAndBranchName() {
        return this.bankNameAndBranchName;
    }

    public final String getCoursePayment() {
        return this.coursePayment;
    }

    public final String getCurrentMonthPeriodName() {
        return this.currentMonthPeriodName;
    }

    public final String getCurrentMonthTitle() {
        return this.currentMonthTitle;
    }

    public final String getCurrentMonthTotalPayment() {
        return this.currentMonthTotalPayment;
    }

    public final String getFixDate() {
        return this.fixDate;
    }

    public final String getFixDateMessage() {
        return this.fixDateMessage;
    }

    public final String getInformationMessage() {
        return this.informationMessage;
    }

    public final String getPaymentDate() {
        return this.paymentDate;
    }

    public final String getRevolvingTotalPayment() {
        return this.revolvingTotalPayment;
    }

    /**
     * Never null, given the checks in the full constructor and in setScreenCategory.
     */
    public final RevolvingCompleteStatus getScreenCategory() {
        return this.screenCategory;
    }

    public final String getTemporaryFixedFlag() {
        return this.temporaryFixedFlag;
    }

    @Override
    public int hashCode() {
        // screenCategory is dereferenced without a null check, which holds only because every
        // write path rejects null. The result is only as stable as that object's own hashCode.
        int hashCode = this.screenCategory.hashCode() * 31;
        String informationMessage = this.informationMessage;
        // Each step adds the next field's hash, using 0 for null, then multiplies by 31, wrapping
        // silently on int overflow. With every optional field null and the flag false, the result
        // is screenCategory.hashCode() times 31 to the 16th power, fifteen multiplies here plus
        // the first one.
        int hashCode2 = (hashCode + (informationMessage == null ? 0 : informationMessage.hashCode())) * 31;
        String currentMonthTitle = this.currentMonthTitle;
        int hashCode3 = (hashCode2 + (currentMonthTitle == null ? 0 : currentMonthTitle.hashCode())) * 31;
        String currentDivisionName = this.currentDivisionName;
        int hashCode4 = (hashCode3 + (currentDivisionName == null ? 0 : currentDivisionName.hashCode())) * 31;
        FixedStatus divisionType = this.divisionType;
        int hashCode5 = (hashCode4 + (divisionType == null ? 0 : divisionType.hashCode())) * 31;
        String currentMonthTotalPayment = this.currentMonthTotalPayment;
        int hashCode6 = (hashCode5 + (currentMonthTotalPayment == null ? 0 : currentMonthTotalPayment.hashCode())) * 31;
        String fixDateMessage = this.fixDateMessage;
        int hashCode7 = (hashCode6 + (fixDateMessage == null ? 0 : fixDateMessage.hashCode())) * 31;
        String temporaryFixedFlag = this.temporaryFixedFlag;
        int hashCode8 = (hashCode7 + (temporaryFixedFlag == null ? 0 : temporaryFixedFlag.hashCode())) * 31;
        String currentMonthPeriodName = this.currentMonthPeriodName;
        int hashCode9 = (hashCode8 + (currentMonthPeriodName == null ? 0 : currentMonthPeriodName.hashCode())) * 31;
        String fixDate = this.fixDate;
        int hashCode10 = (hashCode9 + (fixDate == null ? 0 : fixDate.hashCode())) * 31;
        String paymentDate = this.paymentDate;
        int hashCode11 = (hashCode10 + (paymentDate == null ? 0 : paymentDate.hashCode())) * 31;
        String revolvingTotalPayment = this.revolvingTotalPayment;
        int hashCode12 = (hashCode11 + (revolvingTotalPayment == null ? 0 : revolvingTotalPayment.hashCode())) * 31;
        String bankNameAndBranchName = this.bankNameAndBranchName;
        int hashCode13 = (hashCode12 + (bankNameAndBranchName == null ? 0 : bankNameAndBranchName.hashCode())) * 31;
        String bankAccountNumber = this.bankAccountNumber;
        int hashCode14 = (hashCode13 + (bankAccountNumber == null ? 0 : bankAccountNumber.hashCode())) * 31;
        String amountChangingPayment = this.amountChangingPayment;
        int hashCode15 = (hashCode14 + (amountChangingPayment == null ? 0 : amountChangingPayment.hashCode())) * 31;
        String coursePayment = this.coursePayment;
        int hashCode16 = (hashCode15 + (coursePayment != null ? coursePayment.hashCode() : 0)) * 31;
        // true contributes 1 and false 0. It is added without a further multiply, so flipping the
        // flag changes the hash by exactly 1.
        int showMiteVanArea = this.isShowMiteVanArea ? 1 : 0;
        return hashCode16 + showMiteVanArea;
    }

    public final boolean isShowMiteVanArea() {
        return this.isShowMiteVanArea;
    }

    /**
     * Apart from setScreenCategory, the setters accept null and do no validation.
     */
    public final void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public final void setBankNameAndBranchName(String bankNameAndBranchName) {
        this.bankNameAndBranchName = bankNameAndBranchName;
    }

    public final void setCoursePayment(String coursePayment) {
        this.coursePayment = coursePayment;
    }

    public final void setCurrentMonthPeriodName(String currentMonthPeriodName) {
        this.currentMonthPeriodName = currentMonthPeriodName;
    }

    public final void setCurrentMonthTitle(String currentMonthTitle) {
        this.currentMonthTitle = currentMonthTitle;
    }

    public final void setCurrentMonthTotalPayment(String currentMonthTotalPayment) {
        this.currentMonthTotalPayment = currentMonthTotalPayment;
    }

    public final void setFixDate(String fixDate) {
        this.fixDate = fixDate;
    }

    public final void setFixDateMessage(String fixDateMessage) {
        this.fixDateMessage = fixDateMessage;
    }

    public final void setInformationMessage(String informationMessage) {
        this.informationMessage = informationMessage;
    }

    public final void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public final void setRevolvingTotalPayment(String revolvingTotalPayment) {
        this.revolvingTotalPayment = revolvingTotalPayment;
    }

    /**
     * A null argument makes Intrinsics throw, with the parameter named in the message as given.
     * This keeps the non-null invariant that hashCode depends on.
     */
    public final void setScreenCategory(RevolvingCompleteStatus revolvingCompleteCode) {
        Intrinsics.checkNotNullParameter(revolvingCompleteCode, "<set-?>");
        this.screenCategory = revolvingCompleteCode;
    }

    /**
     * Changing the flag changes both equals and hashCode results for this instance.
     */
    public final void setShowMiteVanArea(boolean isShowMiteVanArea) {
        this.isShowMiteVanArea = isShowMiteVanArea;
    }

    public final void setTemporaryFixedFlag(String temporaryFixedFlag) {
        this.temporaryFixedFlag = temporaryFixedFlag;
    }

    @Override
    public String toString() {
        // Fields are concatenated as stored, so null values appear as the text null. The status
        // and divisionType print through their own toString.
        return "RevolvingCompleteModel(screenCategory=" + this.screenCategory + ", informationMessage=" + this.informationMessage + ", currentMonthTitle=" + this.currentMonthTitle + ", currentDivisionName=" + this.currentDivisionName + ", divisionType=" + this.divisionType + ", currentMonthTotalPayment=" + this.currentMonthTotalPayment + ", fixDateMessage=" + this.fixDateMessage + ", temporaryFixedFlag=" + this.temporaryFixedFlag + ", currentMonthPeriodName=" + this.currentMonthPeriodName + ", fixDate=" + this.fixDate + ", paymentDate=" + this.paymentDate + ", revolvingTotalPayment=" + this.revolvingTotalPayment + ", bankNameAndBranchName=" + this.bankNameAndBranchName + ", bankAccountNumber=" + this.bankAccountNumber + ", amountChangingPayment=" + this.amountChangingPayment + ", coursePayment=" + this.coursePayment + ", isShowMiteVanArea=" + this.isShowMiteVanArea + ")";
    }

    /**
     * An empty model: every argument takes its default, as the mask constructor gives it.
     */
    public RevolvingCompleteModel() {
        // 131071 is 2 to the 17th minus one, which sets all 17 mask bits. The result therefore has
        // screenCategory NONE, every other reference null and the flag false, and the placeholder
        // arguments passed here are all ignored.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 131071, null);
    }

    /**
     * Stores every reference as given. Only screenCategory is checked.
     */
    public RevolvingCompleteModel(RevolvingCompleteStatus screenCategory, String informationMessage, String currentMonthTitle, String currentDivisionName, FixedStatus divisionType, String currentMonthTotalPayment, String fixDateMessage, String temporaryFixedFlag, String currentMonthPeriodName, String fixDate, String paymentDate, String revolvingTotalPayment, String bankNameAndBranchName, String bankAccountNumber, String amountChangingPayment, String coursePayment, boolean isShowMiteVanArea) {
        // Throws before any field is assigned when screenCategory is null. Every other argument
        // may be null.
        Intrinsics.checkNotNullParameter(screenCategory, "screenCategory");
        this.screenCategory = screenCategory;
        this.informationMessage = informationMessage;
        this.currentMonthTitle = currentMonthTitle;
        this.currentDivisionName = currentDivisionName;
        this.divisionType = divisionType;
        this.currentMonthTotalPayment = currentMonthTotalPayment;
        this.fixDateMessage = fixDateMessage;
        this.temporaryFixedFlag = temporaryFixedFlag;
        this.currentMonthPeriodName = currentMonthPeriodName;
        this.fixDate = fixDate;
        this.paymentDate = paymentDate;
        this.revolvingTotalPayment = revolvingTotalPayment;
        this.bankNameAndBranchName = bankNameAndBranchName;
        this.bankAccountNumber = bankAccountNumber;
        this.amountChangingPayment = amountChangingPayment;
        this.coursePayment = coursePayment;
        this.isShowMiteVanArea = isShowMiteVanArea;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RevolvingCompleteModel(RevolvingCompleteStatus revolvingCompleteCode, String informationMessage, String currentMonthTitle, String currentDivisionName, FixedStatus fixedStatus, String currentMonthTotalPayment, String fixDateMessage, String temporaryFixedFlag, String currentMonthPeriodName, String fixDate, String paymentDate, String revolvingTotalPayment, String bankNameAndBranchName, String bankAccountNumber, String amountChangingPayment, String coursePayment, boolean isShowMiteVanArea, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order. Bit 1 selects RevolvingCompleteStatus.NONE, bit 65536 selects
        // false, and every other bit selects null. For example, mask 65537 gives NONE and false
        // and keeps the other arguments. The marker argument is never read.
        this((mask & 1) != 0 ? RevolvingCompleteStatus.NONE : revolvingCompleteCode, (mask & 2) != 0 ? null : informationMessage, (mask & 4) != 0 ? null : currentMonthTitle, (mask & 8) != 0 ? null : currentDivisionName, (mask & 16) != 0 ? null : fixedStatus, (mask & 32) != 0 ? null : currentMonthTotalPayment, (mask & 64) != 0 ? null : fixDateMessage, (mask & 128) != 0 ? null : temporaryFixedFlag, (mask & 256) != 0 ? null : currentMonthPeriodName, (mask & 512) != 0 ? null : fixDate, (mask & 1024) != 0 ? null : paymentDate, (mask & 2048) != 0 ? null : revolvingTotalPayment, (mask & 4096) != 0 ? null : bankNameAndBranchName, (mask & 8192) != 0 ? null : bankAccountNumber, (mask & 16384) != 0 ? null : amountChangingPayment, (mask & 32768) != 0 ? null : coursePayment, (mask & 65536) != 0 ? false : isShowMiteVanArea);
    }
}
