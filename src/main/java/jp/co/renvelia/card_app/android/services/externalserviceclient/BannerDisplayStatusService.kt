/*
 * Fetches the banner display status for a card from the member web service. The caller's
 * ApiRequest is sent through the inherited request call to a fixed endpoint path. The raw result
 * map that comes back is then parsed into a newly created BannerDisplayStatusResponse, which is
 * returned.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient
import jp.co.renvelia.card_app.android.data.externalserviceclient.memberwebservice.BannerDisplayStatusResponse
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory

class BannerDisplayStatusService(managers: ConnectionFactory) :
    ExternalServiceClient(managers) {

    companion object{
        private const val SERVICE_NAME = "memberWebService/"
        /**
         * The endpoint is the service prefix joined directly to the operation name, so the prefix
         * must keep its trailing slash to form "memberWebService/getBannerDisplayStatus".
         */
        private const val GET_BANNER_DISPLAY_STATUS = SERVICE_NAME + "getBannerDisplayStatus"
    }

    fun getBannerDisplayStatus(apiInputData: ApiRequest<BaseCardHashClient>): BannerDisplayStatusResponse {
        val resultMap = request(GET_BANNER_DISPLAY_STATUS, apiInputData)
        val res = BannerDisplayStatusResponse()
        res.parseResponse(resultMap)
        return res
    }
}
