/*
 * Opens the revolving explanation page in a web view, reached from the automatic revolving entry
 * screen, starting from that URL template as filled in by the authentication logic.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.revolving.mitevan;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

/**
 * リボ説明画面 SP（WebView）
 */
public class RevolvingInstructionsFromAutoRevoSpWebActivity extends WebViewActivity {
    @Override
    protected String getStartUrl() {
        return getAuthenticationLogic().substituteTemplate(WebUrls.getRevolvingInstructionsUrl(), true);
    }
}
