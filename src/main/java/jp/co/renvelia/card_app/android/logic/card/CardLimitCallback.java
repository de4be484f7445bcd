package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card limit change task; errorResult carries its outcome.
 */
public interface CardLimitCallback extends TaskListener {

    /**
     * Notifies this callback that the card limit change has completed.
     *
     * @param errorResult Error result.
     */
    void onCardLimitChanged(ServiceErrorResult errorResult);

}
