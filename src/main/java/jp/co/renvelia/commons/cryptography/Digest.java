/*
 * Hashes data with the JDK MessageDigest: digest hashes a byte array with a chosen Algorithm, and
 * hexDigest hashes a string's bytes and renders the hash as lowercase hex. When no provider exists
 * for the algorithm, the error is logged and the result is null, which hexDigest passes on to its
 * caller.
 */
package jp.co.renvelia.commons.cryptography;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * ハッシュアルゴリズム
 */
public class Digest {

    /**
     * ログ用タグ
     */
    private static final String TAG = Digest.class.getSimpleName();

    /**
     * アルゴリズム
     */
    public enum Algorithm {
        /** MD5 */
        MD5("MD5"),
        /** SHA-1 */
        SHA1("SHA-1"),
        /** SHA-256 */
        SHA256("SHA-256"),
        /** SHA-384 */
        SHA384("SHA-384"),
        /** SHA-512 */
        SHA512("SHA-512");

        /**
         * Algorithm for {@link MessageDigest}.
         */
        private String name = null;

        Algorithm(String name) {
            this.name = name;
        }

        /**
         * {@link MessageDigest#getInstance}用アルゴリズム名を取得
         *
         * @return  {@link MessageDigest#getInstance}用
         */
        public String getName() {
            return this.name;
        }
    }

    /**
     * ハッシュを16進数文字列で取得
     *
     * @param algorithm アルゴリズム
     * @param raw       文字列
     * @return 16進数のハッシュ文字列
     */
    public static String hexDigest(Algorithm algorithm, String raw) {
        // Null arguments give null instead of throwing; raw is encoded with the platform default
        // charset.
        if (algorithm == null || raw == null) return null;
        byte[] digest = digest(algorithm, raw.getBytes());
        if (digest == null) return null;
        StringBuilder hex = new StringBuilder(digest.length * 2);
        // Formatter treats a negative byte as unsigned, so -1 prints as ff; SHA-256's 32 bytes
        // give 64 characters.
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * ハッシュを取得
     *
     * @param algorithm アルゴリズム
     * @param raw       バイト配列
     * @return ハッシュ
     */
    public static byte[] digest(Algorithm algorithm, byte[] raw) {
        try {
            // A null algorithm throws NullPointerException here, since only hexDigest checks for
            // it.
            MessageDigest md = MessageDigest.getInstance(algorithm.getName());
            md.reset();
            md.update(raw);
            return md.digest();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            LogFacade.errorThrowable(TAG, noSuchAlgorithmException);
            return null;
        }
    }
}
