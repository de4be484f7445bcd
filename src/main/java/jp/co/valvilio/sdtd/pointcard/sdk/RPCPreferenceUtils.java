/*
 * Keeps SDK flags in the app's private shared preferences file, which is named after the package.
 * One global entry holds the hashed user ID written by setHashedUsername, and every other flag
 * except the cash snackbar flag is stored under that hash followed by a fixed suffix, so each user
 * keeps separate values. Those per-user methods call getHashedUsername, so setHashedUsername must
 * run first or they throw IllegalStateException. The cash snackbar flag alone uses a fixed key
 * shared by all users on the device.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class RPCPreferenceUtils {
    /**
     * Suffixes appended to the hashed user ID; for example, a hash of "abc" with USER_RANK gives
     * the key "abc.rpc.rank_v2".
     */
    private static final String USER_INFO_CHECKED = ".rpc.user_info_checked";
    private static final String BARCODE_DELAY_START_TIME = ".barcode_t";
    private static final String BARCODE_DELAY_STATUS = ".rpc.barcode_delay";
    /**
     * Global key with no hash prefix, because it stores the very hash that prefixes the other
     * keys.
     */
    private static final String HASHED_USERNAME = "rpc.hashed_username";
    private static final String CAN_NOT_USE_POINTS_DISMISSED = ".can_use_points_dismissed";
    private static final String SET_TERMS_CONDITIONS = ".rpc.terms_conditions";
    private static final String USER_GUIDE_SHOWN = ".rpc.user_guide_shown";
    private static final String USER_RANK = ".rpc.rank_v2";
    private static final String PERMISSION_PENDING = ".rpc.register_permission";
    private static final String OVERLAY_SHOWN = ".rpc.overlay_shown_v3";
    /**
     * The overlay flag is stored as this integer, not a boolean; overlayShown is true only when
     * the stored int equals it, so the default 0 or any other stored number reads as not shown.
     */
    private static final int OVERLAY_VERSION = 1;

    /**
     * Gets the hashed username from SharedPreference
     *
     * @param context application context
     * @return the hashed username from SharedPreference
     */
    static String getHashedUsername(@NonNull final Context context) {
        // The empty default serves as the unset marker: a missing or empty hash throws here rather
        // than letting callers build keys that start with a bare suffix.
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedPref.getString(HASHED_USERNAME, "").isEmpty()) {
            throw new IllegalStateException("Hashed Username is not set yet.");
        }
        return sharedPref.getString(HASHED_USERNAME, "");
    }

    static int getUserRank(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns 0 when no rank has been saved for the current user.
        return sharedPref.getInt(getHashedUsername(context) + USER_RANK, 0);
    }

    static boolean isMailMagazineRegistrationPending(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Reads false when the current user has no stored value.
        return sharedPref.getBoolean(getHashedUsername(context) + PERMISSION_PENDING, false);
    }

    /**
     * Gets the user accepted the terms and conditions or not.
     *
     * @param context application context
     * @return true if user accepted the terms and conditions. otherwise false
     */
    static boolean isTermsConditionsAccepted(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPref.getBoolean(getHashedUsername(context) + SET_TERMS_CONDITIONS, false);
    }

    static boolean overlayShown(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Compares against OVERLAY_VERSION rather than reading a boolean, so a stored 1 means
        // shown and an absent entry (0) means not shown.
        return sharedPref.getInt(getHashedUsername(context) + OVERLAY_SHOWN, 0) == OVERLAY_VERSION;
    }

    /**
     * Sets the hashed username to SharedPreference
     *
     * @param context      application context
     * @param hashUsername Hashed Username
     */
    static void setHashedUsername(@NonNull final Context context, String hashUsername) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Writes the global key directly without calling getHashedUsername, so this works before
        // any user is set; apply() updates the in-memory preferences at once and saves to disk in
        // the background.
        editor.putString(HASHED_USERNAME, hashUsername);
        editor.apply();
    }

    static void setMailMagazineRegistrationPending(@NonNull final Context context, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getHashedUsername(context) + PERMISSION_PENDING, value);
        editor.apply();
    }

    public static void setOverlayShown(@NonNull final Context context, boolean value) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // true stores OVERLAY_VERSION and false stores 0, the same values overlayShown compares
        // against.
        editor.putInt(getHashedUsername(context) + OVERLAY_SHOWN, value ? OVERLAY_VERSION : 0);
        editor.apply();
    }

    static void setShowCanNotUsePointsDialog(@NonNull final Context context, boolean status) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Read back by showCanNotUsePointsDialog from the same per-user key, which reads true when
        // nothing has been stored.
        editor.putBoolean(getHashedUsername(context) + CAN_NOT_USE_POINTS_DISMISSED, status);
        editor.apply();
    }

    public static void setShowRakutenCashSnackBar(final Context context, boolean status) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Fixed key with no user prefix, so one value applies to every user on the device, and
        // this works before any hashed user ID is set.
        editor.putBoolean("cash_snackbar_message", status);
        editor.apply();
    }

    /**
     * Sets the terms and conditions acceptance status to the shared preference.
     *
     * @param context       Application context
     * @param isAccepted    terms and conditions status
     */
    static void setTermsConditionsAccepted(@NonNull final Context context, boolean isAccepted) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // RPCManagerImpl.clearTermsAndConditions calls this with false, which resets only the
        // current user's flag and leaves other users' entries in place.
        editor.putBoolean(getHashedUsername(context) + SET_TERMS_CONDITIONS, isAccepted);
        editor.apply();
    }

    static void setUserGuideShown(@NonNull final Context context, boolean shown) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // RPCManagerImpl.clearUserGuideShown passes false here, affecting only the current user's
        // key.
        editor.putBoolean(getHashedUsername(context) + USER_GUIDE_SHOWN, shown);
        editor.apply();
    }

    public static void setUserInfoChecked(@NonNull final Context context, boolean isUserInfoChecked) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(getHashedUsername(context) + USER_INFO_CHECKED, isUserInfoChecked);
        editor.apply();
    }

    static void setUserRank(@NonNull final Context context, int value) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(getHashedUsername(context) + USER_RANK, value);
        editor.apply();
    }

    public static boolean shouldShowRakutenCashSnackBar(final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to true, so the snackbar shows until setShowRakutenCashSnackBar stores false.
        return sharedPref.getBoolean("cash_snackbar_message", true);
    }

    static boolean showCanNotUsePointsDialog(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to true when unset, so the dialog shows for a user until false is stored for
        // them.
        return sharedPref.getBoolean(getHashedUsername(context) + CAN_NOT_USE_POINTS_DISMISSED, true);
    }

    static boolean userGuideShown(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to false, so each newly set user starts with the guide marked as not shown.
        return sharedPref.getBoolean(getHashedUsername(context) + USER_GUIDE_SHOWN, false);
    }

    static boolean userInfoChecked(@NonNull final Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Defaults to false until setUserInfoChecked stores true for the current user.
        return sharedPref.getBoolean(getHashedUsername(context) + USER_INFO_CHECKED, false);
    }

}
