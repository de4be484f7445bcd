/*
 * Opens the installment change page by filling the WebUrls.changeInstallmentFormat() template
 * through authenticationLogic.substituteTemplate with its flag set true.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.list

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls
import jp.co.renvelia.card_app.android.views.base.WebViewActivity

class ChangeInstallmentFromStatementListWebViewActivity : WebViewActivity() {

    override fun getStartUrl(): String {
        return this.authenticationLogic.substituteTemplate(WebUrls.changeInstallmentFormat(), true)
    }
}
