/*
 * Static helpers that build, parse, shift, compare and format dates for the app, working on
 * DateTime and its HouseholdDate form. Full timestamps are parsed by splitDateTimeAndZone,
 * parseTimeZone and parseInto, which expect the 25-character shape that formatWithOffset writes,
 * so the two sides round-trip. Year-month and date-only strings are routed by length and separator
 * to a DatePattern. Parse failures come back as null rather than as exceptions. The only shared
 * state touched is DateTime's default time zone, which setDefaultTimeZone sets and saves once in
 * AppPreferences. Most shifting methods work on a copy, while truncateToMonthStart, toWeekStart,
 * toWeekEnd, setToEndOfMonth and setToEndOfDay change their argument in place.
 */
package jp.co.renvelia.card_app.android.common.utils;

import android.content.Context;

import androidx.annotation.IntRange;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import datetime.DateTime;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.services.preferenceservice.AppPreferences;
import jp.co.valvilio.kc.rakutencardapp.android.R;

/**
 * 日付ユーティリティ
 */
public class DateUtil {

    private static final String TAG = "DateUtil";
    /**
     * Sentinel codes that formatHouseholdMonth writes in place of a yyyyMM value: this one for an
     * undefined HouseholdDate and the next for the all-months one. Both keep the six-character
     * width of a real year-month.
     */
    private static final String UNDEFINED_MONTH_CODE = "000000";
    private static final String ALL_MONTH_CODE = "999999";

    /**
     * 各種日時フォーマット
     */
    public enum DatePattern {
        YYYYMM("yyyyMM"),
        YYYYMMDD("yyyyMMdd"),
        YYYYMMD("yyyyMMd"),
        YYYYMD("yyyyMd"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYYMMDDHHMMSS("yyyyMMddHHmmss"),
        YYYYMMDDHHMMSSSSS("yyyyMMddHHmmssSSS"),
        YYYY_MM_SLASH("yyyy/MM"),
        YYYY_MM_HYPHEN("yyyy-MM"),
        YYYY_MM_DD_SLASH("yyyy/MM/dd"),
        /**
         * Same pattern string as YYYY_MM_DD. parseDateOnly uses this constant, and
         * formatYearMonthDayDashed uses the other.
         */
        YYYY_MM_DD_HYPHEN("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy/MM/dd HH:mm"),
        /**
         * The 19-character local part of a timestamp, without its zone offset. formatWithOffset
         * appends the offset after it, and parseInto strips the offset before parsing with this
         * pattern.
         */
        JIS_PREFIX("yyyy-MM-dd'T'HH:mm:ss");

        private final String pattern;

        DatePattern(String pattern) {
            this.pattern = pattern;
        }

        @Override
        public String toString() {
            // Returns the pattern rather than the constant name, so toString() can be passed
            // straight to DateTime for parsing and formatting.
            return pattern;
        }
    }

    /**
     * Static helpers only; the class is never instantiated.
     */
    private DateUtil() {
    }

