package app.auth2

import app.stubs.server.StandInServer
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class PrivacyPolicyRepositoryTest {
    private lateinit var server: StandInServer
    private lateinit var repository: PrivacyPolicyRepository

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
        repository = PrivacyPolicyRepository(CardApiClients.retrofit().create(PrivacyPolicyApi::class.java), CardApiClients.resultCodes)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("app.server.url")
    }

    @Test
    fun theConsentScreenReadsTheCurrentPolicyVersion() {
        val result = runBlocking { repository.fetchPrivacyPolicy() }
        assertEquals("3", (result as ResultData.Success).data.privacyPolicyVersion)
    }

    @Test
    fun aFailedFetchBecomesAnErrorWithTheNetworkCode() {
        server.stop()
        val result = runBlocking { repository.fetchPrivacyPolicy() }
        assertEquals(CardApiClients.resultCodes.networkErrorCode, (result as ResultData.Error).error.code)
    }
}
