/*
 * Builds random integers from SecureRandom seed bytes; nextBounded uses rejection sampling to
 * return a value below bound.
 */
package jp.co.renvelia.commons.cryptography;

import java.security.SecureRandom;

public class SecureRandoms {
    public static long nextInt() {
        return (int) nextLong();
    }

    public static long nextLong() {
        int size = 4;
        byte[] rawValue = SecureRandom.getSeed(size);
        long result = 0;
        // Four bytes are assembled big-endian and masked to avoid sign extension: 01 02 03 04
        // gives 16909060, so results lie in 0 to 2^32-1.
        for (int i = 0; i < rawValue.length; i++) result |= ((long) (rawValue[i] & 0xFF) << ((size - i - 1) * 8));
        return result;
    }

    public static int nextBounded(int bound) {
        long maxOffset = bitMaskFor(bound);
        long result;
        do {
            // For bound 5 the modulus is 8, and draws of 5 to 7 are retried.
            result = nextLong() % maxOffset;
        } while (result >= bound);
        return (int) result;
    }

    // Smallest power of two greater than bound
    private static long bitMaskFor(int bound) {
        long maxOffset = bound & ~0L;
        long bitMask = 1;
        for (; maxOffset != 0; maxOffset = maxOffset >>> 1) bitMask = bitMask << 1;
        return (bitMask == 2 * maxOffset) ? maxOffset : bitMask;
    }
}
