/*
 * Schedules RunnableLogicTask instances on two lanes: IMMEDIATE tasks go to a three-thread pool,
 * while LOW and HIGH share a one-thread pool. Each lane keeps a pending list, ordered by priority,
 * and a running list capped at the pool size, so the order of execution comes from the pending
 * lists rather than from the executor's queue. enqueue adds a task to a pending list and
 * dispatches; the task's run ends by calling release, which drops it from running and dispatches
 * again. Each lane's pending list is the lock that guards both of that lane's lists.
 */
package jp.co.renvelia.card_app.android.logic.task;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;

import jp.co.renvelia.card_app.android.common.constants.AppConstants;

/**
 * Logic 処理の非同期タスクの実行を管理するクラス。
 * <p>
 *   Background 型タスクと Immediate 型タスクの 2 種類がある。
 * </p>
 * <p>
 *   渡されたタスクについて、優先順位がついた受付キューイングを行う。
 *   キューに並んでいるタスクを、スレッドプールの空き状態に応じて投入する。
 * </p>
 */
public class TaskManager {
    /**
     * Guarded by its own monitor; HIGH tasks are inserted at the head and LOW tasks at the tail.
     */
    private LinkedList<RunnableLogicTask> backgroundPending = null; // スレッドプールで待機中で実行されていないタスクのリスト
    /**
     * Holds at most one task, since the background pool size is one; guarded by
     * backgroundPending's monitor.
     */
    private LinkedList<RunnableLogicTask> backgroundRunning = null; // バックグラウンドで実行中のタスク群
    private ThreadPoolExecutor backgroundExecutor = null; // バックグラウンドの実行を担当するスレッドプール (１スレッド)

    /**
     * IMMEDIATE tasks waiting in first-in first-out order; its monitor also guards
     * immediateRunning.
     */
    private LinkedList<RunnableLogicTask> immediatePending = null;
    private LinkedList<RunnableLogicTask> immediateRunning = null; // スレッドプールで実行中・優先順位が高いタスク群
    private ThreadPoolExecutor immediateExecutor = null; // 即時実行を担当するスレッドプール (３スレッド)

    // ========================================================================
    // Properties
    // ========================================================================

    private ThreadPoolExecutor createExecutor(int nThreads) {
        // コアスレッド数・最大スレッド数 nThreads (アイドル時はコアスレッドもタイムアウト)
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                nThreads, nThreads,
                60L,
                AppConstants.TIMEOUT_UNIT,
                new LinkedBlockingQueue<Runnable>());
        // Idle threads, core ones included, exit after 60 units of AppConstants.TIMEOUT_UNIT, and
        // the executor creates new ones on the next execute.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /**
     * 待機中のタスクを、スレッドプールの空き状態に応じて投入する。
     */
    private void dispatchTasks() {
        // The immediate lane is filled first; each lane is filled under its own lock, never both
        // at once.
        synchronized(getImmediatePending()) {
            startTasks(getImmediateExecutor(), getImmediatePending(), getImmediateRunning());
        }
        synchronized(getBackgroundPending()) {
            startTasks(getBackgroundExecutor(), getBackgroundPending(), getBackgroundRunning());
        }
    }

    private void startTasks(ThreadPoolExecutor executor, LinkedList<RunnableLogicTask> pending, LinkedList<RunnableLogicTask> running) {
        // Example: an immediate lane with 2 running and 4 pending starts one task and leaves 3
        // pending, because the running list may not grow past getMaximumPoolSize.
        while(pending.size() > 0 && running.size() < executor.getMaximumPoolSize()) {
            RunnableLogicTask executable = pending.pollFirst();

            // Execute Task
            executor.execute(executable);
            // Recorded under the lane lock; release on the worker thread needs the same lock, so
            // even a task that finishes at once is removed only after this add.
            running.addLast(executable);
        }
    }

    private LinkedList<RunnableLogicTask> getImmediateRunning() {
        if (immediateRunning == null) {
            immediateRunning = new LinkedList<RunnableLogicTask>();
        }
        return immediateRunning;
    }

    private ThreadPoolExecutor getImmediateExecutor() {
        if (immediateExecutor == null) {
            immediateExecutor = createExecutor(3);
        }
        return immediateExecutor;
    }

    private LinkedList<RunnableLogicTask> getImmediatePending() {
        if (immediatePending == null) {
            immediatePending = new LinkedList<RunnableLogicTask>();
        }
        return immediatePending;
    }

    private LinkedList<RunnableLogicTask> getBackgroundRunning() {
        if (backgroundRunning == null) {
            backgroundRunning = new LinkedList<RunnableLogicTask>();
        }
        return backgroundRunning;
    }

