/*
 * Reads login state from two places: the user id comes from a dedicated private preferences file,
 * and a secret value comes from a SecurePreferences vault named "user"; clear() empties both.
 */
package jp.co.renvelia.card_app.android.services.preferenceservice;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ログイン状態（ユーザーIDと暗号化して保存された値）を読み出す。
 */
public class LoginStatePreferences {
    static final String LOGIN_STATE_PREFS_NAME = "jp.co.valvilio.sdtd.user.login_state";
    static final String KEY_USER_ID = "userId";
    static final String KEY_SECRET_VALUE = "p";
    private final SharedPreferences loginStatePrefs;
    private SecurePreferences secureStore;

    public LoginStatePreferences(Context context) {
        loginStatePrefs = context.getSharedPreferences(LOGIN_STATE_PREFS_NAME, Context.MODE_PRIVATE);
        // A separate file ("user_legacy" under the default strategy), which clear() empties too.
        secureStore = new SecurePreferences(context, "user");
    }


    /**
     * The login-state file is committed synchronously, while SecurePreferences.clear uses apply,
     * so that file is written asynchronously.
     */
    public void clear() {
        loginStatePrefs.edit().clear().commit();
        secureStore.clear();
    }


    public String getUserId() {
        return loginStatePrefs.getString(KEY_USER_ID, null);
    }


    /**
     * Returns null when no value is stored or when the stored value fails the MAC check or
     * decryption.
     */
    public String getSecretValue() {
        return secureStore.getValue(KEY_SECRET_VALUE, null);
    }
}
