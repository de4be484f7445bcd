package jp.co.valvilio.kc.rakutencardapp.android.statement.view.jalroto.ui

import app.datetime.DateTimeUtils
import app.start.StartApplication
import app.statement.model.StatementDetails
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The statement summary of the month that the statement tab hands on, searched on the card server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JalroToFragmentTest {
    @get:Rule
    val app = StatementApp()

    @Test
    fun theSummaryShowsTheMonthsTotalAndUsage() {
        app.startLoggedIn()
        app.openFromStatementTab(R.id.navigation_statement_summary) {
            it.statementDetails = StatementDetails().apply {
                date = DateTimeUtils.parseDateTimeOrNull(DateTimeUtils.DateFormatPattern.YYYYMM, "202405")
            }
        }

        assertTrue(app.screen() is JalroToFragment)
        // the month's summary comes with the screen's search on the card server
        app.await { app.texts().any { it.contains("73,000") } }
        val texts = app.texts()
        assertTrue(texts.toString(), texts.any { it.contains("73,000") })
        assertTrue(texts.toString(), texts.any { it.contains("2024") && it.contains("05") })
    }
}
