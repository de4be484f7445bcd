package home.network

import android.app.Application
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation.HomeData
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The home dashboard's data: the member's cards with their month's statement, from the card server's home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var client: Retrofit

    @Before
    fun setUp() {
        client = CardApiClients.retrofit()
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
    }

    @Test
    fun theHomeScreenListsEveryCardWithItsStatementOfTheMonth() {
        val repository = HomeRepository(client.create(HomeApi::class.java), client.create(HomeStaticFileApi::class.java), RuntimeEnvironment.getApplication())
        val home = runBlocking { repository.getHomeScreen() } as ResultData.Success<HomeData>

        assertEquals(2, home.data.cardList.size)
        val statement = home.data.cardList[0].statement
        assertFalse(statement.yearMonth.isNullOrEmpty())
        assertFalse(statement.currentMonthTotalAmount.isNullOrEmpty())
        assertEquals("0", home.data.panSuspendFlag)
    }
}
