package jp.co.renvelia.card_app.android.views.sp.cashadvance.web;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseWebActivity;

/**
 * Supplies the cash advance precautions URL to BaseWebActivity.
 */
public class CashAdvancePrecautionsWebSpActivity extends BaseWebActivity {

    @Override
    protected String getWebUrl() {
        return WebUrls.getCashAdvancePrecautionsUrl();
    }
}
