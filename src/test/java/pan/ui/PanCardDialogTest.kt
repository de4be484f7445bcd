package pan.ui

import android.graphics.Rect
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.common.view.pan.PanSmsSendingFragment
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** J2: the card's number button on the home tab leads a device without the card-number service to its registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class PanCardDialogTest {
    @get:Rule
    val app = HomeApp()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardNumberButtonOfAnUnregisteredDeviceExplainsTheServiceAndStartsItsRegistration() {
        app.start()
        app.logIn()
        val pager = app.home()!!.requireView().findViewById<ViewPager>(R.id.home_card_info_card_pager)
        // the card pages are laid out with the home's data, which can be after the loading ends
        app.await { pager.childCount > 0 }

        // The first page is the first card's, the one shown.
        pager.getChildAt(0).findViewById<View>(R.id.card_pan_disclosure_button).performClick()
        app.await { app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog") != null }
        val sheet = app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog")!!
        // its nine texts, the close control and the start button read in words, the button in sight
        assertEquals(11, app.texts(sheet.requireView()).size)
        val start = sheet.requireView().findViewById<View>(R.id.start_registration_button)
        assertTrue(start.getGlobalVisibleRect(Rect()))
        start.performClick()
        app.settle()

        assertTrue(app.screen() is PanSmsSendingFragment)
    }
}
