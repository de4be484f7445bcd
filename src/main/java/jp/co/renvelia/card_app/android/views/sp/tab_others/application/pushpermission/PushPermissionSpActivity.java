package jp.co.renvelia.card_app.android.views.sp.tab_others.application.pushpermission;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.data.pushnotification.PushNotificationData;
import jp.co.renvelia.card_app.android.logic.DeepLinkHelper;
import jp.co.renvelia.card_app.android.logic.pushnotification.FcmTokenUpdater;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class PushPermissionSpActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, DeepLinkHelper {

    /*** Fields ***********************************************************************************/

    private LogicTask pendingTask;
    private SwitchCompat statementsSwitch = null;
    private SwitchCompat othersSwitch = null;
    private FcmTokenUpdater pushSettings;

    /*** Methods **********************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_permission_sp);

        setTitle(R.string.string_notification_label);
        setBackButtonLabel(R.string.setting_tab_label);

        pushSettings = getPushLogic();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.settingPush, Analytics.AnalyticsCategory.setting);
    }

    @Override
    public void onPushSettingsLoaded(ValidationResult localResult, PushNotificationData data) {
        hideProgress();
        if (localResult.isSuccess()) {
            // A successful load overwrites the locally stored flags with the server values before
            // the switches are refreshed.
            pushSettings.setOthersEnabled(data.isOthersAllowed());
            pushSettings.setStatementsEnabled(data.isStatementsAllowed());
            updateSwitches();
        }
    }

    @Override
    public void onPushSettingsUpdated(ValidationResult localResult, PushNotificationData data) {
        hideProgress();
        if (localResult.isSuccess()) {
            // Only after the server accepts the change are the switch states stored as the new
            // settings.
            pushSettings.setStatementsEnabled(statementsSwitch.isChecked());
            pushSettings.setOthersEnabled(othersSwitch.isChecked());
        } else {
            // On failure, the switches are reset to the last stored values.
            DialogUtils.showAlert(this, R.string.common_confirm, R.string.dialog_message_body_app108);
            updateSwitches();
        }
    }

    @Override
    public void onDeleteCompleted(ValidationResult validationResult, String deleteTargetUrl, String keyWord) {
        // nothing to do
    }

    public void initViews() {
        statementsSwitch = findViewById(R.id.statements_value_checkbox);
        // The stored values are shown first, before any listener is attached, so this initial
        // setChecked sends no update.
        statementsSwitch.setChecked(pushSettings.isStatementsEnabled());

        othersSwitch = findViewById(R.id.others_value_checkbox);
        othersSwitch.setChecked(pushSettings.isOthersEnabled());

        setHeaderVisibility(View.GONE);
        showProgress();

        // load the current push settings
        pushSettings.loadPushSettings(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

        // on cancel, stop the pending task and restore the switches
        showCancelableProgress(new Runnable() {
            @Override
            public void run() {
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                updateSwitches();
            }
        });

        // Both switch states are sent together, not only the toggled one.
        boolean useEnabled = statementsSwitch.isChecked();
        boolean infoEnabled = othersSwitch.isChecked();

        // analytics
        switch (buttonView.getId()) {
            case R.id.statements_value_checkbox:
                getAnalytics().trackPushSetting(Analytics.AnalyticsPushSetting.use, useEnabled);
                break;
            case R.id.others_value_checkbox:
                getAnalytics().trackPushSetting(Analytics.AnalyticsPushSetting.info, infoEnabled);
                break;
        }

        // Each toggle replaces pendingTask, so only the most recent request can be cancelled.
        pendingTask = pushSettings.updatePushSettings(useEnabled, infoEnabled, this);
    }

    private void updateSwitches() {
        statementsSwitch.setChecked(pushSettings.isStatementsEnabled());
        othersSwitch.setChecked(pushSettings.isOthersEnabled());
        // Listeners are attached only here, so the switches send no update until settings have
        // loaded successfully once.
        statementsSwitch.setOnCheckedChangeListener(this);
        othersSwitch.setOnCheckedChangeListener(this);
    }
}
