/*
 * Wraps one mutable GregorianCalendar that uses the Japanese locale and the JVM default time zone.
 * It exposes field getters and setters, arithmetic, parsing and formatting. Every constructor
 * chains to the no-argument one, so the calendar exists before any date is applied. Months are
 * one-based at this API (getMonth, setMonth, setDateTime), while the calendar stores them
 * zero-based. Equality, hashing and ordering all compare the instant from getDate, so two values
 * in different zones that hold the same moment are equal.
 */
package datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 時間情報を扱うクラス
 */
public class DateTime implements Comparable<DateTime> {
    /**
     * The only state of the object. Every setter and add method changes it in place, and
     * getCalendar hands it out, so changes made from outside show here too.
     */
    private final GregorianCalendar calendar;

    /**
     * コンストラクタ
     * <p>
     * システムの現在日時で初期化される。
     */
    public DateTime() {
        // Starts at the current instant, in the default zone at construction time and with the
        // Japanese locale's week rules.
        calendar = new GregorianCalendar(getDefaultTimeZone(), Locale.JAPAN);
    }

    /**
     * コンストラクタ
     *
     * @param date 設定する日時
     */
    public DateTime(final Date date) {
        this();
        calendar.setTime(date);
    }

    /**
     * コンストラクタ
     *
     * @param value   解析する日時文字列
     * @param pattern 日時文字列の書式
     */
    public DateTime(final String value, final String pattern)
            throws ParseException {
        this();
        parseWithPattern(value, pattern);
    }

    /**
     * コンストラクタ
     * <p>
     * 引数に指定したDateTimeをコピーする。
     *
     * @param base 複製するオブジェクト
     */
    public DateTime(final DateTime base) {
        // Copies through a new Date holding the same milliseconds, so the copy gets its own
        // calendar; it takes the default zone, not base's zone.
        this(new Date(base.getDate().getTime()));
    }

