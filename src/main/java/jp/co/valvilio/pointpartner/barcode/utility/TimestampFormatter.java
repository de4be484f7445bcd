/*
 * Formats the current time as a date-time string with seconds and a UTC offset, always writing the
 * offset with a colon.
 */
package jp.co.valvilio.pointpartner.barcode.utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {

  private static final String timestampFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

  private static final SimpleDateFormat formatter =
      new SimpleDateFormat(timestampFormat, Locale.JAPAN);

  public static String getCurrentTimestamp() {

    StringBuilder sb;
    // SimpleDateFormat is not thread-safe, and this one instance is shared by all callers.
    synchronized (formatter) {
      sb = new StringBuilder(formatter.format(new Date()));
    }
    
    // An offset that already ends in ":00" or ":30" is returned unchanged. Otherwise a colon is
    // inserted two characters from the end, so "+0900" becomes "+09:00".
    if (sb.toString().endsWith(":00") || sb.toString().endsWith(":30")) {
        return sb.toString();
    }

    // Turn a "+0900" style time zone offset into "+09:00"
    sb.insert(sb.length() - 2, ':');

    return sb.toString();
  }
}
