/*
 * Carries one card hash for an authenticated service request; toJsonMap starts from the base map
 * of all TokenField values and adds the hash under the cardHash key.
 */
package app.externalservice.params;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CardDetailParams extends AuthenticatedServiceClient {
    /**
     * Stays null until setCardHash is called, and toJsonMap hands it to putString as it is.
     */
    private String cardHash;

    private static final String CARD_HASH_KEY = "cardHash";

    @Override
    public JsonMap toJsonMap() {
        JsonMap params = super.buildJsonMap(TokenField.values());
        params.putString(CARD_HASH_KEY, getCardHash());
        return params;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String value) {
        cardHash = value;
    }
}
