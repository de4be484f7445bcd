package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 認証が必要になったことを受け取るインターフェース。受け取らない通知は何もしない。
 */
public interface AuthCallback extends TaskListener {
    default void onLoginRequired() {
    }

    default void onSecondPasswordRequired() {
    }

    default void onLoginCompleted() {
    }

    default void goToLogin() {
    }

    default void goToSecondPassword() {
    }
}
