/*
 * Request body carrying only a card number split into four strings; toJsonMap writes them under
 * cardNo1 to cardNo4, the same keys CardApplicationRequest uses.
 */
package app.externalform;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardNumberRequest extends AuthenticatedServiceClient {

    private static final String KEY_CARD_NO1 = "cardNo1";
    private static final String KEY_CARD_NO2 = "cardNo2";
    private static final String KEY_CARD_NO3 = "cardNo3";
    private static final String KEY_CARD_NO4 = "cardNo4";

    /**
     * All four stay null until set; no length or digit checks are made.
     */
    private String cardNo1;
    private String cardNo2;
    private String cardNo3;
    private String cardNo4;

    /**
     * Returns a new JsonMap per call, filled through the getters, so unset parts are passed as
     * null.
     */
    @Override
    public JsonMap toJsonMap() {
        JsonMap params = new JsonMap();
        params.putString(KEY_CARD_NO1, getCardNo1());
        params.putString(KEY_CARD_NO2, getCardNo2());
        params.putString(KEY_CARD_NO3, getCardNo3());
        params.putString(KEY_CARD_NO4, getCardNo4());
        return params;
    }

    public String getCardNo1() {
        return cardNo1;
    }

    public String getCardNo2() {
        return cardNo2;
    }

    public String getCardNo3() {
        return cardNo3;
    }

    public String getCardNo4() {
        return cardNo4;
    }

    /**
     * Setters replace the stored part as given.
     */
    public void setCardNo1(String cardNo1) {
        this.cardNo1 = cardNo1;
    }

    public void setCardNo2(String cardNo2) {
        this.cardNo2 = cardNo2;
    }

    public void setCardNo3(String cardNo3) {
        this.cardNo3 = cardNo3;
    }

    public void setCardNo4(String cardNo4) {
        this.cardNo4 = cardNo4;
    }

}
