/*
 * Holds the data of one information response: amount values and a step, an initial transfer date
 * and a date range, a payment method and a list of choices, a destination bank account, sections
 * of links, card data, several flag strings and two hash strings. Gson maps each field from its
 * SerializedName key, nesting BelnoNorAccountInfoData, BelnoNorAuxiliarySectionListData (which
 * holds link entries) and the payment method list. Fields never change after construction, and
 * equals, hashCode and toString walk all twenty of them in constructor order. Only webMemberIdHash
 * is checked for null.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorPaymentMethodListData;

import app.screen2.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * The class is final, so the instanceof check in equals matches only this exact type.
 */
public final class BelnoNorInformationResponseData extends BaseResponse {
    /**
     * This is a two-level structure: each section carries a title and its own list of link
     * entries.
     */
    @SerializedName("auxiliarySectionList")
    private final List<BelnoNorAuxiliarySectionListData> auxiliarySectionList;
    @SerializedName("cardData")
    private final CardData cardData;
    /**
     * Amounts are held as strings; nothing here parses them or checks that loanAmountFrom,
     * loanAmountTo and loanAmountStep agree, so any numeric handling happens in the code that
     * reads them.
     */
    @SerializedName("cashAdvanceUtilizableAmount")
    private final String cashAdvanceUtilizableAmount;
    /**
     * A nested JSON object is mapped into BelnoNorAccountInfoData, and Gson leaves this field null
     * when the key is missing.
     */
    @SerializedName("destinationAccount")
    private final BelnoNorAccountInfoData destinationAccount;
    @SerializedName("initialLoanAmount")
    private final String initialLoanAmount;
    /**
     * Dates likewise stay as raw strings, in whatever format the JSON supplies.
     */
    @SerializedName("initialTransferDate")
    private final String initialTransferDate;
    @SerializedName("loanAmountFrom")
    private final String loanAmountFrom;
    @SerializedName("loanAmountStep")
    private final String loanAmountStep;
    @SerializedName("loanAmountTo")
    private final String loanAmountTo;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName("paymentMethod")
    private final String paymentMethod;
    /**
     * The element type comes from the request subpackage, so this response reuses that class for
     * its entries; list equality and hashing depend on that class's equals and hashCode.
     */
    @SerializedName("paymentMethodList")
    private final List<BelnoNorPaymentMethodListData> paymentMethodList;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("revoCampaignBannerText")
    private final String revoCampaignBannerText;
    /**
     * Flags like this one are strings, not booleans, and the class passes them through without
     * interpreting them.
     */
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("transferDateFrom")
    private final String transferDateFrom;
    @SerializedName("transferDateTo")
    private final String transferDateTo;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Parameter order here is the order equals, hashCode and toString use. A field added to
     * hashCode must also be added to equals, or two equal objects could end up with different
     * hashes.
     */
    public BelnoNorInformationResponseData(String cashAdvanceUtilizableAmount, String initialLoanAmount, String loanAmountStep, String loanAmountFrom, String loanAmountTo, String initialTransferDate, String transferDateFrom, String transferDateTo, String paymentMethod, List<BelnoNorPaymentMethodListData> paymentMethodList, String revoCampaignBannerText, BelnoNorAccountInfoData destinationAccount, List<BelnoNorAuxiliarySectionListData> auxiliarySectionList, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        super();
        // webMemberIdHash is the only argument passed to Intrinsics.checkNotNullParameter. hashCode calls hashCode on it
        // without a null guard, so it relies on this value being non-null.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        // The null check has already run before any field is assigned, so a null webMemberIdHash
        // stops construction before the object is filled.
        this.cashAdvanceUtilizableAmount = cashAdvanceUtilizableAmount;
        this.initialLoanAmount = initialLoanAmount;
        this.loanAmountStep = loanAmountStep;
        this.loanAmountFrom = loanAmountFrom;
        this.loanAmountTo = loanAmountTo;
        this.initialTransferDate = initialTransferDate;
        this.transferDateFrom = transferDateFrom;
        this.transferDateTo = transferDateTo;
        this.paymentMethod = paymentMethod;
        this.paymentMethodList = paymentMethodList;
        this.revoCampaignBannerText = revoCampaignBannerText;
        this.destinationAccount = destinationAccount;
        this.auxiliarySectionList = auxiliarySectionList;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    public final List<BelnoNorAuxiliarySectionListData> getAuxiliarySectionList() {
        return this.auxiliarySectionList;
    }

    /**
     * This getter is one of seven non-final getters. equals, hashCode and toString read those
     * seven fields through the getters, and because the class is final, the getters return exactly
     * the stored fields.
     */
    public CardData getCardData() {
        return this.cardData;
    }

    public final String getCashAdvanceUtilizableAmount() {
        return this.cashAdvanceUtilizableAmount;
    }

    public final BelnoNorAccountInfoData getDestinationAccount() {
        return this.destinationAccount;
    }

    public final String getInitialLoanAmount() {
        return this.initialLoanAmount;
    }

    public final String getInitialTransferDate() {
        return this.initialTransferDate;
    }

    public final String getLoanAmountFrom() {
        return this.loanAmountFrom;
    }

    public final String getLoanAmountStep() {
        return this.loanAmountStep;
    }

    public final String getLoanAmountTo() {
        return this.loanAmountTo;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final List<BelnoNorPaymentMethodListData> getPaymentMethodList() {
        return this.paymentMethodList;
    }

    /**
     * Overrides the supertype's getResultCode, so code that handles responses through that
     * supertype reads the resultCode parsed here.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final String getRevoCampaignBannerText() {
        return this.revoCampaignBannerText;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final String getTransferDateFrom() {
        return this.transferDateFrom;
    }

    public final String getTransferDateTo() {
        return this.transferDateTo;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Compares all twenty fields null-safely in constructor order and stops at the first
     * difference. BaseResponse's equals is never called, so only the fields declared in this class
     * count.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorInformationResponseData)) {
            return false;
        }
        BelnoNorInformationResponseData belnoNorInformationResponseData = (BelnoNorInformationResponseData) other;
        if (!Intrinsics.areEqual(this.cashAdvanceUtilizableAmount, belnoNorInformationResponseData.cashAdvanceUtilizableAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialLoanAmount, belnoNorInformationResponseData.initialLoanAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loanAmountStep, belnoNorInformationResponseData.loanAmountStep)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loanAmountFrom, belnoNorInformationResponseData.loanAmountFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.loanAmountTo, belnoNorInformationResponseData.loanAmountTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialTransferDate, belnoNorInformationResponseData.initialTransferDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferDateFrom, belnoNorInformationResponseData.transferDateFrom)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transferDateTo, belnoNorInformationResponseData.transferDateTo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, belnoNorInformationResponseData.paymentMethod)) {
            return false;
        }
        // Lists match only when they hold equal elements in the same order, and the same holds for
        // the auxiliarySectionList check below.
        if (!Intrinsics.areEqual(this.paymentMethodList, belnoNorInformationResponseData.paymentMethodList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.revoCampaignBannerText, belnoNorInformationResponseData.revoCampaignBannerText)) {
            return false;
        }
        // The nested account uses its own equals, so two destination accounts match only when all
        // five of their fields match.
        if (!Intrinsics.areEqual(this.destinationAccount, belnoNorInformationResponseData.destinationAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.auxiliarySectionList, belnoNorInformationResponseData.auxiliarySectionList)) {
            return false;
        }
        if (!Intrinsics.areEqual(getCardData(), belnoNorInformationResponseData.getCardData())) {
            return false;
        }
        if (!Intrinsics.areEqual(getWebMemberIdHash(), belnoNorInformationResponseData.getWebMemberIdHash())) {
            return false;
        }
        // resultCode takes part in equality, so two responses that differ only in result code are
        // unequal.
        if (!Intrinsics.areEqual(getResultCode(), belnoNorInformationResponseData.getResultCode())) {
            return false;
        }
        if (!Intrinsics.areEqual(getUserHash(), belnoNorInformationResponseData.getUserHash())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSecondPwdRegisteredFlag(), belnoNorInformationResponseData.getSecondPwdRegisteredFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSkipSecondPwdFlag(), belnoNorInformationResponseData.getSkipSecondPwdFlag())) {
            return false;
        }
        if (!Intrinsics.areEqual(getNeedCardSelectionFlag(), belnoNorInformationResponseData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }

    /**
     * Folds the twenty field hashes with multiplier 31, counting null as 0, in the same order as
     * equals. For example, a response whose only non-null field is webMemberIdHash, with hash w,
     * gets w * 31^5 = w * 28629151, because five fields are folded after it. Values wrap around in
     * int arithmetic.
     */
    public int hashCode() {
        String cashAdvanceUtilizableAmount = this.cashAdvanceUtilizableAmount;
        int skipSecondPwdFlagHash = 0;
        int hashCode = (cashAdvanceUtilizableAmount == null ? 0 : cashAdvanceUtilizableAmount.hashCode()) * 31;
        String initialLoanAmount = this.initialLoanAmount;
        int hashCode2 = (hashCode + (initialLoanAmount == null ? 0 : initialLoanAmount.hashCode())) * 31;
        String loanAmountStep = this.loanAmountStep;
        int hashCode3 = (hashCode2 + (loanAmountStep == null ? 0 : loanAmountStep.hashCode())) * 31;
        String loanAmountFrom = this.loanAmountFrom;
        int hashCode4 = (hashCode3 + (loanAmountFrom == null ? 0 : loanAmountFrom.hashCode())) * 31;
        String loanAmountTo = this.loanAmountTo;
        int hashCode5 = (hashCode4 + (loanAmountTo == null ? 0 : loanAmountTo.hashCode())) * 31;
        String initialTransferDate = this.initialTransferDate;
        int hashCode6 = (hashCode5 + (initialTransferDate == null ? 0 : initialTransferDate.hashCode())) * 31;
        String transferDateFrom = this.transferDateFrom;
        int hashCode7 = (hashCode6 + (transferDateFrom == null ? 0 : transferDateFrom.hashCode())) * 31;
        String transferDateTo = this.transferDateTo;
        int hashCode8 = (hashCode7 + (transferDateTo == null ? 0 : transferDateTo.hashCode())) * 31;
        String paymentMethod = this.paymentMethod;
        int hashCode9 = (hashCode8 + (paymentMethod == null ? 0 : paymentMethod.hashCode())) * 31;
        List<BelnoNorPaymentMethodListData> paymentMethodList = this.paymentMethodList;
        int hashCode10 = (hashCode9 + (paymentMethodList == null ? 0 : paymentMethodList.hashCode())) * 31;
        String revoCampaignBannerText = this.revoCampaignBannerText;
        int hashCode11 = (hashCode10 + (revoCampaignBannerText == null ? 0 : revoCampaignBannerText.hashCode())) * 31;
        BelnoNorAccountInfoData destinationAccount = this.destinationAccount;
        int hashCode12 = (hashCode11 + (destinationAccount == null ? 0 : destinationAccount.hashCode())) * 31;
        List<BelnoNorAuxiliarySectionListData> auxiliarySectionList = this.auxiliarySectionList;
        // This single expression folds auxiliarySectionList, cardData, webMemberIdHash,
        // resultCode, userHash and secondPwdRegisteredFlag, ending with a trailing * 31 for the
        // term added next.
        int hashCode13 = (((((((((((hashCode12 + (auxiliarySectionList == null ? 0 : auxiliarySectionList.hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31;
        if (getSkipSecondPwdFlag() != null) {
            skipSecondPwdFlagHash = getSkipSecondPwdFlag().hashCode();
        }
        // The last two terms are skipSecondPwdFlag and then needCardSelectionFlag.
        return ((hashCode13 + skipSecondPwdFlagHash) * 31) + (getNeedCardSelectionFlag() != null ? getNeedCardSelectionFlag().hashCode() : 0);
    }

    /**
     * Nested objects and lists appear through their own toString, so the output includes the
     * destination account number and every link entry.
     */
    @Override
    public String toString() {
        return "BelnoNorInformationResponseData(cashAdvanceUtilizableAmount=" + this.cashAdvanceUtilizableAmount + ", initialLoanAmount=" + this.initialLoanAmount + ", loanAmountStep=" + this.loanAmountStep + ", loanAmountFrom=" + this.loanAmountFrom + ", loanAmountTo=" + this.loanAmountTo + ", initialTransferDate=" + this.initialTransferDate + ", transferDateFrom=" + this.transferDateFrom + ", transferDateTo=" + this.transferDateTo + ", paymentMethod=" + this.paymentMethod + ", paymentMethodList=" + this.paymentMethodList + ", revoCampaignBannerText=" + this.revoCampaignBannerText + ", destinationAccount=" + this.destinationAccount + ", auxiliarySectionList=" + this.auxiliarySectionList + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
