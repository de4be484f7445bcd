/*
 * Task listener that receives the outcome of a sync as a single ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CloudSyncListener extends TaskListener {
    public abstract void onSyncResult(ServiceErrorResult result);
}
