/*
 * Provides a scheduler bound to the main thread's looper. MainHolder creates the HandlerScheduler
 * only when its instance is first read from the Callable. The field keeps what ka.a_2.d returns
 * for that Callable, and mainThread passes it through ka.a_2.e.
 */
package app.scheduler.android;

import android.os.Handler;
import android.os.Looper;

import app.callback.r_2;

import java.util.concurrent.Callable;

public abstract class AndroidSchedulers {
    private static final r_2 mainThreadScheduler =
            ka.a_2.d(new Callable<r_2>() {
                @Override public r_2 call() throws Exception {
                    return MainHolder.instance;
                }
            });

    public static r_2 mainThread() {
        return ka.a_2.e(mainThreadScheduler);
    }

    private static abstract class MainHolder {
        static final r_2 instance =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
