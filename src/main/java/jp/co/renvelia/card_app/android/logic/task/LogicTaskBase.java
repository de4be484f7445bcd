/*
 * Base for worker-thread logic tasks that TaskManager schedules. run calls the subclass execute,
 * and then, however execute ends, clears the registered Cancelable, posts onTaskComplete to the
 * main thread and calls TaskManager.release so the next pending task can start. Exceptions from
 * execute are logged and posted as onError ahead of completion. Cancellation has two paths: a task
 * still pending is removed and onCancelled is called at once, while a running task only gets its
 * cancelled flag set and its current Cancelable cancelled. Every listener callback goes through
 * MainThreadRunnable and the main-looper Handler.
 */
package jp.co.renvelia.card_app.android.logic.task;

import android.os.Handler;
import android.os.Looper;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.AsyncTaskState;
import jp.co.renvelia.card_app.android.data.ServiceErrorResult;
import jp.co.renvelia.card_app.android.views.common.ActivityComponent;

/**
 * Logic レイヤで使用される非同期実行タスクの基底クラス。
 */
public abstract class LogicTaskBase implements RunnableLogicTask {
    private static final String TAG = "LogicTaskBase";

    // Instances
    private TaskManager taskManager = null; // タスクマネージャ
    /**
     * Supplies the task id that TaskManager.cancelById matches, the priority that picks the lane,
     * and the listener through getTask at delivery time.
     */
    private AsyncTaskState requestContext = null; // タスクIDと Priority のコンテキスト
    private Handler handler = null; // メインスレッドハンドラ
    /**
     * Set only by cancel, after the task has left the pending list; subclasses and filterResponse
     * read it through isCancelled.
     */
    private boolean cancelled = false; // キャンセルフラグ
    /**
     * Inner operation of the running task; cancel forwards to it, and run clears it on exit.
     */
    private Cancelable cancelable = null; // 実行中の、キャンセル可能なタスク
    private ActivityComponent viewContext = null; // タスクを要求したActivity
    
    // ========================================================================
    // Constructors
    // ========================================================================
    
    /**
     * 非同期実行を要求するActivity のコンテキストを指定して、インスタンスを構築する。
     * @param viewContext - 実行を要求する Activity.
     * @param requestContext - 非同期処理の識別情報、Priority などの指定
     */
    public LogicTaskBase(ActivityComponent viewContext, AsyncTaskState requestContext) {
        // viewContext must be non-null, because its application supplies the TaskManager before
        // the field is stored.
        this(viewContext.getApplication2().getTaskManager(), requestContext);
        this.viewContext = viewContext;
    }

    /**
     * With this constructor viewContext stays null, so getViewContext returns null.
     */
    public LogicTaskBase(TaskManager taskManager, AsyncTaskState requestContext) {
        this.taskManager = taskManager;
        this.requestContext = requestContext;
    }
    
    // ========================================================================
    // Properties
    // ========================================================================
    
