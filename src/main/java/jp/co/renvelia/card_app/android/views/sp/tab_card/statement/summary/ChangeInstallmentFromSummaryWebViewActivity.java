package jp.co.renvelia.card_app.android.views.sp.tab_card.statement.summary;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.EnvironmentConfig;
import jp.co.renvelia.card_app.android.views.base.BaseWebViewActivity;

public class ChangeInstallmentFromSummaryWebViewActivity extends BaseWebViewActivity {

    /**
     * This URL goes through buildUrl with the flag true before loading, unlike
     * IntroductionSummarySpWebActivity.
     */
    @Override
    protected String getLoadUrl() {
        return getCommonLogic().buildUrl(EnvironmentConfig.getChangeInstallmentUrl(), true);
    }
}