    public static void setDefaultTimeZone(final TimeZone newValue) {
        // Changes the JVM-wide default zone, which every DateTime created later picks up, along
        // with any other code that reads TimeZone.getDefault.
        TimeZone.setDefault(newValue);
    }

    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }

    public int getSecond() {
        return calendar.get(GregorianCalendar.SECOND);
    }

    public TimeZone getTimeZone() {
        return calendar.getTimeZone();
    }

    public int getMaximumWeekOfYear() {
        // Uses the actual maximum for the calendar's current year under its locale's week rules.
        return calendar.getActualMaximum(GregorianCalendar.WEEK_OF_YEAR);
    }

    public int getYear() {
        return calendar.get(GregorianCalendar.YEAR);
    }

    /**
     * カレンダーに時間を設定する
     *
     * @param date 設定する時間
     */
    public void setTime(final Date date) {
        calendar.setTime(date);
    }

    /**
     * 日付を設定する。<br>
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    public void setDate(final int year, final int month, final int day) {
        // The time becomes 00:00:00 because setDateTime clears the calendar first.
        setDateTime(year, month, day, 0, 0, 0);
    }

    public final void parseWithPattern(final String value, final String pattern)
            throws ParseException {
        // Binding the formatter to this calendar makes the pattern read in the calendar's zone;
        // the parsed Date is then applied back to the same calendar.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.JAPAN);
        dateFormat.setCalendar(calendar);

        final Date parsedDate = dateFormat.parse(value);
        calendar.setTime(parsedDate);
    }

    /**
     * 日付/時刻を設定する。<br>
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   時
     * @param minute 分
     * @param second 秒
     */
    public void setDateTime(final int year, final int month, final int day,
                            final int hour, final int minute, final int second) {
        // clear resets every field, milliseconds included. The month is lowered by one for
        // Calendar, e.g. setDateTime(y, 3, 1, 9, 0, 0) stores month 2 (March) at exactly
        // 09:00:00.000.
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
    }

    public void setDayOfMonth(final int newValue) {
        calendar.set(Calendar.DAY_OF_MONTH, newValue);
    }

    public void setHourOfDay(final int newValue) {
        calendar.set(Calendar.HOUR_OF_DAY, newValue);
    }

    public void setMillisecond(final int newValue) {
        calendar.set(GregorianCalendar.MILLISECOND, newValue);
    }

    public void setMinute(final int newValue) {
        calendar.set(GregorianCalendar.MINUTE, newValue);
    }

    public void setMonth(final int newValue) {
        // Takes a one-based month: 1 means January and is stored as 0.
        calendar.set(GregorianCalendar.MONTH, newValue - 1);
    }

    public void setSecond(final int newValue) {
        calendar.set(GregorianCalendar.SECOND, newValue);
    }

    public void setTimeZone(final TimeZone value) {
        // A null zone falls back to the current default zone instead of being handed to the
        // calendar.
        if (null == value) {
            calendar.setTimeZone(getDefaultTimeZone());
        } else {
            calendar.setTimeZone(value);
        }
    }

    public void setYear(final int newValue) {
        calendar.set(GregorianCalendar.YEAR, newValue);
    }

    public String format(final String format) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.JAPAN);
        simpleDateFormat.setCalendar(calendar);
        // Output follows the calendar's own zone, not necessarily the JVM default.
        return simpleDateFormat.format(getDate());
    }

    public void addDays(final int val) {
        calendar.add(Calendar.DATE, val);
    }

    public void addHours(final int value) {
        calendar.add(Calendar.HOUR_OF_DAY, value);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateTime)) {
            return false;
        }
        final DateTime anotherDate = (DateTime) obj;
        // Compares instants only; zone and locale are ignored.
        return this.getDate().equals(anotherDate.getDate());
    }

    public void addMilliseconds(final int value) {
        calendar.add(GregorianCalendar.MILLISECOND, value);
    }

    public void addMinutes(final int value) {
        calendar.add(GregorianCalendar.MINUTE, value);
    }

    public void addMonths(final int value) {
        calendar.add(GregorianCalendar.MONTH, value);
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing the same Date.
        return getDate().hashCode();
    }

    public void addSeconds(final int value) {
        calendar.add(GregorianCalendar.SECOND, value);
    }

    public void addYears(final int value) {
        calendar.add(GregorianCalendar.YEAR, value);
    }

    public void clear() {
        calendar.clear();
    }

    public void setToEpochDate() {
        // Only the date fields change and the time of day is kept, unlike setDate.
        setYear(1970);
        setMonth(1);
        setDayOfMonth(1);
    }

    public void setTimeToMidnight() {
        // Zeroes each time-of-day field and leaves the date and zone as they are.
        setHourOfDay(0);
        setMinute(0);
        setSecond(0);
        setMillisecond(0);
    }

    @Override
    public int compareTo(final DateTime comparedDate) {
        // A null argument counts as smaller, so this value compares greater.
        if (comparedDate == null) {
            return 1;
        }
        return getDate().compareTo(comparedDate.getDate());
    }

    /**
     * 管理しているGregorianCalendarを取得する
     *
     * @return 管理しているGregorianCalendar
     */
    public Calendar getCalendar() {
        // Returns the live calendar, not a copy; changes made through it alter this DateTime.
        return calendar;
    }

    /**
     * インスタンスのコピーを作成する
     *
     * @return コピーしたインスタンス
     */
    public DateTime copy() {
        return new DateTime(this);
    }

    public Date getDate() {
        return calendar.getTime();
    }

    public int getDayOfMonth() {
        return calendar.get(GregorianCalendar.DAY_OF_MONTH);
    }

    public int getDayOfWeek() {
        return calendar.get(GregorianCalendar.DAY_OF_WEEK);
    }

    @Override
    public String toString() {
        // HH counts hours from 0 to 23, so midnight prints as 00:00:00.
        return format("yyyy-MM-dd HH:mm:ss");
    }

    public int getMaximumDayOfMonth() {
        return calendar.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
    }

    public int getHourOfDay() {
        return calendar.get(GregorianCalendar.HOUR_OF_DAY);
    }

    public int getMillisecond() {
        return calendar.get(GregorianCalendar.MILLISECOND);
    }

    public int getMinute() {
        return calendar.get(GregorianCalendar.MINUTE);
    }

    public int getMonth() {
        // Turns the calendar's zero-based month back into 1 to 12.
        return calendar.get(GregorianCalendar.MONTH) + 1;
    }
}
