package jp.co.renvelia.card_app.android.logic.mynupoint;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;
import v5.ActionCallback;

/**
 * MyNuポイントの状態取得と、ログイン後の遷移先の結果を受け取るインターフェース。受け取らない結果は何もしない。
 */
public interface MynuPointListener extends TaskListener {
    default void onMynuPointResult(ValidationResult result) {
    }

    default void onLoginSuccessNavigate(ValidationResult result) {
    }

    default void onLoginError(ValidationResult result, ActionCallback callback) {
    }
}
