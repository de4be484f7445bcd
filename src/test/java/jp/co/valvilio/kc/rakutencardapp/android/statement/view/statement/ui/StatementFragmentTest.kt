package jp.co.valvilio.kc.rakutencardapp.android.statement.view.statement.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.screen.Screen
import androidx.databinding.DataBindingUtil
import app.databinding.StatementDetailSortModalBinding
import app.databinding.StatementDetailFilterItemBinding
import app.databinding.StatementDetailFilterModalBinding
import app.databinding.StatementPageContentBinding
import androidx.lifecycle.ViewModelProvider
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.statement.StatementApp
import jp.co.valvilio.kc.rakutencardapp.android.statement.view.statementdetail.ui.StatementDetailFragment
import jp.co.valvilio.kc.rakutencardapp.android.statement.viewmodel.StatementPageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import statement2.StatementSortType
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The main activity's statement tab lists the month's purchases from the card server, and a
 * purchase whose detail was seen loses its new mark, kept in the app's database across a reload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatementFragmentTest {
    @get:Rule
    val app = StatementApp()

    private fun openTab() = app.openStatementTab()

    /** The rows of the month on show, by shop name, with whether each shows the new mark. */
    private fun newMarks(tab: StatementFragment): Map<String, Boolean> =
        app.rows(tab).associate { it.usageName.text.toString() to (it.statementNewMark.visibility == View.VISIBLE) }

    private fun currentPage(tab: StatementFragment) = app.currentPage(tab)

    private fun pageState(tab: StatementFragment) =
        ViewModelProvider(currentPage(tab))[StatementPageViewModel::class.java]

    @Test
    fun theTabListsTheMonthsPurchasesNewestFirst() {
        val tab = openTab()
        val texts = app.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("2024/06/27", "￥73,000")))
        val shops = texts.filter { it in listOf("ATM", "書店", "ホテル", "スーパー マーケット") }
        assertEquals(listOf("ATM", "書店", "ホテル", "スーパー マーケット"), shops)
        // Each row: its payment method, its amount, its date and its shop.
        assertEquals(listOf("1回払い", "￥48,000", "2024/05/11", "ホテル"), app.texts(app.rows(tab)[2].root))
    }

    /** The months stand side by side in the strip above the statement, and a tap on one turns the statement to it. */
    @Test
    fun aMonthTappedInTheStripShowsItsStatement() {
        val tab = openTab()
        val strip = tab.binding.transactionList
        val months = (0 until strip.childCount).map { strip.getChildAt(it) }
        assertEquals(listOf("2024/04", "2024/05", "2024/06"), months.take(3).map { app.texts(it).first() })
        months.first { "2024/06" in app.texts(it) }.performClick()
        app.settle()
        assertTrue(app.texts(currentPage(tab).requireView()).contains("2024/07/29"))
    }

    /** Each purchase's lines stand together over the line at the row's foot, its amount title before the amount. */
    @Test
    fun eachPurchasesLinesStandAboveItsOwnLine() {
        val tab = openTab()
        for (row in app.rows(tab)) {
            // the row's pay method, as each line it shows, stands above the row's own line at its foot
            for (text in listOf(row.payMethod, row.usageAmount, row.usageDate, row.usageName)) {
                assertTrue("${row.usageName.text}: ${text.text}", text.isShown && text.bottom <= row.separateLine.top)
            }
            val views = row.separateLine.parent as ViewGroup
            assertTrue(views.indexOfChild(row.revoInstallmentUsageAmountTitle) < views.indexOfChild(row.revoInstallementUsageAmount))
        }
    }

    @Test
    fun theTabsGuideAndLinksHaveWordsAndItsValuesTheirLabels() {
        app.startLoggedIn()
        app.open(Screen.Statement(0, 1, null).flag)
        // the tab's guide shows once the months' statements have come from the card server
        app.await { app.texts(app.activity.binding.mainContainer).isNotEmpty() }
        assertTrue(app.texts(app.activity.binding.mainContainer).single().endsWith("Tap to start."))
        app.activity.binding.loadingAnimation.performClick()
        app.await { app.texts().contains("ホテル") }

        val texts = app.texts()
        val shown = { label: String -> texts[texts.indexOf(label) + 1] }
        assertEquals("2024/06/27", shown("Payment date"))
        assertEquals("￥73,000", shown("Amount billed ›"))
        assertEquals("730", shown("Points"))
        assertEquals("サンプル銀行", shown("Payment account"))
        assertEquals("￥500,000", shown("Available to spend"))
        // The how-to link's word stands in the area that takes its tap.
        val page = DataBindingUtil.getBinding<StatementPageContentBinding>(currentPage(app.screen() as StatementFragment).requireView())!!
        assertEquals("明細の見方", page.statementOptionLabel.text.toString())
        assertEquals(page.statementOptionContainer, page.statementOptionLabel.parent)
    }

    @Test
    fun scrollingPastTheAmountBilledBringsTheTopPanelWithTheAmount() {
        val tab = openTab()
        val panel = app.activity.binding.includedNavBar.cardView
        assertFalse(panel.isShown)
        tab.binding.statementScrollView.scrollTo(0, 300)
        app.settle()
        assertTrue(app.texts(panel).toString(), "￥73,000" in app.texts(panel))
    }

    @Test
    fun aSwipeOnTheInfoPanelsStaysInThemAndOnThePurchasesTurnsTheMonth() {
        val tab = openTab()
        val page = DataBindingUtil.getBinding<StatementPageContentBinding>(currentPage(tab).requireView())!!
        val scroll = tab.binding.statementScrollView
        // A finger put down on the view: whether the month pager is kept from taking the swipe.
        val keptInView = { view: View ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val scrollAt = IntArray(2).also { scroll.getLocationInWindow(it) }
            val y = (at[1] - scrollAt[1] + view.height / 2).toFloat()
            scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
            val kept = !tab.binding.statementPager.isUserInputEnabled
            scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 10f, y, 0))
            kept
        }
        assertTrue(keptInView(page.statementRecyclerView))
        assertFalse(keptInView(app.rows(tab)[0].root))
    }

    @Test
    fun theTabBarShowsEachTabsWholeLabel() {
        openTab()
        val labels = ArrayList<View>()
        app.activity.binding.bottomNavigation.findViewsWithText(labels, "Campaign", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(labels.isNotEmpty())
        for (label in labels.filter { it.isShown }) assertEquals(0, (label as TextView).layout.getEllipsisCount(0))
    }

    @Test
    fun aPurchaseWhoseDetailWasSeenKeepsItsNewMarkOffWhenTheMonthIsBuiltAgain() {
        val tab = openTab()
        assertEquals(mapOf("ATM" to true, "書店" to true, "ホテル" to true, "スーパー マーケット" to true), newMarks(tab))

        val page = currentPage(tab)
        val list = DataBindingUtil.getBinding<StatementPageContentBinding>(page.requireView())!!.statementSecondRecyclerView
        list.getChildAt(2).performClick()
        app.settle()
        assertTrue(app.screen() is StatementDetailFragment)
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.settle()
        val back = app.screen() as StatementFragment

        // Pulled to refresh: the month is built again, with the marks from the app's database.
        val before = pageState(back).filterState().value
        val statements = app.statementViewModel()
        val month = statements.getMonthAt(back.binding.statementPager.currentItem)
        statements.reloadStatements()
        // The reload's calls answer before the main thread runs again.
        for (i in 0 until 100) if (!statements.hasMonthData(month)) Thread.sleep(50)
        Thread.sleep(300)
        app.await { pageState(back).filterState().value !== before }
        assertEquals(mapOf("ATM" to true, "書店" to true, "ホテル" to false, "スーパー マーケット" to true), newMarks(back))
    }

    @Test
    fun theTabShowsTheStatementOfAnotherCardChosen() {
        val tab = openTab()
        app.chooseCard(1)
        app.await { app.texts().contains("百貨店") }
        assertEquals(listOf("百貨店"), newMarks(tab).keys.toList())
    }

    @Test
    fun theSortSheetOrdersTheMonthByAmount() {
        val tab = openTab()
        val page = currentPage(tab)
        app.tap("Sort: newest first")
        val sheet = page.childFragmentManager.fragments.single { it is statement.ui.StatementFragment3 }
        val choices = DataBindingUtil.getBinding<StatementDetailSortModalBinding>(sheet.requireView())!!.recyclerView
        choices.findViewHolderForAdapterPosition(StatementSortType.AMOUNT_DESCEND.ordinal)!!.itemView.performClick()
        app.settle()

        val texts = app.texts()
        assertTrue(texts.toString(), "Sort: amount high to low" in texts)
        assertEquals(listOf("ホテル", "ATM", "スーパー マーケット", "書店"), newMarks(tab).keys.toList())
    }

    @Test
    fun theFilterSheetLeavesOutTheCardsTakenOffIt() {
        val tab = openTab()
        val page = currentPage(tab)
        app.tap("Filter")
        val sheet = page.childFragmentManager.fragments.single { it is statement.ui.StatementPageFragment2 }
        val filter = StatementDetailFilterModalBinding.bind(sheet.requireView())
        // The month's two cards, the member's and the family member's; the second is taken off.
        assertEquals(2, filter.filterOptionList.adapter!!.itemCount)
        // Its controls carry their words, each card's amount its label.
        assertTrue(app.texts(filter.root).containsAll(listOf("Close", "Clear all", "Filter", "Amount used")))
        StatementDetailFilterItemBinding.bind(filter.filterOptionList.getChildAt(1)).mainLayout.performClick()
        app.settle()
        filter.filterButton.performClick()
        app.settle()

        assertEquals(listOf("ATM", "ホテル", "スーパー マーケット"), newMarks(tab).keys.toList())
    }

    /** A month filtered, then sorted by amount, keeps the amount order when the filter is applied again. */
    @Test
    fun theFilterAppliedAgainKeepsTheSortChosenMeanwhile() {
        val tab = openTab()
        val page = currentPage(tab)
        val filter = { takeOff: Boolean ->
            app.tap("Filter")
            val sheet = page.childFragmentManager.fragments.single { it is statement.ui.StatementPageFragment2 }
            val binding = StatementDetailFilterModalBinding.bind(sheet.requireView())
            if (takeOff) StatementDetailFilterItemBinding.bind(binding.filterOptionList.getChildAt(1)).mainLayout.performClick()
            app.settle()
            binding.filterButton.performClick()
            app.settle()
        }
        filter(true)
        app.tap("Sort: newest first")
        val sort = page.childFragmentManager.fragments.single { it is statement.ui.StatementFragment3 }
        DataBindingUtil.getBinding<StatementDetailSortModalBinding>(sort.requireView())!!.recyclerView
            .findViewHolderForAdapterPosition(StatementSortType.AMOUNT_DESCEND.ordinal)!!.itemView.performClick()
        app.settle()
        filter(false)

        assertTrue(app.texts().toString(), "Sort: amount high to low" in app.texts())
        assertEquals(listOf("ホテル", "ATM", "スーパー マーケット"), newMarks(tab).keys.toList())
    }
}
