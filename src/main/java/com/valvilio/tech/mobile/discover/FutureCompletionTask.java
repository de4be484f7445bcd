/*
 * Runs a submitted FutureTask on the worker thread and routes its outcome. A result goes to
 * SuccessDeliveryTask and an exception to ErrorDeliveryTask, each posted to the main thread and
 * only when the matching listener is non-null. A cancelled task delivers nothing.
 */
package com.valvilio.tech.mobile.discover;

import android.util.Log;

import com.android.volley.Response;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class FutureCompletionTask implements Runnable {
    private final FutureTask task;
    private final Response.Listener successListener;
    private final Response.Listener errorListener;

    private FutureCompletionTask(FutureTask task, Response.Listener successListener,
                                 Response.Listener errorListener) {
        this.task = task;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    public static Runnable create(FutureTask task, Response.Listener successListener,
                                  Response.Listener errorListener) {
        return new FutureCompletionTask(task, successListener, errorListener);
    }

    @Override
    public void run() {
        try {
            // Runs the Callable on this thread. FutureTask stores its result or exception, and
            // does nothing if the task was already cancelled.
            task.run();
            // A task cancelled before or while running has no result to deliver
            if (task.isCancelled()) {
                return;
            }
            // Does not block, since run() has already completed the task. An exception thrown by
            // the Callable surfaces here as an ExecutionException.
            Object result = task.get();
            if (successListener != null && !task.isCancelled()) {
                DiscoverTaskRunner.postToMainThread(
                        SuccessDeliveryTask.create(task, successListener, result)
                );
            }
        } catch (ExecutionException exeception) {
            Exception innerException = exeception;
            // Unwraps the task's own exception for the listener. A cause that is an Error rather
            // than an Exception stays wrapped in the ExecutionException.
            if (exeception.getCause() instanceof Exception) {
                innerException = (Exception) exeception.getCause();
            }
            if (errorListener != null && !task.isCancelled()) {
                DiscoverTaskRunner.postToMainThread(
                        ErrorDeliveryTask.create(task, errorListener, innerException)
                );
            }
        } catch (InterruptedException exeception) {
            Log.w(DiscoverTaskRunner.LOG_TAG, "Interrupted execution: ", exeception);
        }
    }
}
