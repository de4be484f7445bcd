package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * リボ払い対象明細の取得結果を受け取るリスナー。
 */
public interface RevolvingStatementCallback extends TaskListener {

    void onRevolvingStatementLoaded(ServiceErrorResult errorResult);
}
