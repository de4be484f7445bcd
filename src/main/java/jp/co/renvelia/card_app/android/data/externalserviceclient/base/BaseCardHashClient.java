/*
 * Adds a card hash to the credential payload: toJsonMap takes the full credential map from the
 * parent and then writes cardHash under "cardHash". Subclasses extend this map further.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.base;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class BaseCardHashClient extends AuthenticatedServiceClient {
    private static final String cardHashKey = "cardHash";
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.toJsonMap();
        map.putString(cardHashKey, cardHash);
        return map;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }
}
