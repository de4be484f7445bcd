package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.start.StartApplication
import jp.co.renvelia.card_app.android.logic.LogicProvider
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail.CardStatementDetailSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The legacy statement tab shows the signed-in member's month, its total and its purchases from the statement web service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardStatementListSpFragmentTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theStatementTabListsTheMonthsPurchases() {
        val tabs = app.statementTab()

        // The current month's total, and its newest purchase first (newest first is the sort).
        val shown = app.texts(tabs.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("2024/05", "73,000", "ATM", "20,000")))
        // the tab's header: its title on one line, and the buttons the signed-in member with a chosen card gets side by side in the bar, each with its picture
        val title = tabs.findViewById<TextView>(R.id.shared_header_title_text_view)
        val bar = Rect()
        val titled = Rect()
        assertTrue((title.parent as View).getGlobalVisibleRect(bar) && title.getGlobalVisibleRect(titled) && bar.contains(titled) && titled.height() == title.height
                && title.lineCount == 1 && title.text.toString() == tabs.getString(R.string.card_tab_label))
        val buttons = listOf(R.id.shared_header_setting_button, R.id.shared_header_rpay).map { tabs.findViewById<ImageButton>(it) }
        for (button in buttons) {
            val at = Rect()
            assertTrue("$bar $at", button.getGlobalVisibleRect(at) && bar.contains(at) && button.drawable != null)
        }
        assertTrue(buttons.zipWithNext().all { (a, b) -> a.right <= b.left && a.top == b.top } && !tabs.findViewById<View>(R.id.shared_header_card_change_button).isShown)
        // the purchases get the room below the month's buttons, and the first one's name and amount show there
        val list = tabs.findViewById<ListView>(R.id.statement_list)
        val rows = Rect()
        assertTrue(list.getGlobalVisibleRect(rows) && rows.height() > 0)
        for (id in listOf(R.id.card_statement_date_button, R.id.card_statement_menu_area, R.id.refresh_button)) {
            val button = Rect()
            assertTrue(tabs.findViewById<View>(id).getGlobalVisibleRect(button) && button.bottom <= rows.top)
        }
        for (id in listOf(R.id.card_statement_list_item_usage_name, R.id.card_statement_list_item_amount)) {
            val view = list.getChildAt(0).findViewById<View>(id)
            val at = Rect()
            assertTrue("$rows $at", view.getGlobalVisibleRect(at) && at.height() == view.height && rows.contains(at))
        }
        // the cash advance names its payment method once; the menu buttons show their pictures; the month buttons are of one height
        assertEquals(listOf("ATM", "20,000", "2024/05/22", "キャッシング"), app.texts(list.getChildAt(0)))
        for (id in listOf(R.id.card_statement_summary_button, R.id.household_account_book_button, R.id.point_pay_button, R.id.revolving_payment_change_button)) {
            val image = tabs.findViewById<View>(id).findViewById<ImageView>(R.id.card_statement_menu_button_image)
            assertTrue(image.isShown && image.drawable != null && image.height > 0)
        }
        val months = listOf(R.id.card_statement_prev_button, R.id.card_statement_date_button, R.id.card_statement_next_button)
        assertEquals(1, months.map { tabs.findViewById<View>(it).height }.distinct().size)
    }

    @Test
    fun aPurchasesDetailAndTheMonthsSummaryOpenFromTheTab() {
        val tabs = app.statementTab()
        val list = tabs.findViewById<ListView>(R.id.statement_list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "ATM" in app.texts(it) }
        shadowOf(list).performItemClick(list.getPositionForView(row))
        val detail = Robolectric.buildActivity(CardStatementDetailSpActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        val shown = app.texts(detail.window.decorView)
        // each value reads after its label: the purchase's amounts as the list's formatted amounts, the bill's label names its month, the card holder's division its word
        val pairs = listOf("Shop name", "ATM", "Amount", "20,000", "Date used", "2024/05/22", "User", "Main member", "Bill for month 5", "20,000",
                "Fees", "0", "Pick-up from month 6 on", "0", "Payment summary", "20,000", "First payment month", "2024/05").chunked(2)
        assertTrue(shown.toString(), shown.windowed(2).containsAll(pairs) && "20000" !in shown && "null" !in shown)
        // the page scrolls down to its last row
        val last = detail.findViewById<View>(R.id.card_statement_introduction_summary_item_cell)
        (last.parent.parent as ScrollView).scrollTo(0, last.bottom)
        assertTrue(last.getGlobalVisibleRect(Rect()))
        // the header's previous and next buttons show their pictures and words; next opens the following purchase (the family member's), previous the first again, which has none before it
        val previous = detail.findViewById<ImageButton>(R.id.statement_detail_right_button_image_button_previous_statement)
        val next = detail.findViewById<ImageButton>(R.id.statement_detail_right_button_image_button_next_statement)
        assertTrue(listOf(previous, next).all { it.isShown && it.drawable != null && it.contentDescription.isNotEmpty() } && !previous.isEnabled && next.isEnabled)
        next.performClick()
        assertTrue(app.texts(detail.window.decorView).windowed(2).contains(listOf("User", "Family card (4 digits) 1234")) && previous.isEnabled)
        previous.performClick()
        assertEquals(shown, app.texts(detail.window.decorView))
        // saved to the household book from there, the purchase's row in the refreshed list shows the save mark before its name
        detail.findViewById<View>(R.id.card_statement_detail_save_button).performClick()
        app.settle()
        // the save's answer ends the detail's progress overlay; the refreshed list carries it only after that
        LegacyStart.settleUntil { !detail.isProgressShowing }
        tabs.findViewById<View>(R.id.refresh_button).performClick()
        val atm = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "ATM" in app.texts(it) } }
        LegacyStart.settleUntil { atm()?.findViewById<View>(R.id.card_statement_list_item_save_icon)?.visibility == View.VISIBLE }
        app.settle()
        val mark = atm()!!.findViewById<ImageView>(R.id.card_statement_list_item_save_icon)
        assertTrue(mark.isShown && mark.width > 0 && mark.right <= atm()!!.findViewById<View>(R.id.card_statement_list_item_usage_name).left)

        // the member's revolving statements put the revolving, installment, automatic revolving and cash advance rows on the summary
        val summary = app.summary(tabs)
        assertTrue(app.summaryRow(summary, R.string.card_statement_summary_direction_cash_advance_label).isShown)
        // the unconfirmed total's note names the day of the month of the account transfer (paid on 2024/06/27)
        val rows = summary.findViewById<RecyclerView>(R.id.statement_summary_listview)
        rows.scrollToPosition(0)
        app.settle()
        assertTrue(app.texts(rows).toString(), "Paid by account transfer on day 27" in app.texts(rows))
        // the banner on top carries its word; the first row: the month's fees (it has none); the usage's part rows, their labels and values alone
        assertEquals(listOf(summary.getString(R.string.card_statement_summary_cancel_banner_label)), app.texts(rows.getChildAt(0)))
        assertEquals(listOf(summary.getString(R.string.card_statement_summary_charge_label), "0"), app.texts(rows.getChildAt(1)))
        assertEquals(listOf(summary.getString(R.string.card_statement_summary_current_usage_label), "73,000"), app.texts(rows.getChildAt(3)))
    }

    /** The tab's save button saves all the month's purchases to the household book: no error shows, and each purchase's row in the refreshed list shows the save mark. */
    @Test
    fun theSaveButtonSavesAllTheMonthsPurchases() {
        val tabs = app.statementTab()
        tabs.findViewById<View>(R.id.save_household_statement_button).performClick()
        val list = tabs.findViewById<ListView>(R.id.statement_list)
        val marks = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.card_statement_list_item_save_icon) } }
        val dialogs = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { app.texts(it.window!!.decorView) } }
        LegacyStart.settleUntil { dialogs().isNotEmpty() || marks().isNotEmpty() && marks().all { it.visibility == View.VISIBLE } }
        app.settle()
        assertTrue(dialogs().toString(), dialogs().isEmpty())
        // the month's four purchases, at the list's top and, scrolled, at its end: each marked saved
        val saved = mutableMapOf<String, Boolean>()
        for (position in listOf(0, list.adapter.count - 1)) {
            list.setSelection(position)
            app.settle()
            for (row in (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.card_statement_list_item_save_icon) != null }) {
                saved[row.findViewById<TextView>(R.id.card_statement_list_item_usage_name).text.toString()] = row.findViewById<View>(R.id.card_statement_list_item_save_icon).isShown
            }
        }
        assertEquals(saved.toString(), 4, saved.size)
        assertTrue(saved.toString(), saved.values.all { it })

        // the save button of a saved purchase's detail takes it out of the book again: no error, and its mark goes
        list.setSelection(0)
        app.settle()
        val atm = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "ATM" in app.texts(it) } }
        shadowOf(list).performItemClick(list.getPositionForView(atm()!!))
        val detail = Robolectric.buildActivity(CardStatementDetailSpActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        detail.findViewById<View>(R.id.card_statement_detail_save_button).performClick()
        app.settle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()
        // an error would show with the answer, which ends the detail's progress overlay
        LegacyStart.settleUntil { !detail.isProgressShowing }
        assertTrue(dialogs().toString(), dialogs().isEmpty())
        tabs.findViewById<View>(R.id.refresh_button).performClick()
        LegacyStart.settleUntil { atm()?.findViewById<View>(R.id.card_statement_list_item_save_icon)?.visibility == View.GONE }
        app.settle()
        assertFalse(atm()!!.findViewById<View>(R.id.card_statement_list_item_save_icon).isShown)
    }

    /** The summary's web statement row opens the member site's statement page with the member's session. */
    @Test
    fun theSummarysWebStatementRowOpensTheStatementPage() {
        val summary = app.summary(app.statementTab())
        val list = summary.findViewById<RecyclerView>(R.id.statement_summary_listview)
        val label = summary.getString(R.string.card_statement_summary_direction_e_navi_statement_label)
        val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
            list.scrollToPosition(i)
            app.settle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { label in app.texts(it) }
        }
        row.performClick()
        LegacyStart.settleUntil { shadowOf(summary).peekNextStartedActivity()?.component?.className == CardStatementWebActivity::class.java.name }
        val page = Robolectric.buildActivity(CardStatementWebActivity::class.java, shadowOf(summary).nextStartedActivity).setup().get()
        app.settle()
        val url = shadowOf(app.webView(page.window.decorView)).lastLoadedUrl
        val token = (RuntimeEnvironment.getApplication() as LogicProvider).authenticationLogic.refreshToken
        assertTrue(url, url.startsWith(System.getProperty("app.server.url") + "/e-navi/sd/members/statement/index.xhtml?cardhash=")
                && url.contains("&ACCS=$token&") && !url.contains("##") && !url.contains("null"))
    }
}
