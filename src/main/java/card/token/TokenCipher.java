/*
 * Decrypts stored tokens with an AES-256 key kept in the Android Keystore under one of two
 * aliases, chosen by the isWidget flag. decrypt Base64-decodes the input, reads the IV and
 * ciphertext positions from a 32-byte header, runs AES/CBC/PKCS7 and keeps only the text after the
 * first colon. The key is looked up by alias and generated on first use, so the first call creates
 * it as a side effect. getKeyIdentifier gives a string tied to the key, and failures are logged
 * and turned into null.
 */
package card.token;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import app.util.Logger;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

public abstract class TokenCipher {
    private static final String TAG = "a";

    /**
     * Generates the key inside the Android Keystore under the alias set in buildKeySpec. Any
     * provider or spec failure is logged with its throwable and yields null, which getOrCreateKey
     * passes on to its callers.
     */
    private static SecretKey createKey(boolean isWidget) {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(buildKeySpec(isWidget));
            return keyGenerator.generateKey();
        } catch (Exception throwable) {
            Logger.logThrowable(TAG, throwable);
            return null;
        }
    }

    /**
     * Fixes encrypt and decrypt purposes, 256-bit size, CBC mode and PKCS7 padding;
     * getTransformation must name the same mode and padding, or cipher initialization fails for
     * this key.
     */
    private static KeyGenParameterSpec buildKeySpec(boolean isWidget) {
        return new KeyGenParameterSpec.Builder(getAlias(isWidget),
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setCertificateSubject(buildCertificateSubject(isWidget))
                .setCertificateSerialNumber(BigInteger.valueOf(1))
                .setKeySize(256)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build();
    }

    /**
     * Returns the token text after the prefix, or null if the key is missing, the input is
     * malformed, padding fails or the plaintext has no colon.
     */
    public static String decrypt(String src, boolean isWidget) {
        return decryptToken(src, isWidget);
    }

    private static String decryptToken(String token, boolean isWidget) {
        try {
            SecretKey key = getOrCreateKey(isWidget);
            if (key == null) {
                return null;
            }
            // A string that is not valid Base64 makes decode throw IllegalArgumentException, which
            // the catch below turns into null.
            byte[] tokenBytes = Base64.decode(token, Base64.DEFAULT);
            // copyOfRange pads with zeros when its end passes the array, so input shorter than 32
            // bytes gives zero header fields instead of an exception here.
            byte[] ivBytes = extractIv(tokenBytes);
            byte[] tokenBytesOnly = extractCiphertext(tokenBytes);

            final Cipher cipher = Cipher.getInstance(getTransformation());

            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));
            // doFinal checks and removes the PKCS7 padding; a wrong key or corrupted ciphertext
            // usually surfaces as BadPaddingException, caught below.
            byte[] decryptedTokenWithPrefixBytes = cipher.doFinal(tokenBytesOnly);

            if (decryptedTokenWithPrefixBytes != null) {
                // Uses the platform default charset, which is UTF-8 on Android.
                String decryptedTokenWithPrefix = new String(decryptedTokenWithPrefixBytes);
                String decryptedToken = stripPrefix(decryptedTokenWithPrefix);

                return decryptedToken;
            }

            return null;
        } catch (Exception throwable) {
            Logger.logErrorWithTag(TAG, throwable.toString());
            return null;
        }
    }

    /**
     * Hashes the alias rather than the key, so for a given alias the result stays the same across
     * key regeneration and app restarts.
     */
    private static String hashAlias(boolean isWidget) {
        String alias = getAlias(isWidget);

        MessageDigest digest = null;
        byte[] hash = new byte[32];
        byte[] strByte = alias.getBytes();
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.reset();
            digest.update(strByte);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // A 32-byte digest encodes to 44 characters, and Base64.DEFAULT appends a trailing newline
        // to them.
        return Base64.encodeToString(hash, Base64.DEFAULT);
    }

    private static String getTransformation() {
        // Joins to "AES/CBC/PKCS7Padding", matching the block mode and padding set on the key.
        return TextUtils.join("/", new String[]{KeyProperties.KEY_ALGORITHM_AES, KeyProperties.BLOCK_MODE_CBC, KeyProperties.ENCRYPTION_PADDING_PKCS7});
    }

    // The first 32 bytes are a header holding offsets and lengths of the IV and the ciphertext
    private static byte[] extractCiphertext(byte[] srcBytes) {
        byte[] ciphertextInformationBytes = Arrays.copyOfRange(srcBytes, 0, 32);
        int ciphertextOffset = readCiphertextOffset(ciphertextInformationBytes);
        int ciphertextLength = readCiphertextLength(ciphertextInformationBytes);

        // The end index is exclusive: with offset 48 and length 32, bytes 48 to 79 are returned.
        return Arrays.copyOfRange(srcBytes, ciphertextOffset, ciphertextOffset + ciphertextLength);
    }

    private static int readCiphertextLength(byte[] ciphertextInformationBytes) {
        // ByteBuffer reads big-endian by default, so header bytes 0x00 0x00 0x00 0x20 give 32.
        return ByteBuffer.wrap(Arrays.copyOfRange(ciphertextInformationBytes, 16, 20)).getInt();
    }

    private static int readCiphertextOffset(byte[] ciphertextInformationBytes) {
        return ByteBuffer.wrap(Arrays.copyOfRange(ciphertextInformationBytes, 12, 16)).getInt();
    }

    private static byte[] extractIv(byte[] srcBytes) {
        byte[] ivInformationBytes = Arrays.copyOfRange(srcBytes, 0, 32);
        int ivOffset = readIvOffset(ivInformationBytes);
        int ivLength = readIvLength(ivInformationBytes);

        // For example, a header with 32 in bytes 4 to 7 and 16 in bytes 8 to 11 takes the IV from
        // bytes 32 to 47.
        return Arrays.copyOfRange(srcBytes, ivOffset, ivOffset + ivLength);
    }

    private static int readIvLength(byte[] ivInformationBytes) {
        return ByteBuffer.wrap(Arrays.copyOfRange(ivInformationBytes, 8, 12)).getInt();
    }

    private static int readIvOffset(byte[] ivInformationBytes) {
        return ByteBuffer.wrap(Arrays.copyOfRange(ivInformationBytes, 4, 8)).getInt();
    }

    /**
     * TokenStorage mixes this value into its hashed preference keys, so changing it moves those
     * keys. Above API level 30 it is the alias hash; otherwise it is the hash code of the key
     * object, fetched or created first.
     */
    public static String getKeyIdentifier(boolean isWidget) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return hashAlias(isWidget);
        } else {
            return String.valueOf(getOrCreateKey(isWidget).hashCode());
        }
    }

    /**
     * Separate aliases keep the widget key and the app key apart; changing either string yields a
     * new key, and data encrypted under the old one no longer decrypts.
     */
    private static String getAlias(boolean isWidget) {
        return isWidget ? "rakutencardapp_token_6_widget" : "rakutencardapp_token_6";
    }

    /**
     * Loading with a null parameter opens the Android Keystore, and every call opens it again.
     */
    private static SecretKey getOrCreateKey(boolean isWidget) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // containsAlias is checked first so an existing key is reused rather than generated
            // again.
            return keyStore.containsAlias(getAlias(isWidget))
                    ? (SecretKey) keyStore.getKey(getAlias(isWidget), null)
                    : createKey(isWidget);
        } catch (Exception throwable) {
            Logger.logErrorWithTag(TAG, throwable.toString());
            return null;
        }
    }

    private static X500Principal buildCertificateSubject(boolean isWidget) {
        return new X500Principal("CN=" + getAlias(isWidget));
    }

    /**
     * Keeps the text after the first colon: "a:b:c" gives "b:c", "a:" gives the empty string and
     * "abc" gives null.
     */
    private static String stripPrefix(String tokenWithPrefix) {
        String prefixEndingBy = ":";

        int offset = tokenWithPrefix.indexOf(prefixEndingBy);

        if (offset < 0) {
            return null;
        }

        return tokenWithPrefix.substring(offset + prefixEndingBy.length());
    }
}
