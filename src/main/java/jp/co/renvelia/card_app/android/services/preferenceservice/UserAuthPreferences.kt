/*
 * Stores each widget's access token, refresh token and user hash in encrypted preferences. Each
 * logical key has the widget id appended, so different widgets keep separate entries. The encrypt,
 * decrypt and hashKey hooks given to BasePreferences are backed by KeyStoreTokenCipher. Getters
 * and setters pass the suffixed key unhashed, while removeAllKeys hashes it itself before
 * removing.
 */
package jp.co.renvelia.card_app.android.services.preferenceservice

import android.content.Context
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade
import jp.co.renvelia.card_app.android.common.utils.KeyStoreTokenCipher
import jp.co.renvelia.commons.cryptography.Digest

class UserAuthPreferences(context: Context?, appWidgetId: Int) : BasePreferences(context) {

    /**
     * For widget id 3 the suffix is "_3", so the access token key becomes "accessToken_3".
     */
    private val keyPrefix = "_$appWidgetId"

    private val encryptedWidgetPreferenceKeyList: List<String>
        get() = listOf(
            KEY_ACCESS_TOKEN,
            KEY_REFRESH_TOKEN,
            KEY_USER_HASH
        )
    override fun encrypt(context: Context, decrypted: String): String {
        return KeyStoreTokenCipher.encryptToken(context, decrypted, true)
    }
    override fun decrypt(encrypted: String): String {
        return KeyStoreTokenCipher.decryptToken(encrypted, true)
    }

    // Preference keys are stored as salted SHA-256 hashes
    override fun hashKey(key: String): String {
        // The keystore key fingerprint goes in front of the key before hashing, so each stored
        // name depends on both the keystore key and the key text.
        return Digest.hexDigest(Digest.Algorithm.SHA256, KeyStoreTokenCipher.getKeyFingerprint(context, true) + key)
    }

    val userHash: String?
        get() = getString(userHashKey)

    val refreshToken: String?
        get() = getString("$KEY_REFRESH_TOKEN$keyPrefix")

    val accessToken: String?
        get() = getString("$KEY_ACCESS_TOKEN$keyPrefix")

    fun removeAllKeys(): Boolean {
        var removedCount = 0
        encryptedWidgetPreferenceKeyList.forEach {
            val success = removeKey(hashKey("$it$keyPrefix"))
            if (success) {
                LogFacade.infoTagged(UserAuthPreferences::class.java.simpleName, "removeKey(\"$it\")")
                removedCount++
            }
        }
        // Returns true only when all three removals succeed. If any removeKey call returns false,
        // the result is false, but the loop still tries the remaining keys.
        return removedCount == encryptedWidgetPreferenceKeyList.size
    }

    fun saveAccessToken(accessToken: String?): Boolean {
        return setEncryptedString("$KEY_ACCESS_TOKEN$keyPrefix", accessToken)
    }

    fun saveRefreshToken(refreshToken: String?): Boolean {
        return setEncryptedString("$KEY_REFRESH_TOKEN$keyPrefix", refreshToken)
    }

    fun saveUserHash(userHash: String?): Boolean {
        return setEncryptedString(userHashKey, userHash)
    }

    private val userHashKey: String
        get() = "$KEY_USER_HASH$keyPrefix"

    companion object {

        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_USER_HASH = "userHash"
    }
}
