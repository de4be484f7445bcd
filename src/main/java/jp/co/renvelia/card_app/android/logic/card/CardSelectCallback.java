package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for card selection, which ends either in onCardSelected with an error result or in
 * onCardSelectCancelled.
 */
public interface CardSelectCallback extends TaskListener {

    /**
     * Notifies this callback that the card selection is completed.
     *
     * @param errorResult Error result.
     */
    void onCardSelected(ServiceErrorResult errorResult);

    /**
     * Notifies this callback that the card selection is cancelled.
     */
    void onCardSelectCancelled();

}
