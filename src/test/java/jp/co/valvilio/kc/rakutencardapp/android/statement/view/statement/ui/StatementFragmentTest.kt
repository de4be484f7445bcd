package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui

import app.screen.Screen
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D1: the main activity's statement tab lists the month's purchases from the card server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class StatementFragmentTest {
    @get:Rule
    val app = StatementApp()

    @Test
    fun theTabListsTheMonthsPurchasesNewestFirst() {
        app.startLoggedIn()
        assertTrue(app.open(Screen.Statement(0, 1, null).flag) is StatementFragment)
        // The tab's first visit shows its guide over the list; a tap closes it.
        app.activity.binding.loadingAnimation.performClick()
        app.await { app.texts().contains("ホテル") }

        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("2024/06/27", "￥73,000")))
        val shops = texts.filter { it in listOf("ATM", "書店", "ホテル", "スーパー マーケット") }
        assertTrue(texts.toString(), shops == listOf("ATM", "書店", "ホテル", "スーパー マーケット"))
    }
}
