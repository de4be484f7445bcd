/*
 * Opens the message box list in a web view, starting from the message box URL template as filled
 * in by the authentication logic.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_card.messagebox.list;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class MessageboxListSpWebActivity extends WebViewActivity {
    @Override
    protected String getStartUrl() {
        return getAuthenticationLogic().substituteTemplate(WebUrls.getMessageboxListUrl(), true);
    }
}
