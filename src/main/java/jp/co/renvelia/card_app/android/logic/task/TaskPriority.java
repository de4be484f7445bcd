package jp.co.renvelia.card_app.android.logic.task;

/**
 * 非同期実行状態のタスクの優先度。
 * @see TaskState
 */
public enum TaskPriority {
    /// 低優先度（通常）
    LOW,
    /// 高優先度
    HIGH,
    /// 非常に高い優先度。別のスレッドプールで実行する。
    IMMEDIATE
}
