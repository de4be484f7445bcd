/*
 * Shows the app agreement screen. onCreate inflates the agreement layout, sets the title and back
 * text, then hides the action button and the agreement header text, and onResume reports the
 * screen to analytics each time it comes to the foreground.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class SettingAppAgreementSpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_agreement_sp);
        setTitle(R.string.agreement_title_text);
        setBackButtonText(R.string.common_back);
        hideAgreementHeader();
    }

    /**
     * Must run after setContentView so that the header view exists in the inflated layout.
     */
    public void hideAgreementHeader() {
        setActionButtonVisibility(View.GONE);
        TextView headerText = (TextView) findViewById(R.id.agreement_header_textview);
        headerText.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.settingAgreement,
                Analytics.AnalyticsCategory.setting);
    }
}
