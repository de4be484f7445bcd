package jp.co.renvelia.card_app.android.logic.card;

import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.logic.task.TaskListener;

/**
 * 明細一覧の組み立ての開始と結果を受け取るリスナー。
 */
public interface StatementLoadCallback extends TaskListener {

    void onStatementLoadStarted();

    void onStatementLoaded(ServiceErrorResult errorResult);
}
