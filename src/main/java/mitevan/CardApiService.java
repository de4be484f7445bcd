package mitevan;

import ij.a_2;
import ij.o_2;

import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentModifyData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.MiteVanPaymentStatusData;
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request.ModifyMiteVanPaymentRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.CommonCampaignBannerData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.commoncampaignbanner.request.CommonCampaignBannerRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import qh.d_2;

/**
 * All endpoints share the card-ria/v2 prefix, and each result is wrapped in ResultData.
 */
public interface CardApiService {
    @o_2("card-ria/v2/campaign/related-campaign-banner")
    Object fetchRelatedCampaignBanner(
        @a_2 CommonCampaignBannerRequestBody body,
        d_2<? super ResultData<CommonCampaignBannerData>> continuation
    );

    @o_2("card-ria/v2/revolving/modify-auto-revolving-payment")
    Object modifyMiteVanPayment(
        @a_2 ModifyMiteVanPaymentRequestBody body,
        d_2<? super ResultData<MiteVanPaymentModifyData>> continuation
    );

    /**
     * The status fetch sends no request body, unlike the two calls above.
     */
    @o_2("card-ria/v2/revolving/auto-revolving-status")
    Object fetchMiteVanStatus(
        d_2<? super ResultData<MiteVanPaymentStatusData>> continuation
    );
}
