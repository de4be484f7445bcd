/*
 * Produces a map with the four credential entries from buildJsonMap and one more entry, cardHash,
 * taken through getCardHash.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardHashVariantRequest extends AuthenticatedServiceClient {
    private static final String cardHashKey = "cardHash";
    /**
     * Has no initial value, so the value passed for cardHash is null unless setCardHash has run
     * before toJsonMap.
     */
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.buildJsonMap(TokenField.values());
        map.putString(cardHashKey, this.getCardHash());
        return map;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }
}
