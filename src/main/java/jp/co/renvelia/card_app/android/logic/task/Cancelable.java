/*
 * Single-method contract through which LogicTaskBase.cancel propagates cancellation into running
 * work.
 */
package jp.co.renvelia.card_app.android.logic.task;

public interface Cancelable {
    /**
     * タスクをキャンセルする。
     */
    void cancel();
}
