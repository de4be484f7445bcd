package app.scheduler.android;

import android.os.Handler;
import android.os.Message;

import app.callback.r_2;

import java.util.concurrent.TimeUnit;

import disposables.c_2;

/**
 * Every task runs on the thread of the given Handler's Looper.
 */
final class HandlerScheduler extends r_2 {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    // Creates a worker that posts to the same handler.
    @Override public r_2.b_2 a() {
        return new HandlerWorker(handler);
    }

    // Posts the task to the handler after the given delay.
    @Override public ma.b_2 c(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        run = eb.a_2.s(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // toMillis rounds sub-millisecond delays down to 0 and saturates very large ones at
        // Long.MAX_VALUE instead of overflowing.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    private static final class ScheduledRunnable implements Runnable, ma.b_2 {
        private final Handler handler;
        private final Runnable runnable;
        private volatile boolean disposed; // Only reported back through j().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        // Marks this task disposed and removes it from the handler.
        @Override public void g() {
            disposed = true;
            // Only a post that has not started yet is removed; a task already running finishes.
            handler.removeCallbacks(this);
        }

        // Whether this task has been disposed.
        @Override public boolean j() {
            return disposed;
        }

        /**
         * Throwables are caught so they never escape into the Looper's dispatch loop; they are
         * handed to eb.a_2.q instead.
         */
        @Override public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                eb.a_2.q(t);
            }
        }
    }

    private static final class HandlerWorker extends r_2.b_2 {
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        // Posts the task to the handler after the given delay, unless this worker is disposed.
        @Override public ma.b_2 c(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns an already-empty result.
            if (disposed) {
                return c_2.a();
            }

            run = eb.a_2.s(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            // The runnable becomes the message callback, so the Handler runs it directly rather
            // than through handleMessage.
            Message message = Message.obtain(handler, scheduled);
            // Tag the message with this worker so g() can remove it.
            message.obj = this;

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to g().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return c_2.a();
            }

            return scheduled;
        }

        // Marks this worker disposed and removes all of its pending messages.
        @Override public void g() {
            disposed = true;
            // Only messages whose obj is this worker are removed. Posts from other workers or from
            // the scheduler on the same Handler stay queued.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        // Whether this worker has been disposed.
        @Override public boolean j() {
            return disposed;
        }
    }
}
