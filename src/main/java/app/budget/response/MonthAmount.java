/*
 * Holds one month string with its amount, both read by parseResponse as raw strings from the
 * "month" and "amount" keys.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class MonthAmount implements ResponseParser {
    private static final String KEY_MONTH = "month";
    private static final String KEY_AMOUNT = "amount";
    private String month;
    /**
     * The amount is not parsed into a number here, so formatting and arithmetic are left to the
     * caller.
     */
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    @Override
    public void parseResponse(JsonMap data) {
        setMonth(data.getString(KEY_MONTH));
        setAmount(data.getString(KEY_AMOUNT));
    }

}
