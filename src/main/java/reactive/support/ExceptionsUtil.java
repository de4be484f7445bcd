package reactive.support;

import exceptions.CompositeThrowable;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ExceptionsUtil {

    static final class TerminalException extends Throwable {
        TerminalException() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            // no stacktrace needed
            return this;
        }
    }

    /**
     * This is a single shared sentinel and is always compared by identity.
     */
    public static final Throwable TERMINATED = new TerminalException();

    /**
     * Adds a Throwable to the atomic reference in a thread-safe
     * manner, combining it with any Throwable already contained.
     * <p>Use {@link #terminate(AtomicReference)} to terminate
     * the reference from any further addition of Throwables.
     * @param ref the target reference to update
     * @param ex the exception to add
     * @return {@code true} if successful, {@code false} if the reference has
     *              been terminated
     */

    public static boolean addThrowable(AtomicReference<Throwable> ref, Throwable ex) {
        for (;;) {
            Throwable current = ref.get();

            if (current == TERMINATED) {
                return false;
            }

            // The first error is stored as-is. Later ones nest inside CompositeThrowable wrappers,
            // oldest first.
            Throwable update = current == null ? ex : new CompositeThrowable(current, ex);

            // A failed compare-and-set means another thread changed the reference, so it is
            // re-read and retried.
            if (ref.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /**
     * Atomically terminates the Throwable reference and returns the
     * last contained Throwable or null if there weren't any.
     * <p>
     * Once terminated, an {@link #addThrowable(AtomicReference, Throwable)}
     * will fail and return {@code false}.
     * @param ref the target reference to terminate
     * @return the contained Throwable or null
     */

    public static Throwable terminate(AtomicReference<Throwable> ref) {
        // Reading first avoids a write when already terminated. A repeated call then returns
        // TERMINATED itself, not null.
        Throwable current = ref.get();
        if (current != TERMINATED) {
            current = ref.getAndSet(TERMINATED);
        }
        return current;
    }

    /**
     * An Exception is returned. Any other Throwable, such as an Error, is thrown from here
     * instead.
     */
    public static Exception toException(Throwable a) throws Throwable {
        if (a instanceof Exception) {
            return (Exception) a;
        }
        throw a;
    }

    /**
     * Errors are rethrown, RuntimeExceptions are returned unchanged, and checked Throwables are
     * wrapped.
     */
    public static RuntimeException toRuntimeException(Throwable e) {
        if (e instanceof Error) {
            throw (Error) e;
        }
        if (e instanceof RuntimeException) {
            return (RuntimeException) e;
        }
        return new RuntimeException(e);
    }


}
