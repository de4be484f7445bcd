package jp.co.renvelia.card_app.android.common.utils;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Objects;

/**
 * 文字列ユーティリティ
 */
public final class StringUtils {

    /** 空文字 */
    public static final String EMPTY = "";
    /** 値が無い場合の既定値 */
    public static final String DEFAULT_VALUE = "0";
    /** 金額が無い場合の既定値 */
    public static final String DEFAULT_AMOUNT = "0";
    /** 名称が無い場合の既定値 */
    public static final String DEFAULT_TEXT = "";
    /** タグ等の区切り文字 (split の正規表現としても使う) */
    public static final String SEPARATOR = ",";
    /** 金額の書式 */
    public static final String AMOUNT_FORMAT = "#,##0";

    private static final String[] DATE_SEPARATORS = {"-", "/", " ", ":", "T"};

    private StringUtils() {
    }

    // ---- 判定 ----

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    /** null、空、空白のみの場合に true. */
    public static boolean isBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    public static boolean hasText(CharSequence value) {
        return !isBlank(value);
    }

    /** null 同士も等しいとみなす. */
    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean isSame(Object a, Object b) {
        return isEqual(a, b);
    }

    public static int length(CharSequence value) {
        return value == null ? 0 : value.length();
    }

    public static int getLength(CharSequence value) {
        return length(value);
    }

    /** 利用日(yyyyMMdd 以上の数字)として読める場合に true. */
    public static boolean isValidUsageDate(String value) {
        String digits = digitsOf(value);
        return digits.length() >= 8 && digits.length() == stripSeparators(value).length();
    }

    /** 区切り(-)で分けた各部が揃っており、全体の長さが期待どおりの場合に true. */
    public static boolean isValidFormat(String value, int expectedLength, int expectedParts) {
        return value != null && value.length() == expectedLength && value.split("-", -1).length == expectedParts;
    }

    // ---- 使用できない文字(絵文字・外字・記号)の判定 ----

    public static boolean hasInvalidChars(String value) {
        return !isEmpty(extractInvalidCharacters(value));
    }

    public static boolean hasInvalidCharacters(String value) {
        return hasInvalidChars(value);
    }

    public static boolean containsUnsafeChars(String value) {
        return hasInvalidChars(value);
    }

    public static boolean containsSpecialChars(String value) {
        return hasInvalidChars(value);
    }

    public static boolean isInvalidFormat(String value) {
        return hasInvalidChars(value);
    }

    /** 使用できない文字だけを並べて返す. */
    public static String extractInvalidCharacters(String value) {
        if (value == null) {
            return EMPTY;
        }
        EmojiValidator validator = new EmojiValidator(null);
        StringBuilder invalid = new StringBuilder();
        for (int offset = 0; offset < value.length(); offset = value.offsetByCodePoints(offset, 1)) {
            int codePoint = value.codePointAt(offset);
            if (!validator.isEmojiCodePoint(codePoint)) {
                invalid.appendCodePoint(codePoint);
            }
        }
        return invalid.toString();
    }

    public static String getInvalidCharacters(String value) {
        return extractInvalidCharacters(value);
    }

    public static String formatValue(String value) {
        return extractInvalidCharacters(value);
    }

    /** 画面に出す文字列(入力・メッセージそのもの). */
    public static String toDisplayText(String value) {
        return nullToEmpty(value);
    }

    public static String checkChars(String value) {
        return extractInvalidCharacters(value);
    }

    public static String checkFormat(String value) {
        return extractInvalidCharacters(value);
    }

    public static String checkSpecialChars(String value) {
        return extractInvalidCharacters(value);
    }

    // ---- 変換 ----

    public static String nullToEmpty(String value) {
        return value == null ? EMPTY : value;
    }

    public static String emptyIfNull(String value) {
        return nullToEmpty(value);
    }

    public static String toStringOrEmpty(Object value) {
        return value == null ? EMPTY : value.toString();
    }

    public static String nullIfEmpty(String value) {
        return isEmpty(value) ? null : value;
    }

    public static String defaultValue(String value) {
        return nullToEmpty(value);
    }

