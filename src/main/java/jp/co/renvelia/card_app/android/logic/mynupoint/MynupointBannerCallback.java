package jp.co.renvelia.card_app.android.logic.mynupoint;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * Mynupoint banner data callback.
 */
public interface MynupointBannerCallback extends TaskListener {

    /**
     * Called when the banner has been loaded.
     *
     * @param result The error information
     */
    void onBannerLoaded(ServiceErrorResult result);
}
