package card.api

import app.api.PanApiFactory
import app.api.PanApiProvider
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.PanCardInformationListData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanGetCardInformationRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanRegistrationRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pan.request.PanSendSmsRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** The full card number is shown only after the birth date and the SMS code both match. */
class PanRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: PanRepository

    @Before
    fun setUp() {
        val client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        repository = PanRepository(PanApiProvider.providePanApi(PanApiFactory(), client))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneShowsTheCardNumber() = runBlocking {
        val info = PanGetCardInformationRequestBody("token", "device-1")
        assertTrue(repository.getCardInformation(info) is ResultData.Error<*>)
        assertTrue(repository.sendSms(PanSendSmsRequestBody("device-1", "1", "09012345678")) is ResultData.Success<*>)
        assertTrue(repository.registerPan(PanRegistrationRequestBody("token", "device-1", "19900115", "000000x")) is ResultData.Error<*>)
        assertTrue(repository.getCardInformation(info) is ResultData.Error<*>)

        val code = stub.server.lastSms("09012345678")
        assertTrue(repository.registerPan(PanRegistrationRequestBody("token", "device-1", "19900115", code)) is ResultData.Success<*>)
        val cards = (repository.getCardInformation(info) as ResultData.Success<*>).data as PanCardInformationListData
        assertEquals("4980000000001234", cards.cardPanList[0].cardNo)
    }
}
