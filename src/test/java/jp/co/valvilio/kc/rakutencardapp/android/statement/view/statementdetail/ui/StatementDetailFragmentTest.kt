package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.auth2.AuthApi
import app.auth2.AuthRepository
import app.databinding.StatementDetailFragmentBinding
import app.datetime.DateTimeUtils
import app.start.StartApplication
import app.statement.model.MonthlyDetailListModel
import app.statement.model.StatementMonthlyState
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import kotlinx.coroutines.runBlocking
import networking.CardApiClients
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import repository.RevolvingRegisterRepository
import revolvingapi.RevolvingRegisterApi

/** The detail of one purchase of the month that the statement tab loaded, and its note saved on the card server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatementDetailFragmentTest {
    @get:Rule
    val app = StatementApp()

    private val month = DateTimeUtils.parseDateTimeOrNull(DateTimeUtils.DateFormatPattern.YYYYMM, "202405")

    /** The detail of the month's second purchase, as the statement tab opens it when the user taps it. */
    private fun openSecondPurchase(): StatementDetailFragment {
        app.startLoggedIn()
        return app.openFromStatementTab(R.id.navigation_statement_detail) { statements ->
            // The tab's first load, then the purchase that the user taps.
            statements.loadIfEmpty()
            for (i in 0 until 100) if (statements.getStatementData(month) == null) Thread.sleep(50)
            val rows = statements.getStatementData(month)!!.monthlyStatementList!!.map { StatementMonthlyState().apply { setData(it) } }
            statements.monthlyDetailListModel = MonthlyDetailListModel(rows, 1, null, false, false)
        } as StatementDetailFragment
    }

    private fun enterNote(screen: StatementDetailFragment, note: String) {
        val memo = DataBindingUtil.getBinding<StatementDetailFragmentBinding>(screen.requireView())!!.memoInput
        memo.setText(note)
        memo.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.settle()
    }

    @Test
    fun theDetailShowsThePurchaseAndSavesItsNote() {
        val screen = openSecondPurchase()
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("S0502", "ホテル")))
        // The purchase's number with its label, and the button that copies it with its word.
        val texts = app.texts()
        assertEquals(listOf("Statement no.", "S0502", "Copy"), texts.subList(texts.indexOf("S0502") - 1, texts.indexOf("S0502") + 2))
        DataBindingUtil.getBinding<StatementDetailFragmentBinding>(screen.requireView())!!.statementTitle.performClick()
        val clipboard = screen.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("S0502", clipboard.primaryClip!!.getItemAt(0).text.toString())

        enterNote(screen, "出張")
        val statements = app.statementViewModel()
        statements.reloadAll()
        app.await { statements.getStatementData(month)?.monthlyStatementList?.get(1)?.statementNote == "出張" }
    }

    @Test
    fun aPurchaseTappedInTheTabShowsItsAmountPaymentMethodAndUser() {
        val tab = app.openStatementTab()
        // The family member's purchase.
        app.rows(tab)[1].root.performClick()
        app.settle()

        val texts = app.texts()
        val shown = { title: String -> texts[texts.indexOf(title) + 1] }
        // The shop heads the detail, the amount stands under the purchase's number.
        assertEquals(texts.toString(), listOf("書店", "Statement no."), texts.subList(0, 2))
        assertEquals("￥1,800", shown("Copy"))
        assertEquals("1回払い", shown("Payment method"))
        assertTrue(texts.toString(), shown("User").startsWith("Family card"))
        // The month's payment row names the billing month.
        assertEquals(texts.toString(), "￥1,800", shown("Payment for month 5"))
        // Each amount row's fee carries its label and stands below the row's own value.
        val month5 = texts.indexOf("Payment for month 5")
        assertEquals(texts.toString(), listOf("￥1,800", "Fees", "￥0"), texts.subList(month5 + 1, month5 + 4))
        val list = DataBindingUtil.getBinding<StatementDetailFragmentBinding>(app.screen().requireView())!!.statementList
        val feeRows = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.sub_value).isShown }
        assertTrue(feeRows.size >= 2)
        for (row in feeRows) {
            val label = row.findViewById<TextView>(R.id.sub_title)
            val value = row.findViewById<View>(R.id.value)
            assertEquals("Fees", label.text.toString())
            val labelAt = IntArray(2).also { label.getLocationOnScreen(it) }
            val valueAt = IntArray(2).also { value.getLocationOnScreen(it) }
            assertTrue(labelAt[1] >= valueAt[1] + value.height)
        }
    }

    @Test
    fun aRevolvingPurchaseShowsWhatIsLeftForLaterMonths() {
        // the hotel's 48,000 yen were switched to revolving (course amount 5,000 yen) from another device
        val other = CardApiClients.retrofit()
        runBlocking {
            AuthRepository(other.create(AuthApi::class.java)).login("0", "0", "1", "1", "pass1234", "", "member01")
            RevolvingRegisterRepository(other.create(RevolvingRegisterApi::class.java)).register(listOf("S0502"))
        }
        val tab = app.openStatementTab()
        app.rows(tab).first { "ホテル" in app.texts(it.root) }.root.performClick()
        app.settle()

        val texts = app.texts()
        val shown = { title: String -> texts[texts.indexOf(title) + 1] }
        assertEquals(texts.toString(), "￥48,000", shown("Revolving amount"))
        assertEquals(texts.toString(), "￥5,000", shown("Payment for month 5"))
        assertEquals(texts.toString(), "￥43,000", shown("Payment from month 6 on"))
        // scrolled to, the amount left stands whole on the screen
        val found = ArrayList<View>()
        app.screen().requireView().findViewsWithText(found, "￥43,000", View.FIND_VIEWS_WITH_TEXT)
        val left = found.single()
        left.requestRectangleOnScreen(Rect(0, 0, left.width, left.height), true)
        app.settle()
        val seen = Rect()
        assertTrue(left.getGlobalVisibleRect(seen) && seen.height() == left.height)
    }

    @Test
    fun aPurchaseGoesIntoTheAccountBookByTheButtonThatSaysSo() {
        val tab = app.openStatementTab()
        app.rows(tab)[2].root.performClick()
        app.settle()
        app.tap("Add to account book")
        app.await { "Remove from account book" in app.texts() }
    }

    @Test
    fun aNoteOverSixtyCharactersIsRefusedOnTheScreen() {
        val screen = openSecondPurchase()
        enterNote(screen, "あ".repeat(61))

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        val statements = app.statementViewModel()
        statements.reloadAll()
        app.await { statements.getStatementData(month) != null }
        assertEquals("", statements.getStatementData(month)!!.monthlyStatementList!![1].statementNote)
    }
}
