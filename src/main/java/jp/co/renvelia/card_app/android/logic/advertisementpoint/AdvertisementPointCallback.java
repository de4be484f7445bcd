/*
 * Task listener that AdvertisementPointLogic calls with a ServiceErrorResult, both when a point
 * advertisement request finishes and when its task is cancelled.
 */
package jp.co.renvelia.card_app.android.logic.advertisementpoint;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface AdvertisementPointCallback extends TaskListener {
    void onAdvertisementPointLoaded(ServiceErrorResult result);
}
