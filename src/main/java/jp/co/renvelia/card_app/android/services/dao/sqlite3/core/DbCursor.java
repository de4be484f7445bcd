/*
 * Wraps an Android Cursor together with the SqliteDatabaseWrapper it came from and turns column
 * values into DbValue objects. Reads by index and moveToNext first call ensureOpen, which needs
 * both a live cursor and an open database; close drops both references, so those calls throw
 * IllegalStateException afterwards. Values can be fetched by index, by name, or through a
 * ColumnRef that pairs a name with a ColumnType. SQL NULL always becomes NullValue, and when no
 * type is requested the cursor's own field type decides the DbValue subclass.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.Cursor;

import java.util.Locale;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.BlobValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

/**
 * Simplified Cursor class.
 */
public class DbCursor extends CloseableUtils {

    /** カーソル情報のフィールド解釈用のインターフェース. */
    public interface ColumnRef {
        /**
         * Name looked up with getColumnIndex; an empty name is rejected with
         * IllegalArgumentException.
         */
        String getName();
        /**
         * Type to read the value as, or null to let the cursor's field type decide.
         */
        ColumnType getType();
    }

    private static final String EMPTY_COLUMN_NAME_MESSAGE = "column name is empty.";

    private SqliteDatabaseWrapper database = null;
    private Cursor cursor = null;

    /**
     * Package-private; both references are kept until close clears them.
     */
    DbCursor(SqliteDatabaseWrapper db, Cursor c) {
        database = db;
        cursor = c;
    }

    /**
     * カーソルとデータベースが有効であることを確認する。無効な場合は IllegalStateException を送出
     */
    private void ensureOpen() {
        // A closed or missing cursor is checked before the database, so that case reports the
        // cursor message.
        if (cursor == null || cursor.isClosed() || database == null) {
            throw new IllegalStateException("cursor is closed.");
        }
        if (!database.isOpen()) {
            throw new IllegalStateException("database is closed.");
        }
    }

    /**
     * カーソルを閉じる
     */
    @Override
    public void close() {
        // Closes the cursor and clears both references, so isOpen turns false and ensureOpen
        // throws from then on; a second close is harmless because cursor is already null.
        if (cursor != null){
            cursor.close();
        }
        cursor = null;
        database = null;
    }

    /**
     * カラム名一覧を取得する
     *
     * @return カラム名の一覧。カーソルが有効でない場合は IllegalStateException を送出
     */
    public String[] getColumnNames() {
        ensureOpen();
        return cursor.getColumnNames();
    }

    /**
     * Returns null once close has run.
     */
    public SqliteDatabaseWrapper getDatabase() {
        return database;
    }

    /**
     * 指定した列番号の値を取得する
     *
     * @return 値。カーソルが有効でない場合は IllegalStateException を送出
     */
    public DbValue getValue(int index) {
        // Passing a null type makes getTypedValue infer the type from the cursor.
        return getTypedValue(index, null);
    }

    /**
     * 指定した列番号の値を指定した型で取得する
     *
     * @return 値。カーソルが有効でない場合は IllegalStateException を送出
     */
    public DbValue getTypedValue(int columnIdx, ColumnType columnType) {
        ensureOpen();

        // 対象フィールドが不正
        if (columnIdx < 0 || cursor.getColumnCount() <= columnIdx){
            // Negative indexes end up here too, including the -1 that getColumnIndex gives for an
            // unknown name.
            throw new IllegalArgumentException(String.format(Locale.JAPAN,
                    "column index is out of bounds. (index=%d, column count=%d",
                    columnIdx,
                    cursor.getColumnCount()));
        }

        // null フィールドを特例扱い
        if (cursor.isNull(columnIdx)){
            // Checked before any type switch, so even with an explicit type such as INTEGER a NULL
            // field gives NullValue rather than a converted value.
            return new NullValue();
        }

        // 型が未指定の場合はカーソルから推測する（浮動小数点は文字列として扱う）
        if (columnType == null) {
            switch (cursor.getType(columnIdx)) {
                case Cursor.FIELD_TYPE_INTEGER:  columnType = ColumnType.INTEGER;  break;
                // A REAL value such as 1.5 is read through getString and comes back as a TextValue
                // holding "1.5".
                case Cursor.FIELD_TYPE_FLOAT:
                case Cursor.FIELD_TYPE_STRING:   columnType = ColumnType.TEXT;     break;
                case Cursor.FIELD_TYPE_BLOB:     columnType = ColumnType.BLOB;     break;
                default:                         columnType = ColumnType.NULL;
            }
        }

        switch (columnType) {
            // With an explicit type the matching getter is used whatever the stored type is,
            // leaving the conversion to Cursor.
            case INTEGER:  return new LongValue(cursor.getLong(columnIdx));
            case TEXT:     return new TextValue(cursor.getString(columnIdx));
            case BLOB:     return new BlobValue(cursor.getBlob(columnIdx));
            default:       return new NullValue();
        }
    }

    /**
     * カーソルの状態を調べる
     *
     * @return オープンしている場合は真
     */
    @Override
    public boolean isOpen() {
        // Unlike ensureOpen this only reports the state and never throws.
        return
                cursor != null && !cursor.isClosed() &&     // カーソルが有効
                database != null && database.isOpen();      // データベースが有効
    }

    /**
     * 指定した列名の値を取得する
     *
     * @param columnName カラム名
     * @param columnType 取得する値の型。未指定の場合は null を指定。
     * @return 値。カーソルが有効でない場合は IllegalStateException を送出
     */
    public DbValue getValueByName(String columnName, ColumnType columnType) {

        if (StringUtils.isEmpty(columnName)){
            throw new IllegalArgumentException(EMPTY_COLUMN_NAME_MESSAGE);
        }

        // An unknown name gives index -1, which getTypedValue rejects with
        // IllegalArgumentException.
        return getTypedValue(cursor.getColumnIndex(columnName), columnType);
    }

    /**
     * 指定した列名の値を取得する
     *
     * @param ref カーソル情報のフィールド解釈用のインターフェース
     * @return 値。カーソルが有効でない場合は IllegalStateException を送出
     */
    public DbValue getValueByRef(ColumnRef ref) {

        if (StringUtils.isEmpty(ref.getName())){
            throw new IllegalArgumentException(EMPTY_COLUMN_NAME_MESSAGE);
        }

        // Same lookup as getValueByName, with the type taken from the reference instead of a
        // parameter.
        return getTypedValue(cursor.getColumnIndex(ref.getName()), ref.getType());
    }

    /**
     * カーソルを次に進める
     * @return 成功すれば true
     */
    public boolean moveToNext() {
        // Returns false once the cursor has moved past the last row.
        ensureOpen();
        return cursor.moveToNext();
    }
}
