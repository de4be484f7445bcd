package card.api

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.PushPermissionData
import jp.co.valvilio.kc.rakutencardapp.android.common.model.data.pushnotification.request.PushPermissionRequestBody
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class PushRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: PushRepository

    @Before
    fun setUp() {
        val client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
        repository = PushRepository(client.create(PushApi::class.java))
    }

    private fun cardUseNotice(token: String) = runBlocking {
        (repository.getPushPermission(PushPermissionRequestBody(token, "0", "0")) as ResultData.Success<PushPermissionData>).data.cardUseNoticeFlag
    }

    @Test
    fun aDeviceThatOptsInIsTheOnlyOneNotified() {
        runBlocking { repository.setPushPermission(PushPermissionRequestBody("token-a", "1", "0")) }

        assertEquals("1", cardUseNotice("token-a"))
        assertEquals("0", cardUseNotice("token-b"))
    }
}
