package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card lock task; errorResult carries the outcome of the lock.
 */
public interface CardLockCallback extends TaskListener {

    /**
     * Notifies this callback that the card lock has completed.
     *
     * @param errorResult Error result.
     */
    void onCardLocked(ServiceErrorResult errorResult);

}
