/*
 * Holds the card hash and the auto-display flag for an authenticated service request and turns
 * them into a JSON map on top of the token fields from the base class.
 */
package app.externalservice.params;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class AutoDisplayParams extends AuthenticatedServiceClient {
    private static final String CARD_HASH_KEY = "cardHash";
    private static final String AUTO_DISPLAY_KEY = "autoDisplay";

    private boolean autoDisplay;
    private String cardHash;

    @Override
    public JsonMap toJsonMap() {
        // Starts from the base map built from all TokenField values, then adds this request's own
        // keys; a null card hash is passed on unchanged.
        JsonMap params = super.buildJsonMap(TokenField.values());
        params.putString(CARD_HASH_KEY, getCardHash());
        // the flag is sent as "1" / "0"
        params.putString(AUTO_DISPLAY_KEY, isAutoDisplay() ? "1" : "0");
        return params;
    }

    public String getCardHash() {
        return cardHash;
    }

    public boolean isAutoDisplay() {
        return autoDisplay;
    }

    public void setAutoDisplay(boolean value) {
        autoDisplay = value;
    }

    public void setCardHash(String value) {
        cardHash = value;
    }
}
