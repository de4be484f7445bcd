package app.menu

import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.start.StandInServerRule
import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.ResultData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuData
import jp.co.valvilio.kc.rakutencardapp.android.menu.model.data.MenuFileResponseData
import kotlinx.coroutines.runBlocking
import menu.MenuApiProvider
import networking.CardApiClients
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test

class MenuRepositoryTest {
    @get:Rule
    val stub = StandInServerRule()
    private lateinit var repository: MenuRepository

    @Before
    fun setUp() {
        val client = CardApiClients.retrofit()
        val apis = MenuApiProvider()
        repository = MenuRepository(apis.provideMenuApi(client), apis.provideMenuStaticFileApi(client))
        runBlocking { AuthRepository(client.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01") }
    }

    @Test
    fun theMenuTabReadsItsServicesAndTheLogoutText() {
        val menu = runBlocking { repository.fetchMenu() } as ResultData.Success<MenuData>
        assertFalse(menu.data.convenientServices.serviceList.isNullOrEmpty())

        val logout = runBlocking { repository.fetchLogoutModal() } as ResultData.Success<MenuFileResponseData>
        assertTrue(logout.data.content.isNotEmpty())
    }
}
