package app.auth2

import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.login.model.data.LoginData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class AuthRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: AuthRepository

    @Before
    fun setUp() {
        repository = AuthRepository(CardApiClients.retrofit().create(AuthApi::class.java))
    }

    private fun login(password: String) = runBlocking {
        repository.login("0", "0", "1", "1", password, "", "member01") as ResultData<LoginData>
    }

    @Test
    fun logsInWithTheMembersPasswordAndLogsOutAgain() {
        val result = login("pass1234")
        assertTrue(result is ResultData.Success)
        assertNotNull((result as ResultData.Success).data.accessToken)

        val logout = runBlocking { repository.invalidateToken() }
        assertTrue(logout is ResultData.Success<*>)
    }

    @Test
    fun refusesAWrongPasswordWithTheLoginFailureCode() {
        val result = login("wrong")
        assertTrue(result is ResultData.Error)
        assertEquals(CardApiClients.resultCodes.loginFailureCode(), (result as ResultData.Error).error.code)
    }

    @Test
    fun skippingTheSecondPasswordNeedsTheRightOneAndIsRememberedAtTheNextLogin() {
        assertEquals("1", (login("pass1234") as ResultData.Success).data.needSkipSecondPwdSetting)

        val wrong = runBlocking { repository.setSkipSecondPassword("1", "0000") }
        assertEquals(CardApiClients.resultCodes.loginFailureCode(), (wrong as ResultData.Error).error.code)
        assertTrue(runBlocking { repository.setSkipSecondPassword("1", "1234") } is ResultData.Success)

        assertEquals("0", (login("pass1234") as ResultData.Success).data.needSkipSecondPwdSetting)
    }

    @Test
    fun aLoggedOutSessionIsRefusedWithTheSessionCode() {
        login("pass1234")
        runBlocking { repository.invalidateToken() }

        val after = runBlocking { repository.setSkipSecondPassword("1", "1234") }
        assertEquals(CardApiClients.resultCodes.sessionErrorCode, (after as ResultData.Error).error.code)
    }

    @Test
    fun aServerThatCannotBeReachedGivesTheNetworkCode() {
        stub.server.stop()
        val result = login("pass1234")
        assertEquals(CardApiClients.resultCodes.networkErrorCode, (result as ResultData.Error).error.code)
    }
}
