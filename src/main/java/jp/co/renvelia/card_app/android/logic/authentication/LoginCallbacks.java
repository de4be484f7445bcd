package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ログインの結果を受け取るインターフェース。
 */
public interface LoginCallbacks extends TaskListener {
    void onLoginResult(ValidationResult result);

    void onLoginSucceeded();

    void onSecondPasswordRequired();

    void onCardRegistrationIntro();

    void onRetryLogin();
}
