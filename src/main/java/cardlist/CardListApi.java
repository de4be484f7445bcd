package cardlist;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData;
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.model.data.CardDataList;
import kotlin.coroutines.Continuation;
import retrofit2.http.POST;

/**
 * The member's cards.
 */
public interface CardListApi {
    @POST("card-ria/v2/member/card-list")
    Object getCardList(Continuation<? super ResultData<CardDataList>> continuation);
}
