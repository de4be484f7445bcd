/*
 * Reads and writes a few barcode-related values in the app's private SharedPreferences file, which
 * is named after the package name. Each value has a getter and setter pair with its own key.
 * Setters use apply(), so the new value is visible to later getters at once while the disk write
 * happens in the background.
 */
package jp.co.valvilio.pointpartner.barcode.utility;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class BarcodePrefs {

  private static final String idKey = "rpc.barcode.id";
  private static final String timeKey = "rpc.barcode.dc.time";
  private static final String statusKey = "rpc.barcode.dc.status";
  private static final String messageKey = "rpc.barcode.dc.message";

  /**
   * Get the hashed username inside SharedPrefs
   *
   * @param context Calling context
   * @return hashed username
   */
  public static @NonNull String getId(@NonNull Context context) {
    // An id that was never set and one stored as the empty string both read back as "", and both
    // cause the exception below. Callers must call setId with a non-empty value first.
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    String saved = prefs.getString(idKey, "");
    if (saved.isEmpty()) {
      throw new IllegalStateException("Hashed Username is not set yet.");
    }
    return saved;
  }

  /**
   * Set the hashed username inside SharedPrefs
   *
   * @param context Calling context
   * @param hashedUsername hashed username
   */
  public static void setId(@NonNull Context context, String hashedUsername) {
      // Passing null here makes SharedPreferences remove the key, after which getId throws again.
      SharedPreferences.Editor editor =
              context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
      editor.putString(idKey, hashedUsername);
      editor.apply();
  }

  public static long getDcTime(@NonNull Context context) {
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    // Returns 0 when no time has been stored.
    return prefs.getLong(timeKey, 0);
  }

  public static void setDcTime(@NonNull Context context, long dcTime) {
    SharedPreferences.Editor editor =
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    editor.putLong(timeKey, dcTime);
    editor.apply();
  }

  public static int getDcStatus(@NonNull Context context, int code) {
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    // The caller's code is returned as the fallback when no status has been stored.
    return prefs.getInt(statusKey, code);
  }

  public static void setDcStatus(@NonNull Context context, int status) {
    SharedPreferences.Editor editor =
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    editor.putInt(statusKey, status);
    editor.apply();
  }

  public static String getDcMessage(@NonNull Context context) {
    SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    // Returns "" when no message has been stored.
    return prefs.getString(messageKey, "");
  }

  public static void setDcMessage(@NonNull Context context, String message) {
    SharedPreferences.Editor editor =
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    editor.putString(messageKey, message);
    editor.apply();
  }
}
