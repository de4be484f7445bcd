package mitevan

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.repository.RevolvingRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.autorevo.model.data.request.ModifyMiteVanPaymentRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import retrofit2.Retrofit

class MiteVanRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var client: Retrofit
    private lateinit var repository: MiteVanRepository

    @Before
    fun setUp() {
        client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        repository = MiteVanRepository(client.create(CardApiService::class.java))
    }

    private fun status() = runBlocking { (repository.getRevolvingStatus() as ResultData.Success).data.autoRevoStatus }

    private fun switchableLumpPurchases() = runBlocking {
        val result = RevolvingRepository(client.create(revolvingapi.RevolvingApi::class.java)).getStatement("2")
        (result as ResultData.Success).data.currentMonthStatementList.orEmpty().filter { it.payMethodDivisionName == "1回払い" }
    }

    @Test
    fun enrolmentTakesTheOpenLumpPurchasesAndCancellingGivesThemBack() {
        assertEquals("0", status())
        assertFalse(switchableLumpPurchases().isEmpty())

        assertTrue(runBlocking { repository.modifyPayment(ModifyMiteVanPaymentRequestBody("1")) } is ResultData.Success)
        assertEquals("1", status())
        assertTrue(switchableLumpPurchases().isEmpty())

        runBlocking { repository.modifyPayment(ModifyMiteVanPaymentRequestBody("0")) }
        assertEquals("0", status())
        assertFalse(switchableLumpPurchases().isEmpty())
    }
}
