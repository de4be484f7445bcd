package app.datetime;

import java.text.ParseException;
import java.util.Date;

/**
 * The date and time of the current screens: the calendar-backed DateTime with the day, month and
 * conversion members that DateTimeUtils and the view models use.
 */
public class DateTime extends datetime.DateTime {
    public DateTime() {
        super();
    }

    public DateTime(final Date date) {
        super(date);
    }

    public DateTime(final String value, final String pattern) throws ParseException {
        super(value, pattern);
    }

    public DateTime(final DateTime base) {
        super(base);
    }

    public int getDay() {
        return getDayOfMonth();
    }

    public void setDay(final int newValue) {
        setDayOfMonth(newValue);
    }

    public void setHour(final int newValue) {
        setHourOfDay(newValue);
    }

    // Reading the time makes the lenient calendar resolve fields set out of range, e.g. day 32.
    public void normalize() {
        getDate();
    }

    public void startOfDay() {
        setTimeToMidnight();
    }

    public Date toDate() {
        return getDate();
    }

    // The yyyyMM form the statement months are keyed and requested by, e.g. "202404".
    public String toYearMonthString() {
        return format("yyyyMM");
    }

    public String yearMonthString() {
        return toYearMonthString();
    }
}
