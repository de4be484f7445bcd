/*
 * Forwards payment-status, payment-modify and campaign-banner requests to the card API service,
 * casting the service results to typed ResultData. It also offers a blocking HTTP HEAD probe that
 * returns an asset URL's status code.
 */
package mitevan

import app.screen.ScreenType
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentStatusData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request.ModifyMiteVanPaymentRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class MiteVanRepository(private val iMiteVanApi: CardApiService) {

    suspend fun getRevolvingStatus(): ResultData<MiteVanPaymentStatusData> = iMiteVanApi.fetchMiteVanStatus() as ResultData<MiteVanPaymentStatusData>

    suspend fun requestCampaignBanner() = run {
        // The banner request is keyed by the screen id of the AUTO_REVOLVING screen type, and the
        // return type is whatever the service call returns.
        val requestBody = CommonCampaignBannerRequestBody(ScreenType.AUTO_REVOLVING.screenId)
        iMiteVanApi.fetchRelatedCampaignBanner(requestBody)
    }

    /**
     * Sends a HEAD request to the asset URL and returns the HTTP status code.
     */
    @Throws(IOException::class)
    fun getAssetStatusCode(assetURL: String): Int {
        val url = URL(assetURL)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "HEAD"
        // This blocks on the network. Error statuses such as 404 come back as the return value
        // rather than as an exception, while a malformed URL or a connection failure throws
        // IOException.
        connection.connect()
        return connection.responseCode
    }

    suspend fun modifyPayment(requestBody: ModifyMiteVanPaymentRequestBody): ResultData<MiteVanPaymentModifyData> {
        return iMiteVanApi.modifyMiteVanPayment(requestBody) as ResultData<MiteVanPaymentModifyData>
    }

    companion object
}
