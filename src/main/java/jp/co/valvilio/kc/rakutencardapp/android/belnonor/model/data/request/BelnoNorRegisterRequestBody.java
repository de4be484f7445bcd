/*
 * Collects the values sent in a register request as six Strings: transfer dates, amounts, a
 * payment method and a pass code, each written by Gson under the key in its @SerializedName
 * annotation. Unlike the response types, every field is mutable. A caller can start from the
 * no-argument constructor, which leaves all six fields null, and fill the body through setters
 * before it is serialized. equals and hashCode read the current field values, so changing a field
 * after the object is put in a hash-based collection changes its hash and it may no longer be
 * found there.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BelnoNorRegisterRequestBody {

    /**
     * With Gson's default settings a field that is still null is left out of the JSON instead of
     * being sent as null.
     */
    @SerializedName("transferDate")
    private String transferDate;

    @SerializedName("loanAmount")
    private String loanAmount;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("passCode")
    private String passCode;

    /**
     * Amounts and dates are plain text; nothing in this class checks their format or range.
     */
    @SerializedName("initialTransferDate")
    private String initialTransferDate;

    @SerializedName("cashAdvanceUtilizableAmount")
    private String cashAdvanceUtilizableAmount;

    /**
     * Stores the six arguments as given, nulls included, in the same order that the masked
     * constructor and the equality methods use.
     */
    public BelnoNorRegisterRequestBody(String transferDate, String loanAmount, String paymentMethod, String passCode, String initialTransferDate, String cashAdvanceUtilizableAmount) {
        this.transferDate = transferDate;
        this.loanAmount = loanAmount;
        this.paymentMethod = paymentMethod;
        this.passCode = passCode;
        this.initialTransferDate = initialTransferDate;
        this.cashAdvanceUtilizableAmount = cashAdvanceUtilizableAmount;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final String getTransferDate() {
        return this.transferDate;
    }

    public final String getLoanAmount() {
        return this.loanAmount;
    }

    public final String getPassCode() {
        return this.passCode;
    }

    public final String getInitialTransferDate() {
        return this.initialTransferDate;
    }

    public final String getCashAdvanceUtilizableAmount() {
        return this.cashAdvanceUtilizableAmount;
    }

    /**
     * Each setter overwrites its field without checks, so passing null clears the value.
     */
    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public final void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public final void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public final void setInitialTransferDate(String initialTransferDate) {
        this.initialTransferDate = initialTransferDate;
    }

    public final void setCashAdvanceUtilizableAmount(String cashAdvanceUtilizableAmount) {
        this.cashAdvanceUtilizableAmount = cashAdvanceUtilizableAmount;
    }

    /**
     * Lists all six values in declaration order, and a null value prints as the text null.
     */
    @Override
    public String toString() {
        return "BelnoNorRegisterRequestBody(transferDate=" + transferDate + ", loanAmount=" + loanAmount
                + ", paymentMethod=" + paymentMethod + ", passCode=" + passCode + ", initialTransferDate="
                + initialTransferDate + ", cashAdvanceUtilizableAmount=" + cashAdvanceUtilizableAmount + ")";
    }

    /**
     * Uses the same fold with factor 31 over the six fields in declaration order, with nulls
     * counting as 0. A body with only loanAmount set to "1" gives 49 * 31^4 = 45,252,529, because
     * each of the four later null fields multiplies the running result by 31.
     */
    @Override
    public int hashCode() {
        int result = transferDate == null ? 0 : transferDate.hashCode();
        result = 31 * result + (loanAmount == null ? 0 : loanAmount.hashCode());
        result = 31 * result + (paymentMethod == null ? 0 : paymentMethod.hashCode());
        result = 31 * result + (passCode == null ? 0 : passCode.hashCode());
        result = 31 * result + (initialTransferDate == null ? 0 : initialTransferDate.hashCode());
        result = 31 * result + (cashAdvanceUtilizableAmount == null ? 0 : cashAdvanceUtilizableAmount.hashCode());
        return result;
    }

    /**
     * Compares the fields pairwise with Intrinsics.areEqual, so two empty bodies built by the
     * no-argument constructor are equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorRegisterRequestBody)) {
            return false;
        }

        final BelnoNorRegisterRequestBody that = (BelnoNorRegisterRequestBody) other;
        if (!Intrinsics.areEqual(this.transferDate, that.transferDate)) return false;
        if (!Intrinsics.areEqual(this.loanAmount, that.loanAmount)) return false;
        if (!Intrinsics.areEqual(this.paymentMethod, that.paymentMethod)) return false;
        if (!Intrinsics.areEqual(this.passCode, that.passCode)) return false;
        if (!Intrinsics.areEqual(this.initialTransferDate, that.initialTransferDate)) return false;
        if (!Intrinsics.areEqual(this.cashAdvanceUtilizableAmount, that.cashAdvanceUtilizableAmount)) return false;
        return true;
    }

    /**
     * Passes mask 63, which has all six bits set, so every field ends up null whatever arguments
     * are given; the null arguments and the null marker exist only to match the masked signature.
     */
    public BelnoNorRegisterRequestBody() {
        this(null, null, null, null, null, null, 63, null);
    }

    // Each set bit in the mask replaces the matching argument with null.
    public BelnoNorRegisterRequestBody(String transferDate, String loanAmount, String paymentMethod, String passCode, String initialTransferDate, String cashAdvanceUtilizableAmount, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 16 and 32 map to the six arguments in order. For example, mask 5 (1 +
        // 4) nulls transferDate and paymentMethod and keeps the other four. Mask 0 keeps all six.
        this((mask & 1) != 0 ? null : transferDate, (mask & 2) != 0 ? null : loanAmount, (mask & 4) != 0 ? null : paymentMethod, (mask & 8) != 0 ? null : passCode, (mask & 16) != 0 ? null : initialTransferDate, (mask & 32) != 0 ? null : cashAdvanceUtilizableAmount);
    }
}
