/*
 * Retrieves the e-navi menu screen contents from the member web service. A nullable ApiRequest
 * carrying a link-card request is sent to the getMenuScreenInformation endpoint. The result map is
 * then handed to MenuData. This class also accepts a nullable ConnectionFactory and passes it
 * straight to the base client.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.enavilink

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.externalserviceclient.enavilink.BelrifenLinkCardRequest
import jp.co.renvelia.card_app.android.data.menu.MenuData
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory

/**
 * e-naviメニューサービス
 */
class MenuScreenInformationService(
    managers: ConnectionFactory?
) : ExternalServiceClient(managers) {

    companion object {
        private const val SERVICE_NAME = "memberWebService/"
        private const val RIAAPI_GET_MENU_SCREEN_INFORMATION =
            "${SERVICE_NAME}getMenuScreenInformation"
    }

    /**
     * e-naviメニュー取得
     */
    fun getMenuScreenInformation(
        apiInputData: ApiRequest<BelrifenLinkCardRequest>?
    ): MenuData {
        // Unlike the banner services, parsing happens inside the MenuData constructor rather than
        // through a separate parseResponse call.
        return MenuData(request(RIAAPI_GET_MENU_SCREEN_INFORMATION, apiInputData))
    }
}
