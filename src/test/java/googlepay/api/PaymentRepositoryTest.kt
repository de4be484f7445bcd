package googlepay.api

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.googlepay.GooglePayApiModule
import app.googlepay.GooglePayApiProvider
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.OpcData
import jp.co.valvilio.kc.rakutencardapp.android.googlepay.model.data.response.RegistrationStatus
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

/** Adding the card to the wallet: one-time code, security code, then the card's push data. */
class PaymentRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: PaymentRepository

    @Before
    fun setUp() {
        val client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        repository = PaymentRepository(GooglePayApiModule.provideGooglePayApi(GooglePayApiProvider(), client))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneLetsTheCardBeAdded() = runBlocking {
        val status = repository.checkRegistrationStatus("device-1", "1") as ResultData.Success<*>
        assertEquals("0", (status.data as RegistrationStatus).mfaStatus)
        assertTrue(repository.generateOtp("device-1") is ResultData.Success<*>)
        assertTrue(repository.validateOtp("device-1", "000000x") is ResultData.Error)
        assertTrue(repository.generateOpc("device-1", "123", "1") is ResultData.Error)

        assertTrue(repository.validateOtp("device-1", stub.server.lastSms("09012345678")) is ResultData.Success<*>)
        assertTrue(repository.validateCvv("device-1", "123") is ResultData.Success<*>)
        val opc = repository.generateOpc("device-1", "123", "1") as ResultData.Success<*>
        assertNotNull((opc.data as OpcData).opcData)
    }
}
