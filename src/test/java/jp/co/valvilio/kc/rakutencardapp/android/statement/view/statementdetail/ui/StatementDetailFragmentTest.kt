package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui

import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import app.databinding.StatementDetailFragmentBinding
import app.datetime.DateTimeUtils
import app.start.StartApplication
import app.statement.model.MonthlyDetailListModel
import app.statement.model.StatementMonthlyState
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D2: the detail of one purchase of the month that the statement tab loaded, and its note saved on the card server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class StatementDetailFragmentTest {
    @get:Rule
    val app = StatementApp()

    @Test
    fun theDetailShowsThePurchaseAndSavesItsNote() {
        app.startLoggedIn()
        val month = DateTimeUtils.parseDateTimeOrNull(DateTimeUtils.DateFormatPattern.YYYYMM, "202405")
        val screen = app.openFromStatementTab(R.id.navigation_statement_detail) { statements ->
            // The tab's first load, then the purchase that the user taps (the second of the month).
            statements.loadIfEmpty()
            for (i in 0 until 100) if (statements.getStatementData(month) == null) Thread.sleep(50)
            val rows = statements.getStatementData(month)!!.monthlyStatementList!!.map { StatementMonthlyState().apply { setData(it) } }
            statements.monthlyDetailListModel = MonthlyDetailListModel(rows, 1, null, false, false)
        }

        assertTrue(screen is StatementDetailFragment)
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("S0502", "ホテル")))

        val memo = DataBindingUtil.getBinding<StatementDetailFragmentBinding>(screen.requireView())!!.memoInput
        memo.setText("出張")
        memo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.settle()
        val statements = app.statementViewModel()
        statements.reloadAll()
        app.await { statements.getStatementData(month)?.monthlyStatementList?.get(1)?.statementNote == "出張" }
    }
}
