/*
 * Holds an SQLite INTEGER as a Java long and converts it to bytes, int and decimal text.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

public class LongValue extends DbValue {

    private long value = 0;

    public LongValue(long value) {
        this.value = value;
    }

    public static LongValue of(long value) {
        return new LongValue(value);
    }

    @Override
    public byte[] toBytes() {
        // Eight bytes, most significant first; 258 becomes 00 00 00 00 00 00 01 02.
        byte[] bytes = new byte[8];
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte)((value >> ((7 - i) * 8)) & 0xFF);
        }
        return bytes;
    }

    @Override
    public ColumnType getType() {
        return ColumnType.INTEGER;
    }

    @Override
    public int toInt() {
        // The cast keeps the low 32 bits, so 4294967297 becomes 1.
        return (int) this.value;
    }

    @Override
    public long toLong() {
        return this.value;
    }

    @Override
    public String toText() {
        return Long.toString(this.value);
    }

    @Override
    public boolean isInteger() {
        return true;
    }

    @Override
    public String toString() {
        return Long.toString(this.value);
    }
}
