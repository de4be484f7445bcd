package jp.co.valvilio.kc.rakutencardapp.android.common.view.pan

import android.view.View
import android.widget.NumberPicker
import androidx.viewpager.widget.ViewPager
import app.databinding.FragmentPanSmsSendingBinding
import app.databinding.PanDateOfBirthSmsInputBinding
import app.start.StartApplication
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.valvilio.kc.rakutencardapp.android.home.view.ui.HomeApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import pan.ui.PanCardDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J2: the SMS code and the date of birth register this device, and the card number button then shows the number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartApplication::class)
class PanDateOfBirthAndSmsInputFragmentTest {
    @get:Rule
    val app = HomeApp()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aWrongCodeIsRejectedAndTheRightOneShowsTheCardNumber() {
        app.start()
        app.logIn()
        // Home checks the card-number service after the login and offers the registration
        app.await { app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog")?.view != null }
        app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog")!!.requireView()
            .findViewById<View>(R.id.start_registration_button).performClick()
        app.settle()
        assertTrue(app.texts(app.screen().requireView()).contains("Send the code by SMS"))
        FragmentPanSmsSendingBinding.bind(app.screen().requireView()).smsSendButton.performClick()
        app.await { app.screen() is PanDateOfBirthAndSmsInputFragment }

        val input = PanDateOfBirthSmsInputBinding.bind(app.screen().requireView())
        // the date and the code carry their labels, the buttons their words
        assertTrue(app.texts(input.root).containsAll(listOf("Date of birth", "Code from the SMS", "Next", "Send again")))
        input.dateOfBirthInputTextBox.performClick()
        app.settle()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<NumberPicker>(R.id.pan_picker_year).value = 5 // 1990, the middle of the years around the member's
        picker.findViewById<NumberPicker>(R.id.pan_picker_month).value = 1
        picker.findViewById<NumberPicker>(R.id.pan_picker_date).value = 15
        picker.findViewById<View>(R.id.pan_date_of_birth_decide_button).performClick()
        val code = app.server.lastSms("09012345678")
        input.otpInputTextBox.setText(if (code == "000000") "111111" else "000000")
        input.panRegistrationNextButton.performClick()
        app.settle()
        // the server's refusal brings the error dialog
        app.await { ShadowDialog.getLatestDialog().let { it !== picker && it.isShowing } }
        assertTrue(app.screen() is PanDateOfBirthAndSmsInputFragment)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        input.otpInputTextBox.setText(code)
        input.panRegistrationNextButton.performClick()
        app.await { app.screen() is PanRegistrationCompletedFragment }
        val completed = app.texts(app.screen().requireView())
        assertTrue(completed.toString(), completed.containsAll(listOf(app.activity.getString(R.string.pan_registration_completed_title),
            app.activity.getString(R.string.pan_registration_completed_next), app.activity.getString(R.string.pan_registration_completed_warn_peep))))
        app.activity.findViewById<View>(R.id.pan_registration_completion_next_button).performClick()
        app.await { app.home()?.view?.findViewById<View>(R.id.home_loading)?.visibility == View.GONE }
        // Home keeps its own header (none, and the tabs) under the dialogs that it opens, not the flow's "Card number"
        assertFalse(app.activity.binding.tabTitle.isShown)
        assertTrue(app.activity.binding.bottomNavigation.isShown)

        // The device now counts as registered: the button asks for the biometric check instead of
        // explaining the registration.
        val pager = app.home()!!.requireView().findViewById<ViewPager>(R.id.home_card_info_card_pager)
        // the cards come after the loading ends
        app.await { pager.childCount > 0 }
        pager.getChildAt(0).findViewById<View>(R.id.card_pan_disclosure_button).performClick()
        app.await { app.activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
        assertNull(app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog"))
        // A passed biometric check opens the card number sheet (the device's sensor stands outside)
        PanCardDialog.newInstance("DISPLAY").show(app.activity.supportFragmentManager, "PanCardDialog")
        app.await { app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog")?.view != null }
        app.await { "4980000000001234" in app.texts(app.activity.supportFragmentManager.findFragmentByTag("PanCardDialog")!!.requireView()) }
    }
}
