package cardlist

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class CardListRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()

    @Test
    fun theCardChoiceListsTheMembersCardsOnlyAfterLogin() {
        val client = CardApiClients.retrofit()
        val repository = CardListRepository(client.create(CardListApi::class.java))
        val before = runBlocking { repository.getCardList() }
        assertEquals(CardApiClients.resultCodes.sessionErrorCode, (before as ResultData.Error).error.code)

        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        val cards = runBlocking { repository.getCardList() } as ResultData.Success
        assertEquals(listOf("C0001", "C0002"), cards.data.cardDataList.map { (it as CardData).cardId })
    }
}
