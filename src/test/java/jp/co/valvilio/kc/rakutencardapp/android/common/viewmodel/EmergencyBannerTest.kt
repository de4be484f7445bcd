package jp.co.valvilio.kc.rakutencardapp.android.common.viewmodel

import android.content.DialogInterface
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.HomeFragmentBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** I5: the header's emergency banner for the home tab shows on home until the member closes it for now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class EmergencyBannerTest {
    @get:Rule
    val app = HomeApp()

    @Test
    fun theHomeTabsEmergencyBannerShowsUntilClosed() {
        app.start()
        app.logIn()
        val banner = DataBindingUtil.getBinding<HomeFragmentBinding>(app.home()!!.requireView())!!.bannerBottom
        app.await { banner.visibility == View.VISIBLE }
        assertEquals("一部のサービスを休止しています", banner.bannerMessage.text.toString())

        banner.bannerCloseButton.performClick()
        (ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.settle()

        assertEquals(View.GONE, banner.visibility)
    }
}
