/*
 * Keeps per-device values in the app's private SharedPreferences file, which is named after the
 * package: a device identifier used by SMS auth requests, and an audit-lock flag. The identifier
 * comes from the platform's ANDROID_ID when that is non-empty. Otherwise an identifier is
 * generated once, stored, and returned again on later calls. The lock flag is written only through
 * the set and clear methods and is read by isAuditLocked, which gives false when nothing was
 * saved.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.UUID;

public final class DeviceStorage {
    private static final String DEVICE_ID_KEY = "device_id";
    private static final String AUDIT_LOCKED_KEY = "user_audit_locked";

    private DeviceStorage() { }

    public static void clearAuditLock(Context context) {
        saveAuditLock(context, false);
    }

    public static void setAuditLock(Context context) {
        saveAuditLock(context, true);
    }

    /**
     * Tries three sources in order: ANDROID_ID, then a previously stored id, then a new random
     * UUID with a fixed prefix, which is saved so the next call finds it in the second step.
     */
    static String getDeviceId(@NonNull Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getStoredDeviceId(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "rkt" + UUID.randomUUID().toString();
                storeDeviceId(context, deviceId);
            }
        }
        return deviceId;
    }

    private static String getStoredDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getString(DEVICE_ID_KEY, "");
    }

    public static boolean isAuditLocked(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return preferences.getBoolean(AUDIT_LOCKED_KEY, false);
    }

    private static void storeDeviceId(Context context, String deviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putString(DEVICE_ID_KEY, deviceId);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getDeviceId call straight afterwards already sees this value.
        editor.apply();
    }

    private static void saveAuditLock(Context context, boolean lock) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(AUDIT_LOCKED_KEY, lock);
        editor.apply();
    }
}
