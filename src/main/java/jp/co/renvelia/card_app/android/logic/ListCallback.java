/*
 * Task listener notified that a list has loaded, with the ServiceErrorResult for that load.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface ListCallback extends TaskListener {
    void onListLoaded(ServiceErrorResult errorResult);
}
