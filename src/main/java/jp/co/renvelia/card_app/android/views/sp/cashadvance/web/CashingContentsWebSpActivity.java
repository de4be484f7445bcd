/*
 * A WebViewActivity whose only change is the start URL, taken from WebUrls for the cashing
 * contents.
 */
package jp.co.renvelia.card_app.android.views.sp.cashadvance.web;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * Supplies the cashing contents URL to WebViewActivity.
 */
public class CashingContentsWebSpActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        // The URL is read from WebUrls each time WebViewActivity asks.
        return WebUrls.getCashingContentsUrl();
    }
}
