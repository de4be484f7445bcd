package api;

import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorRegisterResponseData;
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorRegisterRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody;

/**
 * The net cashing endpoints of the card API.
 */
public interface INetCashingApi {
    @POST("card-ria/v2/net-cashing/information")
    Object getNetCashingInformation(Continuation<? super ResultData<BelnoNorInformationResponseData>> continuation);

    @POST("card-ria/v2/net-cashing/register")
    Object registerNetCashing(@Body BelnoNorRegisterRequestBody body, Continuation<? super ResultData<BelnoNorRegisterResponseData>> continuation);

    @POST("card-ria/v2/campaign/related-campaign-banner")
    Object fetchRelatedCampaignBanner(@Body CommonCampaignBannerRequestBody body, Continuation<? super ResultData<CommonCampaignBannerData>> continuation);
}
