/*
 * Wraps one volatile long sequence number, initialised from the constructor argument.
 */
package kotlinx.coroutines.debug.internal;

public class g_2 {
    volatile long sequenceNumber;

    public g_2(long n) {
        this.sequenceNumber = n;
    }
}
