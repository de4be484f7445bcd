/*
 * Models a revolving loan's details read from one JsonMap: a campaign flag, a nested destination
 * bank account, a list of payment methods, and amounts, a rate and date bounds kept as the
 * response's strings. Every setter is private, so parseResponse is the only writer. It first runs
 * the base class's parse, then reads each key and hands the nested map and the map list to
 * ModelConverter to build BankAccount and PaymentMethodItem objects. Until parseResponse runs,
 * each getter returns null.
 */
package data.loan;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class RevolvingLoanDetail extends BaseResult {
    /**
     * Response keys, one per field; each is read exactly once in parseResponse, so renaming a key
     * changes only which JSON member fills the matching field.
     */
    private static final String CASH_ADVANCE_UTILIZABLE_AMOUNT_KEY = "cashAdvanceUtilizableAmount";
    private static final String DESTINATION_ACCOUNT_KEY = "destinationAccount";
    private static final String INITIAL_LOAN_AMOUNT_KEY = "initialLoanAmount";
    private static final String INITIAL_TRANSFER_DATE_KEY = "initialTransferDate";
    private static final String LOAN_AMOUNT_FROM_KEY = "loanAmountFrom";
    private static final String LOAN_AMOUNT_STEP_KEY = "loanAmountStep";
    private static final String LOAN_AMOUNT_TO_KEY = "loanAmountTo";
    private static final String PAYMENT_METHOD_KEY = "paymentMethod";
    private static final String PAYMENT_METHOD_LIST_KEY = "paymentMethodList";
    private static final String PREFERRED_INTEREST_RATE_DATE_FROM_KEY = "preferredInterestRateDateFrom";
    private static final String PREFERRED_INTEREST_RATE_DATE_TO_KEY = "preferredInterestRateDateTo";
    private static final String REVO_ANNUAL_PERCENTAGE_RATE_KEY = "revoAnnualPercentageRate";
    private static final String REVO_CAMPAIGN_FLAG_KEY = "revoCampaignFlag";
    private static final String TRANSFER_DATE_FROM_KEY = "transferDateFrom";
    private static final String TRANSFER_DATE_TO_KEY = "transferDateTo";
    /**
     * Amounts, dates and the rate are kept as raw strings with no number or date parsing here, so
     * callers do their own conversion and must cope with whatever format or null the response
     * gives.
     */
    private String cashAdvanceUtilizableAmount;
    /**
     * Built from the nested destinationAccount object rather than read as flat fields.
     */
    private BankAccount destinationAccount;
    private String initialLoanAmount;
    private String initialTransferDate;
    private String loanAmountFrom;
    private String loanAmountStep;
    private String loanAmountTo;
    private String paymentMethod;
    /**
     * Holds the PaymentMethodItem objects converted from the paymentMethodList array; what it
     * holds for a missing or empty array depends on ModelConverter.convertList.
     */
    private List<PaymentMethodItem> paymentMethodList;
    private String preferredInterestRateDateFrom;
    private String preferredInterestRateDateTo;
    private String revoAnnualPercentageRate;
    /**
     * Boxed, so it can hold null; unboxing it into a boolean while it is null throws
     * NullPointerException.
     */
    private Boolean revoCampaignFlag;
    private String transferDateFrom;
    private String transferDateTo;

    private void setCashAdvanceUtilizableAmount(String cashAdvanceUtilizableAmount) {
        this.cashAdvanceUtilizableAmount = cashAdvanceUtilizableAmount;
    }

    private void setDestinationAccount(BankAccount destinationAccount) {
        this.destinationAccount = destinationAccount;
    }

    private void setInitialLoanAmount(String initialLoanAmount) {
        this.initialLoanAmount = initialLoanAmount;
    }

    private void setInitialTransferDate(String initialTransferDate) {
        this.initialTransferDate = initialTransferDate;
    }

    private void setLoanAmountFrom(String loanAmountFrom) {
        this.loanAmountFrom = loanAmountFrom;
    }

    private void setLoanAmountStep(String loanAmountStep) {
        this.loanAmountStep = loanAmountStep;
    }

    private void setLoanAmountTo(String loanAmountTo) {
        this.loanAmountTo = loanAmountTo;
    }

    private void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    private void setPaymentMethodList(List<PaymentMethodItem> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    private void setPreferredInterestRateDateFrom(String preferredInterestRateDateFrom) {
        this.preferredInterestRateDateFrom = preferredInterestRateDateFrom;
    }

    private void setPreferredInterestRateDateTo(String preferredInterestRateDateTo) {
        this.preferredInterestRateDateTo = preferredInterestRateDateTo;
    }

    private void setRevoAnnualPercentageRate(String revoAnnualPercentageRate) {
        this.revoAnnualPercentageRate = revoAnnualPercentageRate;
    }

    private void setRevoCampaignFlag(Boolean revoCampaignFlag) {
        this.revoCampaignFlag = revoCampaignFlag;
    }

    private void setTransferDateFrom(String transferDateFrom) {
        this.transferDateFrom = transferDateFrom;
    }

    private void setTransferDateTo(String transferDateTo) {
        this.transferDateTo = transferDateTo;
    }

    public String getCashAdvanceUtilizableAmount() {
        return this.cashAdvanceUtilizableAmount;
    }

    public BankAccount getDestinationAccount() {
        return this.destinationAccount;
    }

    public String getInitialLoanAmount() {
        return this.initialLoanAmount;
    }

    public String getInitialTransferDate() {
        return this.initialTransferDate;
    }

    public String getLoanAmountFrom() {
        return this.loanAmountFrom;
    }

    public String getLoanAmountStep() {
        return this.loanAmountStep;
    }

    public String getLoanAmountTo() {
        return this.loanAmountTo;
    }

    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    /**
     * Returns the list object held here, not a copy, so a caller that changes it changes what
     * later callers see.
     */
    public List<PaymentMethodItem> getPaymentMethodList() {
        return this.paymentMethodList;
    }

    public String getPreferredInterestRateDateFrom() {
        return this.preferredInterestRateDateFrom;
    }

    public String getPreferredInterestRateDateTo() {
        return this.preferredInterestRateDateTo;
    }

    public String getRevoAnnualPercentageRate() {
        return this.revoAnnualPercentageRate;
    }

    public Boolean getRevoCampaignFlag() {
        return this.revoCampaignFlag;
    }

    public String getTransferDateFrom() {
        return this.transferDateFrom;
    }

    public String getTransferDateTo() {
        return this.transferDateTo;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        // The base class parses the same map first; every field below is then set without
        // depending on what it read.
        super.parseResponse(jsonMap);
        setRevoCampaignFlag(jsonMap.getBoolean(REVO_CAMPAIGN_FLAG_KEY));
        // The nested object is fetched as its own JsonMap and converted to a BankAccount.
        // convertItem's result is stored directly, so whatever it returns for an absent object is
        // what getDestinationAccount gives.
        setDestinationAccount(ModelConverter.convertItem(jsonMap.getJsonMap(DESTINATION_ACCOUNT_KEY), BankAccount.class));
        // Each remaining read sets a different field from a different key, so their order does not
        // affect the result.
        setCashAdvanceUtilizableAmount(jsonMap.getString(CASH_ADVANCE_UTILIZABLE_AMOUNT_KEY));
        setInitialTransferDate(jsonMap.getString(INITIAL_TRANSFER_DATE_KEY));
        setTransferDateFrom(jsonMap.getString(TRANSFER_DATE_FROM_KEY));
        setTransferDateTo(jsonMap.getString(TRANSFER_DATE_TO_KEY));
        setInitialLoanAmount(jsonMap.getString(INITIAL_LOAN_AMOUNT_KEY));
        setLoanAmountStep(jsonMap.getString(LOAN_AMOUNT_STEP_KEY));
        setLoanAmountFrom(jsonMap.getString(LOAN_AMOUNT_FROM_KEY));
        setLoanAmountTo(jsonMap.getString(LOAN_AMOUNT_TO_KEY));
        setPaymentMethod(jsonMap.getString(PAYMENT_METHOD_KEY));
        // The array member comes back as a list of maps, each converted to a PaymentMethodItem by
        // ModelConverter.convertList.
        setPaymentMethodList(ModelConverter.convertList(jsonMap.getJsonMapList(PAYMENT_METHOD_LIST_KEY), PaymentMethodItem.class));
        setRevoAnnualPercentageRate(jsonMap.getString(REVO_ANNUAL_PERCENTAGE_RATE_KEY));
        setPreferredInterestRateDateFrom(jsonMap.getString(PREFERRED_INTEREST_RATE_DATE_FROM_KEY));
        setPreferredInterestRateDateTo(jsonMap.getString(PREFERRED_INTEREST_RATE_DATE_TO_KEY));
    }
}
