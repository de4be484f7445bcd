/*
 * Decides whether biometric login applies, runs the androidx BiometricPrompt for either login or
 * app lock, and offers root checks and the keystore key fingerprint sent at login. Each start
 * method builds a new prompt on a fresh single-thread executor and passes it a
 * BaseAuthenticationCallback subclass. The login handler keeps its failure count in preferences,
 * so the count outlives the prompt; the app-lock handler keeps its count in the handler object.
 * Both handlers reach back into this instance: on failure they cancel the prompt stored in
 * biometricPrompt and clear authenticationInProgress, and on success they set that flag, which
 * makes isNeedBiometricAuthentication return false from then on.
 */
package jp.co.renvelia.card_app.android.logic.authentication;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.valvilio.kc.rakutencardapp.android.RakutenCardApplication;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.KeyStoreTokenCipher;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.BaseLogic;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

public class BiometricLogic extends BaseLogic {

    private static final String TAG = "Biometric";
    /**
     * Set through setAuthenticating, including on prompt success, and cleared directly by the
     * handlers when a prompt ends in failure. While it is true, isNeedBiometricAuthentication
     * returns false without looking up the login type.
     */
    private boolean authenticationInProgress = false;
    /**
     * Holds only the latest prompt. Each start method replaces it, and the handlers cancel
     * whichever prompt it holds at the moment they end authentication.
     */
    private BiometricPrompt biometricPrompt;

    public BiometricLogic(RakutenCardApplication application) {
        super(application);
    }

    private boolean isDeviceRootedBySu() {
        boolean isRooted = false;

        // "su"コマンドを実行できるかどうかでRoot化を判定する
        try {
            // Any su process that can be started counts as root; the process is destroyed at once,
            // and an IOException from exec means su could not be run.
            Runtime.getRuntime().exec("su").destroy();
            isRooted = true;
            LogFacade.debugTagged(TAG, "This device is rooted! ('su' command call succeeded)");
        } catch (IOException e) {
            // 何もしない
        }
        return isRooted;
    }

    /**
     * 生体認証ロックの設定を確認
     *
     * @return 設定している：true、設定していない： false
     */
    public boolean isBiometricEnabledSetting() {
        // Reads only the stored lock flag, not whether biometrics are currently usable on the
        // device.
        return getAppProvider().getPreferences().hasFingerprintBeenLocked();
    }

    /** 生体情報が登録され、生体認証を使える */
    public boolean isBiometricEnrolled() {
        // Same result as isBiometricAvailable, so it covers both the supported check and the
        // enrolment check.
        return isBiometricAvailable();
    }

    /** 生体認証ログインを設定している */
    public boolean isBiometricLoginEnabled() {
        // Returns the same value as isBiometricEnabledSetting.
        return isBiometricEnabledSetting();
    }

    /** 生体認証サービス利用可否の判定
     *
     * @return 可能な場合はtrue
     */
    public boolean isBiometricAvailable() {
        final BiometricManager biometricManager = BiometricManager.from(getAppContext());
        // canAuthenticate() can be queried up to three times: once inside isBiometricSupported and
        // once for each excluded status. Evaluation stops at the first false.
        return isBiometricSupported() &&
                biometricManager.canAuthenticate() != 11 && // 生体情報が未登録
                biometricManager.canAuthenticate() != 1; // ハードウェアが利用できない
    }

    /**
     * 生体認証に対応している端末かの判定
     *
     * @return 対応している場合はtrue
     */
    public boolean isBiometricSupported() {
        // Only status 12 counts as unsupported here; every other status, including the two
        // excluded in isBiometricAvailable, passes this check.
        final boolean result = BiometricManager.from(getAppContext()).canAuthenticate() != 12;
        LogFacade.debugTagged(TAG, "isBiometricSupported = " + result);
        return result;
    }

    /**
     * rootの判定を実施
     *
     * @return suファイルが見つかった場合はtrue
     */
    public boolean isDeviceRootedByFile() {
        final String[] rootApps = { "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su" };

        // Stops at the first path that exists; existence alone decides, with no check of
        // permissions or contents.
        for (String rootApp : rootApps) {
            File f = new File(rootApp);
            if (f.exists()) {
                LogFacade.debugFormat(TAG, "This device is rooted! ('%s' is found)", rootApp);
                return true;
            }
        }
        return false;
    }

