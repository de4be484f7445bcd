package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card update task; errorResult carries the outcome of the update.
 */
public interface CardUpdateCallback extends TaskListener {

    /**
     * Notifies this callback that the card update has completed.
     *
     * @param errorResult Error result.
     */
    void onCardUpdated(ServiceErrorResult errorResult);


}
