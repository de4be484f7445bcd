package app.home.nfc

import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C2: the home tab's service cards open the sheets of the card's services and security options from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomeServiceSheetsTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theServiceCardsOpenSheetsOfTheCardsServicesAndSecurityOptions() {
        app.start()
        app.logIn()
        val home = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!

        home.cardSecond.performClick()
        app.settle()
        val services = app.texts(app.activity.supportFragmentManager.findFragmentByTag("HomeCardsFragment")!!.requireView())
        assertTrue(services.toString(), services.containsAll(listOf("カードのサービス", "利用明細", "支払い方法の変更")))

        home.cardMenu.performClick()
        app.settle()
        val security = app.texts(app.activity.supportFragmentManager.findFragmentByTag("SecurityOptionsFragment")!!.requireView())
        assertTrue(security.toString(), security.containsAll(listOf("セキュリティ対策", "カード利用お知らせ")))
    }
}
