/*
 * Counts rows in database tables, either one named table or every name in
 * TableNames.SPECIFIC_TABLES, using the SqliteDatabaseWrapper the caller has opened.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.HashMap;
import java.util.Map;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

/**
 * データベースの各テーブルレコード数を取得するDAOクラス
 *
 */
public class TableRowCounter extends RaldeVexDao {

    private static final String TAG = TableRowCounter.class.getSimpleName();

    public TableRowCounter(AppContext applicationContext) {
        super();
        setContext(applicationContext);
    }

    /**
     * 対象のテーブルのレコード数をカウントして返す
     *
     * @param db DB操作オブジェクト
     * @param tableName テーブル名
     * @return カウントしたレコード数
     */
    public long countRows(SqliteDatabaseWrapper db, String tableName) {
        DbCursor cursor = null;
        long rows = 0;
        try {
            // Selects COUNT(*) as the only column and reads it from column 0 as an INTEGER. rows
            // stays 0 when the cursor has no row or any exception occurs, so 0 can mean either an
            // empty table or a failed query.
            cursor = db.queryOrdered(tableName, new String[] { " COUNT(*) " }, null, null, null);
            if (cursor.moveToNext()) {
                rows = cursor.getTypedValue(0, ColumnType.INTEGER).toLong();
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return rows;
    }

    /**
     * データベース上のSPECIFIC_TABLESに含まれる各テーブルのレコード数をそれぞれカウントして返す
     *
     * @param db DB操作オブジェクト
     * @return カウントしたレコード数
     */
    public Map<String, Long> countRowsPerTable(SqliteDatabaseWrapper db) {
        // Each table name maps to its own countRows result. A HashMap keeps no table order, and a
        // name repeated in SPECIFIC_TABLES is counted again and overwrites its entry.
        Map<String, Long> rows = new HashMap<String, Long>();

        for (String table : TableNames.SPECIFIC_TABLES) {
            rows.put(table, countRows(db, table));
        }
        return rows;
    }
}
