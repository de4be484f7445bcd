package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ミッションの設定変更・受取の結果を受け取るインターフェース。受け取らない結果は何もしない。
 */
public interface MissionActionListener2 extends TaskListener {
    /** 自動表示の設定変更の結果 */
    default void onSwitchResult(ValidationResult result) {
    }

    /** ミッション受取の結果 */
    default void onMissionResult(ValidationResult result) {
    }

    /** ミッションの更新の失敗 */
    default void onMissionUpdateFailed(ValidationResult result) {
    }
}