    public boolean isNeedBiometricAuthentication() {
        // 未認証かつ生体認証ログイン設定時のみ生体認証使用
        // LoginTypeを取得する
        final boolean isNeedBiometricAuthentication;
        if (!authenticationInProgress) {
            final LoginType loginType = getLogicProvider().getAuthenticationLogic().resolveLoginType();
            // Of the types that resolveLoginType returns, only BIOMETRIC_LOGIN yields true;
            // AUTO_LOGIN, MANUAL_LOGIN and UNDEFINED all give false.
            isNeedBiometricAuthentication = loginType == LoginType.BIOMETRIC_LOGIN;
        } else {
            isNeedBiometricAuthentication = false;
        }
        LogFacade.debugTagged(TAG, "isNeedBiometricAuthentication : " + isNeedBiometricAuthentication);
        return isNeedBiometricAuthentication;
    }

    /** 生体認証ロック認証用
     *
     * @param activity Activityのインスタンス
     * @param callback 認証結果の通知先
     */
    public void startBiometricAuthentication(FragmentActivity activity,
                                             LoginAuthenticationCallback callback) {
        // A new prompt and executor are made on every call. The preference-backed handler means
        // the failure count carries over between prompts until something resets it.
        biometricPrompt = new BiometricPrompt(activity,
                Executors.newSingleThreadExecutor(),
                new PreferenceFailedCountHandler(callback));

        // BiometricPrompt オブジェクト作成
        final BiometricPrompt.PromptInfo promptInfo =
                new BiometricPrompt.PromptInfo.Builder()
                        .setTitle(activity.getResources().getString(R.string.common_login))
                        .setSubtitle(activity.getResources().getString(R.string.use_biometric_login_in_renvelia_app))
                        .setDescription(activity.getResources().getString(R.string.common_unlock))
                        .setNegativeButtonText(activity.getResources().getString(R.string.input_id_password))
                        .setConfirmationRequired(false)
                        .build();
        // The handler's callbacks run on the executor passed above rather than the main thread.
        // The negative button comes back as error 13, which ends the attempt as a failed login.
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * 認証の失敗回数を数え、許容回数に達した場合は認証失敗として通知する
     */
    public abstract class BaseAuthenticationCallback extends BiometricPrompt.AuthenticationCallback {

        /**
         * Because the count is increased before the check, the third failure ends the prompt:
         * counts 1 and 2 pass, while 3 is not below 3. A stored count left at 2, for example by a
         * cancelled prompt, ends the prompt on its first failure.
         */
        private static final int MAX_FAILED_ATTEMPTS = 3;
        private final LoginAuthenticationCallback listener;

        BaseAuthenticationCallback(LoginAuthenticationCallback callback) {
            this.listener = callback;
        }

        /** 失敗数のgetter
         *
         * @return failedCount
         */
        protected abstract int getFailedCount();

        /** 失敗数のリセット
         *
         */
        protected abstract void resetCount();

        /** 失敗数のsetter
         *
         * @param count 現在の失敗カウント
         */
        protected abstract void setFailedCount(int count);

        /** 許容回数未満かどうかの判定
         *
         * @return failedCountが許容回数MAX_FAILED_ATTEMPTS未満の場合はtrue
         */
        private boolean isFailedCountAcceptable() {
            final boolean result = getFailedCount() < MAX_FAILED_ATTEMPTS;
            LogFacade.debugTagged(TAG, "failedCount is within an acceptable range : " + result);
            return result;
        }

        /** 失敗回数を追加
         *
         */
        private void incrementFailedCount() {
            // Reads, adds one and writes back through the subclass accessors, so the preference
            // handler stores each new count at once.
            final int failedCount = getFailedCount() + 1;
            LogFacade.debugTagged(TAG, "failedCount : " + failedCount);
            setFailedCount(failedCount);
        }

        /**
         * 認証エラー時の処理
         *
         * @param errMsgId  : エラーコード
         * @param errString : エラーメッセージ
         */
        @Override
        public void onAuthenticationError(final int errMsgId,
                @NonNull final CharSequence errString) {
            super.onAuthenticationError(errMsgId, errString);
            // The cancel codes only notify onCancel and leave the failure count and
            // authenticationInProgress unchanged. Any other code ends the prompt as the negative
            // button does.
            switch (errMsgId) {
                case 5: // ERROR_CANCELED
                case 10: // ERROR_USER_CANCELED
                    // キャンセルをリスナーに通知
                    listener.onCancel();
                    break;
                case 13: // ERROR_NEGATIVE_BUTTON
                default: // ERROR_LOCKOUT, ERROR_TIMEOUT and the other errors
                    // ネガティブボタン押下時やその他のエラー時は認証失敗として通知
                    biometricPrompt.cancelAuthentication();
                    authenticationInProgress = false;
                    resetCount();
                    listener.onLoginResult(ServiceErrorResult.createDefaultError());
                    break;
            }
            LogFacade.debugTagged(TAG, "onAuthenticationError. errMsgId : " + errMsgId + ", errString : " + errString);
        }

        /**
         * 認証失敗時の処理
         */
        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();
            // Below the limit the prompt stays open, and the listener hears nothing about this
            // attempt.
            incrementFailedCount();
            // 認証失敗時の連続失敗判定
            // 連続失敗時
            if (!isFailedCountAcceptable()) {
                biometricPrompt.cancelAuthentication();
                authenticationInProgress = false;
                resetCount();
                // Same teardown as the error path: cancel the prompt, clear the flag, reset the
                // count and report a default error.
                listener.onLoginResult(ServiceErrorResult.createDefaultError());
            }
            LogFacade.debugTagged(TAG, "onAuthenticationFailed");
        }

        /**
         * 認証成功時の処理
         * 失敗回数の消去
         *
         * @param result : 認証結果
         */
        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);
            // Marks authentication as in progress, so isNeedBiometricAuthentication returns false
            // afterwards; the count is reset before the listener receives a null-error result.
            setAuthenticating(true);
            resetCount();
            listener.onLoginResult(ServiceErrorResult.createNullError());
            LogFacade.debugTagged(TAG, "onAuthenticationSucceeded");
        }
    }

    /** SharedPreferenceを使用する失敗状態のハンドラー
     *
     * 生体認証ログインに用いるコールバック
     */
    private class PreferenceFailedCountHandler extends BaseAuthenticationCallback {

        PreferenceFailedCountHandler(LoginAuthenticationCallback callback) {
            super(callback);
        }

        @Override
        protected int getFailedCount() {
            return getAppProvider().getPreferences().getFingerPrintAuthenticationFailedCount();
        }

        @Override
        protected void resetCount() {
            // Goes through the outer resetFailedCount, which writes 0 through the same preference
            // setter that setFailedCount uses.
            resetFailedCount();
        }

        @Override
        protected void setFailedCount(int count) {
            getAppProvider().getPreferences().setFingerPrintAuthenticationFailedCount(count);
        }
    }

    /** アプリ内で失敗回数を保持するクラス
     *
     * アプリのロック用途に用いるコールバック
     */
    private class LocalFailedCountHandler extends BaseAuthenticationCallback {

        /**
         * Count kept in this handler, starting at 0, so every startAppLockAuthentication call gets
         * three fresh attempts and nothing is stored.
         */
        private int failedCount = 0;

        LocalFailedCountHandler(LoginAuthenticationCallback callback) {
            super(callback);
        }

        @Override
        protected int getFailedCount() {
            return failedCount;
        }

        @Override
        protected void resetCount() {
            failedCount = 0;
        }

        @Override
        protected void setFailedCount(int count) {
            failedCount = count;
        }
    }

    /**
     * ログイン時に送る生体認証のキー(端末のキーストアの鍵の指紋)。生体認証を設定していない場合は null.
     */
    public String getBiometricKey() {
        if (!isBiometricEnabledSetting()) {
            return null;
        }
        return KeyStoreTokenCipher.getKeyFingerprint(getAppContext(), false);
    }

    public void setAuthenticating(boolean authenticating) {
        // Besides this setter, the failure paths in BaseAuthenticationCallback write the field
        // directly.
        this.authenticationInProgress = authenticating;
    }

    /**
     * Package-private; the preference handler calls it on success, on the cancel button or another
     * prompt error, and at the failure limit.
     */
    void resetFailedCount() {
        AppPreferences appPreferences = getAppProvider().getPreferences();
        LogFacade.debugTagged(TAG, "reset failedCount");
        // Writes straight to preferences; LocalFailedCountHandler never calls this method, so the
        // app-lock count is unaffected.
        appPreferences.setFingerPrintAuthenticationFailedCount(0);
    }

    /** 生体認証ロック利用有無の設定
     *
     * @param isBiometricEnabled 生体認証の設定有無
     */
    public void setBiometricEnabled(boolean isBiometricEnabled) {
        getAppProvider().getPreferences().setKeyFingerprintHasBeenLocked(isBiometricEnabled);
    }

    public void startAppLockAuthentication(FragmentActivity activity,
                                           LoginAuthenticationCallback callback) {
        // App-lock variant: the failure count lives in memory and the negative button is labelled
        // cancel. Error, failure and success handling is otherwise the same as for login,
        // including setting authenticationInProgress on success.
        biometricPrompt = new BiometricPrompt(activity,
                Executors.newSingleThreadExecutor(),
                new LocalFailedCountHandler(callback));

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getResources().getString(R.string.common_application_lock))
                .setSubtitle(activity.getResources().getString(R.string.use_biometric_login_in_renvelia_app))
                .setDescription(activity.getResources().getString(R.string.common_unlock))
                .setNegativeButtonText(activity.getResources().getString(R.string.common_cancel))
                .setConfirmationRequired(false)
                .build();
        biometricPrompt.authenticate(promptInfo);
    }
}