    public static String toStringOrDefault(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    public static String toStringOr(Object value, String defaultValue) {
        return toStringOrDefault(value, defaultValue);
    }

    public static String stringValueOf(Object value) {
        return toStringOrDefault(value, null);
    }

    public static String toDisplayValue(String value) {
        return isBlank(value) ? "-" : value;
    }

    public static String toDisplayString(String value) {
        return nullToEmpty(value).trim();
    }

    public static String trim(String value) {
        return value == null ? null : value.trim();
    }

    /** 前後の空白を除き、連続する空白を1つにする. */
    public static String normalize(String value) {
        return value == null ? null : value.trim().replaceAll("\\s+", " ");
    }

    public static String normalizeString(String value) {
        return normalize(nullToEmpty(value));
    }

    /** 数字以外を除き、先頭の0を取り除く. 数字が無い場合は "0". */
    public static String normalizeAmount(String value) {
        String digits = digitsOf(value).replaceFirst("^0+", "");
        return digits.isEmpty() ? DEFAULT_AMOUNT : digits;
    }

    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(nullToEmpty(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String join(Object[] values, String separator) {
        return values == null ? null : join(Arrays.asList(values), separator);
    }

    public static String join(Iterable<?> values, String separator) {
        if (values == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /** start から end までの部分文字列を比較する. 短い文字列は有る分だけで比べる. */
    public static int compareSubstring(String lhs, String rhs, int start, int end) {
        return part(lhs, start, end).compareTo(part(rhs, start, end));
    }

    /** "5.4.1" 形式のバージョンを数値として比較する. 空は最も古い扱い. */
    public static int compareVersions(String lhs, String rhs) {
        String[] l = nullToEmpty(lhs).split("\\.");
        String[] r = nullToEmpty(rhs).split("\\.");
        for (int i = 0; i < Math.max(l.length, r.length); i++) {
            int diff = (i < l.length ? parseIntOrZero(l[i]) : 0) - (i < r.length ? parseIntOrZero(r[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    // ---- 書式 ----

    /** 金額文字列を3桁区切りにする. 数値でない場合はそのまま返す. */
    public static String formatAmount(String amount) {
        if (isBlank(amount)) {
            return amount;
        }
        try {
            return formatAmount(Long.parseLong(amount.trim().replace(",", "")));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String formatAmount(long amount) {
        return new DecimalFormat(AMOUNT_FORMAT).format(amount);
    }

    public static String formatLongAmount(long amount) {
        return formatAmount(amount);
    }

    public static String formatNumber(double amount) {
        return new DecimalFormat(AMOUNT_FORMAT).format(amount);
    }

    public static String toText(long amount) {
        return formatAmount(amount);
    }

    public static String toLabel(long amount) {
        return formatAmount(amount);
    }

    public static String formatDecimal(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String format(String value) {
        return formatAmount(value);
    }

    public static String formatForDisplay(String value) {
        return extractInvalidCharacters(value);
    }

    /** 金額ラベルを3桁区切りにする. null は空文字. */
    public static String formatLabel(String value) {
        return formatAmount(nullToEmpty(value));
    }

    public static String formatOrDefault(String value, String defaultValue) {
        return isEmpty(value) ? defaultValue : value;
    }

    /** 数値を文字列にする. null は既定値. */
    public static String formatOrDefault(Integer value, String defaultValue) {
        return value == null ? defaultValue : String.valueOf(value);
    }

    /** "yyyyMMdd" 等の日付を "yyyy/MM/dd" にする. 読めない場合はそのまま返す. */
    public static String formatDate(String date) {
        String digits = stripSeparators(date);
        if (digits.length() < 8 || !digitsOf(digits).equals(digits)) {
            return date;
        }
        return digits.substring(0, 4) + "/" + digits.substring(4, 6) + "/" + digits.substring(6, 8);
    }

    public static String formatDisplayDate(String date) {
        return formatDate(date);
    }

    /** "yyyyMM" を "yyyy/MM" にする. 読めない場合はそのまま返す. */
    public static String formatMonth(String month) {
        String digits = stripSeparators(month);
        if (digits.length() < 6 || !digitsOf(digits).equals(digits)) {
            return month;
        }
        return digits.substring(0, 4) + "/" + digits.substring(4, 6);
    }

    /** 支払日("27" 等)を "27日" にする. */
    public static String formatPaymentDay(String day) {
        return isBlank(day) ? EMPTY : parseIntOrZero(day) + "日";
    }

    private static String part(String value, int start, int end) {
        String s = nullToEmpty(value);
        return s.substring(Math.min(start, s.length()), Math.min(end, s.length()));
    }

    private static String digitsOf(String value) {
        return nullToEmpty(value).replaceAll("[^0-9]", "");
    }

    private static String stripSeparators(String value) {
        String s = nullToEmpty(value).trim();
        for (String separator : DATE_SEPARATORS) {
            s = s.replace(separator, "");
        }
        return s;
    }
}
