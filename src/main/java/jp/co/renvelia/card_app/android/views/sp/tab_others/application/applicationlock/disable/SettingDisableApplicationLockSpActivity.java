/*
 * Screen that turns the app lock off. Each passcode entered goes to the lock logic's disableLock
 * together with a running attempt count. The result decides whether the screen stays open for
 * another try, shows an error dialog and then closes, or closes at once.
 */
package jp.co.renvelia.card_app.android.views.sp.tab_others.application.applicationlock.disable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.base.SecureBaseActivity;

public class SettingDisableApplicationLockSpActivity extends SecureBaseActivity {

    /*** Fields ***********************************************************************************/

    private int entryIndex = 0;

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
        trackScreen(Analytics.AnalyticsEvent.settingApplicationLockOff, Analytics.AnalyticsCategory.setting);
    }

    @Override
    public void onPasscodeEntered(String pass) {
        // entryIndex is passed before it is incremented, so the first attempt sends 0, the second
        // sends 1, and so on. Nothing here resets the count while the activity lives.
        ValidationResult localResult = getLockLogic().disableLock(pass, entryIndex);
        handleResult(localResult);
        entryIndex++;
    }

    private void handleResult(ValidationResult localResult) {
        // Retryable is checked before hasError. A result that is both therefore only shows a
        // message and leaves the screen open for another passcode.
        if (localResult.isRetryable()) {
            DialogUtils.showMessage(this, localResult.getMessage());
        } else if (localResult.hasError()) {
            DialogUtils.showMessageDialog(this, localResult.getMessage(), null, new DialogUtils.DialogButton(R.string.common_ok) {
                @Override
                public void onButtonClick(DialogInterface dialog, Object[] args) {
                    closeScreen();
                }
            });
        } else {
            closeScreen();
        }
    }
}
