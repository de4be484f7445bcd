package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 第2パスワード認証の結果を受け取るインターフェース。
 */
public interface AuthenticationCallback2 extends TaskListener {
    void onAuthResult(ValidationResult result);

    void onBiometricSkipChoice(boolean yes);

    void onValidationError(ValidationResult result);
}
