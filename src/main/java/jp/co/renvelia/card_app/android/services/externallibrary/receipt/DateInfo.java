/*
 * Serializable value holder for a date and time read from a receipt, with getDateString formatting
 * the stored fields as a slash-separated date, a colon-separated time or both. Date fields start
 * at 0 and time fields at INVALID_TIME, so an unset part still prints as digits instead of
 * failing.
 */
package jp.co.renvelia.card_app.android.services.externallibrary.receipt;

import java.io.Serializable;

/**
 * 解析結果(日付情報)の格納クラス
 *
 */
public class DateInfo implements Serializable {
    // レシート解析結果 フォーマット
    public static final int      FORMAT_DATE     = 0;                                             // 年月日
    public static final int      FORMAT_TIME     = 1;                                             // 時分秒
    public static final int      FORMAT_DATETIME = 2;                                             // 年月日時分秒
    /**
     * Marks an unset hour, minute or second; 99 lies outside any clock range and prints as "99".
     */
    public static final int      INVALID_TIME    = 99;

    /**
     * Kept fixed so instances serialized earlier still deserialize; changing it makes them
     * unreadable.
     */
    private static final long    serialVersionUID = -8789571353172686784L;
    private short                year            = 0;
    private short                month           = 0;
    private short                day             = 0;
    private short                hour            = INVALID_TIME;
    private short                minute          = INVALID_TIME;
    private short                second          = INVALID_TIME;


    public String getDateString(int format) {
        // The widths are minimums: %04d pads the year to four digits and %02d the other fields to
        // two, and larger or negative values print in full instead of being cut.
        String strYear = String.format("%04d", year);
        String strMonth = String.format("%02d", month);
        String strDay = String.format("%02d", day);
        // Example: hour 9, minute 5 and a second never set give "09:05:99" for FORMAT_TIME.
        String strHour = String.format("%02d", hour);
        String strMiniute = String.format("%02d", minute);
        String strSecond = String.format("%02d", second);

        if (FORMAT_DATETIME == format) {
            return strYear + "/" + strMonth + "/" + strDay + " " + strHour + ":" + strMiniute + ":" + strSecond;
        } else if (FORMAT_DATE == format) {
            return strYear + "/" + strMonth + "/" + strDay;
        } else if (FORMAT_TIME == format) {
            return strHour + ":" + strMiniute + ":" + strSecond;
        }

        // Any format other than the three constants gives an empty string.
        return "";
    }

    public short getDay() {
        return day;
    }

    /**
     * Returns INVALID_TIME when the hour was never set.
     */
    public short getHour() {
        return hour;
    }

    public short getMinute() {
        return minute;
    }

    public short getMonth() {
        return month;
    }

    public short getSecond() {
        return second;
    }

    public short getYear() {
        return year;
    }

    /**
     * 日
     *
     * @param day 日
     */
    public void setDay(short day) {
        this.day = day;
    }

    /**
     * 時
     *
     * @param hour 時
     */
    public void setHour(short hour) {
        this.hour = hour;
    }

    /**
     * 分
     *
     * @param minute 分
     */
    public void setMinute(short minute) {
        this.minute = minute;
    }

    /**
     * 月
     *
     * @param month 月
     */
    public void setMonth(short month) {
        this.month = month;
    }

    /**
     * 秒
     *
     * @param second 秒
     */
    public void setSecond(short second) {
        this.second = second;
    }

    /**
     * 年
     *
     * @param year 年
     */
    public void setYear(short year) {
        this.year = year;
    }
}
