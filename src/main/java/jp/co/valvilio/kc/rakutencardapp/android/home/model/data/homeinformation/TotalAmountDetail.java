/*
 * Carries six display strings, each bound to a JSON key by @SerializedName: a panel title and
 * detail message, two button texts whose keys name two and three bank accounts, and a breakdown
 * modal title and detail message. All fields are final and exposed only through getters. equals,
 * hashCode and toString each walk the fields in constructor order, which puts the panel strings
 * first and the modal strings last, unlike the declaration order. There is no default or mask
 * constructor, so all six values are passed in, and any of them may be null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class TotalAmountDetail {
    @SerializedName("breakdownPaymentModalDetailMessage")
    private final String breakdownPaymentModalDetailMessage;
    @SerializedName("breakdownPaymentModalTitle")
    private final String breakdownPaymentModalTitle;
    @SerializedName("totalAmountPanelButtonFor2BankAccount")
    private final String totalAmountPanelButtonFor2BankAccount;
    @SerializedName("totalAmountPanelButtonFor3BankAccount")
    private final String totalAmountPanelButtonFor3BankAccount;
    @SerializedName("totalAmountPanelDetailMessage")
    private final String totalAmountPanelDetailMessage;
    @SerializedName("totalAmountPanelTitle")
    private final String totalAmountPanelTitle;

    public final String getBreakdownPaymentModalDetailMessage() {
        return this.breakdownPaymentModalDetailMessage;
    }

    public final String getBreakdownPaymentModalTitle() {
        return this.breakdownPaymentModalTitle;
    }

    public final String getTotalAmountPanelButtonFor2BankAccount() {
        return this.totalAmountPanelButtonFor2BankAccount;
    }

    public final String getTotalAmountPanelButtonFor3BankAccount() {
        return this.totalAmountPanelButtonFor3BankAccount;
    }

    public final String getTotalAmountPanelDetailMessage() {
        return this.totalAmountPanelDetailMessage;
    }

    public final String getTotalAmountPanelTitle() {
        return this.totalAmountPanelTitle;
    }

    /**
     * The order is panel detail, panel title, the two buttons, modal title, then modal detail.
     * Because all six parameters are String, a positional call that follows the field or getter
     * order compiles without error but puts texts in the wrong slots.
     */
    public TotalAmountDetail(String totalAmountPanelDetailMessage, String totalAmountPanelTitle, String totalAmountPanelButtonFor2BankAccount, String totalAmountPanelButtonFor3BankAccount, String breakdownPaymentModalTitle, String breakdownPaymentModalDetailMessage) {
        this.totalAmountPanelDetailMessage = totalAmountPanelDetailMessage;
        this.totalAmountPanelTitle = totalAmountPanelTitle;
        this.totalAmountPanelButtonFor2BankAccount = totalAmountPanelButtonFor2BankAccount;
        this.totalAmountPanelButtonFor3BankAccount = totalAmountPanelButtonFor3BankAccount;
        this.breakdownPaymentModalTitle = breakdownPaymentModalTitle;
        this.breakdownPaymentModalDetailMessage = breakdownPaymentModalDetailMessage;
    }

    @Override
    public int hashCode() {
        // Starts at 0 so that a null breakdownPaymentModalDetailMessage adds nothing to the sum.
        int breakdownPaymentModalDetailMessageHash = 0;
        String totalAmountPanelDetailMessage = this.totalAmountPanelDetailMessage;
        // Worked case: with all six fields null the result is 0. With only
        // totalAmountPanelDetailMessage set, with hash h, the result is h * 31^5, wrapping in int
        // arithmetic.
        int hashCode = (totalAmountPanelDetailMessage == null ? 0 : totalAmountPanelDetailMessage.hashCode()) * 31;
        String totalAmountPanelTitle = this.totalAmountPanelTitle;
        int withPanelTitle = (hashCode + (totalAmountPanelTitle == null ? 0 : totalAmountPanelTitle.hashCode())) * 31;
        String totalAmountPanelButtonFor2BankAccount = this.totalAmountPanelButtonFor2BankAccount;
        int withButtonFor2 = (withPanelTitle + (totalAmountPanelButtonFor2BankAccount == null ? 0 : totalAmountPanelButtonFor2BankAccount.hashCode())) * 31;
        String totalAmountPanelButtonFor3BankAccount = this.totalAmountPanelButtonFor3BankAccount;
        int withButtonFor3 = (withButtonFor2 + (totalAmountPanelButtonFor3BankAccount == null ? 0 : totalAmountPanelButtonFor3BankAccount.hashCode())) * 31;
        String breakdownPaymentModalTitle = this.breakdownPaymentModalTitle;
        // After this step every earlier field has been multiplied by 31 once more, so the final
        // addition gives breakdownPaymentModalDetailMessage weight 1.
        int withModalTitle = (withButtonFor3 + (breakdownPaymentModalTitle == null ? 0 : breakdownPaymentModalTitle.hashCode())) * 31;
        String breakdownPaymentModalDetailMessage = this.breakdownPaymentModalDetailMessage;
        if (breakdownPaymentModalDetailMessage != null) {
            breakdownPaymentModalDetailMessageHash = breakdownPaymentModalDetailMessage.hashCode();
        }
        return withModalTitle + breakdownPaymentModalDetailMessageHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotalAmountDetail)) {
            return false;
        }
        TotalAmountDetail totalAmountDetail = (TotalAmountDetail) obj;
        // The || chain stops at the first mismatching field, and through Intrinsics.areEqual a
        // null field equals only a null field.
        if (!Intrinsics.areEqual(this.totalAmountPanelDetailMessage, totalAmountDetail.totalAmountPanelDetailMessage) || !Intrinsics.areEqual(this.totalAmountPanelTitle, totalAmountDetail.totalAmountPanelTitle) || !Intrinsics.areEqual(this.totalAmountPanelButtonFor2BankAccount, totalAmountDetail.totalAmountPanelButtonFor2BankAccount) || !Intrinsics.areEqual(this.totalAmountPanelButtonFor3BankAccount, totalAmountDetail.totalAmountPanelButtonFor3BankAccount) || !Intrinsics.areEqual(this.breakdownPaymentModalTitle, totalAmountDetail.breakdownPaymentModalTitle) || !Intrinsics.areEqual(this.breakdownPaymentModalDetailMessage, totalAmountDetail.breakdownPaymentModalDetailMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text "null", so a missing value and the
        // literal string "null" print the same.
        return "TotalAmountDetail(totalAmountPanelDetailMessage=" + this.totalAmountPanelDetailMessage + ", totalAmountPanelTitle=" + this.totalAmountPanelTitle + ", totalAmountPanelButtonFor2BankAccount=" + this.totalAmountPanelButtonFor2BankAccount + ", totalAmountPanelButtonFor3BankAccount=" + this.totalAmountPanelButtonFor3BankAccount + ", breakdownPaymentModalTitle=" + this.breakdownPaymentModalTitle + ", breakdownPaymentModalDetailMessage=" + this.breakdownPaymentModalDetailMessage + ')';
    }
}
