package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.EnvironmentConfig;
import jp.co.renvelia.card_app.android.views.base.BaseWebViewActivity;

public class IntroductionSummarySpWebActivity extends BaseWebViewActivity {

    /**
     * This loads the configured URL as it is, without buildUrl.
     */
    @Override
    protected String getLoadUrl() {
        return EnvironmentConfig.getIntroductionSummaryUrl();
    }
}
