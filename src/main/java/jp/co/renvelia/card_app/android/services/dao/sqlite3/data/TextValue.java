/*
 * Holds an SQLite TEXT value; a null string counts as SQL NULL while isText still reports true.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

import java.nio.charset.Charset;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;

public class TextValue extends DbValue {

    private String text = null;

    public TextValue(String text) {
        this.text = text;
    }

    public static TextValue of(String text) {
        return new TextValue(text);
    }

    @Override
    public byte[] toBytes() {
        // Encodes with the platform default charset, so the byte form can differ between devices.
        return this.text != null ? this.text.getBytes(Charset.defaultCharset()) : null;
    }

    @Override
    public ColumnType getType() {
        return ColumnType.TEXT;
    }

    @Override
    public int toInt() {
        // Text that StringUtils reports empty gives 0; otherwise Integer.valueOf parses it and
        // throws NumberFormatException on input such as "12a" or a number beyond int range.
        return StringUtils.isEmpty(this.text) ? 0 : Integer.valueOf(this.text);
    }

    @Override
    public long toLong() {
        return StringUtils.isEmpty(this.text) ? 0 : Long.valueOf(this.text);
    }

    @Override
    public String toText() {
        return this.text;
    }

    @Override
    public boolean isNull() {
        return this.text == null;
    }

    @Override
    public String toString() {
        return this.text != null ? ("'" + this.text + "'") : "NULL";
    }

    @Override
    public boolean isText() {
        return true;
    }
}
