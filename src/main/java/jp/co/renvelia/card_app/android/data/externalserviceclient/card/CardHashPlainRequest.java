/*
 * Serializes all four credentials, followed by cardHash, which stays null until setCardHash is
 * called.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.card;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class CardHashPlainRequest extends AuthenticatedServiceClient {
    private static final String cardHashKey = "cardHash";

    /**
     * The field is package-private, so classes in this package can set it directly without going
     * through the setter.
     */
    String cardHash         = null;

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
