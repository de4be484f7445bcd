package jp.co.renvelia.card_app.android.logic.authentication;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ログイン画面のバナー(アプリ設定)の取得結果を受け取るインターフェース。
 */
public interface LoginResultListener extends TaskListener {
    void onPrivacyPolicyLoaded(ValidationResult result);
}
