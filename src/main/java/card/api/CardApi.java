/*
 * Declares four Retrofit POST endpoints under card-ria/v2 as Kotlin suspend functions seen from
 * Java. Each takes a Continuation as its last parameter and returns Object, which is either the
 * ResultData or the coroutine suspension marker. Retrofit builds the implementation, and
 * HomeRepository forwards to it.
 */
package card.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.announcement.AnnouncementData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.campaignbadge.CampaignBadgeData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header.HeaderDataRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.TopBannerListData;
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.topbanner.request.TopBannerListRequestBody;
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;

import kotlin.coroutines.Continuation;

/* The endpoint of the API that associates to /card-ria */
public interface CardApi {
    @POST("card-ria/v2/popup/announcement-contents")
    Object getAnnouncement(Continuation<? super ResultData<AnnouncementData>> continuation);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL path, unlike the other three paths here.
     */
    @POST("/card-ria/v2/screen/top-banner-list")
    Object getTopBannerList(@Body TopBannerListRequestBody body, Continuation<? super ResultData<TopBannerListData>> continuation);

    @POST("card-ria/v2/campaign/new-badge-flag")
    Object getNewBadgeFlag(Continuation<? super ResultData<CampaignBadgeData>> continuation);

    /**
     * The request body carries the card identifier, which HomeRepository wraps from a plain
     * string.
     */
    @POST("card-ria/v2/screen/header")
    Object getHeader(@Body HeaderDataRequestBody body, Continuation<? super ResultData<HeaderData>> continuation);
}
