package jp.co.renvelia.card_app.android.views.sp.cashadvance.web;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseWebActivity;

/**
 * Supplies the cashing contents URL to BaseWebActivity.
 */
public class CashingContentsWebSpActivity extends BaseWebActivity {

    @Override
    protected String getWebUrl() {
        return WebUrls.getCashingContentsUrl();
    }
}
