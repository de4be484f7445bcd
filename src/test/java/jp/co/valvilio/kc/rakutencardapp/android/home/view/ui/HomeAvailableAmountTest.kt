package jp.co.valvilio.kc.rakutencardapp.android.home.view.ui

import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.common.view.webview.ui.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home panel shows the card's available amount from the server's limit less what the member owes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class HomeAvailableAmountTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun thePanelShowsTheAvailableAmountLeftOfTheLimit() {
        app.start()
        app.logIn()
        val home = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!
        // the panel shows "-" until the card's limit comes
        app.await { home.textProgress.text.any { it.isDigit() } }

        // a limit of 500,000 less 55,600 of shopping and 20,000 of cash advance not yet paid
        assertEquals("￥424,400", home.textProgress.text.toString())
    }

    /** The panel's link to raise the available amount shows its name and opens its page, with the member's tokens. */
    @Test
    fun theLinkToRaiseTheAvailableAmountOpensItsPage() {
        app.start()
        app.logIn()
        val home = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!
        app.await { home.paymentStatusText.text.isNotEmpty() }
        assertTrue(home.paymentStatusText.isShown)
        assertEquals("利用可能額を増やす", home.paymentStatusText.text.toString())

        home.paymentStatusText.performClick()
        app.settle()
        assertEquals(WebViewFragment::class.java, app.screen().javaClass)
        val url = app.screen().requireArguments().getString("WEB_URL")!!
        assertTrue(url, url.startsWith("https://www.card.example/credit-limit/") && url.contains("ACCS="))
    }
}
