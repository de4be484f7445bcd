/*
 * Receives the result of the cash advance detail load, including the auth error sent on cancel.
 */
package jp.co.renvelia.card_app.android.logic.cashadvance;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CashAdvanceLoadCallback extends TaskListener {
    void onCashAdvanceLoaded(ServiceErrorResult errorResult);
}
