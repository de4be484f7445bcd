package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import app.start.StartApplication
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
