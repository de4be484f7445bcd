package jp.co.renvelia.card_app.android.logic.revolving;

import jp.co.renvelia.card_app.android.common.constants.EnteredStatus;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * リボ利用状況取得のコールバック。
 */
public interface RevolvingStatusCallback extends TaskListener {
    /**
     * 処理結果を通知する。
     *
     * @param result 結果
     * @param status リボ利用状況
     */
    void onStatusResult(ServiceErrorResult result, EnteredStatus status);
}
