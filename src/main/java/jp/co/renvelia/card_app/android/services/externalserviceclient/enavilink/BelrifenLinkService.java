/*
 * Calls two endpoints under one base path. Each method sends its typed request through the
 * inherited request method and wraps the returned JsonMap in the matching response data object.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.enavilink;

import enavilinkdata.BelrifenLinkAdvertisementData;
import enavilinkdata.BelrifenLinkMenuData;

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink.BelrifenLinkCardHashAltRequest;
import jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink.BelrifenLinkCardHashRequest;
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient;
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory;

@SuppressWarnings("PMD.ShortVariable")
public class BelrifenLinkService extends ExternalServiceClient
{
    /**
     * Adds no settings after super, so the base-class defaults stay in effect;
     * RaldeVexCloudService, by contrast, sets its own timeout.
     */
    @SuppressWarnings("PMD.ConstructorCallsOverridableMethod")
    public BelrifenLinkService(ConnectionFactory connectionFactory) {
        super(connectionFactory);
    }

    /**
     * The paths are joined when the class loads. MENU_PATH, for example, becomes
     * "riaBelrifenLinkageWebService/getRiaBelrifenLinkageMenu", relative to whatever base the
     * inherited request method uses.
     */
    private static final String BASE_PATH = "riaBelrifenLinkageWebService/";
    private static final String MENU_PATH = BASE_PATH + "getRiaBelrifenLinkageMenu";
    private static final String ADVERTISEMENT_PATH = BASE_PATH + "getRiaBelrifenLinkageAdvertisement";

    /**
     * The advertisement endpoint takes BelrifenLinkCardHashRequest and the menu endpoint takes
     * BelrifenLinkCardHashAltRequest. The type parameter keeps each path paired with its own request
     * type at compile time.
     */
    public BelrifenLinkAdvertisementData fetchAdvertisement(ApiRequest<BelrifenLinkCardHashRequest> cardHash) {
        JsonMap json = request(ADVERTISEMENT_PATH, cardHash);
        return new BelrifenLinkAdvertisementData(json);
    }

    /**
     * No result check happens here; the JsonMap from request goes straight into the
     * BelrifenLinkMenuData constructor.
     */
    public BelrifenLinkMenuData fetchMenu(ApiRequest<BelrifenLinkCardHashAltRequest> cardHashAlt) {
        JsonMap json = request(MENU_PATH, cardHashAlt);
        return new BelrifenLinkMenuData(json);
    }
}
