/*
 * Task listener whose only method, onErrorReceived, hands over a ServiceErrorResult to the
 * implementer.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface ErrorCallback extends TaskListener {
    void onErrorReceived(ServiceErrorResult errorResult);
}
