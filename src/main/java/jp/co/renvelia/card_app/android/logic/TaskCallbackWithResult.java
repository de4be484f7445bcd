/*
 * Task listener whose single method reports that card data has loaded, passing a
 * ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface TaskCallbackWithResult extends TaskListener {
    void onCardDataLoaded(ServiceErrorResult errorResult);
}
