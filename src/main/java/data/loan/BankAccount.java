/*
 * Holds one bank account's bank name, account type, account number and holder name in kana, all as
 * strings read from a JsonMap by parseResponse. The setters are private, so once parsed the values
 * can only be read through the getters. Before parsing, each getter returns null.
 */
package data.loan;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class BankAccount extends BaseResult {
    /**
     * Keys of the response members read into the matching fields; each key is used once in
     * parseResponse.
     */
    private static final String ACCOUNT_HOLDER_NAME_KANA_KEY = "accountHolderNameKana";
    private static final String ACCOUNT_NUMBER_KEY = "accountNumber";
    private static final String ACCOUNT_TYPE_KEY = "accountType";
    private static final String BANK_NAME_KEY = "bankName";
    private String accountHolderNameKana;
    private String accountNumber;
    private String accountType;
    private String bankName;

    private void setAccountHolderNameKana(String accountHolderNameKana) {
        this.accountHolderNameKana = accountHolderNameKana;
    }

    private void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    private void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    private void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountHolderNameKana() {
        return this.accountHolderNameKana;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getBankName() {
        return this.bankName;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        // Lets the base class parse its part of the same map before the four account strings are
        // set.
        super.parseResponse(jsonMap);
        setBankName(jsonMap.getString(BANK_NAME_KEY));
        setAccountType(jsonMap.getString(ACCOUNT_TYPE_KEY));
        setAccountNumber(jsonMap.getString(ACCOUNT_NUMBER_KEY));
        setAccountHolderNameKana(jsonMap.getString(ACCOUNT_HOLDER_NAME_KANA_KEY));
    }
}
