/*
 * Holds one payment method's number and name, read by parseResponse from a JsonMap after the base
 * class parses it. Unlike the account model, the setters are public, so any caller can overwrite
 * either value afterwards.
 */
package data.loan;

import jp.co.renvelia.card_app.android.data.BaseResult;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class PaymentMethodItem extends BaseResult {
    private static final String NAME_KEY = "name";
    private static final String NUMBER_KEY = "number";
    private String name;
    private String number;

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public void parseResponse(JsonMap jsonMap) {
        super.parseResponse(jsonMap);
        setNumber(jsonMap.getString(NUMBER_KEY));
        setName(jsonMap.getString(NAME_KEY));
    }
}
