package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail

import android.content.Intent
import app.start.StartApplication
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The instalment change page that the statement detail opens, for the signed-in member's card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeInstallmentFromStatementDetailWebViewActivityTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theDetailsInstalmentLinkOpensTheInstalmentPageWithTheSession() {
        val login = app.login()
        val page = Robolectric.buildActivity(ChangeInstallmentFromStatementDetailWebViewActivity::class.java,
            Intent(login, ChangeInstallmentFromStatementDetailWebViewActivity::class.java)).setup().get()

        val url = shadowOf(app.webView(page.window.decorView)!!).lastLoadedUrl
        assertTrue(url, url.contains("/e-navi/sd/members/payment/installment/index.xhtml?cardhash="))
        assertTrue(url, url.contains("&internalBrowser=1"))
        assertFalse(url, url.contains("##") || url.contains("ACCS=&") || url.contains("null"))
    }
}
