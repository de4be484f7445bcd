/*
 * Web screen whose starting page is the how-to-use URL from WebUrls; all other behaviour comes
 * from WebViewActivity.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.howtoapp;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class HowToAppSpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return WebUrls.getHowToAppUrl();
    }

}
