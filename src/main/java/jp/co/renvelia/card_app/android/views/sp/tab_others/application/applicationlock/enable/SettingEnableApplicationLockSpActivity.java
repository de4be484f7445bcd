/*
 * Screen that turns the app lock on through two passcode entries. The first passcode is held in
 * firstPin, and the direction label switches to a confirmation prompt. The second entry is handed,
 * with the first, to the lock logic's confirmPassword. On success the screen closes. On failure a
 * dialog shows the result's message and the screen closes when OK is pressed, so a mismatch ends
 * the flow instead of asking again.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.enable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.SecureBaseActivity;

public class SettingEnableApplicationLockSpActivity extends SecureBaseActivity {

    /*** Fields ***********************************************************************************/

    private String firstPin = null;

    /*** Methods **********************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderVisibility(View.VISIBLE);
        setCancelButtonLabel(R.string.common_cancel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(Analytics.AnalyticsEvent.settingApplicationLockOn, Analytics.AnalyticsCategory.setting);
    }

    @Override
    public void onPasscodeEntered(String pin) {
        // firstPin starts null, so the first call takes this branch. Nothing here clears firstPin
        // after it is set, so every later call goes to confirmation.
        if (StringUtils.isEmpty(firstPin)) {
            // first entry: keep it and ask for confirmation
            firstPin = pin;
            getDirectionLabel().setText(getString(R.string.application_lock_direction_confirm));
        } else {
            ServiceErrorResult localResult = getLockLogic().confirmPassword(firstPin, pin);
            if (localResult.isSuccess()) {
                closeScreen();
            } else {
                DialogUtils.showMessageDialog(this, localResult.getDialogMessage(this), null, new DialogUtils.DialogButton(R.string.common_ok) {
                    @Override
                    public void onButtonClick(DialogInterface dialog, Object[] args) {
                        closeScreen();
                    }
                });
            }
        }
    }
}
