/*
 * Web screen for changing the number of installment payments. Its start URL is the
 * change-installment URL from WebUrls after it passes through the authentication logic's template
 * substitution.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 *分割払い回数変更WebViewActivity
 *
 */
public class ChangeInstallmentWebViewActivity extends WebViewActivity {

    /**
     * 表示するURLを取得する。
     *
     * @return URL
     */
    @Override
    protected String getStartUrl() {
        // The flag is true here, while the hub's other web links call substituteTemplate with
        // false.
        return getAuthenticationLogic().substituteTemplate(WebUrls.getChangeInstallmentUrl(), true);
    }
}
