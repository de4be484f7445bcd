package app.repository

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingAssistData
import jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data.RevolvingData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import repository.RevolvingRegisterRepository
import retrofit2.Retrofit

class RevolvingRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var client: Retrofit

    @Before
    fun setUp() {
        client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
    }

    private fun statementNumbers(): List<String> = runBlocking {
        val result = RevolvingRepository(client.create(revolvingapi.RevolvingApi::class.java)).getStatement("2")
        ((result as ResultData.Success<RevolvingData>).data.currentMonthStatementList ?: emptyList()).map { it.salesSequenceNumber }
    }

    @Test
    fun aPurchaseSwitchedToRevolvingLeavesTheNextSearch() {
        val before = statementNumbers()
        assertFalse(before.isEmpty())
        val registered = runBlocking {
            RevolvingRegisterRepository(client.create(revolvingapi.RevolvingRegisterApi::class.java)).register(listOf(before[0]))
        }
        assertTrue(registered is ResultData.Success)
        assertFalse(statementNumbers().contains(before[0]))
    }

    @Test
    fun anUnknownPurchaseIsRefusedAsAnInputError() {
        val registered = runBlocking {
            RevolvingRegisterRepository(client.create(revolvingapi.RevolvingRegisterApi::class.java)).register(listOf("no-such-purchase"))
        }
        assertEquals("EZZ03", (registered as ResultData.Error).error.code)
        assertTrue(CardApiClients.resultCodes.revolvingAmountOverCodes.contains(registered.error.code))
    }

    @Test
    fun theAssistPicksPurchasesOnlyWhenTheBillIsOverTheAmount() {
        val assist = RevolvingAssistRepository(client.create(revolvingapi.RevolvingAssistApi::class.java))
        val small = runBlocking { assist.getAssist("1", "2") as ResultData.Success<RevolvingAssistData> }
        val large = runBlocking { assist.getAssist("100000", "2") as ResultData.Success<RevolvingAssistData> }
        assertFalse(small.data.revolvingTargetList.isNullOrEmpty())
        assertTrue(large.data.revolvingTargetList.isNullOrEmpty())
    }
}
