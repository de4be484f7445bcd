/*
 * Task listener for both ends of a refresh, with one call at the start and one at the finish, each
 * passing a ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface RefreshCallback extends TaskListener {
    void onRefreshStarted(ServiceErrorResult errorResult);

    void onRefreshFinished(ServiceErrorResult errorResult);
}
