/*
 * Defines the callback for a card refresh, which receives the service error result when the
 * refresh finishes.
 */
package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CardRefreshCallback extends TaskListener {
    void onCardRefreshed(ServiceErrorResult errorResult);
}
