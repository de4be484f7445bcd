/*
 * Main-thread Runnable that passes a task's result to its success listener, unless the task
 * reports being cancelled. FutureCompletionTask posts it only with a non-null listener and the
 * value from FutureTask.get().
 */
package com.valvilio.tech.mobile.discover;

import com.android.volley.Response;

import java.util.concurrent.FutureTask;

final class SuccessDeliveryTask implements Runnable {
    private final FutureTask task;
    private final Response.Listener listener;
    private final Object result;

    private SuccessDeliveryTask(FutureTask task, Response.Listener listener, Object result) {
        this.task = task;
        this.listener = listener;
        this.result = result;
    }

    public static Runnable create(FutureTask task, Response.Listener listener, Object result) {
        return new SuccessDeliveryTask(task, listener, result);
    }

    @Override
    public void run() {
        if (!task.isCancelled()) {
            listener.onResponse(result);
        }
    }
}