    private static Date zeroDate() {
        // Builds a GMT instant with year field 0, January (month index 0), day 1 at 00:00:00.
        // zeroHouseholdDate and zeroDateTime wrap this instant.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        calendar.set(0, 0, 1, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * formatHouseholdMonth turns this sentinel into UNDEFINED_MONTH_CODE, and
     * formatHouseholdMonthLabel turns it into the undefined label text.
     */
    public static HouseholdDate placeholderHouseholdDate() {
        return HouseholdDate.createUndefined();
    }

    public static HouseholdDate defaultHouseholdDate() {
        return HouseholdDate.createAll();
    }

    public static HouseholdDate zeroHouseholdDate() {
        return new HouseholdDate(zeroDate());
    }

    public static HouseholdDate newHouseholdDate() {
        return new HouseholdDate();
    }

    public static HouseholdDate householdDateOf(Date date) {
        return new HouseholdDate(date);
    }

    /**
     * 「yyyy-MM-dd'T'HH:mm:ss±HH:mm」形式の文字列をHouseholdDateにパースする
     * <br>
     * パースに失敗したらnullを返す
     *
     * @param scanned 日時文字列
     */
    public static HouseholdDate parseHouseholdDate(String scanned) {
        // The HouseholdDate created here is the object that is returned, with its zone taken from
        // the string's offset part. The result is null if parsing fails.
        return parseInto(scanned, new HouseholdDate());
    }

    /**
     * HouseholdDateをパースする(よりシンプルに)
     */
    public static HouseholdDate parseHouseholdDateSimple(String originalProfileString) {
        // Gives exactly the same result as parseHouseholdDate.
        return parseHouseholdDate(originalProfileString);
    }

    /**
     * "yyyyMM", "yyyy/MM", "yyyy-MM"のいずれかの年月文字列をパースする。それ以外はnull
     */
    public static HouseholdDate parseHouseholdYearMonth(String originalAccountMonthString) {
        // A null argument throws here (String.length). Length alone picks the pattern: 6 means
        // yyyyMM, and 7 with '/' or '-' at index 4 means a separated form. For example, "2016/03"
        // uses YYYY_MM_SLASH.
        int length = originalAccountMonthString.length();
        //   "yyyyMM"
        if (length == 6) {
            return parseHouseholdDateWithPattern(DatePattern.YYYYMM, originalAccountMonthString);
        }
        //   "yyyy/MM", "yyyy-MM"
        if (length == 7) {
            char c = originalAccountMonthString.charAt(4);
            if (c == '/') {
                return parseHouseholdDateWithPattern(DatePattern.YYYY_MM_SLASH, originalAccountMonthString);
            }
            if (c == '-') {
                return parseHouseholdDateWithPattern(DatePattern.YYYY_MM_HYPHEN, originalAccountMonthString);
            }
        }
        // Any other length, or a 7-character string with another separator such as "2016.03",
        // returns null without logging.
        return null;
    }

    public static HouseholdDate createHouseholdDate(int year, int month, int day) {
        HouseholdDate date = new HouseholdDate();
        date.setDate(year, month, day);
        return date;
    }

    public static HouseholdDate parseHouseholdDateWithPattern(DatePattern dateFormat, String originalHouseholdDateString) {
        HouseholdDate householdDate = null;
        try {
            // Stays null if the string does not fit the pattern. The ParseException is logged as
            // an error and not rethrown, so callers must null-check the result.
            householdDate = new HouseholdDate(originalHouseholdDateString, dateFormat.toString());
        } catch (ParseException e) {
            LogFacade.errorFormat(TAG, "'%s' is not valid date time format.", originalHouseholdDateString);
        }
        return householdDate;
    }

    public static DateTime nextMonth(DateTime datetime) {
        return DateUtil.addMonths(datetime, 1);
    }

    public static DateTime addMonths(DateTime datetime, int offset){
        // Works out the expected month after the shift, in the range 1..12. offset % 12 limits the
        // step, adding 12 and taking % 12 again clears negatives, and 0 becomes 12. Examples:
        // month 3 with offset -3 gives (0 % 12 + 12) % 12 = 0, so 12; month 1 with offset -14
        // gives (-1 + 12) % 12 = 11.
        int nextMonth = ((datetime.getMonth() + offset % 12) % 12 + 12) % 12;
        if (nextMonth == 0) {
            nextMonth = 12;
        }
        // The shift is done on a copy, so the argument is left unchanged.
        DateTime nextMonthDateTime = new DateTime(datetime);
        nextMonthDateTime.addMonths(offset);
        // 月末を越えて翌月にずれた場合は前月末に戻す
        if (nextMonthDateTime.getMonth() != nextMonth) {
            // This check relies on getMonth using the same 1..12 numbering as nextMonth. Example:
            // if 31 January plus one month came out as 3 March, the expected month 2 does not
            // match, and going back 3 days lands on 28 February.
            nextMonthDateTime.addDays(-nextMonthDateTime.getDayOfMonth());
        }
        return nextMonthDateTime;
    }

    /**
     * Changes the given object in place and returns it, so callers pass in a copy when the
     * original must be kept.
     */
    private static DateTime monthStartOf(DateTime dateTime) {
        dateTime.setDayOfMonth(1);
        dateTime.setTimeToMidnight();
        return dateTime;
    }

    /**
     * アプリ全体の日付パースで共通のデフォルトゾーンを設定する
     *
     * @param prefs    設定保存先
     * @param timeZone タイムゾーン文字列(JIS方式のタイムゾーンオフセット表記 or TimeZone.getAvailableIDs()の名前)
     */
    public static void setDefaultTimeZone(AppPreferences prefs, String timeZone) {
        // Every valid call changes DateTime's default zone. Only the first string is saved to
        // preferences; later valid calls leave the saved value as it was and log a warning.
        TimeZone t = DateUtil.parseTimeZone(timeZone);
        if (t != null) {
            DateTime.setDefaultTimeZone(t);
            // 未保存のときだけ保存する
            if (prefs.getDefaultTimeZone() == null) {
                prefs.setDefaultTimeZone(timeZone);
            } else {
                LogFacade.warnTagged(TAG, "setDefaultTimeZone is already called.");
            }
        } else {
            // An unparseable string changes neither the default zone nor the preferences.
            LogFacade.errorFormat(TAG, "'%s' is invalid TimeZone name.", timeZone);
        }
    }

    /**
     * 「yyyy-MM-dd'T'HH:mm:ss±HH:mm」からタイムゾーンを分離しフォーマットごとパースする。フォーマットからの逸脱は許容しない
     *
     * @param datetime 日時文字列
     * @param result   パース結果格納先
     * @return パース成功したらresult、失敗したらnull
     */
    private static <T extends DateTime> T parseInto(String datetime, T result) {
        try {
            // Any string that is not exactly 25 characters gives null here and falls through to
            // the warning below, just as a ParseException does.
            String[] pair = DateUtil.splitDateTimeAndZone(datetime);
            if (pair != null) {
                // The offset is applied to the result first and the local part parsed afterwards,
                // so the parsed fields belong to the string's own zone. For example,
                // "2016-01-01T00:00:00+09:00" sets GMT+09:00 and then parses
                // "2016-01-01T00:00:00".
                result.setTimeZone(DateUtil.parseTimeZone(pair[1]));
                result.parseWithPattern(pair[0], DatePattern.JIS_PREFIX.toString());
                // すべて正常ならここまで到達する
                return result;
            }
        } catch (ParseException e) {
            // FALL THRU
        }
        // Reached on a wrong length or a parse failure. The passed-in result object may already
        // carry the new zone, but it is discarded.
        LogFacade.warnFormat(TAG, "'%s' is invalid datetime string.", datetime);
        return null;
    }

    /**
     * Same effect as monthStartOf, but returns nothing; the argument itself is changed.
     */
    public static void truncateToMonthStart(DateTime dateTime) {
        dateTime.setTimeToMidnight();
        dateTime.setDayOfMonth(1);
    }

    public static void toWeekStart(DateTime dateTime) {
        // スタートをまず移動して、毎週基準の時刻までもどす
        Calendar calendar = dateTime.getCalendar();
        // 各フィールドを確定させる
        calendar.getTimeInMillis();
        // For GregorianCalendar the smallest DAY_OF_WEEK value is Calendar.SUNDAY. Setting it
        // moves within the week that was resolved by the getTimeInMillis call above.
        int minDay = calendar.getActualMinimum(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_WEEK, minDay);
        // The moved instant is copied back into dateTime before the time is cleared to 00:00.
        dateTime.setTime(calendar.getTime());
        dateTime.setTimeToMidnight();
    }

    public static void setToEndOfMonth(DateTime dateTime) {
        dateTime.setDayOfMonth(dateTime.getMaximumDayOfMonth());
        dateTime.setHourOfDay(23);
        dateTime.setMinute(59);
        dateTime.setSecond(59);
    }

    public static void toWeekEnd(DateTime dateTime) {
        // 週の最終曜日へ移動する
        Calendar calendar = dateTime.getCalendar();
        // 各フィールドを確定させる
        calendar.getTimeInMillis();
        // The largest DAY_OF_WEEK value is Calendar.SATURDAY. Unlike toWeekStart, the time of day
        // is kept.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_WEEK);
        calendar.set(Calendar.DAY_OF_WEEK, maxDay);
        dateTime.setTime(calendar.getTime());
    }

    public static void setToEndOfDay(DateTime dateTime) {
        dateTime.setHourOfDay(23);
        dateTime.setMinute(59);
        dateTime.setSecond(59);
    }

    /**
     * 2つの日時を比較(nullは最も前として扱う)
     *
     * @return 日時が一致するときは0、lhs が rhs より前のときは負の整数、lhs が rhs より後のときは正の整数
     */
    public static int compareDateTimes(DateTime lhs, DateTime rhs) {
        // Null sorts first: (null, x) gives -1, (x, null) gives 1, and two nulls are equal.
        // Otherwise DateTime's own compareTo decides.
        if (lhs == null && rhs == null) return 0;
        if (lhs == null) return -1;
        if (rhs == null) return 1;

        return lhs.compareTo(rhs);
    }

    /**
     * 2つの年月を比較する
     *
     * @return 年月が一致するときは0、lhs の年月が rhs より前のときは負の整数、lhs の年月が rhs より後のときは正の整数
     */
    public static int compareYearMonth(DateTime lhs, DateTime rhs) {
        {
            // The year decides first, and the month is read only when the years match. So 2015-12
            // comes before 2016-01 even though 12 > 1. A null argument throws.
            int l = lhs.getYear();
            int r = rhs.getYear();
            if (l < r) return -1;
            if (r < l) return  1;
        }
        {
            int l = lhs.getMonth();
            int r = rhs.getMonth();
            if (l < r) return -1;
            if (r < l) return  1;
        }
        return 0;
    }

    /**
     * 2つの日付を比較
     * ※時間は比較対象外
     *
     * @return 日付が一致するときは0、lhs の日付が rhs より前のときは負の整数、lhs の日付が rhs より後のときは正の整数
     */
    public static int compareDays(DateTime lhs, DateTime rhs) {
        { // year&month
            // Time of day and zone are not compared: only year, month and day-of-month as each
            // object reports them.
            int cmp = compareYearMonth(lhs, rhs);
            if (cmp != 0) return cmp;
        }
        { // day
            int l = lhs.getDayOfMonth();
            int r = rhs.getDayOfMonth();
            if (l < r) return -1;
            if (r < l) return  1;
        }
        return 0;
    }

    /**
     * 現在から見て翌月の月末 23:59:59 を返す
     *
     * @return 作成されたCalendar
     */
    public static Calendar currentMonthEndCalendar() {
        DateTime dateTime = new DateTime();
        dateTime.setTimeToMidnight();
        // Day 1 is set before the month shift, so the shift starts from a day every month has.
        // Example: 31 Jan 2016 → 1 Jan → 1 Feb → actual maximum 29 → 29 Feb 2016 23:59:59.
        dateTime.setDayOfMonth(1);
        // 次の月に移動させて
        dateTime.addMonths(1);
        // その月の最終日にする
        int day = dateTime.getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
        dateTime.setDayOfMonth(day);
        setToEndOfDay(dateTime);
        return dateTime.getCalendar();
    }

    /**
     * タイムゾーンの標準オフセットを"+HH:mm"形式の文字列にする
     *
     * @param timeZone タイムゾーン
     * @return タイムゾーンのオフセット表現
     */
    public static String formatTimeZoneOffset(TimeZone timeZone) {
        // ミリ秒表記のタイムゾーンオフセットを秒単位に変換
        int tzOffsetSeconds = timeZone.getRawOffset() / 1000;
        // Zero counts as positive, so UTC gives "+00:00". getRawOffset ignores daylight saving, so
        // this is the zone's standard offset.
        String sign = 0 <= tzOffsetSeconds ? "+" : "-";
        // 絶対値
        tzOffsetSeconds = Math.abs(tzOffsetSeconds);
        // Example: -12600000 ms becomes -12600 s, giving sign '-'. The absolute 12600 s is 3
        // hours, and 210 - 180 = 30 minutes, so the result is "-03:30". For +32400000 ms the
        // result is "+09:00".
        int tzOffsetHours = tzOffsetSeconds / 3600;
        int tzOffsetMinutes = tzOffsetSeconds / 60 - 60 * tzOffsetHours;
        // A fixed locale keeps the output independent of the device's locale settings.
        return String.format(Locale.JAPAN, "%s%02d:%02d", sign, tzOffsetHours, tzOffsetMinutes);
    }

    /**
     * 指定された文字列を年月日とタイムゾーンに分割する
     *
     * @param datetime 年月日＋タイムゾーン（例: "2016-01-01T00:00:00+09:00"）
     * @return 年月日とタイムゾーンの二要素からなる配列。長さが25文字でなければnull
     */
    private static String[] splitDateTimeAndZone(String datetime) {
        // 25 = 19 characters of yyyy-MM-dd'T'HH:mm:ss plus 6 of ±HH:mm. A "Z" suffix (20
        // characters) or fractional seconds therefore give null.
        if (datetime.length() == 25) {
            return new String[]{
                    datetime.substring(0, 19), // 2016-01-01T00:00:00
                    datetime.substring(19)     // +09:00
            };
        }
        return null;
    }

    /**
     * タイムゾーン文字列をTimeZoneオブジェクトに変換<br>
     * "+09:00"形式のオフセット、またはTimeZone.getAvailableIDs()に含まれるIDに対応する。<br>
     * それ以外の値ではnullが返ることに注意。
     *
     * @param timeZone タイムゾーンを表す文字列 ("+09:00", "Asia/Tokyo" など)
     * @return TimeZoneのインスタンス
     */
    public static TimeZone parseTimeZone(String timeZone) {
        // "+HH:mm"形式のオフセット表記
        if (Pattern.matches("[+-]\\d{2}:\\d{2}", timeZone)) {
            // Prefixing "GMT" builds a custom ID such as "GMT+09:00", which TimeZone accepts.
            return TimeZone.getTimeZone("GMT" + timeZone);
        }
        // The name is checked against getAvailableIDs first because TimeZone.getTimeZone quietly
        // falls back to GMT for unknown IDs instead of failing.
        if (CollectionUtils.containsElement(java.util.TimeZone.getAvailableIDs(), timeZone)) {
            return java.util.TimeZone.getTimeZone(timeZone);
        }
        // TimeZoneパースに失敗
        return null;
    }

    public static DateTime parseDateTime(String s) {
        // Same path as parseHouseholdDate, but it fills and returns a plain DateTime.
        return parseInto(s, new DateTime());
    }

    public static DateTime parseDateTimeLenient(String originalDateTimeString) {
        return parseDateTime(originalDateTimeString);
    }

    public static String formatNextDay(DateTime datetime){
        DateTime   nextDateTime = new DateTime(datetime);
        // Copy, clear to midnight, then add one day. Example: 2016-01-31T15:20:00+09:00 becomes
        // "2016-02-01T00:00:00+09:00".
        nextDateTime.setTimeToMidnight();
        nextDateTime.addDays(1);
        return DateUtil.formatWithOffset(nextDateTime);
    }

    public static String formatNextMonth(DateTime datetime){
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setDayOfMonth(1);
        return DateUtil.formatWithOffset(nextDateTime);
    }
    
    public static String formatFirstDayOfNextYear(DateTime datetime)
    {
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setDayOfMonth(1);
        nextDateTime.addMonths(1);
        return DateUtil.formatWithOffset(nextDateTime);
    }

    public static String formatFirstDayOfTwoYearsLater(DateTime datetime)
    {
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setTimeToMidnight();
        nextDateTime.setDayOfMonth(1);
        nextDateTime.addMonths(2);
        return DateUtil.formatWithOffset(nextDateTime);
    }

    public static String formatWeekStart(DateTime datetime)
    {
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setTimeToMidnight();
        // Goes back (dayOfWeek - 1) days, so a day-of-week value of 1 is the week start; value 4
        // moves back 3 days. The day is read from the argument, not from the copy.
        nextDateTime.addDays(1 - datetime.getDayOfWeek());
        return DateUtil.formatWithOffset(nextDateTime);
    }

    public static String formatWeekEnd(DateTime datetime)
    {
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setTimeToMidnight();
        // Week start plus 7 days gives midnight at the start of the following week. For value 4
        // that is -3 + 7 = +4 days.
        nextDateTime.addDays(1 - datetime.getDayOfWeek() + 7);
        return DateUtil.formatWithOffset(nextDateTime);
    }

    public static String formatLimitStart(DateTime datetime)
    {
        DateTime   nextDateTime = new DateTime(datetime);
        nextDateTime.setTimeToMidnight();
        nextDateTime.setDayOfMonth(1);
        // Day 1 is set before going back, so the shift never meets a missing day. Example:
        // 2016-03-31 → 2016-03-01 → 2015-01-01T00:00:00.
        nextDateTime.addMonths(-14);
        return DateUtil.formatWithOffset(nextDateTime);
    }

    /**
     * 現在から14か月前の月初 0時0分0秒を返す
     *
     * @return 作成されたDateTime
     */
    public static DateTime earliestSelectableDate() {
        DateTime dateTime = new DateTime();
        dateTime.setTimeToMidnight();
        // Uses the same midnight, day-1 and minus-14-months order as formatLimitStart applied to
        // now. On 2016-03-31 the result is 2015-01-01 00:00:00.
        dateTime.setDayOfMonth(1);
        // 14か月前に戻す
        dateTime.addMonths(-14);
        // 月の1日から時分秒はゼロとして返す
        dateTime.setDayOfMonth(1);
        dateTime.setHourOfDay(0);
        dateTime.setMinute(0);
        dateTime.setSecond(0);
        return dateTime;
    }

    /**
     * 現在から14か月前の月初 0時0分0秒を返す
     *
     * @return 作成されたCalendar
     */
   public static Calendar earliestSelectableCalendar() {
        return earliestSelectableDate().getCalendar();
    }

    public static DateTime parseDateOnly(String ymdStr) {
        // Length picks the pattern as in parseHouseholdYearMonth: 8 means yyyyMMdd, and 10 needs
        // '/' or '-' at index 4. The parsed HouseholdDate is returned as its DateTime supertype.
        int length = ymdStr.length();
        // "yyyyMMdd", "yyyy/MM/dd", "yyyy-MM-dd" 以外はnull
        if (length == 8) {
            return parseHouseholdDateWithPattern(DatePattern.YYYYMMDD, ymdStr);
        }
        if (length == 10) {
            char c = ymdStr.charAt(4);
            if (c == '/') {
                return parseHouseholdDateWithPattern(DatePattern.YYYY_MM_DD_SLASH, ymdStr);
            }
            if (c == '-') {
                return parseHouseholdDateWithPattern(DatePattern.YYYY_MM_DD_HYPHEN, ymdStr);
            }
        }
        return null;
    }

    public static DateTime parseDateTimeWithPattern(DatePattern dateTimeFormat, String jsonNotNullString) {
        // Null when the string does not fit the pattern; the error is logged, not thrown.
        DateTime dateTime = null;
        try {
            dateTime = new DateTime(jsonNotNullString, dateTimeFormat.toString());
        } catch (ParseException e) {
            LogFacade.errorFormat(TAG, "'%s' is not valid date time format.", jsonNotNullString);
        }
        return dateTime;
    }

    /**
     * 先頭10文字の日付部分を"yyyy/MM/dd"形式へ変換
     *
     * @param src 日付文字列
     * @return 変換後の文字列。10文字未満なら空文字
     **/
    public static String normalizeToSlashDate(String src) {
        // Any string under 10 characters gives "", including an 8-character yyyyMMdd value. Only
        // '-' is replaced: "2016-01-01T00:00:00+09:00" gives "2016/01/01", while "2016.01.01"
        // stays unchanged.
        int length = StringUtils.length(src);

        if (length < 10) {
            return "";
        }

        return src.substring(0, 10).replace('-', '/');
    }

    public static String formatWithOffset(DateTime datetime) {
        // Writes the 25-character form that parseDateTime and parseHouseholdDate read back, for
        // example "2016-01-01T00:00:00+09:00".
        return formatWithPattern(DatePattern.JIS_PREFIX, datetime) + formatTimeZoneOffset(datetime.getTimeZone());
    }

    public static String formatHouseholdMonth(HouseholdDate date) {
        // All is checked before undefined, so an object that reports both gives ALL_MONTH_CODE.
        if (date.isAll()) {

            return ALL_MONTH_CODE;
        }

        if (date.isUndefined()) {

            return UNDEFINED_MONTH_CODE;
        }

        return formatYearMonth(date);
    }

    public static String formatDateCompact(DateTime dateTime){
        return formatDateCompactValue(dateTime);
    }

    /**
     * (month + offset) を1～12の月に正規化する
     *
     * @param month  月
     * @param offset 加算する月数
     * @return 1～12の月
     */
    @IntRange(from = 1, to = 12)
    public static int normalizeMonth(int month, int offset) {
        // % 12 maps multiples of 12 to 0 and keeps the sign, and the first loop lifts 0 and
        // negatives into range. Examples: 12 + 0 → 0 → 12; 11 + 3 → 2; 1 - 3 → -2 → 10.
        int newMonth = (month + offset) % 12;
        for ( ; newMonth < 1; newMonth += 12);
        for ( ; newMonth > 12 ; newMonth -= 12);
        return newMonth;
    }

    public static DateTime dateTimeOf(Date date) {
        return new DateTime(date);
    }

    public static DateTime dateOf(int year, int month, int day) {
        final DateTime dateTime = new DateTime();
        dateTime.setDate(year, month, day);
        return dateTime;
    }

    public static String formatWithPattern(DatePattern format, DateTime datetime){
        return datetime.format(format.toString());
    }

    public static String formatWithCustomPattern(String format, DateTime datetime){
        return datetime.format(format);
    }

    public static String formatHouseholdMonthLabel(Context context, HouseholdDate date) {
        if (date.isAll()) {
            // Sentinels get resource text, in the same all-before-undefined order as
            // formatHouseholdMonth. Other dates are formatted as "yyyy/MM".
            return ResourceUtils.getString2(context, R.string.household_date_all);
        }
        if (date.isUndefined()) {
            return ResourceUtils.getString2(context, R.string.household_date_undefined);
        }
        return DateUtil.formatYearMonthSlash(date);
    }

    public static String formatDateCompactValue(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYYMMDD.toString());
    }

