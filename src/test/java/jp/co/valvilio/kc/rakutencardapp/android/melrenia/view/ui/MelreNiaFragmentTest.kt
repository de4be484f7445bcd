package jp.co.valvilio.kc.rakutencardapp.android.melrenia.view.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The payment-support services page, opened by the app's payment link for the member's card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class MelreNiaFragmentTest {
    @get:Rule
    val app = StatementApp()

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePaymentLinkOpensThePaymentPageForTheCard() {
        app.startLoggedIn()
        val screen = app.openLink("rakutencard://openview/payment/")

        assertTrue(screen is MelreNiaFragment)
        val url = shadowOf(webView(screen.requireView())!!).lastLoadedUrl
        assertTrue(url, url.contains("/members/payment/index.xhtml?cardhash="))
        assertFalse(url, url.contains("##"))
    }
}
