/*
 * Opens the change-installment web page, first letting the authentication logic fill in the URL
 * template.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class ChangeInstallmentFromSummaryWebViewActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return getAuthenticationLogic().substituteTemplate(WebUrls.getChangeInstallmentUrl(), true);
    }
}
