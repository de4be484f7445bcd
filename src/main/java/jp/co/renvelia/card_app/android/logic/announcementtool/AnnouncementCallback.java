/*
 * Task listener that AnnouncementToolLogic calls with a ServiceErrorResult, after a load or when
 * the task is cancelled.
 */
package jp.co.renvelia.card_app.android.logic.announcementtool;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface AnnouncementCallback extends TaskListener {
    void onAnnouncementLoaded(ServiceErrorResult result);
}
