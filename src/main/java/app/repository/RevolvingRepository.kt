package app.repository

import app.screen.ScreenType
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody.RevolvingRequestBody
import revolvingapi.RevolvingApi

class RevolvingRepository(private val api: RevolvingApi) {

    suspend fun getStatement(searchType: String): ResultData<RevolvingData> =
        api.fetchStatement(RevolvingRequestBody(searchType)) as ResultData<RevolvingData>

    // The banners asked for are those of the revolving screen.
    suspend fun getCampaignBanner(): ResultData<CommonCampaignBannerData> =
        api.fetchRelatedCampaignBanner(CommonCampaignBannerRequestBody(ScreenType.REVOLVING.screenId)) as ResultData<CommonCampaignBannerData>
}
