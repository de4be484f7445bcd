/*
 * Reads and writes rows of the t_multi_specific table, whose specific_id column links each row to
 * a household specific record. insertMultiSpecifics writes one row per note item through a single
 * compiled insert, findBySpecificId reads rows back in note_order, and hasSpecificRecord and
 * prepare run lookups through the nested SqliteTableDao subclasses. prepare first gathers every
 * specific_id with SpecificIdList, keeps those the household specific table does not hold, and
 * hands only those to SpecificIdSelect. Each method opens its own statement or cursor and closes
 * it in a finally block, so callers own only the database wrapper.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.cardstatement.NoteItem;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ItemDetail;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific.HouseholdSpecificDaos;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class MultiSpecificDao extends RaldeVexDao{


    private static final String TAG = "l0";
    /**
     * The seven placeholders must match the seven names in COLUMNS and the seven values
     * insertMultiSpecifics binds per row, in the same order.
     */
    private static final String INSERT_SQL = "INSERT INTO t_multi_specific (%s) VALUES (?, ?, ?, ?, ?, ?, ?)";
    private static final String COLUMNS = "sync_id, specific_id, note_order, nm, gk, intimestamp, uptimestamp";


    /**
     * Stores the app context through setContext inherited from RaldeVexDao; no database is opened
     * here.
     */
    public MultiSpecificDao(AppContext appContext) {
        this.setContext(appContext);
    }

    /**
     * 存在確認してなければ削除するメソッド
     *
     * @param dbWrapper SqliteDatabaseWrapper
     * @param systemTime システム日時
     *
     */
    @Override
    public void prepare(SqliteDatabaseWrapper dbWrapper, String systemTime) {
        // Holds one entry per t_multi_specific row, so an id shared by several rows appears
        // several times; with no rows the method ends here without opening any other DAO.
        List<Integer> detailIds = SpecificIdList.fetchIds(dbWrapper);
        if (detailIds.isEmpty()) {
            return;
        }
        List<Integer> noMasterIds = new ArrayList<>();
        SqliteRecordDao specificDao = null;
        try {
            specificDao = new HouseholdSpecificDaos.SpecificTableDao(dbWrapper);
            // For example, ids [5, 5, 8] where only 5 exists in the household specific table give
            // noMasterIds [8].
            for (Integer id : detailIds) {
                if (!specificDao.exists(id)) {
                    noMasterIds.add(id);
                }
            }
        } finally {
            // Closed before the second phase starts, so the two DAOs are never open at the same
            // time.
            CloseableUtils.closeQuietly(specificDao);
        }
        if (noMasterIds.isEmpty()) {
            return;
        }
        LogFacade.infoTagged(TAG, "Invalid records are found. They are deleted.");
        SqliteTableDao deletor = null;
        try {
            // systemTime goes to the SqliteTableDao constructor together with the select on
            // specific_id; each orphan id is then passed to exists and its return value is
            // ignored, so the effect of this phase is whatever that call does.
            deletor = new SpecificIdSelect(dbWrapper, systemTime);
            for (Integer id : noMasterIds) {
                deletor.exists(id);
            }
        } finally {
            CloseableUtils.closeQuietly(deletor);
        }
    }

    /**
     * カード明細と紐づくt_multi_specificのレコードがある場合、trueを取得する
     *
     * @param dbWrapper SQLiteDatabaseopen済みのObject
     * @param usageDetail カード明細1件のユーザデータ
     * @return info true or false
     */
    public boolean hasSpecificRecord(final SqliteDatabaseWrapper dbWrapper, UsageDetail usageDetail) {

        // 前処理
        if (dbWrapper == null) {
            return false;
        }

        // Remains false if any step below throws, for example Integer.parseInt on a delete flag
        // that is not a number, because the catch only logs.
        boolean info = false;
        SpecificIdJoinSelect selector = null;
        try {
            // The current time in compact form is passed as systemTime to the join selector.
            String compactTimestamp = DateUtil.formatNowCompact();
            selector = new SpecificIdJoinSelect(dbWrapper, compactTimestamp);
            // The lookup key is the usage detail's delete flag parsed as an int, matched against
            // t.specific_id in SELECT_JOIN_SQL.
            info = selector.exists(Integer.parseInt(usageDetail.getDeleteFlag()));
        } catch (Exception e){
            LogFacade.warnTaggedThrowable(TAG, e, "Exception occurred" );
        } finally {
            CloseableUtils.closeQuietly(selector);
        }
        return info;
    }

    /**
     * t_multi_specificのspecific_idに紐づく商品情報取得する
     *
     * @param dbWrapper SQLiteDatabaseopen済みのObject
     * @param raldeVexDetail カード明細1件のユーザデータ
     * @return t_multi_specificに紐づく商品情報
     */
    public List<ItemDetail> findBySpecificId(final SqliteDatabaseWrapper dbWrapper,
                                             RaldeVexDetail raldeVexDetail) {
        DbCursor cursor = null;
        try {
            String tableName = "t_multi_specific";
            String whereClause =  " specific_id  =? ";
            String orderBy = " note_order  ASC ";
            // The specific_id filter takes raldeVexDetail.getAmount() as its key value.
            DbValue[] whereArgs = {new LongValue(raldeVexDetail.getAmount())};
            // Selecting all columns means the positional reads below, indexes 0 to 7, depend on
            // the physical column order of t_multi_specific.
            String[] columns = {"*"};

            cursor = dbWrapper.queryOrdered(tableName, columns, whereClause, whereArgs, orderBy);
            List<ItemDetail> itemDetails = new ArrayList<>();
            // No matching rows yield an empty list, not null.
            while (cursor.moveToNext()) {
                ItemDetail itemDetail = new ItemDetail();
                itemDetail.setSortOrder(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                itemDetail.setCount(cursor.getTypedValue(1, ColumnType.INTEGER).toInt());
                itemDetail.setTax(cursor.getTypedValue(2, ColumnType.INTEGER).toInt());
                itemDetail.setDiscount(cursor.getTypedValue(3, ColumnType.INTEGER).toInt());
                itemDetail.setItemName(cursor.getTypedValue(4, ColumnType.TEXT).toText());
                itemDetail.setItemCode(cursor.getTypedValue(5, ColumnType.TEXT).toText());
                itemDetail.setUnit(cursor.getTypedValue(6, ColumnType.TEXT).toText());
                itemDetail.setMemo(cursor.getTypedValue(7, ColumnType.TEXT).toText());
                itemDetails.add(itemDetail);
            }
            return itemDetails;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG, "Exception:" + e);
            // Callers get null, distinct from the empty list, when the query or any column read
            // throws.
            return null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
    }

    /**
     * 複数割りのインポート対象の内容を保存する
     * @param dbWrapper SQLiteDatabaseopen済みのObject
     * @param noteList 複数割りリスト
     * @return true・・・保存処理終了 <br> false・・・dbWrapperがnull
     */
    public boolean insertMultiSpecifics(SqliteDatabaseWrapper dbWrapper,
                                       List<NoteItem> noteList) {

        if (dbWrapper == null) {
            return false;
        }

        DatabaseStatement statement = null;
        // One timestamp is taken before the loop so every row written by this call gets the same
        // intimestamp and uptimestamp.
        String nowTimestamp = DateUtil.formatNowCompact();
        try {
            // The insert is compiled once and reused for each note item; an empty list compiles
            // it, inserts nothing and returns true.
            statement = dbWrapper.compileInsert(String.format(INSERT_SQL, COLUMNS));

            // 複数割り用メモリが何件あるかでループする
            for (NoteItem item : noteList) {
                // sqliteに保存する用データを作成する
                List<DbValue> values =  new ArrayList<>();
                // (1)sync_id
                values.add(new LongValue(0));
                // (2)specific_id
                values.add(new LongValue(item.getAmount()));
                // (3)note_order
                values.add(new LongValue(Integer.valueOf(item.getLabel())));
                // (4)利用店名
                if (item.getUseName() == null) {
                    // A null store name or amount is bound as SQL NULL rather than as text.
                    values.add(new NullValue());
                } else {
                    values.add(new TextValue(item.getUseName()));
                }
                // (5)利用額
                if (item.getUsageAmount() == null) {
                    values.add(new NullValue());
                } else {
                    values.add(new TextValue(item.getUsageAmount()));
                }
                // (6)INSERT時間
                values.add(new TextValue(nowTimestamp));
                // (7)現在時間
                values.add(new TextValue(nowTimestamp));

                if (statement == null) {
                    throw new SQLiteException();
                }

                // Values are bound in the column order of COLUMNS, and clearArgs after each insert
                // resets the bindings before the next item.
                statement.bindValues(values.toArray());
                long result = statement.executeInsert();
                // executeInsert returning -1 means no row id was produced; it is turned into an
                // SQLiteException so the catch below logs and rethrows it.
                if (result == -1) {
                    // IDの出力エラー
                    throw new SQLiteException();
                }
                statement.clearArgs();
            }

        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred ");
            // Rethrown so the caller sees the failure; rows inserted earlier in this call are not
            // undone here.
            throw e;
        } catch (NumberFormatException e) {
            // A label that is not an integer ends the loop at that item: rows already inserted
            // stay, nothing after it is written, and the method still returns true.
            LogFacade.infoTagged(TAG, "NumberFormatException occurred ");
        } finally {
            CloseableUtils.closeQuietly(statement);
        }
        return true;
    }


    /**
     * specific_idでレコードを検索するクラス
     * <p>
     *     <code>SELECT id, sync_id, '' FROM t_multi_specific WHERE specific_id = ?</code>
     * </p>
     */
    private static class SpecificIdSelect extends SqliteTableDao {
        /**
         * The third column is an empty string literal, filling the same slot that
         * SpecificIdJoinSelect fills with a year-month value.
         */
        private static final String SELECT_BY_SPECIFIC_ID_SQL =
                "SELECT id, sync_id, ''  FROM t_multi_specific WHERE specific_id = ?";

        SpecificIdSelect(SqliteDatabaseWrapper dbWrapper, String systemTime) {
            super(dbWrapper, systemTime, "t_multi_specific", SELECT_BY_SPECIFIC_ID_SQL);
        }
    }

    /**
     * specific_idでレコードを検索するクラス
     * <p>
     *     <code>
     *          SELECT t.id, t.sync_id, substr(household_useymd,1,4) || substr(household_useymd,6,2)
     *          FROM t_multi_specific t
     *          LEFT OUTER JOIN t_household_specific h
     *          ON t.specific_id = h.id
     *          WHERE t.specific_id = ?
     *     </code>
     * </p>
     */
    static class SpecificIdJoinSelect extends SqliteTableDao {
        /**
         * Takes characters 1 to 4 and 6 to 7 of household_useymd, so a YYYY-MM-DD value becomes
         * YYYYMM; the left outer join keeps multi specific rows with no household match, giving
         * NULL for that column.
         */
        private static final String SELECT_JOIN_SQL =
                "SELECT t.id, t.sync_id, substr(household_useymd,1,4) || substr(household_useymd,6,2) "+
                                " FROM t_multi_specific t LEFT OUTER JOIN t_household_specific h ON t.specific_id = h.id WHERE t.specific_id = ?";

        SpecificIdJoinSelect(SqliteDatabaseWrapper dbWrapper, String systemTime) {
            super(dbWrapper, systemTime, "t_multi_specific", SELECT_JOIN_SQL);
        }
    }


    /**
     * Reads every specific_id from t_multi_specific through a prepared select; fetchIds creates an
     * instance, loads the ids and closes it, even when loading throws.
     */
    private static class SpecificIdList extends StatementDao {
        private static final String SELECT_SPECIFIC_IDS_SQL = "SELECT specific_id FROM t_multi_specific";

        private SpecificIdList(SqliteDatabaseWrapper dbWrapper) {
            super(dbWrapper);
            // The select is registered only while the wrapper is open, so on a closed wrapper no
            // statement is set up for loadIds to use.
            if (CloseableUtils.isResourceOpen(dbWrapper)) {
                setStatements(dbWrapper.newSelect(SELECT_SPECIFIC_IDS_SQL));
            }
        }

        private List<Integer> loadIds() {
            DbCursor cursor = null;
            try {
                cursor = getStatement(0).openCursor();
                List<Integer> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // readInt takes column 0, the only column the select returns.
                    list.add(readInt(cursor, 0));
                }
                return list;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }

        static List<Integer> fetchIds(SqliteDatabaseWrapper dbWrapper) {
            SpecificIdList dao = null;
            try {
                dao = new SpecificIdList(dbWrapper);
                return dao.loadIds();
            } finally {
                CloseableUtils.closeQuietly(dao);
            }
        }
    }
}
