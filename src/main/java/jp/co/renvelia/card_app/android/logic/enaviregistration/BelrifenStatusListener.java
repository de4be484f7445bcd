/*
 * Callback contract extending TaskListener for delete and status outcomes; onFinish is the only
 * one of its seven methods that takes no ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic.enaviregistration;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface BelrifenStatusListener extends TaskListener
{
    void onDeleteSuccess(ServiceErrorResult result);
    void onDeleteFailure(ServiceErrorResult result);
    void onFailure(ServiceErrorResult result);
    void onFinish();

    void onConfirm(ServiceErrorResult result);
    void onWarning(ServiceErrorResult result);
    void onSelect(ServiceErrorResult result);
}
