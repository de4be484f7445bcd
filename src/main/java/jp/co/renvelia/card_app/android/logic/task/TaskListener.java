/*
 * Main-thread callbacks posted by LogicTaskBase; onTaskComplete follows onError when execute
 * throws.
 */
package jp.co.renvelia.card_app.android.logic.task;

import jp.co.renvelia.card_app.android.data.AsyncTaskState;

/**
 * タスクの結果をコールバックとして受け取るインターフェース。
 */
public interface TaskListener {
    void onProgress(AsyncTaskState state, float progress);
    void onTaskComplete(LogicTaskBase taskInstance);
    void onError(Exception e);
}
