/*
 * Cuts a stack trace to at most limit frames, running each filter only while the trace is still
 * too long.
 */
package app.trace;

/**
 * Applies a limit, then the list of trimmers, then another limit.
 */
public class CompositeTrimmer implements StackTraceFilter {
    private final int limit;
    private final StackTraceFilter[] trimmers;
    private final HeadTailTrimmer headTailTrimmer;

    public CompositeTrimmer(int limit, StackTraceFilter... filters) {
        this.limit = limit;
        this.trimmers = filters;
        headTailTrimmer = new HeadTailTrimmer(limit);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] trace) {
        // A trace already within limit comes back as the same array.
        if (trace.length <= limit) {
            return trace;
        }
        StackTraceElement[] result = trace;
        for (StackTraceFilter filter : trimmers) {
            // Later filters are skipped once an earlier one brings the trace within limit.
            if (result.length <= limit) {
                break;
            }
            result = filter.trim(result);
        }
        // Head-and-tail trimming is the final fallback, so the result never exceeds limit.
        if (result.length > limit) {
            result = headTailTrimmer.trim(result);
        }
        return result;
    }
}
