/*
 * Fetches banner display information from the member web service and returns it as
 * MemberBannerData. Unlike the status service, both the request and its card payload may be null
 * here, and they are passed unchanged to the inherited request call. The resulting map is parsed
 * into a freshly created data object.
 */
package jp.co.renvelia.card_app.android.services.externalserviceclient.bannerdisplayinformation

import jp.co.renvelia.card_app.android.data.externalserviceclient.ApiRequest
import jp.co.renvelia.card_app.android.data.externalserviceclient.base.BaseCardHashClient
import jp.co.renvelia.card_app.android.data.externalserviceclient.memberwebservice.MemberBannerData
import jp.co.renvelia.card_app.android.services.externalserviceclient.base.ExternalServiceClient
import jp.co.renvelia.card_app.android.services.externalserviceclient.connection.ConnectionFactory

class BannerDisplayInformationService(managers: ConnectionFactory) :
    ExternalServiceClient(managers) {

    fun getBannerDisplayInformation(
        apiInputData: ApiRequest<BaseCardHashClient?>?
    ): MemberBannerData {
        val resultMap = request(RIAAPI_GET_BANNER_DISPLAY_INFORMATION, apiInputData)
        val res = MemberBannerData()
        res.parseResponse(resultMap)
        return res
    }

    companion object {
        private const val SERVICE_NAME = "memberWebService/"
        /**
         * Built from the same slash-terminated prefix as the other member web service endpoints.
         */
        private const val RIAAPI_GET_BANNER_DISPLAY_INFORMATION =
            SERVICE_NAME + "getBannerDisplayInformation"
    }
}
