package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * セッション確認の結果を受け取るインターフェース。受け取らない結果は何もしない。
 */
public interface AuthenticationCallback extends TaskListener {
    default void onAuthenticationChecked(ValidationResult result) {
    }

    default void onSecondPasswordRequired() {
    }
}
