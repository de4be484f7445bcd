/*
 * Small static helpers: a connectivity check, number formatting for the Japanese locale, spacing
 * for barcode digits, and an MD5 digest as lowercase hex.
 */
package jp.co.valvilio.sdtd.pointcard.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * A util class.
 */
class RPCUtils {

  static boolean isConnectingToInternet(Context context) {
    ConnectivityManager connectivity =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Returns false when the service or an active network is missing; otherwise it returns whether
    // the active network reports itself as connected.
    if (connectivity != null) {
      NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
      if (activeNetworkInfo != null) {
        return activeNetworkInfo.isConnected();
      }
    }
    return false;
  }

  static String formatPoints(int amount) {
    // Adds grouping separators, so 1234567 becomes 1,234,567.
    return NumberFormat.getInstance(Locale.JAPAN).format(amount);
  }

  /**
   * Insert four blank spaces after every 4 characters, trimming trailing spaces.
   */
  @Nullable static String formatBarcodeNumber(@Nullable String number) {
    if (number == null) return null;
    // Example: for 12345678, the first pass gives the digits in two blocks of four, each followed
    // by four spaces, and the second pass removes the four spaces at the end.
    return number.replaceAll(".{4}", "$0    ").replaceAll("\\s+$", "");
  }

  @Nullable
  static String getHash(@Nullable String string) {
    if (string == null) return null;

    try {
      MessageDigest messageDigest = MessageDigest.getInstance("md5");
      // getBytes uses the platform's default charset, so for non-ASCII input the digest depends on
      // that charset.
      messageDigest.update(string.getBytes());

      //get the digest
      byte[] bytes = messageDigest.digest();

      //convert to hex-decimal
      StringBuilder builder = new StringBuilder();
      for (byte item : bytes) {
        // %02X prints negative byte values as two hex digits as well, so the 16 digest bytes
        // always make 32 characters.
        builder.append(String.format("%02X", item));
      }

      return builder.toString().toLowerCase();
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }
}
