/*
 * Request body for an authenticated service call that carries one card hash: toJsonMap starts from
 * the superclass map built from every TokenField value and adds the card hash under "cardHash".
 */
package app.card;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardHashRequest extends AuthenticatedServiceClient {
    private static final String CARD_HASH_KEY = "cardHash";
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        JsonMap base = super.buildJsonMap(AuthenticatedServiceClient.TokenField.values());
        base.putString(CARD_HASH_KEY, this.getCardHash());
        return base;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }
}
