/*
 * Reads and writes the t_favorite table, turning each row into a PaymentRecord or RaldeVexEntry.
 * selectFavorites works on a database the caller has already opened and leaves it open.
 * updateFavorite and insertFavorite open their own database through the inherited openDatabase and
 * close it in finally. Rows inserted here get sync_id 0, which is the value selectFavorites binds
 * for its sync_id condition, so new favorites are listed while their sync_id stays 0.
 * FavoriteColumn supplies the column names used in the SQL, and the ValueSetter classes pair
 * columns with entry fields.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.raldevex.RaldeVexEntry;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.raldevex.dao.PaymentRecord;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class FavoriteDao extends RaldeVexDao {
    private static final String LOG_TAG = "t";

    /**
     * コンストラクタ - DB設定を行う.
     * @param context アプリケーションContext
     */
    public FavoriteDao(final AppContext context) {
        this.setContext(context);
    }

    /**
     * リモキン用お気に入りテーブル(t_favorite)を検索する.
     * 
     * @param db データベースオブジェクト
     * @param updateId 更新順Id
     * @return リモキン用お気に入りを取得したリスト
     */
    public List<PaymentRecord> selectFavorites(final SqliteDatabaseWrapper db, final String updateId) {
        // 通常、リモキン用お気に入りテーブル(t_favorite)から取得
        DbCursor cursor = null;
        // This stays null if anything throws, so null means failure and an empty list means no row
        // matched.
        List<PaymentRecord> retList = null;
        // Selects every column of rows whose sync_id is 0 or whose uptimestamp is greater than
        // updateId, bound as text, newest uptimestamp first; a null updateId becomes the text
        // "null" through String.valueOf.
        try {
            // 検索実施
            cursor = db.queryOrdered("t_favorite", new String[] {"*"},    // * - 全項目
                                                                        new StringBuilder(FavoriteColumn.SyncId.getColumnName()) // 同期ID
                                                                                            .append("=? OR ")
                                                                                            .append(FavoriteColumn.UpTimeStamp.getColumnName())  // 更新日時
                                                                                            .append(">?").toString(),
                                                                        new DbValue[] {new LongValue(0L),    // 同期ID
                                                                                       new TextValue(String.valueOf(updateId))}, // updateIdより大きい
                                                                                          new StringBuilder().append(FavoriteColumn.UpTimeStamp.getColumnName()) // 更新日時
                                                                                                          .append(" DESC ")  // ソート順 - 降順
                                                                                                          .toString());
            // 取得データをListに格納
            retList = new ArrayList<PaymentRecord>();
            PaymentRecord data = null;
            // Columns are read by position 0 to 6, integers for the first three and text for the
            // rest, so the mapping depends on the table's column order under SELECT *, the order
            // the FavoriteColumn indexes describe.
            while (cursor.moveToNext()) {
                data = new PaymentRecord();
                data.setCode(cursor.getTypedValue(0,      ColumnType.INTEGER).toInt());  // ID
                data.setCount(cursor.getTypedValue(1,     ColumnType.INTEGER).toInt());  // 同期Id
                data.setOrder(cursor.getTypedValue(2,     ColumnType.INTEGER).toInt());  // カテゴリID
                data.setMemo(cursor.getTypedValue(3,      ColumnType.TEXT).toText());  // 利用先名
                data.setName(cursor.getTypedValue(4,      ColumnType.TEXT).toText());  // 利用金額
                data.setIcon(cursor.getTypedValue(5,      ColumnType.TEXT).toText());  // 登録日時
                data.setNote(cursor.getTypedValue(6,      ColumnType.TEXT).toText());  // 更新日時
                retList.add(data);
            }
        } catch (Exception e) {
            // A failure inside the query call itself lands here too, and rows already read are
            // discarded.
            LogFacade.errorTagged(LOG_TAG, "Exception:" + e);
            retList = null;
        } finally {
            // The finally block runs on success and on failure, so the cursor is released even
            // when mapping a row throws partway through.
            CloseableUtils.closeQuietly(cursor);   // DbCursorクローズ
        }
        return retList;
    }

    /**
     * 
     * お気に入りテーブル(t_favorite)の指定IDのレコードを確認する.
     * 
     * @param entry 家計簿用エントリー
     * @return 確認結果
     */
    public boolean updateFavorite(final RaldeVexEntry entry) {
        SqliteDatabaseWrapper database = null;
        try {
            database = openDatabase();
            if (database != null) {
                // 実行時点の日付を取得
                final String formatNow = DateUtil.formatNowCompact();
                
                // This matches a row whose id equals the entry's monthly limit, the field IdSetter
                // fills from the id column; the query object is built for each call around the
                // newly opened database and the current compact timestamp, and returning here
                // still runs finally, which closes the database.
                return new FavoriteByIdQuery(database, formatNow).exists(entry.getMonthlyLimit());
            }
            
        } catch (IOException e) {
            // Open and query failures are logged and fall through to false, the same result as a
            // missing row.
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "IOException occurred");

        } catch (SQLiteException e) {
            // SELECT構文が失敗
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "SQLiteException occurred");
        } finally {
            this.closeIfOpen(database);
        }

        // Reached when openDatabase returned null or one of the two exceptions was caught.
        return false;
    }

    /**
     * 
     * リモキン用お気に入りテーブル(t_favorite)にデータをINSERTする.
     * 
     * @param entry 家計簿用エントリー
     * @return DB処理結果（true：成功、false：失敗）
     */
    public boolean insertFavorite(final RaldeVexEntry entry) {
        SqliteDatabaseWrapper database = null;
        try {
            database = this.openDatabase();
            if (database != null) {
                // INSERTデータの作成
                BindValues values = new BindValues();
                // The string "0" is stored for the sync id, the value selectFavorites binds for
                // its sync_id condition.
                values.putObject(FavoriteColumn.SyncId.getColumnName(), "0");                     // 同期ID
                values.putObject(FavoriteColumn.CategoryId.getColumnName(), entry.getColorIndex());      // カテゴリID
                values.putObject(FavoriteColumn.UseName.getColumnName(), entry.getMemo());                // 利用先名
                // The usegk column is filled from getDisplayName, while UsageAmountSetter writes
                // this column back through setName.
                values.putObject(FavoriteColumn.UsageAmount.getColumnName(), entry.getDisplayName());                   // 利用金額
                values.putObject(FavoriteColumn.InTimeStamp.getColumnName(), DateUtil.formatNowCompact());   // 登録日時
                values.putObject(FavoriteColumn.UpTimeStamp.getColumnName(), DateUtil.formatNowCompact());   // 更新日時
    
                // INSERT実行
                return database.insertMap("t_favorite", values) != -1;
            }
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "IOException occurred");

        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "SQLiteException occurred");
        } finally {
            this.closeIfOpen(database);
        }
        // Reached only when the database could not be opened or an exception was logged; an insert
        // that returns -1 has already yielded false above.
        return false;
    }

    /**
     * お気に入りテーブル(t_favorite)のカラム定義.
     */
    private enum FavoriteColumn {
        /**
         * Each index is the column's position in the row, matching the positions selectFavorites
         * reads; the setter copies that column into a RaldeVexEntry, and the two timestamp columns
         * have no setter.
         */
        Id(0, "id", ColumnType.INTEGER, new IdSetter()),
        SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdSetter()),
        CategoryId(2, "m_main_category_id", ColumnType.INTEGER,
                new CategoryIdSetter()),
        UseName(3, "usenm", ColumnType.TEXT, new UseNameSetter()),
        UsageAmount(4, "usegk", ColumnType.TEXT, new UsageAmountSetter()),
        InTimeStamp(5, "intimestamp", ColumnType.TEXT, null),
        UpTimeStamp(6, "uptimestamp", ColumnType.TEXT, null);

        private final int index;
        private final String columnName;
        private final ColumnType columnType;
        private final ValueSetter setter;

        FavoriteColumn(int index, String columnName, ColumnType columnType, ValueSetter setter) {
            this.index = index;
            this.columnName = columnName;
            this.columnType = columnType;
            this.setter = setter;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getIndex() {
            return index;
        }

        public ColumnType getColumnType() {
            return columnType;
        }

        public ValueSetter getSetter() {
            return setter;
        }
    }

    /**
     * Each setter class copies one column into one entry field: usegk into name here, usenm into
     * memo, the category id into colorIndex, sync_id into sortOrder and id into monthlyLimit.
     */
    private static class UsageAmountSetter implements ValueSetter {
        @Override
        public void set(RaldeVexEntry entry, DbValue value) {
            entry.setName(value.toText());
        }
    }

    private static class UseNameSetter implements ValueSetter {
        @Override
        public void set(RaldeVexEntry entry, DbValue value) {
            entry.setMemo(value.toText());
        }
    }

    private static class CategoryIdSetter implements ValueSetter {
        @Override
        public void set(RaldeVexEntry entry, DbValue value) {
            entry.setColorIndex(value.toInt());
        }
    }

    private static class SyncIdSetter implements ValueSetter {
        @Override
        public void set(RaldeVexEntry entry, DbValue value) {
            entry.setSortOrder(value.toInt());
        }
    }

    private static class IdSetter implements ValueSetter {
        @Override
        public void set(RaldeVexEntry entry, DbValue value) {
            entry.setMonthlyLimit(value.toInt());
        }
    }

    /**
     * カラム値をエントリーに設定する.
     */
    interface ValueSetter {
        /**
         * Implementations convert the DbValue to text or int as the field needs and store it on
         * the entry.
         */
        void set(RaldeVexEntry entry, DbValue value);
    }
    
    /**
     * 
     * お気に入りテーブル(t_favorite)から指定されたIDのレコードを取得する。
     * 
     */
    private class FavoriteByIdQuery extends SqliteTableDao {
        /**
         * One bound parameter, the id; updateFavorite supplies it through exists.
         */
        private static final String SELECT_BY_ID_SQL = "SELECT id, sync_id, '' FROM t_favorite WHERE id=?";

        /**
         * コンストラクタ - 初期化を行う.
         * @param database データベースオブジェクト
         * @param sysDate 実行時点の日付
         */
        FavoriteByIdQuery(final SqliteDatabaseWrapper database, final String sysDate) {
            // Hands the database, timestamp, table name and SQL to SqliteTableDao, whose inherited
            // exists method is what updateFavorite calls.
            super(database, sysDate, "t_favorite", SELECT_BY_ID_SQL);
        }
    }
}
