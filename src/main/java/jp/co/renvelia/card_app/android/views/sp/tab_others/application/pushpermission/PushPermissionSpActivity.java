/*
 * Screen with two switches for push notification settings, one for statements and one for other
 * notices, backed by the push permission logic. On create, the switches are set from the logic's
 * stored values and a request loads the server settings. Results come back through the
 * NotificationCallback methods. onNotificationAccepted copies the server flags into the logic and
 * redraws the switches. onNotificationRejected either commits the switch states or shows an alert
 * and rolls them back.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.pushpermission;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.pushnotification.PushNotificationSettings;
import jp.co.renvelia.card_app.android.logic.NotificationCallback;
import jp.co.renvelia.card_app.android.logic.pushnotification.PushPermissionLogic;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class PushPermissionSpActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, NotificationCallback {

    /*** Fields ***********************************************************************************/

    private LogicTask pendingTask;
    private SwitchCompat statementsSwitch = null;
    private SwitchCompat othersSwitch = null;
    private PushPermissionLogic pushSettings;

    /*** Methods **********************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.push_permission_sp);

        setTitle(R.string.string_notification_label);
        setBackButtonLabel(R.string.setting_tab_label);

        pushSettings = getPushNotificationLogic();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.settingPush, Analytics.AnalyticsCategory.setting);
    }

    @Override
    public void onNotificationAccepted(ServiceErrorResult localResult, PushNotificationSettings data) {
        hideProgress();
        if (localResult.isSuccess()) {
            // The campaign setting comes from the card info flag and the statement setting from
            // the card use flag. This matches othersSwitch and statementsSwitch in updateSwitches.
            pushSettings.setCampaignEnabled(data.isCardInfoNoticeFlag());
            pushSettings.setStatementEnabled(data.isCardUseNoticeFlag());
            updateSwitches();
        }
    }

    @Override
    public void onNotificationRejected(ServiceErrorResult localResult, PushNotificationSettings data) {
        hideProgress();
        if (localResult.isSuccess()) {
            // On success the switch states become the stored values, so a later rollback restores
            // to these.
            pushSettings.setStatementEnabled(statementsSwitch.isChecked());
            pushSettings.setCampaignEnabled(othersSwitch.isChecked());
        } else {
            // On failure the stored values were not changed, so updateSwitches puts the switches
            // back to their state before the toggle.
            DialogUtils.showAlert(this, R.string.common_confirm, R.string.dialog_message_body_app108);
            updateSwitches();
        }
    }

    @Override
    public void onNotificationSent(ServiceErrorResult validationResult, String deleteTargetUrl, String keyWord) {
        // nothing to do
    }

    /**
     * The check-change listener is not attached here, so setting the initial states sends no
     * register request. Listeners are attached only in updateSwitches.
     */
    public void initViews() {
        statementsSwitch = findViewById(R.id.statements_value_checkbox);
        statementsSwitch.setChecked(pushSettings.isStatementEnabled());

        othersSwitch = findViewById(R.id.others_value_checkbox);
        othersSwitch.setChecked(pushSettings.isCampaignEnabled());

        setHeaderVisibility(View.GONE);
        showProgressOverlay();

        // load the current push settings
        pushSettings.requestGetPushPermission2(this);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

        // on cancel, stop the pending task and restore the switches
        showProgressOverlay(new Runnable() {
            @Override
            public void run() {
                // The overlay's cancel action cancels the pending register task and redraws the
                // switches from the stored values, undoing a toggle that was never committed.
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                updateSwitches();
            }
        });

        // Both switches are read, not only the one that changed, because the register request
        // always sends both flags. For example, turning statements off while others is on sends
        // false, true.
        boolean useEnabled = statementsSwitch.isChecked();
        boolean infoEnabled = othersSwitch.isChecked();

        // analytics
        switch (buttonView.getId()) {
            case R.id.statements_value_checkbox:
                getFirebaseService().logPushApproval(Analytics.PushApprovalType.use, useEnabled);
                break;
            case R.id.others_value_checkbox:
                getFirebaseService().logPushApproval(Analytics.PushApprovalType.info, infoEnabled);
                break;
        }

        // Only the latest task is kept, so a cancel reaches only the most recent request.
        pendingTask = pushSettings.requestRegisterPushPermission2(useEnabled, infoEnabled, this);
    }

    private void updateSwitches() {
        // Listeners are removed while states are set in code, so restoring values does not fire
        // onCheckedChanged and send another register request. Reattaching them afterwards is also
        // where they are first attached.
        statementsSwitch.setOnCheckedChangeListener(null);
        othersSwitch.setOnCheckedChangeListener(null);
        statementsSwitch.setChecked(pushSettings.isStatementEnabled());
        othersSwitch.setChecked(pushSettings.isCampaignEnabled());
        statementsSwitch.setOnCheckedChangeListener(this);
        othersSwitch.setOnCheckedChangeListener(this);
    }
}
