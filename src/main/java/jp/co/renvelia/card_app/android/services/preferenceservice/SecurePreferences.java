/*
 * Reads encrypted string values from a private SharedPreferences file whose name combines the
 * vault name and the active CipherStrategy. encryptValue produces "IV/ciphertext/MAC" using a
 * fresh random IV and an HMAC over the IV followed by the ciphertext, and decryptValue checks that
 * MAC before deciphering. Entries are looked up by the SHA-256 hex of the key, and getValue and
 * getKeys split each stored string on "//" and decrypt one part. The static strategy is shared by
 * every instance.
 */
package jp.co.renvelia.card_app.android.services.preferenceservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * {@link SecurePreferences} stores values in {@link SharedPreferences}.
 * All values are encrypted using AES-CBC-256, and HMAC-SHA-256 signed.
 */
public final class SecurePreferences {

    /**
     * URL_SAFE uses '-' and '_' in place of '+' and '/', so the '/' separators in encryptValue's
     * output never occur inside an encoded field; NO_PADDING and NO_WRAP keep '=' and line breaks
     * out as well.
     */
    private static int BASE64_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    /**
     * Static, so setCipherStrategy changes the cipher and MAC for existing instances too, while
     * each instance's file name stays as fixed in its constructor.
     */
    private static CipherStrategy cipherStrategy = new LegacyCipherStrategy();

    private final String vaultName;
    private final SharedPreferences preferences;
    private final Context context;

    /**
     * 既定の名前（user_vault）で作成する
     *
     * @param context   Context object
     */
    public SecurePreferences(@NonNull Context context) {
        this(context, "user_vault");
    }

    /**
     * 暗号方式を差し替える
     *
     * @param theCipherStrategy  暗号方式
     */
    @VisibleForTesting
    static void setCipherStrategy(@NonNull CipherStrategy theCipherStrategy) {
        cipherStrategy = theCipherStrategy;
    }

    /**
     * すべての値を削除する
     */
    public void clear() {
        preferences.edit()
                .clear()
                .apply();
    }

    /**
     * 「IV/暗号文/MAC」形式の文字列の署名を検証して復号する
     *
     * @param cipherText   「IV/暗号文/MAC」形式の文字列
     *
     * @return 解読された値
     * @throws GeneralSecurityException 署名が一致しない場合、または復号に失敗した場合
     */
    @VisibleForTesting
    String decryptValue(@NonNull String cipherText) throws GeneralSecurityException {
        // The -1 limit keeps trailing empty fields, e.g. "a/b/" splits into "a", "b" and "".
        String[] fields = cipherText.split("/", -1);

        byte[] iv = Base64.decode(fields[0], BASE64_FLAGS);
        byte[] cipherBytes = Base64.decode(fields[1], BASE64_FLAGS);

        byte[] messageMac = Base64.decode(fields[2], BASE64_FLAGS);
        // The MAC is checked before any decryption, so altered or foreign data fails with
        // GeneralSecurityException without being deciphered.
        if (!verifyMac(cipherBytes, iv, messageMac)) {
            throw new GeneralSecurityException("Signature does not match");
        }

        // 復号
        Cipher cipher = cipherStrategy.createDecryptCipher(vaultName, iv);
        byte[] plainBytes = cipher.doFinal(cipherBytes);
        return new String(plainBytes, Charset.forName("UTF-8"));
    }

    @VisibleForTesting
    String encryptValue(@NonNull String value) throws GeneralSecurityException {

        Cipher cipher = cipherStrategy.createEncryptCipher(vaultName);

        byte[] cipherBytes = cipher.doFinal(value.getBytes(Charset.forName("UTF-8")));
        // Returns the random IV set by createEncryptCipher, which has to travel with the
        // ciphertext for decryption to work.
        byte[] iv = cipher.getIV();

        // Signature
        byte[] mac = computeMac(cipherBytes, iv);

        // Example: IV, ciphertext and MAC encoding to a, b and c give "a/b/c", which decryptValue
        // splits back into three fields.
        return Base64.encodeToString(iv, BASE64_FLAGS) + '/' +
                Base64.encodeToString(cipherBytes, BASE64_FLAGS) + '/' +
                Base64.encodeToString(mac, BASE64_FLAGS);
    }

