package jp.co.renvelia.card_app.android.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.core.content.pm.PackageInfoCompat;

import java.util.Objects;

import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;

public class AppInfo {

    private static final String APP_KEY = "rakutencardapp";

    // Not instantiable.
    private AppInfo() { }

    /**
     * Get the current version code of the application.
     *
     * @param context needed to retrieve the package info.
     * @return the current application version code.
     */
    public static int getVersionCode(Context context) {
        int versionCode;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The long version code is narrowed to int, so any major part held in the upper 32
            // bits is dropped.
            versionCode = (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always resolve, so the checked exception is rethrown
            // unchecked.
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionCode;
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return versionName;
    }

    /**
     * Store the current app version in the preferences, if
     * it wasn't present.
     *
     * @param context needed to retrieve the package info.
     * @return whether the app version was initialised for the first time.
     */
    public static synchronized boolean initStoredVersion(Context context) {
        // This key is the constant's name(), while the push key below and updateStoredVersion use
        // the toString() label. They are separate preference entries.
        String name = PreferenceKey.RENVELIA_APP.name();
        AppPreferences preferences = new AppPreferences(context);
        // Integer.MIN_VALUE is taken to mean that no version has been stored under this key yet.
        if (preferences.getLaunched(name) == Integer.MIN_VALUE) {
            int versionCode = getVersionCode(context);
            preferences.setLaunched(versionCode, name);
            // Seeding the push key with the same version makes a later updateStoredVersion on it
            // return false until the version code changes.
            preferences.setLaunched(versionCode, PreferenceKey.PUSH_NOTIFICATION.toString());
            return true;
        }
        return false;
    }

    /**
     * Store the current app version in the preferences under the given key, if
     * it differs from the stored one.
     *
     * @param context needed to retrieve the package info.
     * @param key     the key the version is stored under.
     * @return whether the stored app version was updated.
     */
    public static synchronized boolean updateStoredVersion(Context context, PreferenceKey key) {
        AppPreferences preferences = new AppPreferences(context);
        int currentValue = preferences.getLaunched(key.toString());
        int versionCode = getVersionCode(context);
        // Any difference counts, a lower version code included, and so does a key that was never
        // stored.
        if (currentValue != versionCode) {
            preferences.setLaunched(versionCode, key.toString());
            return true;
        }
        return false;
    }

    /**
     * Check whether the given package is the current default home app.
     *
     * @param context     needed to resolve the home activity.
     * @param packageName the package to compare with.
     * @return whether the default home app has the given package name.
     */
    public static boolean isDefaultHomePackage(Context context, String packageName) {
        String activeHomePackage = "";
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            ResolveInfo resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With no resolvable home activity, requireNonNull throws and the package stays "".
            // The result is then false for any non-empty packageName.
            activeHomePackage = Objects.requireNonNull(resolveInfo).activityInfo.packageName;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return activeHomePackage.equals(packageName);
    }

    public enum PreferenceKey {
        RENVELIA_APP("rakutenCardApp"),
        PUSH_NOTIFICATION("pushNotification");
        private final String label;

        PreferenceKey(String name) {
            label = name;
        }

        /**
         * The label, not the constant name, is what updateStoredVersion uses as the preference
         * key.
         */
        @Override
        public String toString() {
            return label;
        }
    }
}