    private Handler getHandler() {
        // The Handler is created on first use and bound to the main looper, so posted callbacks
        // run on the main thread whichever thread posts them.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 非同期処理のコンテキストを返却する。
     * @return 非同期処理のコンテキスト
     */
    @Override
    public AsyncTaskState getContext() {
        return requestContext;
    }
    
    /**
     * 非同期処理を、指定したIDで中止する。
     * @param taskId - キャンセルするタスクのID
     */
    @Override
    public void cancelTasks(int taskId) {
        getTaskManager().cancelById(taskId);
    }

    /**
     * サービスエラーレスポンスのフィルタリングを行う処理。
     *   - Task がキャンセルされている間など
     * @param response - サービスエラーレスポンス
     * @return 補正後のエラーレスポンス
     */
    protected ServiceErrorResult filterResponse(Object response) {
        // Precondition: response is a ServiceErrorResult; any other type fails here with
        // ClassCastException.
        ServiceErrorResult result = (ServiceErrorResult) response;

        // Auth-family errors, and any result while the task is not cancelled, are returned as
        // passed in.
        if (result.isNotAuthFamily()) {
            // キャンセル中は、認証エラーとして扱う
            if (isCancelled()) {
                result = ServiceErrorResult.createAuthError();
            }
        }

        return result;
    }

    /**
     * 非同期処理をキャンセルする。
     */
    @Override
    public void cancel() {
        // remove2 succeeds only while the task is still queued, so no worker will ever run it and
        // release is never called for it; onCancelled then runs on the caller's thread.
        if (getTaskManager().remove2(this)) {
            // 未実行のタスクのキャンセルのため、同期的に通知する。
            onCancelled();
        } else {
            // Otherwise the task is running or already finished; the flag is only advisory, so
            // execute must poll isCancelled to stop early.
            cancelled = true; // 既に実行中の場合はキャンセルフラグを立てる
            
            // 実行中のタスクが「キャンセル可能」であれば、cancel の伝搬を行う。
            if (cancelable != null) {
                cancelable.cancel();
            }
        }
    }
    
    /**
     * 非同期実行を要求したActivity を返却する。
     * @return タスクを要求した Activity
     */
    protected ActivityComponent getViewContext() {
        return viewContext;
    }

    /**
     * 実行タスクマネージャを返却する。
     * @return タスクマネージャ
     */
    public TaskManager getTaskManager() {
        return taskManager;
    }
    
    /**
     * キャンセルの状態を返却する。
     * @return キャンセルフラグの状態
     */
    public boolean isCancelled() {
        return cancelled;
    }

    // ========================================================================
    // RunnableLogicTask
    // ========================================================================

    /**
     * 外部呼出のための {@link Runnable#run} メソッド。
     */
    @Override
    public void run() {
        try {
            execute();
            
        } catch (Exception throwable) {
            // Only Exception is caught; the finally block still runs for anything else that is
            // thrown.
            LogFacade.errorTaggedThrowable(TAG, throwable, "Uncaught exception is handled.");

            // メインスレッドに通知する
            post2(new MainThreadRunnable(getContext(), throwable) {
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                    if (listener != null) {
                        listener.onError((Exception) args[0]);
                    }
                }
            });

        } finally {
            // 登録された Cancelable の参照を解除する
            setCancelable(null);

            // メインスレッドに通知する
            post2(new MainThreadRunnable(getContext()) {
                // Posted after any onError from the catch block; the Handler delivers in posting
                // order, so listeners get onError before onTaskComplete.
                @Override
                protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                    if (listener != null) {
                        listener.onTaskComplete(LogicTaskBase.this);
                    }
                }
            });

            // 実行タスクマネージャに完了を通知する (--> 後続タスクの起動)
            taskManager.release(this);

        }
    } // run()

    // ========================================================================
    // Extensions
    // ========================================================================
    
    /**
     * Worker Thread 上で非同期処理を実行する。
     * 処理内容は継承クラスで実装する。
     */
    public abstract void execute();
    
    /**
     * Task がキャンセルされたとき (タスク実行開始前のキャンセル時) に
     * 登録された TaskListener に通知する。
     */
    protected abstract void onCancelled();
    
    /**
     * メインスレッドで処理を実行するためのユーティリティ関数。
     * @param runnable - 担当処理
     */
    public void post2(MainThreadRunnable runnable) {
        // Handler.post queues the runnable on the main looper and returns at once; it runs later,
        // after anything posted earlier.
        getHandler().post(runnable);
    }

    /**
     * 進捗をリスナに通知する。
     * <p>
     *     このメソッドは、メインスレッドハンドラを経由する。
     * </p>
     * @param progress - 進捗
     */
    public void postProgress(float progress) {
        // progress is boxed into args[0] and cast back to Float in onDeliver; for example,
        // postProgress(0.5f) delivers onProgress(context, 0.5f).
        post2(new MainThreadRunnable(getContext(), progress) {
            @Override
            protected void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args) {
                if (listener != null) {
                    listener.onProgress(context, (Float) args[0]);
                }
            }
        });
    }
    
    /**
     * 実行中のタスクを、特定のキャンセルできる処理に対する参照を登録する。
     * <p>
     *     この処理を実行後、タスク全体のキャンセルを要求すると、
     *     キャンセルできる処理のキャンセル処理がコールされる。
     * </p>
     * @param cancelable - キャンセル可能な処理
     */
    public void setCancelable(Cancelable cancelable) {
        // Call from execute before a blocking inner operation; cancel reads this field directly,
        // and run sets it back to null on exit.
        this.cancelable = cancelable;
    }

    /**
     * メインスレッドでのコールバックを実装する Runnable。
     */
    public static abstract class MainThreadRunnable implements Runnable {
        private AsyncTaskState context = null;
        private Object[] args = null;
        
        /**
         * args holds the varargs array: the error path passes one Exception, and the completion
         * path passes none, which gives an empty array.
         */
        public MainThreadRunnable(AsyncTaskState context, Object... args) {
            this.context = context;
            this.args = args;
        }
        
        @Override
        public void run() {
            try {
                // The listener is fetched from context.getTask() at delivery time, and it is null
                // when context is null.
                onDeliver(
                        context,
                        context != null ? context.getTask() : null,
                        args);
            } finally {
                // References are dropped after one delivery, so running the same instance again
                // passes null context and args; the shown subclasses then see a null listener and
                // do nothing.
                context = null;
                args = null;
            }
        }
        
        /**
         * Runs on the main thread; listener may be null, so implementations must check it.
         */
        protected abstract void onDeliver(AsyncTaskState context, TaskListener listener, Object[] args);
    }
}
