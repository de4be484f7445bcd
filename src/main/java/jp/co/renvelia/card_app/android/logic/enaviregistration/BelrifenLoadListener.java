/*
 * Callback contract, built on TaskListener, for a load-and-save flow: load success, refresh, save
 * success and save failure, with refresh the only one carrying no result.
 */
package jp.co.renvelia.card_app.android.logic.enaviregistration;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface BelrifenLoadListener extends TaskListener
{
    void onLoadSuccess(ServiceErrorResult result);
    void onRefresh();
    void onSaveSuccess(ServiceErrorResult result);
    void onSaveFailure(ServiceErrorResult result);
}
