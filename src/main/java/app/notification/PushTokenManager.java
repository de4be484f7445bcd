/*
 * Stores the FCM device token and a push-appeal flag. The token lives in encryptedSharedPrefs
 * under fcmDeviceToken and the flag lives in sharedPreferenceHelper. getFcmDeviceToken() first
 * moves any token still held in migrationSharedPrefs into the encrypted store, so reads always
 * come from that one store.
 */
package app.notification;

import app.prefs.AppPreferences;
import app.prefs.SecurePreferences;
import app.util.Logger;
import card.token.TokenStorage;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushTokenManager {
    /**
     * Companion has no members. Its public constructor ignores the marker and calls the private
     * one.
     */
    public static final Companion Companion = new Companion(null);
    private final AppPreferences sharedPreferenceHelper;
    private final SecurePreferences encryptedSharedPrefs;
    private final TokenStorage migrationSharedPrefs;

    /**
     * Each dependency is checked for null, and a null one raises an exception naming the
     * parameter.
     */
    public PushTokenManager(AppPreferences sharedPreferenceHelper, SecurePreferences encryptedSharedPrefs, TokenStorage migrationSharedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPreferenceHelper, "sharedPreferenceHelper");
        Intrinsics.checkNotNullParameter(encryptedSharedPrefs, "encryptedSharedPrefs");
        Intrinsics.checkNotNullParameter(migrationSharedPrefs, "migrationSharedPrefs");
        this.sharedPreferenceHelper = sharedPreferenceHelper;
        this.encryptedSharedPrefs = encryptedSharedPrefs;
        this.migrationSharedPrefs = migrationSharedPrefs;
    }

    private static final String FCM_DEVICE_TOKEN = "fcmDeviceToken";
    private static final String IS_PUSH_APPEAL_FINISHED = "isPushAppealFinished";

    /**
     * Migration comes before the read. Example: if the old store holds "abc", that store is
     * cleared, "abc" is written to the encrypted store, and the read below returns "abc". If the
     * old token is empty, nothing moves.
     */
    public String getFcmDeviceToken() {

        String oldFcmToken = this.migrationSharedPrefs.getFcmDeviceToken();

        boolean isOldTokenExist = oldFcmToken.length() > 0;

        if (isOldTokenExist) {
            this.migrationSharedPrefs.clearFcmDeviceToken();
            this.encryptedSharedPrefs.putString(FCM_DEVICE_TOKEN, oldFcmToken);
            Logger.logDebug("Old FCM Token migrated");
        }

        String token = this.encryptedSharedPrefs.getString(FCM_DEVICE_TOKEN);
        Logger.logDebug("getFcmDeviceToken");
        return token;
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean isPushAppealFinished() {
        return this.sharedPreferenceHelper.getBoolean(IS_PUSH_APPEAL_FINISHED, false);
    }

    /**
     * Overwrites any migrated or earlier token and returns whatever putString() reports.
     */
    public boolean saveFcmDeviceToken(String fcmDeviceToken) {
        Intrinsics.checkNotNullParameter(fcmDeviceToken, "fcmDeviceToken");
        return this.encryptedSharedPrefs.putString(FCM_DEVICE_TOKEN, fcmDeviceToken);
    }

    public boolean setPushAppealFinished(boolean isFinished) {
        return this.sharedPreferenceHelper.putBoolean(IS_PUSH_APPEAL_FINISHED, isFinished);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }
}
