package jp.co.renvelia.card_app.android.services.preferenceservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The login that the older app kept, which the barcode's second-password login clears: its secret goes with its user id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class LoginStatePreferencesTest {
    @Test
    public void clearingTheStoredLoginDropsItsSecret() throws Exception {
        StartApplication app = (StartApplication) RuntimeEnvironment.getApplication();
        app.getSharedPreferences(LoginStatePreferences.LOGIN_STATE_PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(LoginStatePreferences.KEY_USER_ID, "member01").commit();
        SecurePreferences vault = new SecurePreferences(app, "user");
        app.getSharedPreferences("user_legacy", Context.MODE_PRIVATE).edit().putString(vault.hashKey("p"),
                vault.encryptValue("p") + "//" + vault.encryptValue("secret01")).commit();
        LoginStatePreferences store = app.getCredentialStore();
        assertEquals("secret01", store.getSecretValue());

        store.clear();
        assertNull(store.getUserId());
        assertNull(store.getSecretValue());
    }
}
