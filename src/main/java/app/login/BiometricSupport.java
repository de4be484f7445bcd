/*
 * Stateless helpers for the login screens. They format the privacy-policy date, choose the
 * login-method label resources and query androidx BiometricManager about biometric availability.
 * Each check builds a fresh BiometricManager from the given context.
 */
package app.login;

import android.content.Context;

import androidx.biometric.BiometricManager;

import app.datetime.DateTime;
import app.datetime.DateTimeUtils;
import app.util.Logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.valvilio.kc.rakutencardapp.android.R;

import kotlin.jvm.internal.Reflection;

public final class BiometricSupport {
   public static final BiometricSupport INSTANCE;
   private static final String TAG;

   private BiometricSupport() {
   }

   static {
      INSTANCE = new BiometricSupport();
      TAG = Reflection.getOrCreateKotlinClass(BiometricSupport.class).getSimpleName();
   }

   public static String formatPrivacyPolicyVersion(Context context, String date) {
      try {
         DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
         DateTime dateTime = dateTimeUtils.parseYearMonthDay(date);
         // The pattern comes from a string resource and uses the Japanese locale. Any failure in
         // parsing or formatting is caught, and a null parse result also ends in the empty string
         // below.
         DateFormat format = (DateFormat)(new SimpleDateFormat(context.getString(R.string.loginRakutenPrivacyPolicyVersionFormat), Locale.JAPANESE));
         if (dateTime != null) {
            return format.format(dateTime.getDate());
         }
      } catch (Exception ignored) {
      }

      return "";
   }

   public static Integer[] getLoginMethodLabelIds(boolean isSdkVer2) {
      int manualLabel = R.string.loginMethodSelectionUseManualLogin;
      int autoLabel = R.string.loginMethodSelectionUseAutoLogin;
      // The label order matches LoginMethod's resolveLoginMethod. With isSdkVer2, index 0 is
      // biometric, 1 auto and 2 manual; otherwise 0 is auto and 1 manual. So a chosen index can be
      // passed as the login type.
      return isSdkVer2 ? new Integer[]{R.string.loginMethodSelectionUseBiometricLogin, autoLabel, manualLabel} : new Integer[]{autoLabel, manualLabel};
   }

   public static boolean canUseBiometricLogin(Context context) {
      BiometricManager biometricManager = BiometricManager.from(context);
      // 255 is BIOMETRIC_WEAK. No hardware returns false first, then none enrolled (11), then
      // hardware unavailable (1). Any other status, including success, returns true.
      if (isBiometricSupported(context)) {
         int status = biometricManager.canAuthenticate(255);
         if (status == 11) {
            return false;
         }

         status = biometricManager.canAuthenticate(255);
         switch(status) {
         case 1:
            return false;
         default:
            return true;
         }
      } else {
         return false;
      }
   }

   public static boolean isAuthenticatorAvailable(Context context) {
      BiometricManager biometricManager = BiometricManager.from(context);
      // 15 is BIOMETRIC_STRONG. Only "none enrolled" gives false, so a device with no biometric
      // hardware still returns true here.
      int status = biometricManager.canAuthenticate(15);
      return status != 11;
   }

   public static boolean isBiometricSupported(Context context) {
      BiometricManager biometricManager = BiometricManager.from(context);
      boolean bl = biometricManager.canAuthenticate(255) != 12;
      Logger.logDebugWithTag(TAG, "isBiometricSupported = " + bl);
      return bl;
   }
}
