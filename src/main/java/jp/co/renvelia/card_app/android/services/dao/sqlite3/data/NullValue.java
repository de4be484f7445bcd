/*
 * Represents SQL NULL: getType reports NULL, numeric reads return 0, and toBytes and toText return
 * null, so callers must check before using those results.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

public class NullValue extends DbValue {

    @Override
    public ColumnType getType() {
        return ColumnType.NULL;
    }

    @Override
    public byte[] toBytes() {
        return null;
    }

    @Override
    public int toInt() {
        return 0;
    }

    @Override
    public long toLong() {
        return 0;
    }

    @Override
    public String toText() {
        return null;
    }

    @Override
    public boolean isNull() {
        return true;
    }

    @Override
    public String toString() {
        return "NULL";
    }
}
