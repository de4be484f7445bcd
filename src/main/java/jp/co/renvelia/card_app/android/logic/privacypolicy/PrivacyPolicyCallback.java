package jp.co.renvelia.card_app.android.logic.privacypolicy;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Interface for callback.
 */
public interface PrivacyPolicyCallback extends TaskListener {

    /**
     * Will call when data loaded.
     *
     * @param result The result information
     */
    void onPolicyLoaded(ServiceErrorResult result);
}
