/*
 * Web screen whose starting page is the privacy-policy URL from WebUrls; all other behaviour comes
 * from WebViewActivity.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.privacypolicy;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class PrivacyPolicySpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return WebUrls.getPrivacyPolicyUrl();
    }


}
