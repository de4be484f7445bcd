/*
 * Builds a map with all four credential fields through buildJsonMap(TokenField.values()), which
 * gives the same fields as the parent's toJsonMap. It then adds cardHash, read through the getter.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardHashRequest extends AuthenticatedServiceClient {
    private static final String cardHashKey = "cardHash";
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.buildJsonMap(TokenField.values());
        // Because the value is read through getCardHash, a subclass that overrides the getter
        // changes the value sent here.
        map.putString(cardHashKey, getCardHash());
        return map;
    }

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }
}
