/*
 * Records deleted rows for later sync in t_datasync_delete, one row per source table name and sync
 * id, with a year-month and insert/update timestamps. syncSpecificItems and syncRow gather sync
 * ids, from HhaSpecificDao2 or from a sync_id query on the given table, into a SparseArray keyed
 * by sync id. insertEntries then passes each one to upsertEntry. fetchDeletedRows reads the stored
 * rows back for one table, and the nested UniqueIndex offers a prepared insert for repeated use on
 * a caller's open database. Sync id 0 is treated as absent and skipped on every write path.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.SettlementRecord;
import jp.co.renvelia.card_app.android.services.dao.base.DaoTask;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific.HhaSpecificDao2;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.InsertStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

@SuppressWarnings({
        "UnusedReturnValue", "WeakerAccess"
})
public class ItemIdTable extends DaoTask {

    private static final String TAG = "q";

    // Column names and positions of t_datasync_delete. fetchDeletedRows reads a SELECT * result by
    // positions 0 to 5, so these indexes must match the table's column order.
    private enum DatasyncColumn {
        Id(0, "id", ColumnType.INTEGER, null),
        TableName(1, "table_name", ColumnType.TEXT, null),
        SyncId(2, "sync_id", ColumnType.INTEGER, null),
        YearMonth(3, "year_month", ColumnType.INTEGER, null),
        InTimeStamp(4, "intimestamp", ColumnType.TEXT, null),
        UpTimeStamp(5, "uptimestamp", ColumnType.TEXT, null);

        private final int index;
        private final String columnName;
        private final ColumnType columnType;

        /**
         * null for every constant declared here.
         */
        private final ColumnReference reference;

        DatasyncColumn(int index, String columnName, ColumnType columnType, ColumnReference refTo) {
            this.index = index;
            this.columnName = columnName;
            this.columnType = columnType;
            this.reference = refTo;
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

        public ColumnReference getReference() {
            // nullable
            return reference;
        }
    }

    interface ColumnReference {}

    public ItemIdTable() {
        this(null);
    }

    public ItemIdTable(AppContext appContext) {
        super();
        setContext(appContext);
    }

    /**
     * @return true:成功 false:失敗
     */
    public boolean syncSpecificItems(int entryId, AppConstants.InputMethod inputMethod, String timestamp) {
        // Card entries count as success without touching the database. Otherwise the entry's sync
        // ids and year-months are fetched on a freshly opened database and written. A null lookup
        // result leaves result false, and any exception is logged and also yields false.
        boolean result = false;
        if(inputMethod == AppConstants.InputMethod.CARD){
            // クレジットカードで登録した場合は明細を同期しない
            return true;
        }
        SqliteDatabaseWrapper database = null;
        try {
            database = openDatabase();
            if (database == null) {
                return result;
            }

            HhaSpecificDao2 dao = new HhaSpecificDao2(getContext());

            SparseArray<String> ids = dao.selectSyncIdYearMonth(entryId, inputMethod, database);

            if (ids != null) {
                result = insertEntries("t_household_specific", ids, timestamp, database);
            }
        } catch (Exception e) {
            LogFacade.warnTaggedThrowable(TAG, e, "Exception occurred");
        } finally {
            // This method opened the database itself, so it closes it here on every path.
            CloseableUtils.closeQuietly(database);
        }
        return result;
    }

    /**
     * @param table  テーブル名
     * @param id     ID
     * @param timestamp 登録・更新日時
     * @return true:成功 false:失敗
     */
    public boolean syncRow(
            String table, int id, String timestamp,
            SqliteDatabaseWrapper database) {
        // A database passed in is used and left open; only when null is passed does the method
        // open one and close it in finally. If the table has no row with that id, nothing is
        // upserted and true is returned.
        boolean result = false;

        final boolean shouldOpen = (database == null);
        DbCursor cursor = null;
        try {
            if (shouldOpen) {
                database = openDatabase();
            }
            if (!CloseableUtils.isResourceOpen(database)) {
                return false;
            }

            // Each matching sync_id becomes a SparseArray key with a null value, so no year_month
            // is written for these rows, and repeated sync ids collapse into one key.
            final String SQL = "SELECT sync_id FROM "+table+" WHERE id="+String.valueOf(id);
            cursor = database.queryRaw(SQL);

            SparseArray<String> ids = new SparseArray<>();
            while (cursor.moveToNext()) {
                int sId = cursor.getTypedValue(0, ColumnType.INTEGER).toInt();
                ids.append(sId, null);
            }

            result = insertEntries(table, ids, timestamp, database);

        } catch (Exception e) {
            LogFacade.warnTaggedThrowable(TAG, e, "Exception occurred");
        } finally {
            CloseableUtils.closeQuietly(cursor);
            if (shouldOpen) {
                closeIfOpen(database);
            }
        }
        return result;
    }



    private boolean insertEntries(
            String table, SparseArray<String> sparseArray, String timestamp,
            SqliteDatabaseWrapper database) {

        // Stops at the first failed upsert and returns false; rows already upserted stay written
        // because no transaction is opened here. For keys {0, 12, 15}, key 0 is skipped and 12
        // then 15 are upserted.
        for (int i = 0; i < sparseArray.size(); i++) {
            int key = sparseArray.keyAt(i);
            String yearMonth = sparseArray.valueAt(i);

            if (key == 0) {
                continue;
            }

            if (!upsertEntry(table, key, yearMonth, timestamp, database)) {
                return false;
            }
        }
        return true;
    }

    /* insert or update */
    private boolean upsertEntry(
            String tableName, int syncId, String yearMonth, String timestamp,
            SqliteDatabaseWrapper database) {

        if (tableName == null) {
            return false;
        } else if (database == null) {
            return false;
        }

        // Finds the id of the existing row for this table name and sync id; a null value means no
        // such row exists yet and an insert follows.
        final String selectTarget = DatasyncColumn.Id.getColumnName();
        final String selection = DatasyncColumn.TableName.getColumnName() + "=?"
                + " AND "
                + DatasyncColumn.SyncId.getColumnName() + "=?";
        final DbValue[] selectionArgs = {
                TextValue.of(tableName),
                LongValue.of(syncId)
        };

        // select
        DbValue targetValue = database.queryValueWhere(
                ColumnType.INTEGER,
                "t_datasync_delete",
                selectTarget,
                selection,
                selectionArgs);

        // A new row gets the same timestamp in intimestamp and uptimestamp, and year_month only
        // when it is non-blank; otherwise that column is not bound. An insert returning -1 fails
        // the upsert.
        if (DbValue.isNullValue(targetValue)) {
            // insert
            BindValues bv = new BindValues();
            bv.putObject(DatasyncColumn.TableName.getColumnName(), tableName);
            bv.putObject(DatasyncColumn.SyncId.getColumnName(), syncId);
            if (!StringUtils.isBlank(yearMonth)) {
                bv.putObject(DatasyncColumn.YearMonth.getColumnName(), yearMonth);
            }
            bv.putObject(DatasyncColumn.InTimeStamp.getColumnName(), timestamp);
            bv.putObject(DatasyncColumn.UpTimeStamp.getColumnName(), timestamp);
            long inserted = database.insertMap("t_datasync_delete", bv);
            if (inserted == -1L) {
                return false;
            }
        } else {
            // update
            BindValues bv = new BindValues();
            // An existing row keeps its intimestamp and year_month; only uptimestamp moves to the
            // new timestamp, matched by the id found above, and this branch returns true.
            bv.putObject(DatasyncColumn.UpTimeStamp.getColumnName(), timestamp);
            database.updateMap(
                    "t_datasync_delete"
                    , bv
                    , DatasyncColumn.Id.getColumnName()+"=?"
                    , new DbValue[]{targetValue}
            );
        }
        return true;
    }

    /* まとめ削除IDのリストを作る */
    public List<SettlementRecord> fetchDeletedRows(SqliteDatabaseWrapper database,
                                                   String table) {
        // Returns the rows for one table ordered by sync_id ascending, an empty list when none
        // match, and null when the query or a read throws. The caller owns the database; only the
        // cursor is closed here.
        List<SettlementRecord> list = null;
        DbCursor cursor = null;
        try {
            String column = DatasyncColumn.TableName.getColumnName() + "=?";
            // SQLインジェクション対策
            DbValue[] args = {
                    new TextValue(String.valueOf(table))
            };
            cursor = database.queryOrdered(
                    "t_datasync_delete",
                    new String[]{"*"},
                    column,
                    args,
                    DatasyncColumn.SyncId.getColumnName() + " ASC "
            );
            list = new ArrayList<SettlementRecord>();
            while (cursor.moveToNext()) {
                // Fields are filled by position: id to code, table_name to name, sync_id to count,
                // year_month to total, intimestamp to memo, uptimestamp to note.
                SettlementRecord rec = new SettlementRecord();
                rec.setCode(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                rec.setName(cursor.getTypedValue(1, ColumnType.TEXT).toText());
                rec.setCount(cursor.getTypedValue(2, ColumnType.INTEGER).toInt());
                rec.setTotal(cursor.getTypedValue(3, ColumnType.INTEGER).toInt());
                rec.setMemo(cursor.getTypedValue(4, ColumnType.TEXT).toText());
                rec.setNote(cursor.getTypedValue(5, ColumnType.TEXT).toText());
                list.add(rec);
            }

        } catch (Exception e) {
            LogFacade.warnTagged(TAG, "Exception:" + e);
            list = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return list;
    }

    // Holds one compiled insert into t_datasync_delete for the five non-id columns, reused row
    // after row on a database the caller keeps open. The statement is built only when the database
    // is open and the timestamp is non-blank; otherwise none is set and isOpen reports false. Call
    // insertRow only while isOpen is true, because it fetches statement 0 without checking.
    public static class UniqueIndex extends StatementDao {
        private String timestamp = null;

        public UniqueIndex(SqliteDatabaseWrapper database, String inTimestamp) {
            super(database);
            // The timestamp is stored even when blank so that isOpen can reject it later.
            this.timestamp = inTimestamp;
            if (!CloseableUtils.isResourceOpen(database)) {
                return;
            } else if (StringUtils.isBlank(inTimestamp)) {
                return;
            }

            setStatements(
                    database.buildInsert(
                            "t_datasync_delete",
                            new String[]{
                                    DatasyncColumn.TableName.getColumnName(),
                                    DatasyncColumn.SyncId.getColumnName(),
                                    DatasyncColumn.YearMonth.getColumnName(),
                                    DatasyncColumn.InTimeStamp.getColumnName(),
                                    DatasyncColumn.UpTimeStamp.getColumnName()
                            })
            );
        }

        @Override
        public boolean isOpen() {
            if (CollectionUtils.isEmptyArray(getStatements())) {
                return false;
            } else if (StringUtils.isBlank(timestamp)) {
                return false;
            }

            return super.isOpen();
        }

        /**
         * Every row inserted through one instance shares the constructor's timestamp for both
         * intimestamp and uptimestamp. Id 0 returns true without inserting, the same way
         * insertEntries skips sync id 0.
         */
        public boolean insertRow(String table, int id, String yearMonth) {
            boolean result = false;

            if (id == 0) {
                return true;
            }

            InsertStatement statement = (InsertStatement) getStatement(0);

            // Clearing first keeps the previous row's arguments from carrying over before the new
            // five are bound.
            statement.clearArgs();
            statement.bindValues(
                    table,
                    id,
                    yearMonth,
                    timestamp,
                    timestamp
            );

            // -1 marks a failed insert and yields false.
            if (statement.executeInsert() == -1) {
                return false;
            }

            result = true;

            return result;
        }
    }

}
