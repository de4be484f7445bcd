/*
 * Web view whose progress overlay gets the default message only the first time progress shows,
 * while getStartUrl supplies no URL.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import jp.co.valvilio.kc.rakutencardapp.android.R
import jp.co.renvelia.card_app.android.views.base.WebViewActivity

class CardStatementWebActivity : WebViewActivity() {

    private var isFirstLoadingStarted: Boolean = false

    override fun showProgress() {
        super.showProgress()

        // The flag stays set, so later loads keep whatever message is current.
        if (!isFirstLoadingStarted) {
            isFirstLoadingStarted = true
            progressOverlay.setProgressMessage(R.string.progress_message_label_default)
        }
    }

    override fun getStartUrl(): String? {
        return null
    }
}
