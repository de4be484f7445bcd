/*
 * Builds an authenticated request body that holds only the token fields from the base class plus
 * one card hash under the cardHash key.
 */
package app.externalservice.params;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class CardHashParams extends AuthenticatedServiceClient {
    private String cardHash;

    private static final String CARD_HASH_KEY = "cardHash";

    @Override
    public JsonMap toJsonMap() {
        // Token fields go in first; the card hash, which is null if never set, is added after
        // them.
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
