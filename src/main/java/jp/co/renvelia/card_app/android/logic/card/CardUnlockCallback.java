package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card unlock task; errorResult carries the outcome of the unlock.
 */
public interface CardUnlockCallback extends TaskListener {

    /**
     * Notifies this callback that the card unlock has completed.
     *
     * @param errorResult Error result.
     */
    void onCardUnlocked(ServiceErrorResult errorResult);

}
