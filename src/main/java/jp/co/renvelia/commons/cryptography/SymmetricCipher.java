/*
 * Encrypts and decrypts strings with AES in CBC mode, deriving both key and IV from one password.
 * encrypt turns UTF-8 plaintext into Base64 text and decrypt reverses it; each derives the key and
 * IV through deriveBytes, which stretches the password with repeated SHA-256, then calls crypt to
 * run a new Cipher in the requested mode. Charset, cipher setup and padding failures are logged
 * and returned as null. The output holds only the ciphertext, so decrypting needs the same
 * password and CipherSpec.
 */
package jp.co.renvelia.commons.cryptography;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import android.annotation.SuppressLint;

/**
 * 共通鍵暗号による暗号化・復号
 */
public class SymmetricCipher {
    /**
     * 暗号化アルゴリズム
     */
    public enum CipherSpec {
        /** AES128 */
        AES128("AES", "AES/CBC/PKCS5Padding", 16 * 8, 16 * 8)
        ;

        private String algorithm;
        private String transformation;
        /**
         * Both sizes are in bits; deriveBytes divides by 8, so AES128's 16 * 8 becomes a 16-byte
         * key and a 16-byte IV.
         */
        private int keySize;
        private int ivSize;

        CipherSpec(String algorithm, String transformation, int keySize, int ivSize) {
            this.algorithm = algorithm;
            this.transformation = transformation;
            this.keySize = keySize;
            this.ivSize = ivSize;
        }

        /**
         * IVのサイズをbit単位で取得
         *
         * @return IVのサイズ
         */
        public int getIvSize() {
            return ivSize;
        }

        /**
         * 暗号化アルゴリズムの名前を取得
         *
         * @return 暗号化アルゴリズムの名前
         */
        public String getAlgorithm() {
            return algorithm;
        }

        /**
         * 暗号化アルゴリズムの組み合わせを取得
         *
         * @return 暗号化アルゴリズムの組み合わせ
         */
        public String getTransformation() {
            return transformation;
        }

        /**
         * 鍵のサイズをbit単位で取得
         *
         * @return 鍵のサイズ
         */
        public int getKeySize() {
            return keySize;
        }
    }

    private static String TAG = "CryptographySymmetric";
    /**
     * Used both for the plaintext and for the password bytes fed to derivation, so both directions
     * agree on UTF-8.
     */
    private static String CHARSET_NAME = "UTF-8";

    /**
     * 復号
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param password   パスワード
     * @param ciphertext Base64形式の暗号文
     * @return 平文
     */
    public static String decrypt(CipherSpec cipherSpec, String password, String ciphertext) {
        try {
            byte[] key = deriveKey(cipherSpec, password);
            byte[] ivector = deriveIv(cipherSpec, password);
            // Derivation yields null only when the charset is unsupported; this returns before
            // touching the cipher.
            if (key == null || ivector == null) return null;
            // Base64.DEFAULT matches the encoding used in encrypt; badly padded input makes
            // Base64.decode throw IllegalArgumentException, which isn't caught here.
            byte[] plaintext = decryptBytes(cipherSpec, key, ivector, Base64.decode(ciphertext, Base64.DEFAULT));
            // A wrong password or altered ciphertext usually fails the PKCS5 padding check in
            // crypt, which logs it and returns null.
            if (plaintext == null) return null;
            return new String(plaintext, CHARSET_NAME);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            LogFacade.errorTagged(TAG, unsupportedEncodingException.toString());
        }
        return null;
    }

    /**
     * バイト配列の復号
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param key        鍵
     * @param ivector    IV
     * @param ciphertext 暗号文
     * @return 平文
     */
    private static byte[] decryptBytes(CipherSpec cipherSpec, byte[] key, byte[] ivector, byte[] ciphertext) {
        return crypt(cipherSpec, key, ivector, ciphertext, Cipher.DECRYPT_MODE);
    }

    /**
     * 暗号化
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param password   パスワード
     * @param plaintext  平文
     * @return Base64形式の暗号文
     */
    public static String encrypt(CipherSpec cipherSpec, String password, String plaintext) {
        try {
            byte[] key = deriveKey(cipherSpec, password);
            byte[] ivector = deriveIv(cipherSpec, password);
            // plaintext and password must be non-null; a null either one throws
            // NullPointerException before any cipher work.
            byte[] ciphertext = encryptBytes(cipherSpec, key, ivector, plaintext.getBytes(CHARSET_NAME));
            if (ciphertext == null) return null;
            // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the text
            // isn't a single line.
            return Base64.encodeToString(ciphertext, Base64.DEFAULT);
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            LogFacade.errorTagged(TAG, unsupportedEncodingException.toString());
        }
        return null;
    }

    /**
     * バイト配列の暗号化
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param key        鍵
     * @param ivector    IV
     * @param plaintext  平文
     * @return 暗号文
     */
    private static byte[] encryptBytes(CipherSpec cipherSpec, byte[] key, byte[] ivector, byte[] plaintext) {
        return crypt(cipherSpec, key, ivector, plaintext, Cipher.ENCRYPT_MODE);
    }

    @SuppressLint("TrulyRandom")
    private static byte[] crypt(CipherSpec cipherSpec, byte[] key, byte[] ivector, byte[] plaintext, int mode) {
        try {
            SecretKeySpec raw = new SecretKeySpec(key, cipherSpec.getAlgorithm());
            IvParameterSpec iv = new IvParameterSpec(ivector);
            Cipher cipher = Cipher.getInstance(cipherSpec.getTransformation());
            cipher.init(mode, raw, iv);
            return cipher.doFinal(plaintext);
        } catch (GeneralSecurityException generalSecurityException) {
            LogFacade.errorTagged(TAG, generalSecurityException.toString());
        }
        return null;
    }

    /**
     * パスワードからIVを生成
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param ivector    パスワード
     * @return IV
     */
    private static byte[] deriveIv(CipherSpec cipherSpec, String ivector) {
        // Runs the same password derivation as deriveKey, sized by the IV length.
        return deriveBytes(ivector, cipherSpec.getIvSize());
    }

    /**
     * パスワードから鍵を生成
     *
     * @param cipherSpec 暗号化アルゴリズム
     * @param password   パスワード
     * @return 鍵
     */
    private static byte[] deriveKey(CipherSpec cipherSpec, String password) {
        return deriveBytes(password, cipherSpec.getKeySize());
    }

    /**
     * SHA-256を繰り返し適用して指定サイズのバイト列を生成
     *
     * @param raw  文字列
     * @param bits サイズ(bit)
     * @return バイト配列
     */
    private static byte[] deriveBytes(String raw, int bits) {
        try {
            byte[] salt = raw.getBytes(CHARSET_NAME);
            byte[] bb = new byte[bits / 8];
            int i = 0;
            // Each round hashes the previous round's output, starting from the UTF-8 bytes of raw,
            // and copies as many bytes as still fit. For 128 bits, one SHA-256 round of 32 bytes
            // fills the 16-byte array with its first half; 512 bits would take two rounds.
            do {
                salt = Digest.digest(Digest.Algorithm.SHA256, salt);
                int restbytes = bb.length - i;
                // Caps the copy at the space left, so the last round never writes past the end of
                // bb.
                int digestbytes = (restbytes > salt.length ? salt.length : restbytes);
                for (int j = 0; j < digestbytes; j++, i++) bb[i] = salt[j];
            } while (i < bb.length);
            return bb;
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            LogFacade.errorTagged(TAG, unsupportedEncodingException.toString());
            return null;
        }
    }
}
