/*
 * Task listener with separate callbacks for a favorite update and a favorite fetch, each receiving
 * a ServiceErrorResult.
 */
package jp.co.renvelia.card_app.android.logic.raldevex.cloud;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

public interface CloudFavoriteOperationListener extends TaskListener {
    void onFavoriteUpdated(ServiceErrorResult result);
    void onFavoriteFetched(ServiceErrorResult result);
}
