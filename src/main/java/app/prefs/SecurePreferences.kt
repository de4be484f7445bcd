/*
 * Wraps EncryptedSharedPreferences so string, int and boolean values are stored encrypted under a
 * key obtained from MasterKeys, with each write committed synchronously through one shared editor.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

class SecurePreferences(context: Context) {

    private val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

    /**
     * Preference keys use AES256_SIV, which is deterministic, so the same key name always maps to
     * the same stored entry; values use AES256_GCM.
     */
    private val sharedPreferences: EncryptedSharedPreferences = EncryptedSharedPreferences.create(
        ENCRYPTED_SHARED_PREF_NAME,
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    ) as EncryptedSharedPreferences

    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    companion object {
        private const val ENCRYPTED_SHARED_PREF_NAME = "encrypted_shared_prefs"
    }

    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    /**
     * Missing keys read as -1, false or null, so a stored -1 or false cannot be told apart from an
     * absent entry.
     */
    fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, -1)
    }

    fun putString(key: String, value: String): Boolean {
        return editor.putString(key, value).commit()
    }

    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    fun putInt(key: String, value: Int): Boolean {
        return editor.putInt(key, value).commit()
    }

    fun putBoolean(key: String, value: Boolean): Boolean {
        return editor.putBoolean(key, value).commit()
    }

    fun removeKey(key: String): Boolean = editor.remove(key).commit()
}
