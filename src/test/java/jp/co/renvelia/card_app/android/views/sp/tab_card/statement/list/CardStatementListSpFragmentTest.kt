package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import app.start.StartApplication
import jp.co.renvelia.card_app.android.logic.common.AppScreen
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** D6: the legacy statement tab shows the signed-in member's month, its total and its purchases from the statement web service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardStatementListSpFragmentTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theStatementTabListsTheMonthsPurchases() {
        app.login()
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        tabs.selectPage(AppScreen.ENAVIMEISAI)
        app.settle()

        // The current month's total, and its newest purchase first (newest first is the sort).
        val shown = app.texts(tabs.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("2024/05", "73,000", "ATM", "20,000")))
    }
}
