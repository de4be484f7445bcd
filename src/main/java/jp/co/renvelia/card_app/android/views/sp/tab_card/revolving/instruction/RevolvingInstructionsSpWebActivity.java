/*
 * Shows the revolving instructions web page, starting from the revolving instructions URL after
 * the authentication logic's substituteTemplate fills it, with true as its flag.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.instruction;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class RevolvingInstructionsSpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return getAuthenticationLogic().substituteTemplate(WebUrls.revolvingInstructionsUrl(), true);
    }

}
