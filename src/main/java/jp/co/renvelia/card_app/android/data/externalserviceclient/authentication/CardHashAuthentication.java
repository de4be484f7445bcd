/*
 * Parameter for card-hash authentication. It serializes every TokenField value through the
 * inherited buildJsonMap and then adds the card hash under "cardHash".
 */
package jp.co.renvelia.card_app.android.data.externalserviceclient.authentication;

import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;

/**
 * 外部サービス埋め込み用のカードハッシュ認証クラス
 */

public class CardHashAuthentication extends AuthenticatedServiceClient {

    /** カードハッシュフィールド名 */
    private static final String CARD_HASH_KEY = "cardHash";

    /** カードハッシュ */
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        final JsonMap map = buildJsonMap(TokenField.values());
        // Written after the token fields, so it follows them in key order; a null hash is stored
        // as a null value with the key present.
        map.putString(CARD_HASH_KEY, getCardHash());
        return map;
    }

    // Getter & Setter

    public String getCardHash() {
        return cardHash;
    }

    public void setCardHash(String cardHash) {
        this.cardHash = cardHash;
    }

}
