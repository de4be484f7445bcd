/*
 * The four storage kinds a DbValue reports from getType.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.data;

public enum ColumnType {
    NULL,
    INTEGER,
    TEXT,
    BLOB;
}
