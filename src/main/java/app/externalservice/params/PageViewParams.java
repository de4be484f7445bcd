/*
 * Records a page view for an authenticated service request: page origin, screen and card hash are
 * set one by one and written by toJsonMap after the base token fields.
 */
package app.externalservice.params;

import jp.co.renvelia.card_app.android.data.externalserviceclient.base.AuthenticatedServiceClient;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;

public class PageViewParams extends AuthenticatedServiceClient {
    private String pageOrigin;
    private String screen;
    private String cardHash;

    private static final String PAGE_ORIGIN_KEY = "pageOrigin";
    private static final String SCREEN_KEY = "screen";
    private static final String CARD_HASH_KEY = "cardHash";

    /**
     * Card hash and page origin have only private getters, so outside code can set them but can
     * read back only the screen.
     */
    private String getCardHash() {
        return cardHash;
    }

    private String getPageOrigin() {
        return pageOrigin;
    }

    @Override
    public JsonMap toJsonMap() {
        JsonMap params = super.buildJsonMap(TokenField.values());
        params.putString(PAGE_ORIGIN_KEY, getPageOrigin());
        params.putString(SCREEN_KEY, getScreen());
        params.putString(CARD_HASH_KEY, getCardHash());
        return params;
    }

    public String getScreen() { return screen; }

    public void setCardHash(String value) { cardHash = value; }

    public void setPageOrigin(String value) { pageOrigin = value; }

    public void setScreen(String value) { screen = value; }
}
