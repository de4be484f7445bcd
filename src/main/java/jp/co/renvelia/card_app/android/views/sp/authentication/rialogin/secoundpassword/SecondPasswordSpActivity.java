/*
 * Drives the second-password step of login as a screen whose outcome arrives through callbacks.
 * createTask starts the second-password task with this activity as listener, and the task then
 * reports through onValidationError, onAuthResult, onLoginError, onLoginSuccessNavigate or
 * onBiometricSkipChoice. Most handlers first clear any pending dialog. They then either rerun the
 * task through the shared second-password state when it holds a pending retry, or call
 * proceedToNextStep, while onLoginSuccessNavigate may open MynuPointSecondWebView instead. Leaving
 * the screen cancels both task handles, clears the session and returns RESULT_CANCELED, whereas
 * any answer in the biometric dialog returns RESULT_OK.
 */
package jp.co.renvelia.card_app.android.views.sp.authentication.rialogin.secoundpassword;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import jp.co.valvilio.kc.rakutencardapp.android.R;
import jp.co.renvelia.card_app.android.common.utils.DialogUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationCallback2;
import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationResultListener;
import jp.co.renvelia.card_app.android.logic.mynupoint.MynuPointListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.services.analytics.Analytics;
import jp.co.renvelia.card_app.android.views.sp.authentication.AuthenticationBaseActivity;
import jp.co.renvelia.card_app.android.views.sp.mynupoint.MynuPointSecondWebView;
import v5.ActionCallback;

/**
 * セカンドパスワード画面
 */
