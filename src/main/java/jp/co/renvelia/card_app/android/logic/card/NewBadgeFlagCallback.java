package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 新着キャンペーンバッジ表示フラグの取得結果を受け取るリスナー。
 */
public interface NewBadgeFlagCallback extends TaskListener {

    void onNewBadgeFlagLoaded(ServiceErrorResult errorResult);
}
