package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.common.utils.DialogUtils
import jp.co.renvelia.card_app.android.data.ValidationResult
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsCategory
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants.AnalyticsEvent
import jp.co.renvelia.card_app.android.views.base.tab_card.revolving.mitevan.MiteVanCompleteBaseActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity

/**
 * Activity which shows the auto revolving entry complete screen in sp
 * when a user enters into auto revolving service
 *
 */
class MiteVanEntryCompleteSpActivity : MiteVanCompleteBaseActivity() {

    /**
     * Navigates to revolving list screen in SP
     */
    private fun navigateToRevolvingList() {
        pushActivity(RevolvingListSpActivity::class.java)
    }

    // LCM method
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before the view lookups below, since findViewById only searches the content
        // view the activity has at that point.
        super.onCreate(savedInstanceState)

        // get references to views
        val mainText = findViewById<TextView>(R.id.auto_revolving_complete_main_text)
        val noteText = findViewById<TextView>(R.id.auto_revolving_complete_note)
        val noteText2 = findViewById<TextView>(R.id.auto_revolving_complete_note2)
        val navigateButton = findViewById<Button>(R.id.auto_revolving_navigate_button)

        // if any views are absent, display an error dialog and close the screen
        if (mainText == null || noteText == null || noteText2 == null || navigateButton == null) {
            // If any view is missing, the screen is not filled in. An OK dialog with an empty
            // validation result is shown, and its button closes the entry screen.
            DialogUtils.showDialog(this, ValidationResult.empty(), object : DialogUtils.DialogButton(R.string.common_ok) {
                override fun onButtonClick(dialog: DialogInterface, parameters: Array<Any>) {
                    closeScreen()
                }
            }, null)
            // Returning here keeps the code below from using a null view. Past this check, all
            // four views are known to be non-null.
            return
        }

        // set text data
        mainText.setText(R.string.auto_revo_service_entry_complete)
        noteText.setText(R.string.auto_revo_service_entry_complete_note)
        // Only the first note is recoloured. It uses the rc_red_1 colour resource, and the second
        // note keeps its layout colour.
        noteText.setTextColor(ContextCompat.getColor(this, R.color.rc_red_1))
        noteText2.setText(R.string.auto_revo_service_entry_complete_note2)
        // show note text 2.
        noteText2.visibility = View.VISIBLE
        navigateButton.setText(R.string.auto_revo_navigate_to_revo_button_text)

        // set event callback
        navigateButton.setOnClickListener {
            navigateToRevolvingList()
        }
    } // end function - onCreate()


    // LCM method
    override fun onResume() {
        super.onResume()
        // track auto revolving complete screen
        trackScreen(AnalyticsEvent.miteVanComplete, AnalyticsCategory.miteVan)
    } // end function - onResume()
} // end class - MiteVanEntryCompleteSpActivity
