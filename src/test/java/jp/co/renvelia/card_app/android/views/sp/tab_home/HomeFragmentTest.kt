package jp.co.renvelia.card_app.android.views.sp.tab_home

import android.view.View
import android.widget.ListView
import app.start.StartApplication
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.statement.LegacyStatementApp
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity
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

/** C6: the legacy home tab of a signed-in member shows the card chosen on the card choice; its button opens the statement tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFragmentTest {
    @get:Rule
    val app = LegacyStatementApp()

    @Test
    fun theHomeTabShowsTheChosenCardAndOpensItsStatement() {
        app.login()
        // the member picks the first card on the card choice, which opens the tabs
        val choice = Robolectric.buildActivity(CardChangeSpActivity::class.java).setup().get()
        app.settle()
        shadowOf(choice.findViewById<ListView>(R.id.card_info_list)).performItemClick(0)
        val opened = shadowOf(choice).nextStartedActivity
        assertEquals(HomeTabSpActivity::class.java.name, opened.component!!.className)
        val tabs = Robolectric.buildActivity(HomeTabSpActivity::class.java, opened).setup().get()
        app.settle()

        assertEquals(0, tabs.tabHost.currentTab)
        assertFalse(tabs.findViewById<View>(R.id.unlogin_child_fragment).isShown)
        val shown = app.texts(tabs.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("スタンドイン カード", "**** **** **** 1234")))

        tabs.findViewById<View>(R.id.open_statement).performClick()
        app.settle()
        assertEquals(1, tabs.tabHost.currentTab)
    }
}