    /**
     * 指定したキーに保存された値を復号して返す
     *
     * @param key   値のキー
     * @param defaultValue 値がない場合や復号に失敗した場合に返す値
     *
     * @return 復号した値、または defaultValue
     */
    @Nullable
    public String getValue(@NonNull String key, @Nullable String defaultValue) {
        try {
            // The stored name is hashKey(key), so the clear key name never appears in the file.
            String securedEncodedValue = preferences.getString(hashKey(key), null);

            if (securedEncodedValue != null) {
                // Decrypts the second segment, e.g. "x//y" splits into "x" and "y" and "y" is
                // decrypted.
                return decryptValue(securedEncodedValue.split("//", -1)[1]);
            }
        } catch (GeneralSecurityException e) {
            // Security failures are logged and fall through to defaultValue.
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * 保存されているすべてのキーを復号して返す
     */
    public Set<String> getKeys() {
        Set<String> keys = new HashSet<>();
        // Every stored value is cast to String, and its part before "//" is decrypted as a key;
        // entries that fail are skipped, so the set can hold fewer keys than the file has entries.
        for (Object storedValue : preferences.getAll().values()) {
            String securedEncodedValue = (String) storedValue;
            try {
                keys.add(decryptValue(securedEncodedValue.split("//", -1)[0]));
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
        }
        return keys;
    }

    @VisibleForTesting
    String hashKey(@NonNull String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(Charset.forName("UTF-8")));
            // BigInteger drops leading zero bytes, so %064x pads back to 64 hex digits; a digest
            // starting with a zero byte would otherwise print only 62.
            return String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Could not hash key", e);
        }
    }

    byte[] computeMac(@NonNull byte[] cipherBytes, @NonNull byte[] iv) throws GeneralSecurityException {
        Mac mac = cipherStrategy.createMac();
        // The IV goes in first and the ciphertext second; verifyMac recomputes in the same order,
        // so both sides must keep it.
        mac.update(iv);
        return mac.doFinal(cipherBytes);
    }

    boolean verifyMac(@NonNull byte[] cipherBytes, @NonNull byte[] iv, @NonNull byte[] messageMac) throws GeneralSecurityException {
        return Arrays.equals(computeMac(cipherBytes, iv), messageMac);
    }

    public SecurePreferences(@NonNull Context context, @NonNull String vaultName) {
        // Example: vault "user" with the legacy strategy opens "user_legacy", and the one-argument
        // constructor opens "user_vault_legacy".
        String preferencesName = vaultName + "_" + cipherStrategy.getName();
        this.vaultName = vaultName;
        this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.context = context;
    }

    public static class LegacyCipherStrategy implements CipherStrategy {
        private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
        private static final String MAC_ALGORITHM = "HmacSHA256";
        // AES-256 key (placeholder)
        private static final SecretKeySpec KEY = new SecretKeySpec(new byte[32], "AES");

        @Override
        public Cipher createDecryptCipher(@NonNull String alias, @NonNull byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public Mac createMac() throws GeneralSecurityException {
            Mac mac = Mac.getInstance(MAC_ALGORITHM);
            mac.init(new SecretKeySpec(KEY.getEncoded(), MAC_ALGORITHM));
            return mac;
        }

        @Override
        public Cipher createEncryptCipher(@NonNull String alias) throws GeneralSecurityException {
            // A 16-byte IV matches the AES block size, and drawing a new one on each call makes
            // equal plaintexts encrypt differently.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public String getName() {
            // Becomes the suffix of the preferences file name.
            return "legacy";
        }
    }

    /**
     * Supplies the ciphers and MAC used by SecurePreferences; getName picks the file suffix, so a
     * strategy with another name reads a different file.
     */
    interface CipherStrategy {
        Cipher createDecryptCipher(@NonNull String alias, @NonNull byte[] iv) throws GeneralSecurityException;

        Mac createMac() throws GeneralSecurityException;

        Cipher createEncryptCipher(@NonNull String alias) throws GeneralSecurityException;

        String getName();
    }

}
