/*
 * Request body for an authenticated card transfer call: callers fill the string fields through
 * setters, then toJsonMap turns them into a JsonMap. The map starts from the superclass map built
 * from every TokenField value, and each field is then added under its own key in a fixed order.
 * All values, including the loan amount and dates, are kept and sent as strings exactly as the
 * caller set them.
 */
package app.card;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardTransferRequest extends AuthenticatedServiceClient {
    private static final String CARD_HASH_KEY = "cardHash";
    private static final String TRANSFER_DATE_KEY = "transferDate";
    private static final String LOAN_AMOUNT_KEY = "loanAmount";
    private static final String PAYMENT_METHOD_KEY = "paymentMethod";
    private static final String PASS_CODE_KEY = "passCode";
    private static final String INITIAL_TRANSFER_DATE_KEY = "initialTransferDate";
    private static final String CASH_ADVANCE_UTILIZABLE_AMOUNT_KEY = "cashAdvanceUtilizableAmount";

    /**
     * Each field starts as null and stays null unless its setter is called; toJsonMap passes it to
     * putString as it is.
     */
    private String cardHash;
    private String transferDate;
    private String loanAmount;
    private String paymentMethod;
    private String passCode;
    private String initialTransferDate;
    private String cashAdvanceUtilizableAmount;

    /**
     * Every getter but getCardHash is private, so those values are read only by toJsonMap.
     */
    private String getCashAdvanceUtilizableAmount() {
        return this.cashAdvanceUtilizableAmount;
    }

    private String getInitialTransferDate() {
        return this.initialTransferDate;
    }

    private String getLoanAmount() {
        return this.loanAmount;
    }

    private String getPassCode() {
        return this.passCode;
    }

    private String getPaymentMethod() {
        return this.paymentMethod;
    }

    private String getTransferDate() {
        return this.transferDate;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    @Override
    public JsonMap toJsonMap() {
        // The superclass builds the base map from all TokenField values; the request's own keys
        // are added on top of it.
        JsonMap base = super.buildJsonMap(AuthenticatedServiceClient.TokenField.values());
        base.putString(CARD_HASH_KEY, this.getCardHash());
        base.putString(TRANSFER_DATE_KEY, this.getTransferDate());
        base.putString(LOAN_AMOUNT_KEY, this.getLoanAmount());
        base.putString(PAYMENT_METHOD_KEY, this.getPaymentMethod());
        base.putString(PASS_CODE_KEY, this.getPassCode());
        base.putString(INITIAL_TRANSFER_DATE_KEY, this.getInitialTransferDate());
        base.putString(CASH_ADVANCE_UTILIZABLE_AMOUNT_KEY, this.getCashAdvanceUtilizableAmount());
        return base;
    }

    /**
     * Unlike the other getters this one is public, so callers can read back the card hash they
     * set.
     */
    public String getCardHash() {
        return this.cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

    public void setCashAdvanceUtilizableAmount(String cashAdvanceUtilizableAmount) {
        this.cashAdvanceUtilizableAmount = cashAdvanceUtilizableAmount;
    }

    public void setInitialTransferDate(String initialTransferDate) {
        this.initialTransferDate = initialTransferDate;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}
