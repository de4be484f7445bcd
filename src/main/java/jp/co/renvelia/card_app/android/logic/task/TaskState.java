package jp.co.renvelia.card_app.android.logic.task;

/**
 * 非同期実行状態を表す列挙値。
 * @see TaskPriority
 */
public enum TaskState {
    /// 保留中（非実行中）。キューイング待ちを表す。
    PENDING,
    /// 実行中
    RUNNING,
    /// 実行完了（正常終了）
    SUCCEED,
    /// 実行完了（エラー終了）
    FAILED,
    /// 実行が完了せずにキャンセルされた。
    CANCELED
}
