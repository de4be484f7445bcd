package app.trace;

/**
 * Limits trace entries to head and tail.
 */
public class HeadTailTrimmer implements StackTraceFilter {

    private final int limit;

    /**
     * @param limit total maximum number of stack trace items
     */
    public HeadTailTrimmer(int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        if (trace.length <= limit) {
            return trace;
        }
        // Limit 5 gives tail 2 and head 3, so an odd limit gives the extra frame to the head.
        int tail = limit / 2;
        int head = limit - tail;
        // The result is always exactly limit frames long.
        StackTraceElement[] result = new StackTraceElement[limit];
        System.arraycopy(trace, 0, result, 0, head);
        System.arraycopy(trace, trace.length - tail, result, head, tail);
        return result;
    }
}
