package jp.co.renvelia.card_app.android.logic.mynupoint;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Callback class for Mynupoint data.
 */
public interface MynupointCallback extends TaskListener {

    /**
     * Mynupoint loaded callback.
     *
     * @param result The result information contains error information
     */
    void onMynupointLoaded(ServiceErrorResult result);

}
