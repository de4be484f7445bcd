/*
 * Shows the result screen after a revolving change, filling the count and amount from
 * cardLogic.revolvingResult and picking the notes and analytics page name from its serviceError
 * status. onCreate must settle PAGE_NAME before onResume reports it through trackPageView, so the
 * logged page matches the notes shown. Taps on the two result cells open either the MiteVan entry
 * settings, with an extra logged event, or the revolving list. Both back paths restart
 * HomeTabSpActivity as root instead of returning to earlier steps.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.done

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants as Analytics
import jp.co.renvelia.card_app.android.views.base.BaseActivity
import jp.co.renvelia.card_app.android.views.common.HomeTabSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan.MiteVanEntrySettingSpActivity
import jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.list.RevolvingListSpActivity

open class RevolvingDoneSpActivity : BaseActivity(), View.OnClickListener {

    /**
     * Mutable so onCreate can swap in a status-specific event; if no status check matches, this
     * pattern A default is what gets tracked.
     */
    private var PAGE_NAME: Analytics.AnalyticsEvent = Analytics.AnalyticsEvent.atoRevolvingCompletePatternA
    private val PAGE_GROUP: Analytics.AnalyticsCategory = Analytics.AnalyticsCategory.atoRevolving

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.revolving_complete_pattern_a)

        this.setRightButtonText(R.string.common_close)
        // 0 equals View.VISIBLE, so the close button is shown.
        this.setRightButtonsVisibility(0)
        this.setRightButtonsEnabled(true)
        this.setBackButtonVisibility(View.GONE)
        this.setTitle(R.string.revolving_credit_complete_title)
        this.setBackButtonStyle(View.INVISIBLE)

        // Each lookup is asserted non-null, so a layout lacking any of these ids makes onCreate
        // throw a NullPointerException.
        val completeNote1 = findViewById<TextView>(R.id.revolving_credit_complete_note)!!
        val completeNote2 = findViewById<TextView>(R.id.revolving_credit_complete_success_note)!!
        val modifyRevolvingButton = findViewById<LinearLayout>(R.id.revolving_done_change_revolving_item_cell)!!
        val miteVanCaption = findViewById<TextView>(R.id.revolving_done_automatic_revolving_item_header)!!
        val miteVanButton = findViewById<RelativeLayout>(R.id.revolving_done_automatic_revolving_item_cell)!!

        val totalCnt = findViewById<TextView>(R.id.total_count_value)!!
        val totalAmount = findViewById<TextView>(R.id.total_amount_value)!!

        // All counts, notes and MiteVan visibility below come from this single result object.
        val revolvingCredit = this.cardLogic.revolvingResult

        // statementCount fills the format placeholder, while changedAmount is shown as given with
        // no formatting.
        totalCnt.text = this.getString(R.string.revolving_credit_total_count_suffix_format, revolvingCredit.statementCount)
        totalAmount.text = revolvingCredit.changedAmount

        // The first matching result status decides the page name and the notes shown
        if (revolvingCredit.serviceError.isLimitOver()) {
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternALimitOver
            completeNote1.setText(R.string.revolving_credit_complete_note2_text)
            completeNote2.setText(R.string.revolving_credit_success_note2_text)
        } else if (revolvingCredit.serviceError.isThisMonth()) {
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternAThisMonth
            completeNote1.setText(R.string.revolving_credit_complete_note3_text)
            completeNote2.setText(R.string.revolving_credit_success_note3_text)
        } else if (revolvingCredit.serviceError.isLimitOverThisMonth()) {
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternALimitOverThisMonth
            completeNote1.setText(R.string.revolving_credit_complete_note1_text)
            completeNote2.setText(R.string.revolving_credit_success_note1_text)
        } else if (revolvingCredit.serviceError.isError()) {
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternAError
            completeNote1.setText(R.string.revolving_credit_complete_note5_text)
            completeNote2.setText(R.string.revolving_credit_success_note5_text)
        } else if (revolvingCredit.serviceError.isErrorThisMonth()) {
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternAErrorThisMonth
            completeNote1.setText(R.string.revolving_credit_complete_note6_text)
            completeNote2.setText(R.string.revolving_credit_success_note6_text)
        } else if (revolvingCredit.serviceError.isCompleted()) {
            // Same event as the field default, so a completed result changes only the notes; with
            // no match, the notes keep the layout's own text.
            PAGE_NAME = Analytics.AnalyticsEvent.atoRevolvingCompletePatternA
            completeNote1.setText(R.string.revolving_credit_complete_note4_text)
            completeNote2.setText(R.string.revolving_credit_success_note4_text)
        }

        // The modify cell is always wired, unlike MiteVan, whose cell may be hidden.
        modifyRevolvingButton.setOnClickListener(this)

        // Caption and cell use the same check in opposite form, so they are always shown or hidden
        // together.
        miteVanCaption.visibility = if (revolvingCredit.isMiteVanAvailable()) View.VISIBLE else View.GONE
        miteVanButton.visibility = if (!revolvingCredit.isMiteVanAvailable()) View.GONE else View.VISIBLE
        // Wired even when hidden, but a GONE view takes no taps, so this path only fires when
        // MiteVan is available.
        miteVanButton.setOnClickListener(this)
    }

    /**
     * Dispatch by view id; clicks from any other view are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.revolving_done_automatic_revolving_item_cell -> {
                // Only the MiteVan path logs an extra event before navigating.
                this.firebaseService.logMiteVanCompleteAtoRevolving()
                navigateTo(MiteVanEntrySettingSpActivity::class.java)
            }
            R.id.revolving_done_change_revolving_item_cell -> {
                navigateTo(RevolvingListSpActivity::class.java)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a pushed screen logs the page view again.
        trackPageView(PAGE_NAME, PAGE_GROUP)
    }

    /**
     * Hardware back and goBack share this target, skipping the screens that led here.
     */
    override fun onBackPressed() {
        startRootActivity(HomeTabSpActivity::class.java, BaseActivity.TransitionType.SET_TO_BOTTOM)
    }

    override fun goBack() {
        startRootActivity(HomeTabSpActivity::class.java, BaseActivity.TransitionType.SET_TO_BOTTOM)
    }
}
