/*
 * Serializes the four credential fields from buildJsonMap, followed by cardHash under the
 * "cardHash" key.
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

public class BelrifenLinkCardHashRequest extends AuthenticatedServiceClient {

    private static final String cardHashKey = "cardHash";

    /**
     * Starts as an empty string, so the hash passed to putString is non-null unless setCardHash is
     * given null.
     */
    private String cardHash = "";

    @Override
    public JsonMap toJsonMap() {
        JsonMap map = super.buildJsonMap(TokenField.values());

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
