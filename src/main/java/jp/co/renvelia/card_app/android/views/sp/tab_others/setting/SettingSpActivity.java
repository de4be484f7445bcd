package jp.co.renvelia.card_app.android.views.sp.tab_others.setting;

import android.os.Bundle;
import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.disable.SettingDisableApplicationLockSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.enable.SettingEnableApplicationLockSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.cardchange.CardChangeSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.application.pushpermission.PushPermissionSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.information.appinfo.AppInfoSpActivity;
import jp.co.renvelia.card_app.android.views.sp.tab_others.setting.enavilinkage.revohub.RevolvingHubActivity;

/**
 * 設定画面。メニュータブの設定ボタンから開き、各設定画面へ遷移する。
 */
public class SettingSpActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_card_change_cell:
                launchActivity(CardChangeSpActivity.class);
                break;
            case R.id.setting_push_permission_cell:
                launchActivity(PushPermissionSpActivity.class);
                break;
            case R.id.setting_application_lock_cell:
                // ロックの設定状態に応じて、解除画面か設定画面を開く
                if (getStartupManager().isAppLockEnabled()) {
                    launchActivity(SettingDisableApplicationLockSpActivity.class);
                } else {
                    launchActivity(SettingEnableApplicationLockSpActivity.class);
                }
                break;
            case R.id.setting_revolving_hub_cell:
                launchActivity(RevolvingHubActivity.class);
                break;
            case R.id.setting_app_info_cell:
                launchActivity(AppInfoSpActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_sp);

        setBackButtonVisibility(View.VISIBLE);
        setActionButtonVisibility(View.GONE);
        setTitle(R.string.common_setting);

        findViewById(R.id.setting_card_change_cell).setOnClickListener(this);
        findViewById(R.id.setting_push_permission_cell).setOnClickListener(this);
        findViewById(R.id.setting_application_lock_cell).setOnClickListener(this);
        findViewById(R.id.setting_revolving_hub_cell).setOnClickListener(this);
        findViewById(R.id.setting_app_info_cell).setOnClickListener(this);
    }
}
