/*
 * Web screen whose starting page is the license-information URL from WebUrls; all other behaviour
 * comes from WebViewActivity.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.licenseinfo;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class LicenseInfoSpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        return WebUrls.getLicenseInfoUrl();
    }

}
