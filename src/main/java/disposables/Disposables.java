/*
 * Static helpers that produce Disposable instances, including one that wraps a Runnable.
 */
package disposables;

public abstract class Disposables {
    public static Disposable disposed() {
        return qa.c_2.INSTANCE;
    }

    public static Disposable empty() {
        return fromRunnable(ra.a_2.b);
    }

    /**
     * Wraps the runnable in a RunnableDisposable, whose onDisposed hook runs it.
     */
    public static Disposable fromRunnable(Runnable runnable) {
        ra.b_2.d(runnable, "run is null");

        return new RunnableDisposable(runnable);
    }
}
