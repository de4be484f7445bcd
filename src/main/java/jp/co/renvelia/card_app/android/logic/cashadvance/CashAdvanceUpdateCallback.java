/*
 * Receives the result of a cash advance transfer request, or an auth error when the task is
 * cancelled.
 */
package jp.co.renvelia.card_app.android.logic.cashadvance;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CashAdvanceUpdateCallback extends TaskListener {
    void onCashAdvanceUpdated(ServiceErrorResult errorResult);
}