    private ThreadPoolExecutor getBackgroundExecutor() {
        if (backgroundExecutor == null) {
            // One thread means LOW and HIGH tasks run strictly one after another, in pending-list
            // order.
            backgroundExecutor = createExecutor(1);
        }
        return backgroundExecutor;
    }

    private LinkedList<RunnableLogicTask> getBackgroundPending() {
        if (backgroundPending == null) {
            backgroundPending = new LinkedList<RunnableLogicTask>();
        }
        return backgroundPending;
    }

    /**
     * 指定タスクの存在を Pending 中タスクから削除する。
     * (実行前タスクのキャンセルを担当)
     * 削除できたときは true
     * @param taskInstance タスクオブジェクト
     * @return 処理結果
     */
    public boolean remove2(LogicTaskBase taskInstance) {

        // Pending キューから削除 (存在しうるとすればどちらか一つの Pending キューのみ)
        // [Synchronized]
        synchronized(getImmediatePending()) {
            // true means the task had not yet been handed to an executor.
            if (getImmediatePending().remove(taskInstance)) {
                return true;
            }
        }

        synchronized(getBackgroundPending()) {
            if (getBackgroundPending().remove(taskInstance)) {
                return true;
            }
        }

        // false covers running, finished and never-enqueued tasks alike.
        return false;
    }
    
    /**
     * 指定IDの実行中タスクのキャンセルを要求する。
     * @param taskId - キャンセルするタスクのID
     */
    public void cancelById(int taskId) {
        // 渡された ID に対して実行中のタスクをキャンセルする。
        // Immediate --> Background タスクの順に検査する。

        // [Synchronized]
        synchronized(getImmediatePending()) {
            // Only running lists are searched, so pending tasks with this id stay queued; every
            // match is cancelled, so tasks sharing an id all stop. For a LogicTaskBase, cancel
            // then fails remove2 and only flags the task and its Cancelable.
            for (RunnableLogicTask logicTask : getImmediateRunning()) {
                if (logicTask.getContext().getTaskId() == taskId) {
                    logicTask.cancel();
                }
            }
        }
        
        synchronized(getBackgroundPending()) {
            for (RunnableLogicTask logicTask : getBackgroundRunning()) {
                if (logicTask.getContext().getTaskId() == taskId) {
                    logicTask.cancel();
                }
            }
        }
    }

    /**
     * スレッドプールにタスクを投入する。
     * <p>
     *     タスク処理を ThreadPoolExecutor に委譲する。
     *     (一定数までは、Executor 側が新しい Thread を生成する)
     * </p>
     * <p>
     *     まず、タスクの Priority に応じて規定の Queue へ登録する。(IMMEDIATE, HIGH, LOW)
     *     その後、dispatchTasks() を実行する。
     * </p>
     * @param request - 投入するタスク
     * @return 投入したタスク
     */
    public RunnableLogicTask enqueue(RunnableLogicTask request) {
        // 1. Enqueue
        switch (request.getContext().getPriority()) {
        // LOW tasks are appended, so they run first-in first-out.
        case LOW:
            // [Synchronized]
            synchronized (getBackgroundPending()) {
                getBackgroundPending().addLast(request);
            }
            break;

        // HIGH jumps ahead of every queued task but does not preempt the running one, and HIGH
        // tasks are last-in first-out among themselves: pending [L1], then H1 gives [H1, L1], then
        // H2 gives [H2, H1, L1].
        case HIGH:
            // [Synchronized]
            synchronized (getBackgroundPending()) {
                getBackgroundPending().addFirst(request);
            }
            break;

        // IMMEDIATE tasks never wait behind background work, because they have their own pool.
        case IMMEDIATE:
            // [Synchronized]
            synchronized (getImmediatePending()) {
                getImmediatePending().addLast(request);
            }
            break;
        }

        // 2. Dispatch
        dispatchTasks();
        
        // Returns the same instance, so the caller can keep it for cancel.
        return request;
    }

    /**
     * 渡されたタスクの完了を受け付け、スレッドプールの実行ステータスを更新する。
     * <p>
     *     Running リストからタスクを削除し、ディスパッチを行う。
     * </p>
     * @param request - タスク
     */
    public void release(RunnableLogicTask request) {
        // 1. Pick-out running task from queue.
        switch (request.getContext().getPriority()) {
        // The lookup uses the priority read now, so it must match the one used at enqueue;
        // otherwise the task is not found in the running list and its slot is never freed.
        case LOW:
        case HIGH:
            // [Synchronized]
            synchronized (getBackgroundPending()) {
                getBackgroundRunning().remove(request);
            }
            break;

        case IMMEDIATE:
            // [Synchronized]
            synchronized (getImmediatePending()) {
                getImmediateRunning().remove(request);
            }
            break;
        }
        // 2. Dispatch next task
        dispatchTasks();
    }
}
