package app.home.nfc

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.HomeCardServicesModalBinding
import app.databinding.HomeFragmentBinding
import app.databinding.HomeSecurityOptionServicesModalBinding
import app.start.AppStart
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.MainActivity
import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui.StatementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home tab's service cards open the sheets of the card's services and security options from the server; a
 * security option's button opens its page (the server's link, as the sheet's openLink takes it), with the member's tokens;
 * the card services' statement item opens the statement tab through the app's own link, which the manifest routes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        val sheet = app.activity.supportFragmentManager.findFragmentByTag("SecurityOptionsFragment")!!
        val pager = DataBindingUtil.getBinding<HomeSecurityOptionServicesModalBinding>(sheet.requireView())!!.servicesPager
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.service_name).text.toString() == "カード利用お知らせ" }
        page.findViewById<TextView>(R.id.service_action_button).performClick()
        app.settle()
        assertEquals(WebViewFragment::class.java, app.screen().javaClass)
        val url = app.screen().requireArguments().getString("WEB_URL")!!
        assertTrue(url, url.startsWith("https://www.card.example/card-use-notice/") && url.contains("ACCS="))
    }

    @Test
    fun theCardServicesStatementItemOpensTheStatementTab() {
        app.start()
        app.logIn()
        DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.cardSecond.performClick()
        app.settle()
        val sheet = app.activity.supportFragmentManager.findFragmentByTag("HomeCardsFragment")!!
        val item = DataBindingUtil.getBinding<HomeCardServicesModalBinding>(sheet.requireView())!!.sortList.getChildAt(0)
        assertEquals("利用明細", item.findViewById<TextView>(R.id.service_name).text.toString())
        item.performClick()
        // The item's link leaves through Android, and the manifest routes it to the running main activity.
        val link = shadowOf(app.activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, AppStart.resolve(link))
        app.deliver(link)
        assertEquals(StatementFragment::class.java, app.screen().javaClass)
        app.await { app.texts().any { it.endsWith("Tap to start.") } }
    }
}
