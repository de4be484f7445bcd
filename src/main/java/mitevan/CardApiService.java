/*
 * Declares Retrofit endpoints for the card API, each a POST. The trailing Continuation parameter
 * makes each method a Kotlin suspend call that resumes with a ResultData wrapping the typed
 * response.
 */
package mitevan;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentStatusData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request.ModifyMiteVanPaymentRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import kotlin.coroutines.Continuation;

public interface CardApiService {
    /**
     * Sends the banner request object as the request body and resumes with the related campaign
     * banner data.
     */
    @POST("card-ria/v2/campaign/related-campaign-banner")
    Object fetchRelatedCampaignBanner(
        @Body CommonCampaignBannerRequestBody body,
        Continuation<? super ResultData<CommonCampaignBannerData>> continuation
    );

    /**
     * Posts the modify request body and resumes with the resulting MiteVanPaymentModifyData.
     */
    @POST("card-ria/v2/revolving/modify-auto-revolving-payment")
    Object modifyMiteVanPayment(
        @Body ModifyMiteVanPaymentRequestBody body,
        Continuation<? super ResultData<MiteVanPaymentModifyData>> continuation
    );

    @POST("card-ria/v2/revolving/auto-revolving-status")
    Object fetchMiteVanStatus(
        Continuation<? super ResultData<MiteVanPaymentStatusData>> continuation
    );
}
