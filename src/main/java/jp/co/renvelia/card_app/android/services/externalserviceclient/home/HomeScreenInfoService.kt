/*
 * Fetches the home screen data. fetchHomeScreenInfo sends the caller's request to the
 * getHomeScreenInformation endpoint through the inherited request call, then wraps the raw
 * response in a HomeScreenInformation.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.home

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.home.HomeScreenInformation
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory

class HomeScreenInfoService(managers: ConnectionFactory?) : ExternalServiceClient(managers) {

    fun fetchHomeScreenInfo(apiInputData: ApiRequest<HomeInputData>?): HomeScreenInformation {
        val response = request(RIAAPI_GET_HOME_SCREEN_INFORMATION, apiInputData)
        return HomeScreenInformation(response)
    }

    companion object {
        private const val SERVICE_NAME = "memberWebService/"
        /**
         * The path is the service prefix plus the operation name, which gives
         * memberWebService/getHomeScreenInformation.
         */
        private const val RIAAPI_GET_HOME_SCREEN_INFORMATION = SERVICE_NAME + "getHomeScreenInformation"
    }
}
