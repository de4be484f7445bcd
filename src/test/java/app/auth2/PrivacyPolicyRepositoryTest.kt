package app.auth2

import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class PrivacyPolicyRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: PrivacyPolicyRepository

    @Before
    fun setUp() {
        repository = PrivacyPolicyRepository(CardApiClients.retrofit().create(PrivacyPolicyApi::class.java), CardApiClients.resultCodes)
    }

    @Test
    fun theConsentScreenReadsTheCurrentPolicyVersion() {
        val result = runBlocking { repository.fetchPrivacyPolicy() }
        assertEquals("3", (result as ResultData.Success).data.privacyPolicyVersion)
    }

    @Test
    fun aFailedFetchBecomesAnErrorWithTheNetworkCode() {
        stub.server.stop()
        val result = runBlocking { repository.fetchPrivacyPolicy() }
        assertEquals(CardApiClients.resultCodes.networkErrorCode, (result as ResultData.Error).error.code)
    }
}