public class SecondPasswordSpActivity extends AuthenticationBaseActivity
        implements AuthenticationCallback2, AuthenticationResultListener, MynuPointListener
{
    /**
     * 最初のタスク開始処理のオーバーライド
     *
     * @param authToken 認証トークン
     * @return LogicTask
     */
    @Override
    protected LogicTask createTask(String authToken)
    {
        // Passing this activity as the listener is what routes the task's outcome into the
        // callback methods below.
        return startSecondPasswordTask(authToken, this);
    }

    /**
     * 入力チェック異常時の処理
     *
     * @param result ログイン認証ロジック内でのValidationResult
     */
    @Override
    public void onValidationError(final ValidationResult result)
    {
        // Progress is hidden before the error is shown so the user can act on it; no retry state
        // is consulted on this path.
        setProgressVisible(false);
        showError(result);
    }

    /**
     * セカンドパスワード認証成功時の処理
     *
     * @param result ログイン認証ロジック内でのValidationResult
     */
    @Override
    public void onAuthResult(final ValidationResult result)
    {
        // Any queued dialog is dropped first so the result dialog or the next screen is not
        // stacked on top of it.
        clearPendingDialog();
        // Both branches end the same way: a pending retry reruns the task, otherwise the flow
        // moves on; an error only inserts an OK dialog before that choice.
        if (result.hasError())
        {
            DialogUtils.showErrorDialog(SecondPasswordSpActivity.this, result,
                    new DialogUtils.DialogButton(R.string.common_ok)
                    {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object[] param)
                        {
                            // リトライが設定されている場合は再実行する
                            if (getSecondPasswordState().hasPendingRetry())
                            {
                                // startProcessing comes before retry so the progress state is
                                // already set when the rerun task starts reporting back.
                                startProcessing();
                                getSecondPasswordState().retry(SecondPasswordSpActivity.this);
                            }
                            else
                            {
                                proceedToNextStep();
                            }
                        }
                    }, null);
        }
        else if (getSecondPasswordState().hasPendingRetry())
        {
            startProcessing();
            getSecondPasswordState().retry(SecondPasswordSpActivity.this);
        }
        else
        {
            proceedToNextStep();
        }
    }

    /**
     * 認証由来のエラーによるリトライ処理。
     *
     * @param result リトライが必要かの判定結果
     * @param callback 認証ロジックからのコールバック保持
     */
    @Override
    public void onLoginError(final ValidationResult result, final ActionCallback callback)
    {
        clearPendingDialog();
        // Cancel and OK differ only in the flag passed to handleDialogChoice (false or true); both
        // show progress first and hand back the callback received with the error, so the auth
        // logic can resume from it.
        DialogUtils.showErrorDialog(this, result, new DialogUtils.DialogButton(R.string.common_cancel)
                {
                    @Override
                    public void onButtonClick(final DialogInterface dialog, final Object[] param)
                    {
                        startProcessing();
                        handleDialogChoice(false, callback);
                    }
                },
                new DialogUtils.DialogButton(R.string.common_ok)
                {
                    @Override
                    public void onButtonClick(final DialogInterface dialog, final Object[] param)
                    {
                        startProcessing();
                        handleDialogChoice(true, callback);
                    }
                });
    }

    /**
     * セカンドパスワード認証結果後の後続処理
     * マイにゅ～ポイントフロー、もしくはリダイレクト先への遷移を行う
     *
     * @param result セカンドパスワード認証のValidationResult
     */
    @Override
    public void onLoginSuccessNavigate(final ValidationResult result)
    {
        clearPendingDialog();
        // The point flow is chosen only when the result is successful, not blocked, and point info
        // is present in the state; the flag set next records that this flow was entered.
        if (result.isSuccessful() &&
                !result.isBlocked() &&
                getSecondPasswordState().getMynuPointInfo() != null)
        {
            getSecondPasswordState().setMynuPointFlag(true);
            launchScreen(MynuPointSecondWebView.class);
        }
        else
        {
            // With a null or empty redirect URL this handler does nothing further, so the screen
            // stays as it is.
            if (!StringUtils.isNullOrEmpty(getSecondPasswordState().getRedirectUrl()))
            {
                // The redirected flag is only set after proceedToNextStep has returned.
                proceedToNextStep();
                getSecondPasswordState().setRedirected(true);
            }
        }
    }

    /**
     * 生体認証設定完了ダイアログ応答時の処理
     *
     * @param yes ダイアログでyesボタンを押したか否か
     */
    @Override
    public void onBiometricSkipChoice(boolean yes)
    {
        clearPendingDialog();
        // RESULT_OK is recorded before either branch, so a caller waiting on this screen, such as
        // the cash advance apply screen, treats either answer as success.
        setResult(Activity.RESULT_OK, new Intent());
        if (yes)
        {
            // 設定をスキップする場合、スキップダイアログを表示
            trackEvent(Analytics.AnalyticsEvent.registerSettingBiometricAuthSecondPWSkip, Analytics.AnalyticsCategory.registration);
            // No starts the second-password setting with false and no token, Yes with true and the
            // current auth token; both show progress first.
            DialogUtils.showConfirmDialog(SecondPasswordSpActivity.this, R.string.skip_second_pwd_setting_dialog_title, null, false,
                    // 設定しないボタン
                    new DialogUtils.DialogButton(R.string.common_no)
                    {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object[] param)
                        {
                            startProcessing();
                            startSecondPasswordSetting(false, null, SecondPasswordSpActivity.this);
                        }
                    },
                    // 設定するボタン
                    new DialogUtils.DialogButton(R.string.common_yes)
                    {
                        @Override
                        public void onButtonClick(final DialogInterface dialog, final Object[] param)
                        {
                            startProcessing();
                            startSecondPasswordSetting(true, getAuthToken(), SecondPasswordSpActivity.this);
                        }
                    });
        }
        else
        {
            // Declining the skip takes the same retry-or-proceed path as a successful auth result.
            if (getSecondPasswordState().hasPendingRetry())
            {
                startProcessing();
                getSecondPasswordState().retry(SecondPasswordSpActivity.this);
            }
            else
            {
                proceedToNextStep();
            }
        }
    }

    /**
     * 戻る操作時の処理
     */
    @Override
    protected void onBackAction()
    {
        // Both task handles are cancelled before the session is flushed and cleared;
        // RESULT_CANCELED then tells the caller the step was abandoned, which the cash advance
        // apply screen treats as a reason not to reopen its pending page.
        getSessionTaskHandle().cancel();
        getSetupTaskHandle().cancel();
        hideProgressOverlay();
        setProgressVisible(false);
        getSessionManager().flush();
        getSessionManager().clearSession();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finishActivity();
        super.onBackAction();
    }

    /**
     * BackPressされた時の処理
     */
    @Override
    public void onBackPressed()
    {
        // Repeats onBackAction step for step so both back paths leave the same state; a change to
        // one should be copied to the other.
        getSessionTaskHandle().cancel();
        getSetupTaskHandle().cancel();
        hideProgressOverlay();
        setProgressVisible(false);
        getSessionManager().flush();
        getSessionManager().clearSession();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finishActivity();
        super.onBackPressed();
    }

    /**
     * オンクリエイト処理
     *
     * @param savedInstanceState 前インスタンス保存Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * オンレジューム処理
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        // The screen event is sent on every resume, so returning from a child screen counts again.
        trackEvent(Analytics.AnalyticsEvent.secondpw, Analytics.AnalyticsCategory.login);
    }

    /**
     * 入力準備時は次の処理へ進む
     */
    @Override
    protected void onInputReady()
    {
        // Once input is ready the flow advances at once, without waiting for user entry.
        proceedToNextStep();
    }
}
