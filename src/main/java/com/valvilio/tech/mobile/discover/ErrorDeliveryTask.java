/*
 * Main-thread Runnable that hands a finished task's exception to its error listener, unless the
 * task reports being cancelled. FutureCompletionTask creates it only with a non-null listener, and
 * create() keeps the constructor private.
 */
package com.valvilio.tech.mobile.discover;

import com.android.volley.Response;

import java.util.concurrent.FutureTask;

final class ErrorDeliveryTask implements Runnable {
    private final FutureTask task;
    private final Response.Listener listener;
    private final Exception error;

    private ErrorDeliveryTask(FutureTask task, Response.Listener listener, Exception error) {
        this.task = task;
        this.listener = listener;
        this.error = error;
    }

    public static Runnable create(FutureTask task, Response.Listener listener, Exception error) {
        return new ErrorDeliveryTask(task, listener, error);
    }

    @Override
    public void run() {
        if (!task.isCancelled()) {
            listener.onResponse(error);
        }
    }
}
