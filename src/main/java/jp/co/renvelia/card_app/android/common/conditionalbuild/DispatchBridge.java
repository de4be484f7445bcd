package jp.co.renvelia.card_app.android.common.conditionalbuild;

import app.buildconfig.DefaultTaskScheduler;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.ThreadDispatcher;

/**
 * タスク実行の実装を委譲するブリッジクラス。
 * ビルド構成に応じた DebugOnly 実装を動的にロードする。
 */
public class DispatchBridge {

    private static ThreadDispatcher impl;

    private DispatchBridge() {
    }

    /**
     * ThreadDispatcher の実装を取得する（遅延初期化）。
     * DebugOnly 実装のインスタンス化に失敗した場合は DefaultTaskScheduler を使用する。
     *
     * @return ThreadDispatcher 実装クラス
     */
    private static synchronized ThreadDispatcher loadImpl() {
        if (impl == null) {
            try {
                // debugOnlyClass names DebugOnlyDebug or DebugOnlyRelease, depending on
                // BuildVariant. Any Exception on load or cast selects DefaultTaskScheduler, and
                // that choice is cached in impl.
                impl = (ThreadDispatcher) Class.forName(BuildVariant.debugOnlyClass).newInstance();
            } catch (Exception e) {
                impl = new DefaultTaskScheduler();
            }
        }
        return impl;
    }

    /**
     * タスクを実装に渡す。
     *
     * @param task 対象タスク
     */
    public static void post(Runnable task) {
        loadImpl().post(task);
    }

    /**
     * フラグを添えてタスクを実装に渡す。
     *
     * @param useAlternative 実装に渡すフラグ
     * @param task 対象タスク
     */
    public static void postConditionally(boolean useAlternative, Runnable task) {
        // useAlternative is passed through unchanged; its meaning belongs to the dispatcher.
        loadImpl().dispatch(useAlternative, task);
    }
}
