package revolvingapi;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingData;
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.revolvingRequestBody.RevolvingRequestBody;

import kotlin.coroutines.Continuation;

/**
 * The revolving screen's statement search and its campaign banner; results wrapped in ResultData.
 */
public interface RevolvingApi {
    @POST("card-ria/v2/revolving/search-statement")
    Object fetchStatement(
        @Body RevolvingRequestBody body,
        Continuation<? super ResultData<RevolvingData>> continuation
    );

    @POST("card-ria/v2/campaign/related-campaign-banner")
    Object fetchRelatedCampaignBanner(
        @Body CommonCampaignBannerRequestBody body,
        Continuation<? super ResultData<CommonCampaignBannerData>> continuation
    );
}
