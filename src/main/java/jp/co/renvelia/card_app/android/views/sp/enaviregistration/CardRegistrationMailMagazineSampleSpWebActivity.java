package jp.co.renvelia.card_app.android.views.sp.enaviregistration;

import jp.co.renvelia.card_app.android.common.conditionalbuild.core.WebUrls;
import jp.co.renvelia.card_app.android.views.base.WebViewActivity;

public class CardRegistrationMailMagazineSampleSpWebActivity extends WebViewActivity {
	@Override
	protected String getStartUrl() {
		// The sample page number of the mail magazine picked in the list is inserted into the
		// mail magazine sample URL format.
		return String.format(WebUrls.getMailMagazineSampleUrlFormat(), getBelrifenRegistrationLogic().getSelected().getSamplePageNum());
	}
}
