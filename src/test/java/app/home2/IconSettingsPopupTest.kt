package app.home2

import android.view.View
import android.widget.GridView
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The header's add icon opens the icon settings pop-up, titled on its own background; an icon switched on there joins the header's icons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class IconSettingsPopupTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun anIconSwitchedOnInThePopupJoinsTheHeader() {
        app.start()
        app.logIn()
        val header = app.activity.binding.includedCardLayout.quickAccessIconList
        app.await { header.adapter != null }
        // message box, card choice, point barcode, pay app and the add icon
        assertEquals(5, header.adapter!!.itemCount)

        // the header row is laid out only on the tabs that show it: the add icon's row as the list binds it
        val adapter = header.adapter!!
        val add = adapter.createViewHolder(header, 0).also { adapter.bindViewHolder(it, adapter.itemCount - 1) }
        add.itemView.findViewById<View>(R.id.main_layout).performClick()
        app.settle()
        // the pop-up stands on its own background under its title
        val popup = shadowOf(app.activity.application).latestPopupWindow.contentView
        assertNotNull(popup.background)
        assertTrue(app.texts(popup).contains("Header icons"))
        val page = app.activity.supportFragmentManager.fragments.filterIsInstance<ItemGridFragment>().first()
        val grid = page.requireView().findViewById<GridView>(R.id.quick_access_icon_settings_list)
        // the bank app's icon, off so far
        grid.adapter.getView(4, null, grid).performClick()
        app.settle()

        assertEquals("01234", app.activity.sharedViewModel.getPreferenceStore().getCardHeaderIcon())
        assertEquals(6, header.adapter!!.itemCount)

        // the message box's icon always stays
        grid.adapter.getView(0, null, grid).performClick()
        app.settle()
        assertEquals("01234", app.activity.sharedViewModel.getPreferenceStore().getCardHeaderIcon())
    }
}
