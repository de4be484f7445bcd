/*
 * Shows the biometric setting dialog and passes biometric authentication results back on the UI
 * thread. checkBiometricPrompt logs an analytics event and shows the dialog unless the RaldeVex
 * logic says a resume is required. startBiometricAuthentication forwards the outcome from the
 * activity's auth status logic to a BiometricPromptCallback.
 */
package jp.co.renvelia.card_app.android.views.common;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.LoginAuthenticationCallback;
import views.biometric.BiometricSettingDialog;
import jp.co.renvelia.card_app.android.logic.LogicProvider;
import jp.co.renvelia.card_app.android.services.analytics.AnalyticsConstants;
import jp.co.renvelia.card_app.android.views.base.BaseActivity;

public class BiometricPromptHelper {

    /**
     * The only state; each check builds a fresh helper, so nothing carries over between prompts.
     */
    private BaseActivity activity;

    private BiometricPromptHelper(BaseActivity activity) {
        this.activity = activity;
    }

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
        // Tagged with the dialog's simple class name so the fragment manager can find it by that
        // tag.
        dialog.show(activity.getSupportFragmentManager(), BiometricSettingDialog.class.getSimpleName());
    }

    /**
     * 生体認証プロンプトの結果を受け取る画面。
     */
    public interface BiometricPromptCallback {
        void onBiometricAuthComplete(ValidationResult result);

        void onCancel();
    }

    /**
     * 生体認証を始め、結果を画面のスレッドで callback に渡す。
     */
    public static void startBiometricAuthentication(final BaseActivity activity, final BiometricPromptCallback callback) {
        activity.getAuthStatusLogic().startBiometricAuthentication(activity, new LoginAuthenticationCallback() {
            @Override
            public void onLoginResult(final ServiceErrorResult result) {
                // The service result code is wrapped in a ValidationResult, and posting through
                // runOnUiThread lets the callback touch views whatever thread the logic answers
                // on.
                activity.runOnUiThread(() -> callback.onBiometricAuthComplete(new ValidationResult(result.getResultCode())));
            }

            @Override
            public void onCancel() {
                activity.runOnUiThread(callback::onCancel);
            }
        });
    }

    public interface BiometricListener {
        void onBiometricResult();
    }
}
