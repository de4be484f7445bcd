/*
 * Sets up the second password and biometric login by reusing the base authentication flow.
 * createTask starts the setting task, and its outcome arrives in onAuthResult, which closes the
 * screen on success or shows the error and stays. Both creation paths register this class as the
 * auth manager's next screen.
 */
package jp.co.renvelia.card_app.android.views.sp.authentication.setting;

import android.os.Bundle;
import android.os.PersistableBundle;

import jp.co.renvelia.card_app.android.logic.authentication.AuthenticationResultListener;
import jp.co.renvelia.card_app.android.logic.task.LogicTask;
import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.views.sp.authentication.AuthenticationBaseActivity;

/**
 * ２次パスワードと生体認証設定画面(SP)
 */
public class SetAuthenticationInfoSpActivity extends AuthenticationBaseActivity
        implements AuthenticationResultListener
{
    /**
     * 画面作成オーバライド（永続化Bundle付き）
     * @param savedInstanceState 前回の情報
     * @param persistentState 永続化された情報
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState)
    {
        super.onCreate(savedInstanceState, persistentState);
        // The same registration is repeated in the one-argument onCreate, because Android calls
        // this two-argument form only for activities that persist across reboots.
        getAuthManager().setNextScreen(getClass());
    }

    /**
     * 生体認証タスクハンドラを生成する
     * @param token 認証トークンID
     * @return タスクハンドラ
     */
    @Override
    protected LogicTask createTask(final String token)
    {
        // The first argument is the inverse of the biometric login setting, so with biometric
        // login already enabled the setting starts with false.
        return startSecondPasswordSetting(!isBiometricLoginEnabled(), token, this);
    }
    /**
     * キーボード表示
     */
    @Override
    protected void onInputReady()
    {
        // Requests the soft keyboard for whichever view currently holds focus.
        getInputMethodManager().showSoftInput(this.getCurrentFocus(), 0);
    }

    /**
     * 生体認証設定認証結果処理
     * @param result 認証結果
     */
    @Override
    public void onAuthResult(final ValidationResult result)
    {
        // Success alone is not enough: a blocked result also goes to showError and keeps the
        // screen open.
        if (result.isSuccessful() && !result.isBlocked())
        {
            finishActivity();
        }
        else
        {
            showError(result);
        }
    }

    /**
     * 何もしない
     */
    @Override
    protected void onAfterCreateHook()
    {
    }

    /**
     * 画面作成オーバライド
     * @param savedInstanceState 前回の情報
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getAuthManager().setNextScreen(getClass());
    }
}
