package jp.co.renvelia.card_app.android.common.utils;

/**
 * 経過時間を計測するためのヘルパークラス.
 */
public class Throttle {

    /** Policy for resetting the counter. */
    public enum UpdatePolicy {
        /** Do not update the counter. */
        NONE,
        /** Update only if the timeout has elapsed. */
        IF_TIMEOUT,
        /** Update only if the timeout has not been reached. */
        IF_NOT_TIMEOUT,
        /** Update always. */
        ALWAYS
    }

    /** Timeout in milliseconds. */
    private final long timeoutMillis;
    /** Last acquired milliseconds. */
    private long lastMillis;

    /**
     * Constructor.
     *
     * @param timeoutMillis
     *            Timeout in milliseconds
     */
    public Throttle(final long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // Because lastMillis is 0, the first check always reports expired for any timeout smaller
        // than the current epoch time.
        this.lastMillis = 0;
    }

    /** Reset the timer. */
    public void reset() {
        this.lastMillis = 0;
    }

    /**
     * Check if timed out.
     *
     * @param policy Update policy
     * @return True if timed out, otherwise false.
     */
    public boolean checkTimeout(final UpdatePolicy policy) {
        final long curMillis = System.currentTimeMillis();
        // Strictly greater than, so an elapsed time equal to the timeout is not expired. abs()
        // also treats a clock jump backwards larger than the timeout as expired.
        final boolean expired = Math.abs(curMillis - lastMillis) > timeoutMillis;
        if ((policy == UpdatePolicy.IF_TIMEOUT && expired)
                || (policy == UpdatePolicy.IF_NOT_TIMEOUT && !expired)
                || (policy == UpdatePolicy.ALWAYS)) {
            lastMillis = curMillis;
        }
        // The result reflects the state before any update by the policy.
        return expired;
    }

    /** Touch the timer. */
    public void touch() {
        this.lastMillis = System.currentTimeMillis();
    }

}
