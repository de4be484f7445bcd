package jp.co.renvelia.card_app.android.views.common;

import views.biometric.BiometricSettingDialog;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class BiometricPromptHelper {

    private BaseActivity activity;

    private BiometricPromptHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Skipped while the household account needs resuming. Otherwise the event is logged before the
     * dialog is shown under its simple class name.
     */
    public static void checkBiometricPrompt(BaseActivity activity, LogicProvider appLogic) {
        if (appLogic.getRaldeVexLogic().isResumeRequired()) {
            return;
        }

        new BiometricPromptHelper(activity).showBiometricPrompt();
    }

    private void showBiometricPrompt() {
        activity.logAnalyticsEvent(
                AnalyticsConstants.AnalyticsEvent2.loginPromoteSettingBiometric,
                AnalyticsConstants.AnalyticsCategory.login
        );

        BiometricSettingDialog dialog = new BiometricSettingDialog();
        dialog.show(activity.getSupportFragmentManager(), BiometricSettingDialog.class.getSimpleName());
    }

    public interface BiometricListener {
        void onBiometricResult();
    }
}
