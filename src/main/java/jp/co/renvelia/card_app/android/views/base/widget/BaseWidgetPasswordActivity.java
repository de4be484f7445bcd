package jp.co.renvelia.card_app.android.views.base.widget;

import android.widget.Button;

import androidx.annotation.StringRes;

/**
 * ウィジェットのログインで第2パスワードを入力する画面のベースクラスです。
 * <p>
 * ヘッダー右ボタン(完了)で {@link #onPrimaryAction()}、左ボタンと戻るキーで {@link #onBackAction()} を呼びます。
 * 認証に成功すると {@link #finishWithResult()} を呼びます。
 * </p>
 */
public abstract class BaseWidgetPasswordActivity extends WidgetAuthActivity {

    /**
     * 完了ボタンが押されたときの処理
     */
    protected abstract void onPrimaryAction();

    /**
     * 認証に成功したときの処理
     */
    protected abstract void finishWithResult();

    /**
     * 入力内容に合わせてボタンの状態を更新します。
     */
    protected abstract void updateButtonState();

    /**
     * 戻る操作: 結果をキャンセルにして閉じます。
     */
    protected void onBackAction() {
        super.cancelAndFinish();
    }

    @Override
    protected void confirmAndFinish() {
        onPrimaryAction();
    }

    @Override
    protected void cancelAndFinish() {
        onBackAction();
    }

    @Override
    protected void onAuthSuccess() {
        finishWithResult();
    }

    @Override
    protected void updateButtonStates() {
        updateButtonState();
    }

    /**
     * ユーザID・パスワード・第2パスワードでログインします。
     */
    protected void submitCredentials(String userId, String pwd, String secondPasswd) {
        startLogin(userId, pwd, secondPasswd);
    }

    /**
     * ウィジェットへアクションを通知します。
     */
    protected void broadcastAction(String action) {
        sendWidgetBroadcast(action);
    }

    protected Button getDoneButton() {
        return getRightButton();
    }

    protected void setDoneButtonText(CharSequence text) {
        setRightButtonText(text);
    }

    protected void setBackButtonText(CharSequence text) {
        setLeftButtonText(text);
    }

    protected void setNavigationButton(@StringRes int textRes, boolean hasArrow) {
        setLeftButtonTextRes(textRes, hasArrow);
    }
}