    public static String formatYearMonthSlash(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYY_MM_SLASH.toString());
    }

    public static String formatYearMonth(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYYMM.toString());
    }

    public static String formatYearMonthDayDashed(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYY_MM_DD.toString());
    }

    /**
     * 17 digits including milliseconds, for example "20160101093000123".
     */
    public static String formatDateTimeMillis(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYYMMDDHHMMSSSSS.toString());
    }

    public static String formatDateTimeMinutes(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYY_MM_DD_HH_MM.toString());
    }

    /**
     * 14 digits, for example 2016-01-01 09:30:00 gives "20160101093000". formatDateTimeCompact
     * produces the same output.
     */
    public static String formatCompactTimestamp(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYYMMDDHHMMSS.toString());
    }

    public static String formatDateTimeCompact(DateTime dateTime) {
        return dateTime.format(DatePattern.YYYYMMDDHHMMSS.toString());
    }

    public static String formatNowCompact() {
        return formatDateTimeCompact(new DateTime());
    }

    public static String formatStartOfDayIso(final DateTime dateTime) {
        // Works on a copy so the caller keeps its time. Example: 2016-01-01T15:20:00+09:00 gives
        // "2016-01-01T00:00:00+09:00".
        final DateTime dateTimeCopy = new DateTime(dateTime);
        dateTimeCopy.setTimeToMidnight();
        return DateUtil.formatWithOffset(dateTimeCopy);
    }

    public static DateTime nowDate() {
        return new DateTime();
    }

    public static DateTime zeroDateTime() {
        return new DateTime(zeroDate());
    }

    public static DateTime firstDayOfNextYear() {
        return dateWithYearOffset(1);
    }

    public static DateTime monthStartCopy(final DateTime dateTime) {
        // Copies first because monthStartOf changes its argument in place.
        return monthStartOf(new DateTime(dateTime));
    }

    private static DateTime dateWithYearOffset(final int year) {
        final DateTime dateTime = monthStartOf(new DateTime());
        dateTime.addMonths(year);
        return dateTime;
    }

    /**
     * This method and the other *Delegate methods below only forward to the matching format
     * method, with identical results.
     */
    public static String formatWithOffsetDelegate(DateTime dateTime) {
        return formatWithOffset(dateTime);
    }

    public static String formatNextDayDelegate(DateTime dateTime) {
        return formatNextDay(dateTime);
    }

    public static String formatNextMonthDelegate(DateTime dateTime) {
        return formatNextMonth(dateTime);
    }

    public static String formatFirstDayOfNextYearDelegate(DateTime dateTime) {
        return formatFirstDayOfNextYear(dateTime);
    }

    public static String formatFirstDayOfTwoYearsDelegate(DateTime dateTime) {
        return formatFirstDayOfTwoYearsLater(dateTime);
    }

    public static String formatWeekStartDelegate(DateTime dateTime) {
        return formatWeekStart(dateTime);
    }

    public static String formatWeekEndDelegate(DateTime dateTime) {
        return formatWeekEnd(dateTime);
    }

    public static String formatStartOfDayIsoDelegate(DateTime dateTime) {
        return formatStartOfDayIso(dateTime);
    }

    public static String formatLimitStartDelegate(DateTime dateTime) {
        return formatLimitStart(dateTime);
    }

    public static DateTime limitStartDate(){
        // Takes now at 00:00 on day 1 and shifts it by -14 through addMonths in
        // dateWithYearOffset. This is the same point as earliestSelectableDate.
        return dateWithYearOffset(-14);
    }

}
