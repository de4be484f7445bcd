package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ログイン後の処理(カード・ポイント情報の取得)の結果を受け取るインターフェース。
 */
public interface AuthResultListener extends TaskListener {
    void onLoginFinished(ValidationResult result);
}
