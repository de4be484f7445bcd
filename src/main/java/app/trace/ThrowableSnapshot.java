package app.trace;

/**
 * Holds main information on throwable: message, class name, stack trace.
 * Also applies trimmer to stack trace.
 */
public class ThrowableSnapshot {

    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableSnapshot cause;

    /**
     * The same trimmer applies to each throwable in the cause chain, and the recursion goes as
     * deep as the chain.
     */
    public ThrowableSnapshot(Throwable throwable, StackTraceFilter stackTraceTrimmer) {
        // May be null when the throwable has no message.
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = stackTraceTrimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.cause = cause != null ? new ThrowableSnapshot(cause, stackTraceTrimmer) : null;
    }
}
