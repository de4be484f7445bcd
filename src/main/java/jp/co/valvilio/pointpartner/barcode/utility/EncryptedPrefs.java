/*
 * Stores string key/value pairs in a private SharedPreferences file, with both key and value
 * encrypted by AES-CBC and authenticated by HMAC-SHA256. A static initializer picks one
 * CipherProvider for the whole process. It uses the Android Keystore provider on API 23+ when the
 * keystore can be reached, and the legacy provider otherwise. Each entry sits under the SHA-256
 * hex of the plain key, and its stored text is the encrypted key and the encrypted value joined by
 * "//". Each encrypted part has the form "iv/ciphertext/mac" in Base64. Reads that fail the MAC
 * check or decryption return the caller's default.
 */
package jp.co.valvilio.pointpartner.barcode.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.DeadObjectException;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import android.annotation.TargetApi;

public final class EncryptedPrefs {

    private final SharedPreferences prefs;
    private final String alias;

    /**
     * The URL-safe alphabet uses '-' and '_' instead of '+' and '/'. Encoded parts therefore never
     * contain '/', which keeps the "/" and "//" splits unambiguous.
     */
    private static int base64Flags = android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP
            | android.util.Base64.NO_PADDING;

    /**
     * Chosen once in the static block and shared by every instance, whatever its alias.
     */
    private static CipherProvider provider;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // This lookup only proves the keystore can be loaded and queried; its result is
                // ignored. If the lookup throws GeneralSecurityException, provider stays null and
                // the legacy provider is used.
                KeyStoreCipherProvider.getKeyEntry("probe");
                provider = new KeyStoreCipherProvider();
            } catch (GeneralSecurityException ignored) {
            }
        }
        if (provider == null) {
            provider = new LegacyCipherProvider();
        }
    }

    /**
     * Encrypted Preference constructor
     * @param context android main context
     * @param alias of encrypted preference
     */
    public EncryptedPrefs(@NonNull Context context, @NonNull String alias) {
      this.alias = alias;
      // The provider name is part of the file name, so alias "a" maps to "a_default" or
      // "a_legacy". Entries written under one provider are not seen under the other.
      String baseName = String.format("%s_%s", alias, provider.getName());
      this.prefs = context.getSharedPreferences(baseName, Context.MODE_PRIVATE);
    }

    /**
     * Remove all stored entries
     */
    public void clear() {
        // Only this alias's file is emptied. The keystore keys are left in place.
        prefs.edit().clear().apply();
    }

    /**
     * Decrypt data
     * @param payload to process
     * @return decrypted string payload
     * @throws GeneralSecurityException general security exception
     */
    @VisibleForTesting
    String decrypt(@NonNull String payload) throws GeneralSecurityException {
        // Expects exactly the three parts written by encrypt. A payload with fewer than three
        // parts throws ArrayIndexOutOfBoundsException rather than GeneralSecurityException.
        String[] components = payload.split("/");
        byte[] iv = android.util.Base64.decode(components[0], base64Flags);
        byte[] ct = android.util.Base64.decode(components[1], base64Flags);
        byte[] sig = android.util.Base64.decode(components[2], base64Flags);
        // The MAC over the IV and ciphertext is checked before any decryption, so an altered IV or
        // ciphertext is rejected before the cipher runs.
        if (!verify(ct, iv, sig)) {
            throw new GeneralSecurityException("Signature does not match");
        }
        Cipher cipher = provider.createDecryptCipher(alias, iv);
        return new String(cipher.doFinal(ct), Charset.forName("UTF-8"));
    }

    /**
     * Encrypt data
     * @param data to process
     * @return encrypted string payload
     * @throws GeneralSecurityException general security exception
     */
    @VisibleForTesting
    String encrypt(@NonNull String data) throws GeneralSecurityException {
        // The provider creates an encrypt-mode cipher with a fresh random IV. getIV below reads
        // back whichever IV was used.
        Cipher cipher = provider.createEncryptCipher(this.alias);
        byte[] ct = cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
        byte[] iv = cipher.getIV();
        // The MAC covers the IV and the ciphertext, matching what verify recomputes in decrypt.
        byte[] sig = mac(ct, iv);
        StringBuilder sb = new StringBuilder();
        // The payload is "IV/CT/SIG", each part encoded with base64Flags, which is the form
        // decrypt splits on "/".
        sb.append(android.util.Base64.encodeToString(iv, base64Flags))
                .append("/")
                .append(android.util.Base64.encodeToString(ct, base64Flags))
                .append("/")
                .append(android.util.Base64.encodeToString(sig, base64Flags));
        return sb.toString();
    }

    /**
     * Get string from key
     * @param key relative to path
     * @param defValue default value if failed to get
     * @return decrypted value
     */
    public @Nullable String getString(@NonNull String key, @Nullable String defValue) {
        try {
            // The lookup uses the hash of the plain key. Only the second half of the
            // "encKey//encValue" entry is decrypted; the stored encrypted key is not read back.
            String pathKey = hashKey(key);
            String content = prefs.getString(pathKey, null);
            if (content != null) {
                String[] components = content.split("//");
                return decrypt(components[1]);
            }
        } catch (GeneralSecurityException ignored) {
        }

        // Reached when the key is absent or when a GeneralSecurityException occurs, such as a MAC
        // mismatch or a keystore failure.
        return defValue;
    }

    /**
     * Hash the key with SHA-256
     * @param key to hash
     * @return hashed key string
     */
    @VisibleForTesting
    String hashKey(@NonNull String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // BigInteger with signum 1 reads the digest as a positive number. %064x zero-pads it
            // to all 64 hex digits, so a digest starting with a zero byte still gives a
            // 64-character name.
            return String.format("%064x", new BigInteger(1, digest.digest(key.getBytes(Charset.forName("UTF-8")))));
        } catch (NoSuchAlgorithmException e) {
            // This can't happen.
            throw new RuntimeException("Could not hash key", e);
        }
    }

    /**
     * Put string with encryption
     * @param key target
     * @param value target
     * @return success encryption
     */
    public boolean putString(@NonNull String key, @Nullable String value) {
        try {
            String pathKey = hashKey(key);
            // A null value deletes the entry and still reports success.
            if (value == null) {
                prefs.edit().remove(pathKey).apply();
            } else {
                // Each encrypt call draws a new IV, so storing the same value twice gives
                // different stored text. If either encrypt throws, apply is never reached and
                // nothing is written.
                prefs.edit().putString(pathKey, encrypt(key) + "//" + encrypt(value)).apply();
            }
            return true;
        } catch (GeneralSecurityException ignored) {
        }

        // False only when encryption threw a GeneralSecurityException.
        return false;
    }

    /**
     * The MAC input is the IV followed by the data, using the provider's shared MAC key.
     */
    byte[] mac(@NonNull byte[] data, @NonNull byte[] iv) throws GeneralSecurityException {
        Mac mac = provider.createMac();
        mac.update(iv);
        return mac.doFinal(data);
    }

    boolean verify(@NonNull byte[] data, @NonNull byte[] iv, @NonNull byte[] signature) throws GeneralSecurityException {
        byte[] sig = mac(data, iv);
        return Arrays.equals(sig, signature);
    }

    /**
     * Supplies the ciphers and MAC for EncryptedPrefs. The decrypt cipher must use the same key
     * for an alias as the encrypt cipher, and getName must differ between providers because it is
     * part of the file name.
     */
    interface CipherProvider {
        String getName();
        Cipher createDecryptCipher(@NonNull String alias, @NonNull byte[] iv) throws GeneralSecurityException;
        Mac createMac() throws GeneralSecurityException;
        Cipher createEncryptCipher(@NonNull String alias) throws GeneralSecurityException;
    }

  /**
   * Keeps its keys in the Android Keystore: one AES key per alias, plus one HMAC key shared by
   * every alias.
   */
  @TargetApi(23)
  public static class KeyStoreCipherProvider implements CipherProvider {

    private static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + '/' + KeyProperties.BLOCK_MODE_CBC + '/' + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    /**
     * A loaded keystore cached across calls. getKeyEntry resets it to null after a transient
     * failure so the next attempt reloads it.
     */
    static KeyStore keyStore;

    /**
     * Returns the key already stored under the spec's alias, or else generates and stores one. The
     * algorithm and spec only matter when the key is first created.
     */
    private SecretKey getOrCreateKey(@NonNull String algorithm, @NonNull KeyGenParameterSpec spec) throws GeneralSecurityException {
      SecretKey secretKey;
      String alias = spec.getKeystoreAlias();
      KeyStore.SecretKeyEntry entry = getKeyEntry(alias);
      // An entry that exists but yields no key is treated as an error, not as a reason to
      // regenerate.
      if (entry != null) {
        secretKey = entry.getSecretKey();
        if (secretKey == null) {
          throw new GeneralSecurityException("Key [" + alias + "] disappeared into oblivion");
        }
        return secretKey;
      }
      KeyGenerator generator = KeyGenerator.getInstance(algorithm, KEYSTORE_PROVIDER);
      generator.init(spec);
      secretKey = generator.generateKey();
      if (secretKey == null) {
        throw new GeneralSecurityException("Generator returned null for key [" + alias + "]");
      }
      return secretKey;
    }

    /**
     * Each alias gets its own AES key, limited to CBC with PKCS7 padding and usable without user
     * authentication. These match TRANSFORMATION.
     */
    private SecretKey getAesKey(@NonNull String alias) throws GeneralSecurityException {
      KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
          alias,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
          .setUserAuthenticationRequired(false)
          .build();
      return getOrCreateKey(KeyProperties.KEY_ALGORITHM_AES, spec);
    }

    /**
     * Get a key entry from alias
     * @param alias of key
     * @return entry key
     * @throws GeneralSecurityException general security exception
     */
    static KeyStore.SecretKeyEntry getKeyEntry(@NonNull String alias) throws GeneralSecurityException {
      // The loop body runs for retries 1 through 5, so there are at most five attempts.
      int retries = 0;
      while (++retries <= 5) {
        try {
          KeyStore ks = keyStore;
          // The keystore is loaded lazily on first use or after a reset. An IOException from load
          // becomes a checked KeyStoreException, which the catch below rethrows at once without
          // retrying.
          if (ks == null) {
            ks = KeyStore.getInstance(KEYSTORE_PROVIDER);
            keyStore = ks;
            try {
              ks.load(null);
            } catch (IOException e) {
              throw new KeyStoreException("Can't load keystore", e);
            }
          }
          if (ks.containsAlias(alias)) {
            // If the alias holds an entry that is not a secret key, the cast throws
            // ClassCastException. Being a RuntimeException, it is retried like the other transient
            // failures.
            return (KeyStore.SecretKeyEntry)ks.getEntry(alias, null);
          }
          // A missing alias gives null, which tells getOrCreateKey to generate a new key.
          return null;
        } catch(Throwable t) {
          // Transient keystore failures: drop the cached instance and retry
          if ((t instanceof DeadObjectException) || (t instanceof RuntimeException) || (t instanceof Error)) {
            keyStore = null;
          } else {
            // Any other checked exception is wrapped and thrown on the first failure, without
            // using the remaining attempts.
            throw new GeneralSecurityException("Failed to access the keystore", t);
          }
        }
      }
      // Reached only after five attempts that each ended in a DeadObjectException,
      // RuntimeException or Error.
      throw new GeneralSecurityException("Failed to recover from too many attempts to access the keystore");
    }

    @Override
    public String getName() {
      return "default";
    }

    @Override
    public Cipher createDecryptCipher(@NonNull String alias, @NonNull byte[] iv) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.DECRYPT_MODE, getAesKey(alias), new IvParameterSpec(iv));
      return cipher;
    }

    @Override
    public Mac createMac() throws GeneralSecurityException {
      // The HMAC key lives under a single fixed alias, so every EncryptedPrefs alias shares it.
      SecretKey secretKey = getOrCreateKey("HmacSHA256", new KeyGenParameterSpec.Builder("default-mac", KeyProperties.PURPOSE_SIGN).build());
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(secretKey);
      return mac;
    }

    @Override
    public Cipher createEncryptCipher(@NonNull String alias) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      // No IV is passed, so the keystore cipher generates a random one. encrypt reads it back with
      // getIV.
      cipher.init(Cipher.ENCRYPT_MODE, getAesKey(alias));
      return cipher;
    }
  }

    /**
     * Uses one static key for every alias and ignores the alias argument. The same key bytes serve
     * both the AES cipher and the HMAC.
     */
    public static class LegacyCipherProvider implements CipherProvider {

        private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
        private static final String MAC_ALGORITHM = "HmacSHA256";
        // 32-byte AES key placeholder
        private static final SecretKeySpec key =
            new SecretKeySpec(new byte[32], "AES");

        @Override
        public String getName() {
            return "legacy";
        }

        @Override
        public Cipher createDecryptCipher(@NonNull String alias, @NonNull byte[] iv) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher;
        }

        @Override
        public Mac createMac() throws GeneralSecurityException {
            Mac hmac = Mac.getInstance(MAC_ALGORITHM);
            hmac.init(new SecretKeySpec(key.getEncoded(), MAC_ALGORITHM));
            return hmac;
        }

        @Override
        public Cipher createEncryptCipher(@NonNull String alias) throws GeneralSecurityException {
            // The 16-byte IV is one AES block and comes fresh from SecureRandom on each call.
            // encrypt stores it in the payload through getIV.
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            return cipher;
        }
    }
}
