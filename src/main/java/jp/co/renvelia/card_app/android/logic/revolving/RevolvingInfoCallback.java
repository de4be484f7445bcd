package jp.co.renvelia.card_app.android.logic.revolving;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.data.card.revolving.RevolvingMessage;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * リボ広告メッセージ取得のコールバック。
 */
public interface RevolvingInfoCallback extends TaskListener {
    /**
     * 処理結果を通知する。
     *
     * @param result         結果
     * @param revolvingMessage リボ広告メッセージ
     */
    void onInfoResult(ServiceErrorResult result, RevolvingMessage revolvingMessage);
}
