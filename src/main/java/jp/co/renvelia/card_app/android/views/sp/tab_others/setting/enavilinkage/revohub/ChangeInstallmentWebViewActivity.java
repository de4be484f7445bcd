package jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseWebActivity;

/**
 *分割払い回数変更WebViewActivity
 *
 */
public class ChangeInstallmentWebViewActivity extends BaseWebActivity {

    /**
     * 表示するURLを取得する。
     *
     * @return URL
     */
    @Override
    protected String getPageUrl() {
        // The revolving hub builds its links with false, but this screen wraps the installment URL
        // with true.
        return getUrlHelper().createBelrifenLinkageUrl(WebUrls.getChangeInstallmentUrl(), true);
    }
}
