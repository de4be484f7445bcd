package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card deletion task; errorResult carries the outcome of the deletion.
 */
public interface CardDeleteCallback extends TaskListener {

    /**
     * Notifies this callback that the card deletion has completed.
     *
     * @param errorResult Error result.
     */
    void onCardDeleted(ServiceErrorResult errorResult);

}
