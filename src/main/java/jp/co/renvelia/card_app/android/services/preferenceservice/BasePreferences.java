/*
 * Wraps the default SharedPreferences with typed getters and setters that open the preferences
 * afresh on each call, write through one editor, and commit synchronously, returning the commit
 * result. A second path, getEncryptedString and setEncryptedString, stores strings enciphered
 * under a hashed key name. It uses the encrypt, decrypt and hashKey hooks, which return null here
 * and are overridden by subclasses such as AppPreferences. A value still found under its clear key
 * is moved to the hashed key when it is read.
 */
package jp.co.renvelia.card_app.android.services.preferenceservice;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Date;

public abstract class BasePreferences {
    protected final Context context;

    /**
     * Base hook; with this null result getEncryptedString treats every stored value as
     * undecryptable.
     */
    public String decrypt(String cipherText) {
        return null;
    }

    public String encrypt(Context context, String plainText) {
        return null;
    }

    public String hashKey(String key) {
        return null;
    }

    protected BasePreferences(Context context) {
        this.context = context;
    }

    /**
     * sharePreference 指定したキーにBoolean値が保存されていない場合はデフォルト値falseを返します。
     */
    protected boolean getBooleanOrFalse(String key) {
        return getBoolean(key, false);
    }

    /**
     * sharePreferenceから指定したキーのBoolean値を取得します。
     * 指定したキーにBoolean値が保存されていない場合はdefaultValueを返します。
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * SharedPreferencesで指定したキーが格納されているDate値を取得します。
     * ある場合はDate値を返し、ない場合はnullを返します。
     */
    protected Date getDate(String key) {
        return getDateOrDefault(key, null);
    }

    /**
     * The contains check is needed because getLong would otherwise yield 0 for a missing key,
     * which would become the epoch date instead of defaultValue.
     */
    protected Date getDateOrDefault(String key, Date defaultValue) {
        final SharedPreferences sharedPreferences = getPreferences();
        if (sharedPreferences.contains(key)) {
            long dateMillis = sharedPreferences.getLong(key, 0);
            return new Date(dateMillis);
        } else {
            return defaultValue;
        }
    }

    /**
     * sharePrererenceで指定したキーに暗号化して格納されているString値を取得します。
     * 値がない場合にはnullを返します。
     */
    String getString(String key) {
        return getEncryptedString(key, null);
    }

    /**
     * Lookup order is the hashed key first, then the clear key. Example: reading "accessToken"
     * when only a clear value "abc" exists re-saves "abc" enciphered under the hashed name,
     * removes the clear entry if that write commits, and returns "abc".
     */
    String getEncryptedString(String key, String defaultValue) {
        final String hashedKey = hashKey(key);
        String secureValue = getStringOrNull(hashedKey);
        if (secureValue == null) {

            // no value found with hashed key, read the value stored under the clear text key
            String clearValue = getStringOrNull(key);

            if (clearValue != null) {
                // value with clear text key found, storing encrypted value with hashed key,
                // then removing value with clear text key

                if (setEncryptedString(key, clearValue)) {
                    setString(key, null);
                }
                return clearValue;
            } else {
                return defaultValue;
            }
        } else {
            // value with hashed key found, decrypt value and return it;
            // a value that cannot be decrypted is removed
            String decryptedValue = decrypt(secureValue);
            // After this removal, later reads return defaultValue until a setter stores a new
            // value.
            if (decryptedValue == null) {
                setString(hashedKey, null);
                return defaultValue;
            }
            return decryptedValue;
        }
    }

    /**
     * SharePreferenceのパラメータで指定したキーに保存されている、Int値を取得します。
     * パラメータのキーの値が保存されていない場合は、0値を返します。
     */
    protected int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning defaultValue.
     */
    public int getIntOrDefault(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * sharePreferenceで指定したキーが格納されている値Longを取得します。
     * 値がない場合には、0値を返します。
     */
    protected long getLong(String key) {
        return getLongOrDefault(key, 0);
    }

    /**
     * SharePreferenceで指定したキーが格納されているLong値を取得します。
     * ある場合はLong値を返し、ない場合はdefaultValueを返します。
     */
    protected long getLongOrDefault(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * Fetched for the stored context on every call, so all accessors here share the one default
     * preferences file.
     */
    protected SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    //SharePreferenceでで、キーから指定される情報を取得します。
    protected String getStringOrNull(String key) {
        return getStringOrDefault(key, null);
    }

    //sharePreferenceで指定したキーが格納されにString値を取得します。
    // があるは、Stringを返します、なければ、defaultValueを返します。
    public String getStringOrDefault(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    //sharePreferenceから指定したキーを削除します。
    boolean removeKey(String key) {
        // commit writes synchronously and returns whether the change reached storage.
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * キーに対して値でsharePreferenceにBoolean値登録します。
     */
    public boolean setBoolean(String key, boolean value) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * キーに値でsharePreferenceにDateを値登録します。
     */
    protected boolean setDate(String key, Date value) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        if (value != null) {
            editor.putLong(key, value.getTime());
        } else {
            editor.remove(key);
        }
        return editor.commit();
    }

    /**
     * A null value removes only the hashed entry and leaves any clear-key entry in place.
     * Otherwise the value is enciphered and saved under the hashed name, and once that commit
     * succeeds any copy under the clear key is deleted.
     */
    boolean setEncryptedString(String key, String value) {
        final String hashedKey = hashKey(key);

        if (value == null) {
            return setString(hashedKey, null);
        }

        final String encryptedValue = encrypt(context, value);
        boolean success = setString(hashedKey, encryptedValue);

        if (success) {
            // if same value is saved on a clear key, erase it
            if (getStringOrNull(key) != null) {
                setString(key, null);
            }
        }

        return success;
    }

    /**
     * sharePreferenceにキーに値に応じてInt値登録します。
     */
    public boolean setInt(String key, int value) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    /**
     * sharePreferenceにキーに値に応じてLong値登録します。
     */
    protected boolean setLong(String key, long value) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    /**
     * sharePreferencesにkeysに対する値でString値登録します。
     */
    public boolean setString(String key, String value) {
        // A null value removes the key, so null is never stored; the encrypted path relies on this
        // to delete entries.
        final SharedPreferences.Editor editor = getPreferences().edit();
        if (value != null) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
        return editor.commit();
    }
}
