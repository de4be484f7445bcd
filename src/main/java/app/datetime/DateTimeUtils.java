/*
 * Static helpers that parse, format, compare and adjust DateTime values and compact date strings
 * such as yyyyMM and yyyyMMdd. Parsing goes through DateFormatPattern, whose toString yields the
 * pattern string handed to the DateTime constructor. The pattern-based parsers log a failure under
 * TAG and return null rather than throwing. compareMonth orders by year then month, and
 * compareDateTime builds on it by adding the day. Formatting helpers either slice fixed-length
 * strings into slash-separated text or render a DateTime through a pattern.
 */
package app.datetime;

import app.util.Logger;
import app.util.TextFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeUtils {
    /**
     * Every member is static, so this instance carries no state.
     */
    public static final DateTimeUtils INSTANCE = new DateTimeUtils();
    private static final String TAG;

    static {
        // Resolved once, when the class loads, through Kotlin reflection; the resulting simple
        // name tags the parse-failure log lines.
        String simpleName = Reflection.getOrCreateKotlinClass(DateTimeUtils.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        TAG = simpleName;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private DateTimeUtils() {
    }

    /**
     * Returns null instead of throwing when value does not match the pattern, and logs the
     * offending value, so callers must handle a null result.
     */
    private static final DateTime parseWithPattern(DateFormatPattern format, String value) {
        try {
            return new DateTime(value, format.toString());
        } catch (ParseException e) {
            Logger.logErrorWithTag(TAG, String.format("'%s' is not valid date time format.", value));
            return null;
        }
    }

    /**
     * Mutates and returns the same object: the day is set to 1 and normalize is then called on it.
     */
    private static final DateTime setToFirstDay(DateTime dateTime) {
        dateTime.setDay(1);
        dateTime.normalize();
        return dateTime;
    }


    /**
     * Java % keeps the dividend's sign, so (month + offset) % 12 lies in -11..11 and the loop lifts it
     * into 1..12. For example, 12 + 0 gives 0, which becomes 12; 1 + -2 gives -1, which becomes
     * 11; 11 + 3 gives 2.
     */
    public static final int normalizeMonth(int month, int offset) {
        int normalized = (month + offset) % 12;
        while (normalized < 1) {
            normalized += 12;
        } 
        while (normalized > 12) {
            normalized -= 12;
        } 
        return normalized;
    }

    /**
     * Orders by year first, then month, ignoring day and time, and returns -1, 0 or 1. Example:
     * 2023-12 against 2024-01 returns -1 from the year check before the months are read.
     */
    public static final int compareMonth(DateTime dateTimeStart, DateTime dateTimeEnd) {
        Intrinsics.checkNotNullParameter(dateTimeStart, "dateTimeStart");
        Intrinsics.checkNotNullParameter(dateTimeEnd, "dateTimeEnd");
        int startYear = dateTimeStart.getYear();
        int endYear = dateTimeEnd.getYear();
        if (startYear < endYear) {
            return -1;
        }
        if (endYear < startYear) {
            return 1;
        }
        int startMonth = dateTimeStart.getMonth();
        int endMonth = dateTimeEnd.getMonth();
        if (startMonth < endMonth) {
            return -1;
        }
        if (endMonth < startMonth) {
            return 1;
        }
        return 0;
    }

    /**
     * Days are compared only when year and month match, and time fields are never read. Example:
     * 2024-03-05 against 2024-03-09 gives -1.
     */
    public static final int compareDateTime(DateTime dateTimeStart, DateTime dateTimeEnd) {
        Intrinsics.checkNotNullParameter(dateTimeStart, "dateTimeStart");
        Intrinsics.checkNotNullParameter(dateTimeEnd, "dateTimeEnd");
        int compareMonth = compareMonth(dateTimeStart, dateTimeEnd);
        if (compareMonth != 0) {
            return compareMonth;
        }
        int startDay = dateTimeStart.getDay();
        int endDay = dateTimeEnd.getDay();
        if (startDay < endDay) {
            return -1;
        }
        if (endDay < startDay) {
            return 1;
        }
        return 0;
    }

    /**
     * Slashes are inserted by position alone, with no check that the characters are digits:
     * 20240315 becomes 2024/03/15. Any length other than 8 is returned unchanged.
     */
    public static final String formatYearMonthDaySlashes(String month) {
        Intrinsics.checkNotNullParameter(month, "month");
        if (month.length() == 8) {
            String substring = month.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String substring2 = month.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String substring3 = month.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            month = String.format("%s/%s/%s", Arrays.copyOf(new Object[]{substring, substring2, substring3}, 3));
            Intrinsics.checkNotNullExpressionValue(month, "format(format, *args)");
        }
        return month;
    }

    /**
     * Same positional slicing for six characters: 202403 becomes 2024/03. Other lengths pass
     * through unchanged.
     */
    public static final String formatYearMonthSlash(String month) {
        Intrinsics.checkNotNullParameter(month, "month");
        if (month.length() == 6) {
            String substring = month.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String substring2 = month.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            month = String.format("%s/%s", Arrays.copyOf(new Object[]{substring, substring2}, 2));
            Intrinsics.checkNotNullExpressionValue(month, "format(format, *args)");
        }
        return month;
    }

    public static final DateTime newDateTime() {
        return new DateTime();
    }

    /**
     * Clears HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. The result is
     * midnight in the default time zone, and the input Date is not modified.
     */
    public static final Date truncateToDay(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        Date time = instance.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "cal.time");
        return time;
    }

    /**
     * Reads the last two characters of a yyyyMM string as the month. Null, empty, non-6-length,
     * non-numeric or out-of-range input gives 0, and the year digits are never checked. Example:
     * 202411 gives 11, and 202413 gives 0.
     */
    public static final int parseMonth(String yearMonth) {
        if (TextFormatter.INSTANCE.isNullOrEmpty(yearMonth)) {
            return 0;
        }
        Intrinsics.checkNotNull(yearMonth);
        if (yearMonth.length() != 6) {
            return 0;
        }
        try {
            String substring = yearMonth.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            int month = Integer.parseInt(substring);
            boolean inRange = true;
            // Only 1..12 count as valid, so 0 doubles as the failure value.
            if (month < 1 || month >= 13) {
                inRange = false;
            }
            return inRange ? month : 0;
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public static final boolean isSameMonth(String yearMonth) {
        if (TextFormatter.INSTANCE.isNullOrEmpty(yearMonth)) {
            return false;
        }
        DateFormatPattern format = DateFormatPattern.YYYYMM;
        DateTime givenMonth = parseDateTimeOrNull(format, yearMonth);
        // The current month is rendered with toYearMonthString and reparsed with the same YYYYMM
        // pattern, so both sides are compared as parsed values. The non-null assertion below
        // relies on that text parsing as yyyyMM.
        DateTime currentMonth = parseDateTimeOrNull(format, new DateTime().toYearMonthString());
        // A yearMonth that fails to parse returns false here.
        if (givenMonth == null) {
            return false;
        }
        Intrinsics.checkNotNull(givenMonth);
        Intrinsics.checkNotNull(currentMonth);
        return compareMonth(givenMonth, currentMonth) == 0;
    }

    /**
     * setToFirstDay receives a DateTime constructed from the argument, not the argument itself,
     * and the result's day is 1.
     */
    public static final DateTime copyDateTime(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        return setToFirstDay(new DateTime(dateTime));
    }

    /**
     * Only the fields that setDate touches are changed; every other field keeps what the
     * no-argument constructor gave.
     */
    public static final DateTime createDateTime(int year, int month, int day) {
        DateTime dateTime = new DateTime();
        dateTime.setDate(year, month, day);
        return dateTime;
    }

    /**
     * Picks the pattern from the length and separator. Eight characters use yyyyMMdd. Ten
     * characters use yyyy/MM/dd or yyyy-MM-dd, chosen by the character at index 4. Example:
     * 2024-03-15 has '-' there and is parsed as yyyy-MM-dd. Any other length or separator returns
     * null without logging.
     */
    public static final DateTime parseYearMonthDay(String yearMonthDay) {
        DateFormatPattern dateFormatPattern;
        Intrinsics.checkNotNullParameter(yearMonthDay, "yearMonthDay");
        int length = yearMonthDay.length();
        if (length != 8) {
            if (length != 10) {
                return null;
            }
            char charAt = yearMonthDay.charAt(4);
            if (charAt == '/') {
                dateFormatPattern = DateFormatPattern.YYYY_MM_DD_SLASH;
            } else if (charAt != '-') {
                return null;
            } else {
                dateFormatPattern = DateFormatPattern.YYYY_MM_DD_HYPHEN;
            }
        } else {
            dateFormatPattern = DateFormatPattern.YYYYMMDD;
        }


        return parseWithPattern(dateFormatPattern, yearMonthDay);
    }

    /**
     * Seventeen is the length of yyyyMMddHHmmssSSS text, but only the first eight characters are
     * used: they are reformatted as yyyy/MM/dd and parsed, and the other nine are dropped. Any
     * other length returns null.
     */
    public static final DateTime parseSeventeenCharDate(String dateString) {
        String slashDate;
        Intrinsics.checkNotNullParameter(dateString, "dateString");
        if (dateString.length() == 17) {
            String substring = dateString.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String substring2 = dateString.substring(4, 6);
            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String substring3 = dateString.substring(6, 8);
            Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            DateFormatPattern dateFormatPattern = DateFormatPattern.YYYY_MM_DD_SLASH;
            slashDate = String.format("%s/%s/%s", Arrays.copyOf(new Object[]{substring, substring2, substring3}, 3));
            Intrinsics.checkNotNullExpressionValue(slashDate, "format(format, *args)");
            return parseWithPattern(dateFormatPattern, slashDate);
        }
        return null;
    }

    /**
     * Like parseWithPattern, but a null value returns null without logging.
     */
    public static final DateTime parseDateTimeOrNull(DateFormatPattern format, String value) {
        Intrinsics.checkNotNullParameter(format, "format");
        try {
            if (value != null) {
                return new DateTime(value, format.toString());
            }
            return null;
        } catch (ParseException e) {
            Logger.logErrorWithTag(TAG, value + " is not valid date time format.");
            return null;
        }
    }

    /**
     * Mutates the argument in place: only hour, minute and second are set, and the date is left as
     * it is.
     */
    public static final void setEndOfDay(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        dateTime.setHour(23);
        dateTime.setMinute(59);
        dateTime.setSecond(59);
    }

    /**
     * Renders as yyyyMMddHHmmss, so 09:30:00 on 2024-03-15 becomes 20240315093000.
     */
    public static final String formatDateTime(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        return formatWithPattern(DateFormatPattern.YYYYMMDDHHMMSS, dateTime);
    }

    public static final String nowAsString() {
        return formatDateTime(new DateTime());
    }

    public static final String formatWithPattern(DateFormatPattern format, DateTime dateTime) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        return dateTime.format(format.toString());
    }

    /**
     * Each constant carries a pattern string, which toString returns for use in DateTime parsing
     * and formatting. YYYY_MM_DD and YYYY_MM_DD_HYPHEN hold the same pattern.
     */
    public enum DateFormatPattern {
        YYYYMM("yyyyMM"),
        YYYYMMDD("yyyyMMdd"),
        YYYYMMD("yyyyMMd"),
        YYYYMD("yyyyMd"),
        YYYY_MM_DD("yyyy-MM-dd"),
        YYYYMMDDHHMMSS("yyyyMMddHHmmss"),
        YYYYMMDDHHMMSSSSS("yyyyMMddHHmmssSSS"),
        YYYYMMDDHHMMSSFFF("YYYYMMDDHHMMSSFFF"),
        YYYY_MM_SLASH("yyyy/MM"),
        YYYY_MM_HYPHEN("yyyy-MM"),
        YYYY_MM_DD_SLASH("yyyy/MM/dd"),
        YYYY_MM_DD_HYPHEN("yyyy-MM-dd"),
        YYYY_MM_DD_HH_MM("yyyy/MM/dd HH:mm"),
        JIS_PREFIX("yyyy-MM-dd'T'HH:mm:ss");
        private final String pattern;

        DateFormatPattern(String pattern) {
            this.pattern = pattern;
        }

        /**
         * Returns the pattern instead of the constant name. Every parse and format call in this
         * class depends on this.
         */
        public final String toString() {
            return this.pattern;
        }
    }
}
