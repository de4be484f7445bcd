package cardlist

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.selectcard.model.data.CardDataList

/**
 * Fetches the member's cards for the card selection and the shared card header.
 */
class CardListRepository(private val api: CardListApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getCardList(): ResultData<CardDataList> = api.getCardList() as ResultData<CardDataList>
}
