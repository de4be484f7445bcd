package app.campaign.api;

import jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data.CampaignData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

/**
 * The campaign endpoints of the card API.
 */
public interface ICampaignApi {
    @POST("card-ria/v2/screen/campaign")
    Object getCampaignData(Continuation<? super ResultData<CampaignData>> continuation);
}
