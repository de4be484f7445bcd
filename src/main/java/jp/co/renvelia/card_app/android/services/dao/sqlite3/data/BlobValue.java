/*
 * Wraps a byte array as a BLOB value and converts it to the other forms DbValue requires: raw
 * bytes, big-endian numbers and lowercase hex text. A null array counts as SQL NULL.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

public class BlobValue extends DbValue {

    private byte[] bytes = null;

    public BlobValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public static BlobValue of(byte[] bytes) {
        return new BlobValue(bytes);
    }

    @Override
    public byte[] toBytes() {
        // Never returns null: a null array becomes an empty one, so toString prints Blob[0].
        return this.bytes != null ? this.bytes : new byte[0];
    }

    @Override
    public ColumnType getType() {
        return ColumnType.BLOB;
    }

    @Override
    public int toInt() {
        if (this.bytes == null) return 0;
        int value = 0;
        // Reads at most the first four bytes, most significant first; {0x01, 0x02} gives 0x0102 =
        // 258, and any further bytes are ignored.
        int max = Math.min(this.bytes.length, 4);
        for (int i = 0; i < max; i++) {
            value |= (this.bytes[i] & 0xFF) << ((max - 1 - i) * 8);
        }
        return value;
    }

    @Override
    public long toLong() {
        if (this.bytes == null) return 0;
        long value = 0;
        // Same big-endian reading over up to eight bytes, so the eight bytes LongValue.toBytes
        // writes read back as the original long.
        int max = Math.min(this.bytes.length, 8);
        for (int i = 0; i < max; i++) {
            value |= (long) (this.bytes[i] & 0xFF) << ((max - 1 - i) * 8);
        }
        return value;
    }

    @Override
    public String toText() {
        if (this.bytes == null) return null;
        final StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // two lowercase hex digits per byte
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    @Override
    public boolean isNull() {
        return this.bytes == null;
    }

    @Override
    public String toString() {
        return "Blob[" + this.toBytes().length + "]";
    }
}
