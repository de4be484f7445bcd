package campaign

import app.campaign.api.ICampaignApi
import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData

/**
 * Fetches the member's campaigns (entered and not entered, with their categories) for the campaign
 * screen and the screens that show a campaign banner.
 */
class CampaignRepository(private val api: ICampaignApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getCampaignData(): ResultData<CampaignData> =
        api.getCampaignData() as ResultData<CampaignData>

    suspend fun getCampaigns(): ResultData<CampaignData> = getCampaignData()
}
