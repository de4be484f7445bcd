/*
 * Task listener told that data has arrived, receiving the ServiceErrorResult that goes with it.
 */
package jp.co.renvelia.card_app.android.logic;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface DataCallback extends TaskListener {

    void onDataReceived(ServiceErrorResult errorResult);
}
