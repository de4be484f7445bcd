/*
 * Web view screen for changing installments from the statement detail; its start URL goes through
 * the authentication logic's substituteTemplate with true.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.detail;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class ChangeInstallmentFromStatementDetailWebViewActivity extends WebViewActivity {
    @Override
    protected String getStartUrl() {
        // Builds the page address from the WebUrls installment URL.
        return getAuthenticationLogic().substituteTemplate(WebUrls.getChangeInstallmentUrl(), true);
    }
}
