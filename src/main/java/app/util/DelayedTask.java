package app.util;

import android.os.Handler;

/**
 * A delay task class.
 * @property task the task to execute
 */
public final class DelayedTask {

    public static final Companion Companion = new Companion();

    private Runnable task;
    private Handler handler;

    /**
     * Initialize.
     * @param task the task to execute
     */
    public DelayedTask(Runnable task) {
        // The no-argument Handler binds to the calling thread's Looper, so construct this on a
        // Looper thread; the task later runs on that thread.
        handler = new Handler();
        this.task = task;
    }

    /**
     * Schedule process.
     * @param delayMillis the number of milliseconds to delay the process
     */
    public final void schedule(long delayMillis) {
        Handler handler;
        Runnable task = this.task;
        if (task != null && (handler = this.handler) != null) {
            // Negative delays clamp to zero, e.g. -500 runs as soon as possible. Each call posts
            // again, so scheduling twice runs the task twice.
            handler.postDelayed(task, Math.max(delayMillis, 0L));
        }
    }

    /**
     * Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Creates the task and posts it at once, returning it already scheduled.
         */
        public final DelayedTask scheduleTask(long delayMillis, Runnable task) {
            DelayedTask delayedTask = new DelayedTask(task);
            delayedTask.schedule(delayMillis);
            return delayedTask;
        }
    }
}
