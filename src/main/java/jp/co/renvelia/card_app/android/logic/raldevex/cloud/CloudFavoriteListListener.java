/*
 * Callback for favorite-list tasks that reports the service result together with an HhaApiMethod
 * value; FavoriteListSync calls it when a fetch task finishes.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.HhaApiMethod;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CloudFavoriteListListener extends TaskListener {
    public abstract void onFavoriteListResult(ServiceErrorResult result, HhaApiMethod syncMode);
}
