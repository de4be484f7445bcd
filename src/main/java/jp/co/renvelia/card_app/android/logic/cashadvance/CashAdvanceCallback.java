package jp.co.renvelia.card_app.android.logic.cashadvance;

import jp.co.renvelia.card_app.android.data.ValidationResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * キャッシングの申込結果を受け取るインターフェース。
 */
public interface CashAdvanceCallback extends TaskListener {
    void onCashAdvanceResult(ValidationResult result);
}
