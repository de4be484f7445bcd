package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card activation task; errorResult carries the outcome of the activation.
 */
public interface CardActivateCallback extends TaskListener {

    /**
     * Notifies this callback that the card activation has completed.
     *
     * @param errorResult Error result.
     */
    void onCardActivated(ServiceErrorResult errorResult);

}
