/*
 * Task listener with two notifications: onCompleted carries a ServiceErrorResult, while onFinished
 * carries nothing.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CompletionCallback extends TaskListener {
    void onCompleted(ServiceErrorResult errorResult);

    void onFinished();
}
