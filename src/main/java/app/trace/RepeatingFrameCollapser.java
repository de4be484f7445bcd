/*
 * Shortens a stack trace by finding a block of frames that repeats right after itself, as in deep
 * recursion, and keeping at most maxRepeats copies of each block. collapse scans once, using a map
 * from each frame to its last index to find candidate repeats and isRepeatAt to confirm them. trim
 * returns the original array unless collapsing made it shorter.
 */
package app.trace;

import java.util.HashMap;
import java.util.Map;

/**
 * Collapses repeated frames into single occurrence.
 */
public class RepeatingFrameCollapser implements StackTraceFilter {

    private final int maxRepeats;

    /**
     * Collapses identical stack trace items into single instance
     */
    public RepeatingFrameCollapser() {
        this(1);
    }

    /**
     * Collapses multiple repeating items into maxRepeats instances
     *
     * @param maxRepeats Max number of repeats
     */
    public RepeatingFrameCollapser(int maxRepeats) {
        super();
        this.maxRepeats = maxRepeats;
    }

    /**
     * Confirms that the block from start up to next reappears unchanged at next. For example,
     * start 2 and next 5 compare frames 2 to 4 with 5 to 7, and the check fails if that run would
     * pass the array's end.
     */
    private static boolean isRepeatAt(StackTraceElement[] input, int start, int next) {
        int interval = next - start;
        if ((next + interval) > input.length) return false;
        for (int i = 0; i < interval; i++) {
            if (!input[start + i].equals(input[next + i])) return false;
        }
        return true;
    }

    private static StackTraceElement[] collapse(StackTraceElement[] input, int maxRepeats) {
        Map<StackTraceElement, Integer> lastIndex = new HashMap<>();
        StackTraceElement[] collapsed = new StackTraceElement[input.length];
        int pos = 0;
        int repeatCount = 1;
        for (int i = 0; i < input.length; i++) {
            StackTraceElement ste = input[i];
            Integer lastIdx = lastIndex.get(ste);
            // the frame's own index is recorded, not the index after skipping a repeat
            lastIndex.put(ste, i);

            if (lastIdx != null && isRepeatAt(input, lastIdx, i)) {
                int interval = i - lastIdx;
                if (repeatCount < maxRepeats) {
                    System.arraycopy(input, i, collapsed, pos, interval);
                    pos += interval;
                    repeatCount++;
                }
                // Skips the whole repeated block; with the loop's own increment, i lands on the
                // frame after it.
                i += (interval - 1);
            } else {
                collapsed[pos++] = input[i];
                repeatCount = 1;
            }
        }
        StackTraceElement[] result = new StackTraceElement[pos];
        System.arraycopy(collapsed, 0, result, 0, pos);
        return result;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        StackTraceElement[] collapsed = collapse(stackTrace, maxRepeats);
        return collapsed.length < stackTrace.length ? collapsed : stackTrace;
    }
}
