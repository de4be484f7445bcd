/*
 * Encrypts and decrypts token strings with keys kept in the Android Keystore, using a separate key
 * for widget and non-widget use according to the isWidget flag. encryptToken and decryptToken both
 * use the AES/CBC/PKCS7 path. loadSecretKey fetches or creates the key, and prefixTimestamp puts a
 * random number and ':' in front of the token. The output is Base64 of a 32-byte header, the IV
 * and the ciphertext. Decryption finds the IV and ciphertext through the offsets and lengths in
 * the header, then stripTimestamp removes everything up to the first ':'. decryptWithPrivateKey
 * instead uses RSA/ECB/PKCS1 with the key pair under the V5 aliases, reading the ciphertext
 * through the same header, and every path logs failures and returns null instead of throwing.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.commons.cryptography.SecureRandoms;

public class KeyStoreTokenCipher {

  private static final String TAG = KeyStoreTokenCipher.class.getSimpleName();

  /**
   * Serial number written into the certificate of both the RSA key pair spec and the AES key spec.
   */
  private static final long serialNumber = 1;

  private static final int aesKeySize = 256;

  /**
   * 100 years 暗号化キーの有効期限
   */
  private static final int validityYears = 100;

  private static final int rsaKeySize = 2048;

  private static final String rsaAlgorithm = "RSA";

  private static final String keyStoreProvider = "AndroidKeyStore";

  /**
   * Ver6カードアプリトークンエイリアス
   */
  private static final String tokenAliasV6 = "rakutencardapp_token_6";

  /**
   * Ver5カードアプリトークンエイリアス
   */
  private static final String tokenAliasV5 = "rakutencardapp_token_5";

  /**
   * Ver6カードアプリウィジェットトークンエイリアス
   */
  private static final String widgetTokenAliasV6 = "rakutencardapp_token_6_widget";

  /**
   * Ver5カードアプリウィジェットトークンエイリアス
   */
  private static final String widgetTokenAliasV5 = "rakutencardapp_token_5_widget";

  private static final String separator = ":";

  private static final String subjectPrefix = "CN=";

  private static final String charsetName = "UTF-8";

  /**
   * Stored as the first int of every header built by buildHeader.
   */
  private static final int headerVersion = 6;

  /**
   * Eight 4-byte ints; it is also the byte offset where the IV starts, because the IV follows the
   * header directly.
   */
  private static final int headerSize = 32;

  private KeyStoreTokenCipher() {}

  /**
   * 暗号化トークンを復号する.
   * @param encryptedToken トークン暗号化文字列
   * @param isWidget  ウィジェットかどうかのフラグ
   * @return トークン文字列
   */
  public static String decryptToken(String encryptedToken, boolean isWidget) {
    // Goes through the AES path only; returns null if the key can't be loaded, the blob is
    // malformed or the separator is missing.
    return decryptWithSecretKey(encryptedToken, isWidget);
  }

  /**
   * Ver.6共有鍵を取得し、
   * (AES CBC PKCS7Padding)でトークンを暗号化してBase64文字列にする.
   *
   * @param token トークン文字列
   * @return 暗号化トークン文字列
   */
  public static String encryptToken(Context context, String token, boolean isWidget) {
    return encryptWithSecretKey(token, isWidget);
  }

  /**
   * Ver.5秘密鍵を取得し、
   * (RSA ECB PKCS1Padding)でBase64文字列を復号する.
   *
   * @param targetString 暗号化文字列
   * @return 復号された文字列
   */
  public static String decryptWithPrivateKey(String targetString, boolean isWidget) {
    try {
      PrivateKey privKey = loadPrivateKey(isWidget);
      if (privKey == null) {
        return null;
      }
      // The blob must hold at least the 32-byte header; the IV region is skipped, since ECB uses
      // no IV.
      byte[] receiveData = Base64.decode(targetString, Base64.DEFAULT);
      byte[] cipherMsg = extractCiphertext(receiveData);

      Cipher cipher;
      byte[] clearData;

      cipher = Cipher.getInstance(rsaTransformation());
      cipher.init(Cipher.DECRYPT_MODE, privKey);
      clearData = cipher.doFinal(cipherMsg);
      if (clearData != null) {
        // stripTimestamp returns null if the decrypted text has no ':', so the caller sees null
        // just as on a failure.
        return stripTimestamp(new String(clearData));
      }
    } catch (Exception e) {
      // Bad Base64, a short blob, a wrong key or bad padding all end here and give null.
      LogFacade.errorTagged(TAG, e.toString());
    }
    return null;
  }

  /**
   * Ver.6共有鍵を取得し、
   * (AES CBC PKCS7Padding)で暗号化してBase64文字列にする.
   * @param targetString 暗号化する文字列
   * @return 暗号化された文字列
   */
  private static String encryptWithSecretKey(String targetString, boolean isWidget) {
    try {
      Cipher cipher;
      byte[] receiveData;

      SecretKey secretKey = loadSecretKey(isWidget);
      if (secretKey == null) {
        return null;
      }

      cipher = Cipher.getInstance(aesTransformation());
      // No IV is passed, so the cipher creates one; it must be read with getIV after init and
      // stored in the output, because decryption needs the same IV.
      cipher.init(Cipher.ENCRYPT_MODE, secretKey);
      // The plaintext is "<random number>:<token>" in UTF-8, for example "-42:abc".
      receiveData = cipher.doFinal(prefixTimestamp(targetString).getBytes(charsetName));

      if (receiveData != null) {
        byte[] iv = cipher.getIV();

        byte[] header = buildHeader(iv, receiveData);

        // Example: a 16-byte AES IV and the 7-byte plaintext "-42:abc", padded by PKCS7 to a
        // 16-byte ciphertext, give 32 + 16 + 16 = 64 bytes.
        ByteBuffer msg = ByteBuffer.allocate(
                header.length +
                iv.length +
                receiveData.length
        );

        msg.put(header);
        msg.put(iv);
        msg.put(receiveData);

        byte[] encrypted = msg.array();
        // Base64.DEFAULT inserts line breaks; Base64.decode in the decrypt paths accepts them.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
      }
    } catch (Exception e) {
      LogFacade.errorTagged(TAG, e.toString());
    }
    return null;
  }

  /**
   * Ver.6共有鍵を取得し、
   * (AES CBC PKCS7Padding)でBase64文字列を復号する.
   * @param targetString 暗号化文字列
   * @return 復号された文字列
   */
  private static String decryptWithSecretKey(String targetString, boolean isWidget) {
    try {
      SecretKey secretKey = loadSecretKey(isWidget);
      if (secretKey == null) {
        return null;
      }

      byte[] receiveData = Base64.decode(targetString, Base64.DEFAULT);
      // The IV and ciphertext are located by the offsets in the header, not by fixed positions, so
      // they must match what buildHeader wrote.
      byte[] iv = extractIv(receiveData);
      byte[] cipherMsg = extractCiphertext(receiveData);

      Cipher cipher;
      byte[] clearData;

      cipher = Cipher.getInstance(aesTransformation());

      // The key only allows CBC with PKCS7, as set in buildKeyGenSpec, so the transformation and
      // the IV must fit that.
      cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
      clearData = cipher.doFinal(cipherMsg);
      if (clearData != null) {
        return stripTimestamp(new String(clearData));
      }
    } catch (Exception e) {
      LogFacade.errorTagged(TAG, e.toString());
    }
    return null;
  }

  /**
   * 復号用の秘密鍵を取得する.
   * @param isWidget ウィジェットかどうかのフラグ
   * @return 鍵が存在しない場合やエラーの場合、nullを返す
   */
  private static PrivateKey loadPrivateKey(boolean isWidget) {
    // Stays null if any Keystore call throws.
    PrivateKey privateKey = null;
    try {
      KeyStore ks = KeyStore.getInstance(keyStoreProvider);
      // AndroidKeyStore has to be loaded with a null parameter before any lookup.
      ks.load(null);
      // Unlike loadSecretKey and loadPublicKey, this never creates a key; a missing alias just
      // gives null.
      if (!ks.containsAlias(getTokenAlias(isWidget))) {
        return null;
      }
      // If the entry under the alias is not a private key, the cast throws and the catch below
      // yields null.
      privateKey = (PrivateKey) ks.getKey(getTokenAlias(isWidget), null);
    } catch (Exception e) {
      LogFacade.errorThrowable(TAG, e);
    }
    return privateKey;
  }

  /**
   * 暗号化用の公開鍵を取得する. 存在しない場合は鍵ペアを生成する.
   * @param isWidget ウィジェットかどうかのフラグ
   * @return エラーの場合、nullを返す
   */
  private static PublicKey loadPublicKey(Context context, boolean isWidget) {
    PublicKey publicKey = null;
    try {
      KeyStore ks = KeyStore.getInstance(keyStoreProvider);
      ks.load(null);
      if (!ks.containsAlias(getTokenAlias(isWidget))) {
        // If generation failed, keyPair is null, and the resulting NullPointerException is caught
        // below, giving null.
        KeyPair keyPair = generateKeyPair(context, isWidget);
        return keyPair.getPublic();
      }
      // The public key comes from the certificate stored with the pair under the V5 alias.
      publicKey = ks.getCertificate(getTokenAlias(isWidget)).getPublicKey();
    } catch (Exception e) {
      LogFacade.errorThrowable(TAG, e);
    }
    return publicKey;
  }

  /**
   * 暗号化用の共有鍵を取得する. 存在しない場合は生成する.
   * @param isWidget ウィジェットかどうかのフラグ
   * @return エラーの場合、nullを返す
   */
  private static SecretKey loadSecretKey(boolean isWidget) {
    SecretKey secretKey = null;
    try {
      KeyStore ks = KeyStore.getInstance(keyStoreProvider);
      ks.load(null);
      // The AES key lives under the V6 alias, separate from the RSA pair under the V5 alias.
      if (!ks.containsAlias(getWidgetTokenAlias(isWidget))) {
        // The spec names the alias, so the generated key is stored in the Keystore and later calls
        // find it here.
        return generateSecretKey(isWidget);
      }
      secretKey = (SecretKey) ks.getKey(getWidgetTokenAlias(isWidget),null);
    } catch (Exception e) {
      LogFacade.errorTagged(TAG, e.toString());
    }

    return secretKey;
  }

  /**
   * Both key specs use this V6-based subject, including the RSA spec whose key sits under the V5
   * alias.
   */
  private static X500Principal buildCertificateSubject(boolean isWidget) {
    return new X500Principal(subjectPrefix + getWidgetTokenAlias(isWidget));
  }

  private static int getHeaderVersion() {
    return headerVersion;
  }

  private static String getTokenAlias(boolean isWidget) {
    // Aliases of the RSA key pair.
    return isWidget ? widgetTokenAliasV5 : tokenAliasV5;
  }

  private static String getWidgetTokenAlias(boolean isWidget) {
    // Aliases of the AES key; also the input of buildCertificateSubject and hashAlias.
    return isWidget ? widgetTokenAliasV6 : tokenAliasV6;
  }

  private static String rsaTransformation() {
    // Yields "RSA/ECB/PKCS1Padding".
    return TextUtils.join("/", new String[] {KeyProperties.KEY_ALGORITHM_RSA, KeyProperties.BLOCK_MODE_ECB, KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1});
  }

  private static String aesTransformation() {
    // Yields "AES/CBC/PKCS7Padding", the only block mode and padding the AES key spec permits.
    return TextUtils.join("/", new String[] {KeyProperties.KEY_ALGORITHM_AES, KeyProperties.BLOCK_MODE_CBC, KeyProperties.ENCRYPTION_PADDING_PKCS7});
  }

  /**
   * 文字列の前に整数値を付ける.
   * 整数値と文字列を:セパレータでつないだ文字列を返す.
   * @param token 文字列
   * @return 整数値:文字列
   */
  private static String prefixTimestamp(String token) {
    // The %d output of an integer, even a negative one, contains no ':', so the first ':' in the
    // result is always this separator, even when the token itself contains ':'.
    String seedvalue = String.format(Locale.getDefault(), "%d", SecureRandoms.nextInt());
    seedvalue += separator;
    seedvalue += token;
    return seedvalue;
  }

  /**
   * 先頭の整数値部分を削除する.
   *
   * @param clearData デコードしたデータ
   * @return 整数値部分を削除した文字列、セパレータがない場合はnull
   */
  private static String stripTimestamp(String clearData) {
    // Only the first ':' counts: "-42:a:b" gives "a:b".
    int offset = clearData.indexOf(separator);
    if (offset < 0) {
      return null;
    }
    return clearData.substring(offset + 1);
  }

  private static KeyPair generateKeyPair(Context context, boolean isWidget) {
    KeyPair keyPair = null;
    try {
      // Generating through the AndroidKeyStore provider stores the pair under the alias named in
      // the spec.
      KeyPairGenerator gen = KeyPairGenerator.getInstance(rsaAlgorithm, keyStoreProvider);
      gen.initialize(buildKeyPairGenSpec(context, isWidget));
      keyPair = gen.generateKeyPair();
    } catch (Exception e) {
      LogFacade.errorThrowable(TAG, e);
    }

    return keyPair;
  }

  /**
   * KeyGenParameterSpec needs API 23; the annotation only informs lint and adds no runtime check.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private static SecretKey generateSecretKey(boolean isWidget) {
    SecretKey key = null;
    try {
      KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreProvider);
      keyGenerator.init(buildKeyGenSpec(isWidget));
      key = keyGenerator.generateKey();
    } catch (Exception e) {
      LogFacade.errorThrowable(TAG, e);
    }

    return key;
  }

  private static KeyPairGeneratorSpec buildKeyPairGenSpec(Context context, boolean isWidget) {
    // The certificate is valid from now until validityYears years later.
    Calendar start = Calendar.getInstance();
    Calendar end = Calendar.getInstance();
    end.add(Calendar.YEAR, validityYears);

    return new KeyPairGeneratorSpec.Builder(context)
            .setKeySize(rsaKeySize)
            .setAlias(getTokenAlias(isWidget))
            .setSubject(buildCertificateSubject(isWidget))
            .setSerialNumber(BigInteger.valueOf(serialNumber))
            .setStartDate(start.getTime())
            .setEndDate(end.getTime())
            .build();
  }

  @TargetApi(Build.VERSION_CODES.M)
  private static KeyGenParameterSpec buildKeyGenSpec(boolean isWidget) {
    // The key may both encrypt and decrypt, but only with CBC and PKCS7 padding; any other
    // transformation fails at init.
    return new KeyGenParameterSpec.Builder(getWidgetTokenAlias(isWidget), KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setCertificateSubject(buildCertificateSubject(isWidget))
            .setCertificateSerialNumber(BigInteger.valueOf(serialNumber))
            .setKeySize(aesKeySize)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .build();
  }

  // Header layout: version, IV offset, IV length, ciphertext offset, ciphertext length, 3 filler ints
  private static byte[] buildHeader(byte[] iv, byte[] msg) {
    // Example for a 16-byte IV and 16-byte ciphertext, the header ints are 6, 32, 16, 48, 16 and
    // three random fillers.
    int pointer = headerSize;

    // ByteBuffer is big-endian by default, matching the read methods below, which also wrap with
    // the default order.
    ByteBuffer header = ByteBuffer.allocate(headerSize);
    header.putInt(getHeaderVersion());
    header.putInt(pointer);
    header.putInt(iv.length);
    pointer += iv.length;
    header.putInt(pointer);
    header.putInt(msg.length);
    // The three fillers are never read back when decoding.
    header.putInt((int) SecureRandoms.nextInt());
    header.putInt((int) SecureRandoms.nextInt());
    header.putInt((int) SecureRandoms.nextInt());

    return header.array();
  }

  /**
   * Bytes 0 to 3: header version.
   */
  private static int readVersion(byte[] header) {
    final int from = 0;
    final int to = 4;
    return ByteBuffer.wrap(Arrays.copyOfRange(header, from, to)).getInt();
  }

  /**
   * Bytes 8 to 11: IV length.
   */
  private static int readIvLength(byte[] header) {
    final int from = 8;
    final int to = 12;
    return ByteBuffer.wrap(Arrays.copyOfRange(header, from, to)).getInt();
  }

  /**
   * Bytes 4 to 7: IV offset.
   */
  private static int readIvOffset(byte[] header) {
    final int from = 4;
    final int to = 8;
    return ByteBuffer.wrap(Arrays.copyOfRange(header, from, to)).getInt();
  }

  /**
   * Bytes 16 to 19: ciphertext length.
   */
  private static int readCiphertextLength(byte[] header) {
    final int from = 16;
    final int to = 20;
    return ByteBuffer.wrap(Arrays.copyOfRange(header, from, to)).getInt();
  }

  /**
   * Bytes 12 to 15: ciphertext offset.
   */
  private static int readCiphertextOffset(byte[] header) {
    final int from = 12;
    final int to = 16;
    return ByteBuffer.wrap(Arrays.copyOfRange(header, from, to)).getInt();
  }

  private static byte[] extractCiphertext(byte[] data) {
    int from = 0;
    int to = headerSize;
    // A blob shorter than 32 bytes is zero-padded by copyOfRange, so offsets and lengths read as 0
    // and an empty array comes back, which then makes the cipher fail.
    byte[] header = Arrays.copyOfRange(data, from, to);

    int ciphertextOffset = readCiphertextOffset(header);
    int ciphertextLength = readCiphertextLength(header);

    from = ciphertextOffset;
    to = from + ciphertextLength;

    // If the stored range runs past the data, copyOfRange pads with zeros; an offset beyond the
    // data throws, which callers catch.
    return Arrays.copyOfRange(data, from, to);
  }

  private static byte[] extractIv(byte[] data) {
    int from = 0;
    int to = headerSize;
    byte[] header = Arrays.copyOfRange(data, from, to);

    int ivOffset = readIvOffset(header);
    int ivLength = readIvLength(header);

    from = ivOffset;
    to = from + ivLength;

    return Arrays.copyOfRange(data, from, to);
  }

  /**
   * The SHA-256 of the V6 alias text, Base64-encoded, depends only on the alias and not on any
   * key.
   */
  private static String hashAlias(boolean isWidget) {
    String alias = getWidgetTokenAlias(isWidget);
    byte[] input = new byte[32];
    byte[] text = alias.getBytes();
    try {
      MessageDigest mdSha1 = java.security.MessageDigest.getInstance("SHA-256");
      mdSha1.reset();
      mdSha1.update(text);
      input = mdSha1.digest();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }
    return Base64.encodeToString(input, Base64.DEFAULT);
  }

  public static String getKeyFingerprint(Context context, boolean isWidget) {
    // Above API 30 the alias hash is returned instead of loading the key.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
      return hashAlias(isWidget);
    }
    SecretKey secretKey = loadSecretKey(isWidget);
    if (secretKey == null) {
      return null;
    }
    // hashCode of the Keystore key object; it loads or creates the AES key as a side effect.
    return String.valueOf(secretKey.hashCode());
  }

  public static String getPublicKeyFingerprint(Context context, boolean isWidget) {
    // Creates the RSA pair on first use, as loadPublicKey does.
    return String.valueOf(loadPublicKey(context, isWidget).hashCode());
  }
}
