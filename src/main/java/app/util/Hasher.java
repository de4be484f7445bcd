package app.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helper class for hash method.
 *
 */
public final class Hasher {
    /**
     * INSTANCE must stay declared before TAG: TAG reads INSTANCE during static initialisation, and
     * swapping them would throw a NullPointerException there.
     */
    public static final Hasher INSTANCE = new Hasher();

    private static final String TAG = INSTANCE.getClass().getSimpleName();

    private Hasher() {
    }

    /**
     * Enum for expressing an algorithm.
     */
    public enum Algorithm {
        MD5("MD5"),
        SHA1("SHA-1"),
        SHA256("SHA-256"),
        SHA384("SHA-384"),
        SHA512("SHA-512");

        private final String algorithmName;

        Algorithm(String algorithmName) {
            this.algorithmName = algorithmName;
        }

        public final String getAlgorithmName() {
            return algorithmName;
        }
    }

    /**
     * Integrated digest method.
     * @param algorithm algorithm to be used
     * @param data target data
     * @return digest value
     */
    private static byte[] digest(final Algorithm algorithm, final byte[] data) {
        // Stays null when the platform has no provider for the algorithm; the error is logged only
        // in debuggable builds.
        byte[] digest = null;

        try {
            MessageDigest digester = MessageDigest.getInstance(algorithm.getAlgorithmName());
            digester.reset();
            digester.update(data);
            digest = digester.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger.logErrorWithTag(TAG, e.toString());
        }

        return digest;
    }

    /**
     * Integrated hash method.
     * @param algorithm algorithm to be used
     * @param data target data
     * @return hash value
     */
    public static final String hash(final Algorithm algorithm, final String data) {
        // Returns null for a null algorithm, null data or an unavailable algorithm, otherwise
        // lowercase hex of the UTF-8 bytes, e.g. 64 characters for SHA-256.
        String hash = null;

        if (algorithm != null && data != null) {
            byte[] digest = INSTANCE.digest(algorithm, data.getBytes(StandardCharsets.UTF_8));

            if (digest != null) {
                StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
                for (byte b : digest) {
                    // A negative byte prints as its unsigned value, e.g. -1 gives "ff", so every
                    // byte yields exactly two digits.
                    String format = String.format("%02x", Byte.valueOf(b));
                    stringBuilder.append(format);
                }
                hash = stringBuilder.toString();
            }
        }

        return hash;
    }
}
