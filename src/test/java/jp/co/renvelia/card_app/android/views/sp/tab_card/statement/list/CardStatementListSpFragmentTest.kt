package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.start.StartApplication
import jp.co.renvelia.card_app.android.logic.LogicProvider
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary.CardJalroToSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** D6: the legacy statement tab shows the signed-in member's month, its total and its purchases from the statement web service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class CardStatementListSpFragmentTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theStatementTabListsTheMonthsPurchases() {
        app.login()
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        LegacyStart.tapTab(tabs, R.string.card_tab_label)
        app.settle()

        // The current month's total, and its newest purchase first (newest first is the sort).
        val shown = app.texts(tabs.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("2024/05", "73,000", "ATM", "20,000")))
    }

    /** The summary's web statement row opens the member site's statement page with the member's session. */
    @Test
    fun theSummarysWebStatementRowOpensTheStatementPage() {
        app.login()
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        LegacyStart.tapTab(tabs, R.string.card_tab_label)
        app.settle()
        tabs.findViewById<View>(R.id.card_statement_summary_button).performClick()
        val summary = Robolectric.buildActivity(CardJalroToSpActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        app.settle()
        val list = summary.findViewById<RecyclerView>(R.id.statement_summary_listview)
        val label = summary.getString(R.string.card_statement_summary_direction_e_navi_statement_label)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            app.settle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in app.texts(it) }
        }
        row.performClick()
        app.settle()
        val page = Robolectric.buildActivity(CardStatementWebActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        app.settle()
        val url = shadowOf(app.webView(page.window.decorView)).lastLoadedUrl
        val token = (RuntimeEnvironment.getApplication() as LogicProvider).authenticationLogic.refreshToken
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "/e-navi/sd/members/statement/index.xhtml?cardhash=")
                && url.contains("&ACCS=$token&") && !url.contains("##") && !url.contains("null"))
    }
}
