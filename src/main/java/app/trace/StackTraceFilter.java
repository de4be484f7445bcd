package app.trace;

/**
 * Generic method for trimming stack traces.
 */
public interface StackTraceFilter {
    /**
     * The implementations here return the input array unchanged when nothing is cut, and a new
     * array otherwise.
     */
    StackTraceElement[] trim(StackTraceElement[] stackTrace);
}
