package jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel

import app.datetime.DateTimeUtils
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The statement tab's months: the list the card server's record dates give, the month it opens on, and months outside it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class StatementViewModelTest {
    @get:Rule
    val app = StatementApp()

    @Test
    fun theMonthsRunToTheMonthAfterTheLatestAndTheTabOpensOnTheCurrentStatement() {
        app.startLoggedIn()
        lateinit var statements: StatementViewModel
        app.openFromStatementTab(R.id.navigation_statement_summary) { statements = it }
        statements.loadIfEmpty()
        app.await { statements.monthlyStatementsLiveData.value != null }

        val list = statements.monthlyStatementsLiveData.value!!
        assertEquals(listOf("202404", "202405", "202406", "202407"), list.months!!.map { it.yearMonthString() })
        assertEquals("202405", statements.currentMonthKey())
        assertFalse(statements.hasMonthData(list.months!![3]))

        // A month outside the list loads nothing.
        val outside = DateTimeUtils.parseDateTimeOrNull(DateTimeUtils.DateFormatPattern.YYYYMM, "202301")
        statements.onMonthChanged(outside)
        app.settle()
        assertNull(statements.getStatementData(outside))
    }
}
