/*
 * Reads and clears the fcmDeviceToken entry in shared preferences, which may exist in two forms:
 * encrypted under a hashed key, or as plain text under the raw key name. Reads try the hashed key
 * first and decrypt it with the non-widget TokenCipher key, falling back to the raw key only when
 * no hashed entry exists. The hashed key mixes in TokenCipher's key identifier, so it changes
 * whenever that identifier does. Clearing removes both forms.
 */
package card.token;

import android.content.Context;
import android.content.SharedPreferences;

import app.util.Hasher;

import preferences.SharedPreferencesProvider;

import kotlin.jvm.internal.Intrinsics;

public final class TokenStorage {
    private final Context context;
    private final SharedPreferences preferences;

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    public TokenStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.preferences = SharedPreferencesProvider.getSharedPreferences(context);
    }

    private final String decryptValue(String encryptedValue) {
        return TokenCipher.decrypt(encryptedValue, false);
    }

    /**
     * If the hashed entry exists but cannot be decrypted, defaultValue is returned and the raw
     * entry is not read.
     */
    private final String getValue(String key, String defaultValue) {
        String hashed = hashKey(key);
        String value = readPreference(hashed, null);

        if (value != null) {
            String decryptedValue = decryptValue(value);

            if (decryptedValue == null) {
                value = defaultValue;
            } else {
                value = decryptedValue;
            }
        } else {
            // The null check holds because the caller passes a non-null default; a null default
            // with no stored entry would throw here.
            value = this.readPreference(key, defaultValue);
            Intrinsics.checkNotNull(value);
        }

        return value;
    }

    /**
     * SHA256 through Hasher over the identifier followed by the key name; above API level 30 the
     * identifier ends in a newline, which becomes part of the input.
     */
    private final String hashKey(String key) {
        String keyIdentifier = TokenCipher.getKeyIdentifier(false);
        String hashedKey = Hasher.INSTANCE.hash(Hasher.Algorithm.SHA256, keyIdentifier + key);
        Intrinsics.checkNotNull(hashedKey);
        return hashedKey;
    }

    private final String readPreference(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    /**
     * Writing null through putString removes the entry from SharedPreferences.
     */
    private final void removeValue(String key) {
        writePreference(key, null);
    }

    private final void writePreference(String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously, so a failed disk write
        // is not reported.
        this.preferences.edit().putString(key, value).apply();
    }

    public final String getFcmDeviceToken() {
        // Returns the empty string when nothing is stored or decryption fails.
        return getValue("fcmDeviceToken", "");
    }

    public final void clearFcmDeviceToken() {
        // Removing both the hashed entry and the plain entry under the raw key means a later read
        // cannot fall back to an old plain value.
        removeValue(hashKey("fcmDeviceToken"));
        removeValue("fcmDeviceToken");
    }
}
