/*
 * Opens a web page for the registration banner: the start URL is the web base URL plus the banner
 * link path for the logic's banner id. That URL is passed through substituteTemplate along with
 * the logic's one-time token flag.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * SP 版: 登録完了 Web 画面
 */
public class CardRegistrationDoneSpWebActivity extends WebViewActivity {

    @Override
    protected String getStartUrl() {
        String bannerId = getBelrifenRegistrationLogic().getBannerId();
        boolean isNeedOneTimeToken = getBelrifenRegistrationLogic().isNeedOneTimeToken();

        String urlBase = WebUrls.getBaseUrl()
                + WebUrls.getBannerLinkPath(bannerId);

        return getAuthenticationLogic().substituteTemplate(urlBase, isNeedOneTimeToken);
    }

}
