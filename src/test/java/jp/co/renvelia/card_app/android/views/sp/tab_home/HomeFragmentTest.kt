package jp.co.renvelia.card_app.android.views.sp.tab_home

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import app.start.AppStart
import app.start.StartApplication
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.SettingSpActivity
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The legacy login of member01, who has two cards, opens the card choice over the legacy home tab, which then shows
 * the chosen card; its button opens the statement tab with that card's month. The home tab's header works as the other tabs'.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class, shadows = [LegacyStart.PlayServices::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    @get:Rule
    val legacy = LegacyStart()

    @Test
    fun theLoginOpensTheCardChoiceAndTheHomeTabShowsTheChosenCard() {
        val login = LegacyStart.loginScreen()
        login.findViewById<EditText>(R.id.login_user_id_value_textfield).setText("member01")
        login.findViewById<EditText>(R.id.login_pwd_value_textfield).setText("pass1234")
        login.findViewById<View>(R.id.login_button).performClick()
        LegacyStart.settleUntil { shadowOf(login).peekNextStartedActivity() != null }
        val home = Robolectric.buildActivity(HomeTabSpActivity::class.java, shadowOf(login).nextStartedActivity).setup()
        // at once: the home hands the login on as it resumes, within the screens' 500 ms start guard (BaseActivity)
        LegacyStart.settleUntil { shadowOf(home.get()).peekNextStartedActivity() != null }
        val opened = shadowOf(home.get()).nextStartedActivity
        assertEquals(CardChangeSpActivity::class.java.name, opened?.component?.className)

        // the member picks the second card; the choice closes over the home tab
        val choice = Robolectric.buildActivity(CardChangeSpActivity::class.java, opened).setup().get()
        val cards = choice.findViewById<ListView>(R.id.card_info_list)
        LegacyStart.settleUntil { cards.childCount > 1 }
        // the choice is forced: the screen's title and guide above the two cards, and no application or addition links
        assertEquals(listOf("Change card", "Choose the card to use.", "With family cards", "スタンドイン カード", "****-****-****-1234",
                "スタンドイン ゴールド", "****-****-****-5678"), AppStart.visibleTexts(choice))
        // each card's row keeps its texts off the screen's edge and shows no empty text
        val at = IntArray(2).also { cards.getChildAt(0).findViewById<View>(R.id.card_name_textview).getLocationInWindow(it) }
        assertTrue(at[0] >= 16 * choice.resources.displayMetrics.density && shownTexts(cards.getChildAt(0)).all { it.text.isNotBlank() })
        shadowOf(cards).performItemClick(1)
        assertTrue(choice.isFinishing)
        home.pause().resume()
        AppStart.settle()

        val tabs = home.get()
        assertEquals(0, tabs.tabHost.currentTab)
        // the tab bar: each tab's label whole on one line inside the bar
        val bar = Rect().also { assertTrue(tabs.tabHost.tabWidget.getGlobalVisibleRect(it)) }
        for (i in 0 until tabs.tabHost.tabWidget.tabCount) {
            val label = tabs.tabHost.tabWidget.getChildTabViewAt(i).findViewById<TextView>(R.id.common_tab_label)
            val shown = Rect()
            assertTrue("${label.text} $bar $shown", label.lineCount == 1 && label.layout.getLineWidth(0) <= label.width
                    && label.getGlobalVisibleRect(shown) && shown.height() == label.height && bar.contains(shown))
        }
        assertFalse(tabs.findViewById<View>(R.id.unlogin_child_fragment).isShown)
        assertTrue(AppStart.visibleTexts(tabs).toString(), AppStart.visibleTexts(tabs).containsAll(listOf("スタンドイン ゴールド", "**** **** **** 5678")))
        assertEquals(null, shadowOf(tabs).peekNextStartedActivity())

        // the change that the member opens from the header's settings has no guide, and its link rows say where they lead
        tabs.findViewById<View>(R.id.shared_header_setting_button).performClick()
        val settings = Robolectric.buildActivity(SettingSpActivity::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.setting_card_change_cell).performClick()
        val change = Robolectric.buildActivity(CardChangeSpActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        LegacyStart.settleUntil { "Add a card" in AppStart.visibleTexts(change) }
        val links = AppStart.visibleTexts(change)
        assertTrue(links.toString(), links.containsAll(listOf("Apply for a new card", "Add a card")) && "Choose the card to use." !in links)
        // the card in use, the second, carries its mark
        val mark = change.findViewById<ListView>(R.id.card_info_list).getChildAt(1).findViewById<ImageView>(R.id.card_selected_icon)
        assertTrue(mark.isShown && mark.drawable != null && mark.height > 0)

        tabs.findViewById<View>(R.id.open_statement).performClick()
        AppStart.settle()
        assertEquals(1, tabs.tabHost.currentTab)
        // the statement tab shows the chosen card's month and its purchase
        LegacyStart.settleUntil { "百貨店" in AppStart.visibleTexts(tabs) }
        assertTrue(AppStart.visibleTexts(tabs).toString(), AppStart.visibleTexts(tabs).containsAll(listOf("2024/05", "百貨店", "15,000")))

        // back on the home tab, its header shows the buttons the Card tab's shows, and its settings opens the settings as theirs does
        val header = listOf(R.id.shared_header_card_change_button, R.id.shared_header_rpoint, R.id.shared_header_setting_button, R.id.shared_header_rpay)
        val cardTabs = header.filter { tabs.findViewById<View>(it).isShown }
        LegacyStart.tapTab(tabs, R.string.home_tab_label)
        AppStart.settle()
        assertEquals(cardTabs, header.filter { tabs.findViewById<View>(it).isShown })
        assertTrue(cardTabs.toString(), R.id.shared_header_setting_button in cardTabs)
        Thread.sleep(600)
        tabs.findViewById<View>(R.id.shared_header_setting_button).performClick()
        assertEquals(SettingSpActivity::class.java.name, shadowOf(tabs).nextStartedActivity?.component?.className)
    }

    private fun shownTexts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
