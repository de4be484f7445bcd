package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card load task; errorResult carries the outcome of the load.
 */
public interface CardLoadCallback extends TaskListener {

    /**
     * Notifies this callback that the card load has completed.
     *
     * @param errorResult Error result.
     */
    void onCardLoaded(ServiceErrorResult errorResult);

}
