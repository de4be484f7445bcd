package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card reissue task; errorResult carries the outcome of the reissue.
 */
public interface CardReissueCallback extends TaskListener {

    /**
     * Notifies this callback that the card reissue has completed.
     *
     * @param errorResult Error result.
     */
    void onCardReissued(ServiceErrorResult errorResult);

}
