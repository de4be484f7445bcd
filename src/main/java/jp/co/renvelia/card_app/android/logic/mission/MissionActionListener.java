package jp.co.renvelia.card_app.android.logic.mission;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * ポイントミッション一覧の取得結果を受け取るインターフェース。
 */
public interface MissionActionListener extends TaskListener {
    void onMissionLoaded(ValidationResult result);
}
