/*
 * Shows the application information menu and routes each tapped cell to its own screen. onCreate
 * inflates the layout, configures the shared title bar, then registers this activity as the click
 * listener for five cells. onClick maps the tapped view's id to one target activity. onResume
 * sends the screen-view event on every return to this screen.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.information.appinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.conditionalbuild.HttpBridge;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appagreement.SettingAppAgreementSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.deviceinfo.DeviceInfoSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.howtoapp.HowToAppSpWebActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.licenseinfo.LicenseInfoSpWebActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.privacypolicy.PrivacyPolicySpWebActivity;

public class AppInfoSpActivity extends BaseActivity implements View.OnClickListener {

    /**
     * タイトル枠セットアップ
     */
    private void setupTitleBar() {
        setBackButtonVisibility(View.VISIBLE);
        setActionButtonVisibility(View.GONE);
        setTitle(R.string.string_application_information);

        // The back button is labelled with the settings tab name, not the common back text used on
        // the screens this menu opens.
        setBackButtonText(R.string.setting_tab_label);
    }

    /**
     * Looks views up in the content view, so it only works after setContentView, and each listed
     * id must exist in app_info_sp.
     */
    public void setupClickListeners() {
        findViewById(R.id.privacy_policy_cell).setOnClickListener(this);
        findViewById(R.id.agreement_cell).setOnClickListener(this);
        findViewById(R.id.how_to_use_cell).setOnClickListener(this);
        findViewById(R.id.device_info_cell).setOnClickListener(this);
        findViewById(R.id.license_info_cell).setOnClickListener(this);
        // Hands the content area layout and this activity to HttpBridge.attachLayout once per
        // onCreate, after the cell listeners are set.
        HttpBridge.attachLayout(this, (LinearLayout) findViewById(R.id.content_arealayout));
    }

    // クリックイベントに対する処理
    @Override
    public void onClick(View v) {
        // A view whose id matches none of the five cases falls through the switch, and nothing is
        // launched.
        switch (v.getId()) {
            case R.id.privacy_policy_cell:
                launchActivity(PrivacyPolicySpWebActivity.class);
                break;
            case R.id.agreement_cell:
                launchActivity(SettingAppAgreementSpActivity.class);
                break;
            case R.id.how_to_use_cell:
                launchActivity(HowToAppSpWebActivity.class);
                break;
            case R.id.device_info_cell:
                launchActivity(DeviceInfoSpActivity.class);
                break;
        case R.id.license_info_cell:
                launchActivity(LicenseInfoSpWebActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_info_sp);

        // 共通タイトル枠調整
        setupTitleBar();

        // クリックリスナー設定
        setupClickListeners();
    }

    @Override
    protected void onResume() {
        // Runs on first display and again whenever the user comes back from a launched screen, so
        // the event is sent once per visit.
        super.onResume();

        // アプリ情報画面の遷移イベント送信
        trackScreen(
                Analytics.AnalyticsEvent.settingInfo
                , Analytics.AnalyticsCategory.setting
        );
    }
}
