/*
 * Runs a Runnable once after a delay through an Android Handler; scheduleDelayed creates and
 * starts it in one call.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.os.Handler;

/**
 * 単純な遅延実行。定期的な実行などには対応しない
 */
public class DelayedTask {
    private Handler handler = null;
    private Runnable task = null;

    public DelayedTask(Runnable task) {
        // The no-argument Handler binds to the creating thread's Looper, so that thread needs one
        // and the task runs there.
        this.handler = new Handler();
        this.task = task;
    }

    /**
     * 指定時間経過後に実行
     *
     * @param delay 初回実行までの待ち時間(ms)
     * @param task 実行する処理
     * @return DelayedTaskのインスタンス
     */
    public static DelayedTask scheduleDelayed(long delay, Runnable task) {
        DelayedTask delayedTask = new DelayedTask(task);
        delayedTask.startDelayed(delay);
        return delayedTask;
    }

    public void startDelayed(long delayMillis) {
        handler.postDelayed(task, Math.max(delayMillis, 0));
    }
}
