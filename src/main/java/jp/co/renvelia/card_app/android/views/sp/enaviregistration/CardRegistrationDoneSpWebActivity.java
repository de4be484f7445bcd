package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseWebActivity;

/**
 * SP 版: 登録完了 Web 画面
 */
public class CardRegistrationDoneSpWebActivity extends BaseWebActivity {

    @Override
    protected String buildUrl() {
        // The URL is the base URL plus the link path for the banner ID. A one-time token is added
        // only when the logic requires it.
        String bannerId = getRegistrationLogic().getBannerId();
        boolean isNeedOneTimeToken = getRegistrationLogic().isNeedOneTimeToken();

        String urlBase = WebUrls.getBaseUrl()
                + WebUrls.getBannerLinkPath(bannerId);

        return getWebLogic().createUrlWithToken(urlBase, isNeedOneTimeToken);
    }

}
