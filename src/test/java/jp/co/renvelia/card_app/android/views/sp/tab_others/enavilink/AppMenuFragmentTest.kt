package jp.co.renvelia.card_app.android.views.sp.tab_others.enavilink

import app.start.StartApplication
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
 * H2: the legacy menu tab of a signed-in member lists the member web service's useful services, the member stays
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
        // each section's title stands right above its content: the group services' row, the settings' rows (which the
        // menu empties and refills) and the useful services' grid
        for ((title, content) in listOf(R.id.menu_group_service_area_title to R.id.menu_group_service_layout,
                R.id.menu_settings_area_title to R.id.menu_settings, R.id.menu_useful_service_area_title to R.id.menu_useful_service_grid)) {
            val above = tabs.findViewById<android.view.View>(title)
            assertEquals(windowTop(above) + above.height, windowTop(tabs.findViewById(content)))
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

    private fun windowTop(view: android.view.View): Int {
        val at = IntArray(2)
        view.getLocationInWindow(at)
        return at[1]
    }
}
