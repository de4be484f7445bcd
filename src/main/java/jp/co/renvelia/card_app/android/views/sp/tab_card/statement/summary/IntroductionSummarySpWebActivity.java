/*
 * Opens the introduction summary web page at the URL the builder returns, with no template
 * substitution.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BelrifenUrlBuilder;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class IntroductionSummarySpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return BelrifenUrlBuilder.getIntroductionSummaryUrl();
    }
}
