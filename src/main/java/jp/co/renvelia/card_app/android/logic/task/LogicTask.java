package jp.co.renvelia.card_app.android.logic.task;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;

/**
 * レイヤを越えるタスクの集積インターフェース
 */
public interface LogicTask extends Cancelable {
    /**
     * 非同期処理の状態コンテキストを返却する。
     * @return 非同期処理の状態コンテキスト
     */
    AsyncTaskState getContext();
    
    /**
     * 非同期処理を、指定したIDで中止する。
     * @param taskId - キャンセルするタスクのID
     */
    void cancelTasks(int taskId);
}
