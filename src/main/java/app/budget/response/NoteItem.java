/*
 * Holds one note line of an ExpenseRecord, a name with an amount, both read by parseResponse as
 * raw strings.
 */
package app.budget.response;

import jp.co.renvelia.card_app.android.data.ResponseParser;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class NoteItem implements ResponseParser {
    private static final String KEY_NAME = "name";
    private static final String KEY_AMOUNT = "amount";
    private String name;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void parseResponse(JsonMap data) {
        // name uses plain getString here with no "" fallback, unlike ChildItem.
        setName(data.getString(KEY_NAME));
        setAmount(data.getString(KEY_AMOUNT));
    }

}
