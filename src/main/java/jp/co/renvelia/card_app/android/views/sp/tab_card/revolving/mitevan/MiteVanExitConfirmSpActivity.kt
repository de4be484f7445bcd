package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.common.utils.KeyEventUtils
import jp.co.renvelia.card_app.android.data.ValidationResult
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanConfirmBaseActivity

/**
 * Activity which shows the auto revolving exit confirmation screen in sp
 * when a user exits from auto revolving service
 *
 */
class MiteVanExitConfirmSpActivity : MiteVanConfirmBaseActivity(MiteVanExitCompleteSpActivity::class.java) {


    /**
     * Function to submit exit service
     *
     */
    private fun submitExit() {
        // cancel the revolving request
        getRevolvingRequest().cancel()

        // cancel the auto revolving request
        getMiteVanRequest().cancel()

        // entry status
        val entryStatus = EnteredStatus.NOT_ENTERED
        // submit status
        executeMiteVan(entryStatus)
    } // end function - submitExit()


    // LCM method
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before the view lookups below, since findViewById only searches the content
        // view the activity has at that point.
        super.onCreate(savedInstanceState)

        // get references to views
        val mainText = findViewById<TextView>(R.id.auto_revolving_confirm_main_text)
        val noteText = findViewById<TextView>(R.id.auto_revolving_confirm_note)
        val submitButton = findViewById<Button>(R.id.auto_revolving_submit_button)

        // if any views are absent, show error dialog and close the screen
        if (mainText == null || noteText == null || submitButton == null) {
            // If any view is missing, an OK dialog with an empty validation result is shown. Its
            // button closes the confirm screen instead of leaving an unusable page.
            DialogUtils.showDialog(this, ValidationResult.empty(), object : DialogUtils.DialogButton(R.string.common_ok) {
                override fun onButtonClick(dialog: DialogInterface, parameters: Array<Any>) {
                    closeScreen()
                }
            }, null)
            // Returning here skips the text, margin and listener setup, so no null view is used.
            return
        }

        // set text data
        mainText.setText(R.string.auto_revo_service_exit_confirm)
        noteText.setText(R.string.auto_revo_service_exit_confirm_note)
        submitButton.setText(R.string.auto_revo_exit_button_text)

        // adjust bottom margin
        KeyEventUtils.setBottomMargin(noteText, R.dimen.auto_revo_confirm_complete_sub_text_bottom_margin)

        // set event callback
        submitButton.setOnClickListener {
            // First cancels both the revolving request and the auto revolving request, then
            // submits EnteredStatus.NOT_ENTERED. The base class was given
            // MiteVanExitCompleteSpActivity as the screen that follows.
            submitExit()
        }
    } // end function - onCreate()


    // LCM method
    override fun onResume() {
        // Logged under the off-confirm event on every resume, separately from the entry confirm
        // screen.
        super.onResume()
        // track auto revolving exit confirm screen
        trackScreen(AnalyticsEvent.miteVanOffConfirm, AnalyticsCategory.miteVan)
    } // end function - onResume()
} // end class - MiteVanExitConfirmSpActivity
