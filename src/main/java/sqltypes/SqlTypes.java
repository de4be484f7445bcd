package sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

/**
 * This class holds factories for {@linkplain java.sql.Time SQL time},
 * {@linkplain java.sql.Date date} and {@linkplain java.sql.Timestamp SQL
 * timestamp} types.
 *
 * <p>This support for SQL types is optional. If the current environment does
 * not support these SQL type classes, the factories in this class will be
 * null.
 *
 */
public abstract class SqlTypes {

    /**
     * True if SQL type adapter factories are created successfully
     */
    public static final boolean sqlTypesSupported;

    /**
     * A type adapter factory for SQL dates.
     */
    public static TypeAdapterFactory sqlDateFactory;

    /**
     * A type adapter factory for SQL times.
     */
    public static TypeAdapterFactory sqlTimeFactory;

    /**
     * A type adapter factory for SQL timestamps.
     */
    public static final TypeAdapterFactory sqlTimestampFactory;

    /**
     * A date type builder factory for SQL dates.
     */
    public static DateType sqlDateBuilder;

    /**
     * A date type builder factory for SQL timestamps.
     */
    public static DateType sqlTimestampBuilder;

    static {
        // Locals are filled first so that each static field is assigned exactly once, after the
        // try. This is what lets the final fields compile on both paths.
        boolean supported;
        TypeAdapterFactory dateFactory;
        TypeAdapterFactory timeFactory;
        TypeAdapterFactory timestampFactory;
        DateType dateBuilder;
        DateType timestampBuilder;
        try {
            // Probes for the SQL classes. When they are absent, every factory and builder below
            // stays null and sqlTypesSupported is false.
            Class.forName("java.sql.Date");
            supported = true;
            // Turns a parsed java.util.Date into the SQL type by copying its epoch millis. The
            // time of day is kept in the millis.
            dateBuilder = new DateType(java.sql.Date.class) {
                @Override
                protected java.sql.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };
            timestampBuilder = new DateType(java.sql.Timestamp.class) {
                @Override
                protected java.sql.Timestamp deserialize(java.util.Date date) {
                    return new java.sql.Timestamp(date.getTime());
                }
            };
            // Touching these adapter classes is only reached after the probe succeeds.
            dateFactory = SqlDateAdapter.FACTORY;
            timeFactory = SqlTimeAdapter.FACTORY;
            timestampFactory = SqlTimestampAdapter.FACTORY;
        } catch (ClassNotFoundException ignored) {
            supported = false;
            dateFactory = null;
            timeFactory = null;
            timestampFactory = null;
            dateBuilder = null;
            timestampBuilder = null;
        }
        sqlTypesSupported = supported;
        sqlDateFactory = dateFactory;
        sqlTimeFactory = timeFactory;
        sqlTimestampFactory = timestampFactory;
        sqlDateBuilder = dateBuilder;
        sqlTimestampBuilder = timestampBuilder;
    }
}
