package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import app.start.StartApplication
import app.stubs.server.StandInServer
import jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.login.LoginSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** D7: the instalment change page that the statement detail opens, for the signed-in member's card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class ChangeInstallmentFromStatementDetailWebViewActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0)
        System.setProperty("app.server.url", server.url())
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("app.server.url")
    }

    private fun settle() {
        for (i in 0 until 20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theDetailsInstalmentLinkOpensTheInstalmentPageWithTheSession() {
        val login = Robolectric.buildActivity(LoginSpActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.login_user_id_value_textfield).setText("member01")
        login.findViewById<EditText>(R.id.login_pwd_value_textfield).setText("pass1234")
        login.findViewById<View>(R.id.login_button).performClick()
        settle()

        val page = Robolectric.buildActivity(ChangeInstallmentFromStatementDetailWebViewActivity::class.java,
            Intent(login, ChangeInstallmentFromStatementDetailWebViewActivity::class.java)).setup().get()

        val url = shadowOf(webView(page.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.contains("/e-navi/sd/members/payment/installment/index.xhtml?cardhash="))
        assertTrue(url, url.contains("&internalBrowser=1"))
        assertFalse(url, url.contains("##") || url.contains("ACCS=&") || url.contains("null"))
    }
}
