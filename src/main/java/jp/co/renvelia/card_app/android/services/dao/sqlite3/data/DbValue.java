/*
 * Base type for one SQLite cell value; subclasses supply the conversions, and the static helpers
 * let callers test or read values that may be Java null.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

public abstract class DbValue {

    abstract public ColumnType getType();

    abstract public byte[] toBytes();

    abstract public int toInt();

    abstract public long toLong();

    abstract public String toText();

    /**
     * Type tests default to false; LongValue overrides isInteger and TextValue overrides isText.
     */
    public boolean isInteger() {
        return false;
    }

    public boolean isText() {
        return false;
    }

    public boolean isNull() {
        return false;
    }

    /**
     * True for Java null and for values that report isNull, so getLongOrDefault(new
     * TextValue(null), 5) returns 5.
     */
    public static boolean isNullValue(final DbValue value) {
        return value == null || value.isNull();
    }

    public static boolean isIntegerValue(final DbValue value) {
        return value != null && value.isInteger();
    }

    public static boolean isTextValue(final DbValue value) {
        return value != null && value.isText();
    }

    public static String getTextOrDefault(final DbValue value, final String defaultValue) {
        return isNullValue(value) ? defaultValue : value.toText();
    }

    public static long getLongOrDefault(final DbValue value, final long defaultValue) {
        return isNullValue(value) ? defaultValue : value.toLong();
    }

    /**
     * Java null becomes NullValue, a DbValue is returned unchanged, any Number is narrowed through
     * longValue (2.7 becomes 2), and anything else becomes its toString text.
     */
    public static DbValue fromObject(final Object value) {
        if (value == null) {
            return new NullValue();
        }
        if (value instanceof DbValue) {
            return (DbValue) value;
        }
        if (value instanceof Number) {
            return LongValue.of(((Number) value).longValue());
        }
        return TextValue.of(value.toString());
    }

    public static String toDisplayString(final DbValue value) {
        return value != null ? value.toString() : "NULL";
    }
}
