/*
 * Task listener with one method that receives a ServiceErrorResult when a result is delivered.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface ResultCallback extends TaskListener {
    void onResultReceived(ServiceErrorResult serviceErrorResult);
}
