package belnonor

import api.INetCashingApi
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.BelnoNorInformationResponseData
import jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request.BelnoNorRegisterRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class BelnoNorRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: BelnoNorRepository

    @Before
    fun setUp() {
        val client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        repository = BelnoNorRepository(client.create(INetCashingApi::class.java))
    }

    private fun information() = runBlocking { (repository.getBelnoNorState() as ResultData.Success<BelnoNorInformationResponseData>).data }

    private fun request(info: BelnoNorInformationResponseData, passCode: String) = BelnoNorRegisterRequestBody().apply {
        transferDate = info.initialTransferDate
        setLoanAmount("10000")
        paymentMethod = "1"
        setPassCode(passCode)
    }

    @Test
    fun aCashAdvanceLowersWhatMayBeBorrowedNext() {
        val before = information()
        val result = runBlocking { repository.registerBelnoNor(request(before, "4321")) }
        assertTrue(result is ResultData.Success)
        assertEquals(before.cashAdvanceUtilizableAmount!!.toLong() - 10000, information().cashAdvanceUtilizableAmount!!.toLong())
    }

    @Test
    fun aWrongPinIsRefusedAndNothingIsBorrowed() {
        val before = information()
        val result = runBlocking { repository.registerBelnoNor(request(before, "0000")) }
        assertTrue(result is ResultData.Error)
        assertEquals(before.cashAdvanceUtilizableAmount, information().cashAdvanceUtilizableAmount)
    }
}
