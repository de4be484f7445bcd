/*
 * Task listener with two result notifications, one for loaded login data and one for refreshed
 * login data, each carrying a ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface LoginCallbackWithResult extends TaskListener {
    void onLoginDataLoaded(ServiceErrorResult errorResult);

    void onLoginDataRefreshed(ServiceErrorResult errorResult);
}
