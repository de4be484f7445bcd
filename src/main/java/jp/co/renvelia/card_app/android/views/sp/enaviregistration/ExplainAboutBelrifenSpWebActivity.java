/*
 * A web screen that opens the explanation page URL taken from WebUrls.
 */
package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class ExplainAboutBelrifenSpWebActivity extends WebViewActivity {

	protected String getStartUrl() {
		return WebUrls.getBelrifenExplanationUrl();
	}
}
