package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.constants.EnteredStatus
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.data.ValidationResult
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanConfirmBaseActivity

/**
 * Activity which shows the auto revolving confirmation screen in sp
 * when a user enters into auto revolving service
 *
 */
class MiteVanEntryConfirmSpActivity : MiteVanConfirmBaseActivity(MiteVanEntryCompleteSpActivity::class.java) {


    /**
     * Function to enter auto revolving service
     *
     */
    private fun submitEntry() {
        // entry status
        val entryStatus = EnteredStatus.ENTERED
        // submit status
        executeMiteVan(entryStatus)
    } // end function - submitEntry()


    // LCM method
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before the view lookups below, since findViewById only searches the content
        // view the activity has at that point.
        super.onCreate(savedInstanceState)

        // clear title bar text
        setTitle(R.string.empty)

        // get references to views
        val mainText = findViewById<TextView>(R.id.auto_revolving_confirm_main_text)
        val noteText = findViewById<TextView>(R.id.auto_revolving_confirm_note)
        val messageText = findViewById<TextView>(R.id.auto_revolving_confirm_message)
        val submitButton = findViewById<Button>(R.id.auto_revolving_submit_button)

        // if any views are absent, show error dialog and close the screen
        if (mainText == null || noteText == null || submitButton == null) {
            // If the main text, note or submit button is missing, an OK dialog with an empty
            // validation result is shown. Its button closes the confirm screen.
            DialogUtils.showDialog(this, ValidationResult.empty(), object : DialogUtils.DialogButton(R.string.common_ok) {
                override fun onButtonClick(dialog: DialogInterface, parameters: Array<Any>) {
                    closeScreen()
                }
            }, null)
            // Returning here stops any text or listener from being set on a partly missing screen.
            return
        }

        // set text data
        mainText.setText(R.string.auto_revo_service_entry_confirm)
        noteText.setText(R.string.auto_revo_service_entry_confirm_note)
        messageText.setText(R.string.auto_revo_service_entry_confirm_message)
        submitButton.setText(R.string.auto_revo_entry_button_text)

        // set event callback
        submitButton.setOnClickListener {
            // Submits EnteredStatus.ENTERED through the base class, which was given
            // MiteVanEntryCompleteSpActivity as the screen that follows.
            submitEntry()
        }
    } // end function - onCreate()


    // LCM method
    override fun onResume() {
        // Tracked on every resume, so returning to this screen from elsewhere logs it again.
        super.onResume()
        // track auto revolving entry confirm screen
        trackScreen(AnalyticsEvent.miteVanConfirm, AnalyticsCategory.miteVan)
    } // end function - onResume()
} // end class - MiteVanEntryConfirmSpActivity
