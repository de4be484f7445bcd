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

    @Override
    public DateTime copy() {
        return new DateTime(this);
    }

    // The day as the net cashing requests carry it, e.g. "2024/04/01".
    public String toYearMonthDaySlashes() {
        return format("yyyy/MM/dd");
    }

    // The month as the statement month tabs show it, e.g. "2024/04".
    public String getDisplayText() {
        return format("yyyy/MM");
    }

    public String yearMonthString() {
        return toYearMonthString();
    }
}
