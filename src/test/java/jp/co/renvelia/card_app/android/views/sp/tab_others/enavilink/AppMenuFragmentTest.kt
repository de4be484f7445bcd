package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink

import app.start.StartApplication
import jp.co.renvelia.card_app.android.data.AsyncTaskState
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationStateCallback
import jp.co.renvelia.card_app.android.logic.task.LogicTaskBase
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.common.LegacyStart
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.valvilio.kc.rakutencardapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy menu tab of a signed-in member lists the member web service's useful services, the member stays
 * signed in and the statement row opens the statement tab; a logged-out member gets the login panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class AppMenuFragmentTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theMenuTabListsTheUsefulServices() {
        app.login()
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        LegacyStart.tapTab(tabs, R.string.menu_tab_label)
        app.settle()
        // the menu's sections are drawn with the member web service's answer
        LegacyStart.settleUntil { tabs.findViewById<android.view.View>(R.id.menu_useful_service_list_area).isShown }

        assertTrue(tabs.findViewById<android.view.View>(R.id.menu_useful_service_list_area).isShown)
        val shown = app.texts(tabs.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("便利なサービス", "明細")))
        assertTrue(tabs.authenticationLogic.isLoggedIn)
        // the section's title, then its services one under another, each a whole row wide
        val rows = tabs.findViewById<android.view.ViewGroup>(R.id.menu_useful_service_cell)
        assertTrue(shown.toString(), shown.indexOf("便利なサービス") < shown.indexOf("明細"))
        for (i in 1 until rows.childCount) {
            assertTrue(rows.getChildAt(i).top >= rows.getChildAt(i - 1).bottom)
            assertEquals(rows.width, rows.getChildAt(i).width)
        }
        // the section's title stands right above its services, all within the menu's scroll view; the sections that
        // the member's menu has no items for (group services, settings, the grid) are hidden whole, titles included
        val title = tabs.findViewById<android.view.View>(R.id.menu_useful_service_area_title)
        assertEquals(windowTop(title) + title.height, windowTop(rows))
        var parent = rows.parent
        while (parent != null && (parent as? android.view.View)?.id != R.id.menu_scroll) parent = parent.parent
        assertTrue(parent != null)
        for (area in listOf(R.id.menu_group_service_area_title, R.id.menu_settings_area_title, R.id.menu_useful_service_grid)) {
            assertFalse(tabs.findViewById<android.view.View>(area).isShown)
        }

        // the statement row opens the statement tab
        rows.getChildAt(0).performClick()
        app.settle()
        assertEquals(1, tabs.tabHost.currentTab)
    }

    @Test
    fun aLoggedOutMemberSeesTheLoginPanelInsteadOfTheMenu() {
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup().get()
        LegacyStart.tapTab(tabs, R.string.menu_tab_label)
        app.settle()

        assertFalse(tabs.findViewById<android.view.View>(R.id.app_menu_login_frame).isShown)
        assertTrue(tabs.findViewById<android.view.View>(R.id.unlogin_child_fragment).isShown)
    }

    @Test
    fun aMemberLoggedOutMeanwhileSeesTheLoginPanelAgain() {
        app.login()
        val screen = Robolectric.buildActivity(HomeTabSpActivity::class.java).setup()
        val tabs = screen.get()
        LegacyStart.tapTab(tabs, R.string.menu_tab_label)
        app.settle()
        LegacyStart.settleUntil { tabs.findViewById<android.view.View>(R.id.menu_useful_service_list_area).isShown }

        // the session ends on a screen above the tabs (as the start's logout does), and the member comes back
        tabs.authenticationLogic.startLogoutTask(object : AuthenticationStateCallback {
            override fun onAuthStateChanged() {}
            override fun onProgress(state: AsyncTaskState?, progress: Float) {}
            override fun onTaskComplete(task: LogicTaskBase?) {}
            override fun onError(e: Exception?) {}
        })
        screen.pause().resume()
        app.settle()

        assertFalse(tabs.findViewById<android.view.View>(R.id.app_menu_login_frame).isShown)
        val panel = tabs.findViewById<android.view.ViewGroup>(R.id.unlogin_child_fragment)
        assertTrue(panel.childCount > 0 && panel.getChildAt(0).isShown)
    }

    private fun windowTop(view: android.view.View): Int {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return at[1]
    }
}
