package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.BaseWebActivity;

public class ExplainAboutBelrifenSpWebActivity extends BaseWebActivity {

	/**
	 * Fixed explanation page; no registration state goes into this URL.
	 */
	protected String getUrl() {
		return WebUrls.getBelrifenExplanationUrl();
	}
}
