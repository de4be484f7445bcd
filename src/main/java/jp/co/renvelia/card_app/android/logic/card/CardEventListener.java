package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * カード一覧の取得結果を受け取るインターフェース。
 */
public interface CardEventListener extends TaskListener {
    void onCardsLoaded(ValidationResult result);
}
