package belnonor

import api.INetCashingApi
import app.screen.ScreenType
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorRegisterResponseData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorRegisterRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData

/**
 * Fetches the member's net cashing state: the amount that can be borrowed and the payment choices.
 */
class BelnoNorRepository(private val api: INetCashingApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getBelnoNorState(): ResultData<BelnoNorInformationResponseData> =
        api.getNetCashingInformation() as ResultData<BelnoNorInformationResponseData>

    @Suppress("UNCHECKED_CAST")
    suspend fun registerBelnoNor(body: BelnoNorRegisterRequestBody): ResultData<BelnoNorRegisterResponseData?> =
        api.registerNetCashing(body) as ResultData<BelnoNorRegisterResponseData?>

    // The banners asked for are those of the cash advance screen.
    @Suppress("UNCHECKED_CAST")
    suspend fun getCommonCampaignBanner(): ResultData<CommonCampaignBannerData> =
        api.fetchRelatedCampaignBanner(CommonCampaignBannerRequestBody(ScreenType.CASHING.screenId)) as ResultData<CommonCampaignBannerData>
}
