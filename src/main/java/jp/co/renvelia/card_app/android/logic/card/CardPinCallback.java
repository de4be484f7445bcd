package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Listener for a card PIN change task; errorResult carries its outcome.
 */
public interface CardPinCallback extends TaskListener {

    /**
     * Notifies this callback that the card PIN change has completed.
     *
     * @param errorResult Error result.
     */
    void onCardPinChanged(ServiceErrorResult errorResult);

}
