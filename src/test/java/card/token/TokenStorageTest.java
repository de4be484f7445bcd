package card.token;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.util.Collections;

import javax.crypto.Cipher;

import app.start.HostKeyStore;
import app.util.Hasher;
import preferences.SharedPreferencesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenStorageTest {

    /**
     * The older app's device token, stored encrypted under its hashed name, is moved out once
     * (PushTokenManager): once cleared it is not read again over the token saved since.
     */
    @Test
    public void aClearedDeviceTokenIsNotReadAgain() throws Exception {
        HostKeyStore.install();
        Context context = RuntimeEnvironment.getApplication();
        // the first read makes the app's token key, as on a device
        TokenCipher.decrypt("", false);
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        String alias = Collections.list(keys.aliases()).stream().filter(a -> a.endsWith("_token_6")).findFirst().get();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, (Key) keys.getKey(alias, null));
        byte[] iv = cipher.getIV();
        byte[] text = cipher.doFinal("v1:old-token".getBytes(StandardCharsets.UTF_8));
        // a 32-byte header of offsets and lengths, then the IV and the encrypted text
        ByteBuffer stored = ByteBuffer.allocate(32 + iv.length + text.length);
        stored.putInt(4, 32).putInt(8, iv.length).putInt(12, 32 + iv.length).putInt(16, text.length);
        stored.position(32);
        stored.put(iv).put(text);
        String name = Hasher.hash(Hasher.Algorithm.SHA256, TokenCipher.getKeyIdentifier(false) + "fcmDeviceToken");
        SharedPreferencesProvider.getSharedPreferences(context).edit()
                .putString(name, Base64.encodeToString(stored.array(), Base64.DEFAULT)).commit();

        TokenStorage storage = new TokenStorage(context);
        assertEquals("old-token", storage.getFcmDeviceToken());
        storage.clearFcmDeviceToken();
        assertEquals("", storage.getFcmDeviceToken());
    }
}
