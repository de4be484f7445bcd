/*
 * Reads and writes rows of the t_hha_budget table (month, amount, server id, sync status, edit
 * flag and two timestamps) and clears it along with t_hha_category_budget. Most methods work on a
 * SqliteDatabaseWrapper the caller has already opened; findOrCreateByMonth opens and closes its
 * own through openDatabase and closeIfOpen. Every row-returning query passes each cursor row
 * through cursorToModel to build a HouseholdRecord. BudgetColumn supplies the column names for the
 * SQL and the references for reading cursors. The edit_flag column marks pending work:
 * queryUnsynced pages rows whose flag is not NONE, and the insert and update paths pick NONE, ADD
 * or UPDATE from the sync status or server id they are given.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import app.budget.response.MonthCategoryTotal;
import app.budget.response.ServerRecord;
import datetime.DateTime;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.NumberUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.HouseholdRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DeleteStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

import java.util.ArrayList;
import java.util.List;

public class BudgetDao extends RaldeVexDao {
    private static final String TAG = "u";

    /**
     * Stores the context with setContext so that deleteStaleBudgets can later pass getContext() to
     * the CategoryBudgetDao it creates.
     */
    public BudgetDao(AppContext context) {
        setContext(context);
    }


    /**
     * Copies one cursor row into a HouseholdRecord using the setters as named, so callers read the
     * id through getSortIndex, the month through getName, the amount through getSortOrder and so
     * on. The cursor must already be positioned on a row.
     */
    private HouseholdRecord cursorToModel(DbCursor cursor) {
        HouseholdRecord budgetModel           = new HouseholdRecord();
        budgetModel.setSortIndex(cursor.getValueByRef(BudgetColumn.ID).toInt());
        budgetModel.setName(cursor.getValueByRef(BudgetColumn.MONTH).toText());
        budgetModel.setSortOrder(cursor.getValueByRef(BudgetColumn.AMOUNT).toInt());
        // The server id cell is checked for null before toLong is called, so a row without a
        // server id yields a null timestamp instead of failing.
        budgetModel.setTimestamp(cursor.getValueByRef(BudgetColumn.SERVER_ID) == null ?
                null : cursor.getValueByRef(BudgetColumn.SERVER_ID).toLong());
        budgetModel.setNote(cursor.getValueByRef(BudgetColumn.SYNC_STATUS).toText());
        budgetModel.setEntryType(cursor.getValueByRef(BudgetColumn.EDIT_FLAG).toInt());
        budgetModel.setRemark(cursor.getValueByRef(BudgetColumn.CREATE_DATETIME).toText());
        budgetModel.setReceiptType(cursor.getValueByRef(BudgetColumn.UPDATE_DATETIME).toText());
        return budgetModel;
    }

    /***** Query Public ***********************************************************************************************/

    public long insertAll(SqliteDatabaseWrapper db, List<ServerRecord> models) {
        // Hands the table name and the server records to syncRecords inherited from RaldeVexDao
        // and returns its long result unchanged.
        return syncRecords(db, models, "t_hha_budget");
    }

    /**
     * Empties the budget table and then the category budget table.
     */
    public boolean deleteAll(SqliteDatabaseWrapper db) {
        try {
            String[] delSqlArray = {
                    " DELETE FROM t_hha_budget",
                    " DELETE FROM t_hha_category_budget"
            };
            // The statements run one after another with no transaction here, so if the second
            // throws, the first deletion has already happened and the method still returns false.
            for (String delSql : delSqlArray) {
                DeleteStatement deleteStatement = db.compileDelete(delSql);
                deleteStatement.executeDelete();
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(this.TAG, "Exception ex:" + ex);
            return false;
        }
        return true;
    }

    /**
     * 対象月の予算を削除する
     *
     * @param db    SqliteDatabaseWrapper
     * @param month 予算の月情報
     * @return 処理結果
     */
    public boolean deleteByMonth(SqliteDatabaseWrapper db, String month) {
        try {
            String[] delSqlArray = {
                    " DELETE FROM t_hha_budget where month = ? ",
                    " DELETE FROM t_hha_category_budget where month = ? "
            };
            // The same month string is bound to each statement, so the month's budget row and its
            // category budget rows are removed together. The first exception stops the loop and
            // returns false.
            for (String delSql : delSqlArray) {
                DeleteStatement statement = db.compileDelete(delSql);
                statement.bindWhereArgs(month);
                statement.executeDelete();
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(this.TAG, "Exception ex:" + ex);
            return false;
        }
        return true;
    }

    /**
     * 削除対象の削除処理を行う
     *
     * @param db SqliteDatabaseWrapper
     * @return number of rows deleted
     */
    public int deleteStaleBudgets(SqliteDatabaseWrapper db) {
        // Running total of deleted rows. It stays 0 when ErrorCodes.ERROR_CODES is empty, because
        // no query is built.
        int effect = 0;
        DbValue[] values = ErrorCodes.ERROR_CODES;
        if (!CollectionUtils.isEmptyArray(values)) {
            String whereClause = null;
            for (int i = values.length; i > 0; i--) {
                whereClause = StringUtils.isNullOrEmpty(whereClause) ?
                        BudgetColumn.SYNC_STATUS.getName() + " IN(?" : whereClause + " ,?";
            }
            if (!StringUtils.isNullOrEmpty(whereClause)) {
                whereClause += ")";
                String[] selectColumns = {BudgetColumn.MONTH.getName()};
                List<DbValue> monthList = new ArrayList<>();
                // Collects the distinct months of the budget rows whose sync_status is one of the
                // error codes. This has to run before the delete below, while those rows still
                // exist.
                DbCursor cursor = db.queryDistinct("t_hha_budget",
                        selectColumns,
                        whereClause,
                        ErrorCodes.ERROR_CODES,
                        null,
                        false);
                while (cursor.moveToNext()) {
                    monthList.add(cursor.getValueByRef(BudgetColumn.MONTH));
                }
                CloseableUtils.closeQuietly(cursor);

                // The matched month values are passed to CategoryBudgetDao.deleteByCategoryIds,
                // and its count is added before the budget rows themselves are deleted with the
                // same where clause and arguments.
                CategoryBudgetDao dao = new CategoryBudgetDao(getContext());
                effect += dao.deleteByCategoryIds(db, monthList);
                effect += db.deleteWithArgs("t_hha_budget", whereClause, ErrorCodes.ERROR_CODES);
            }
        }
        return effect;
    }

    /**
     * Returns the page of budget rows whose edit_flag is anything other than NONE, meaning rows
     * with local changes still to send. The page number goes straight to queryWithLimit.
     */
    public List<HouseholdRecord> queryUnsynced(SqliteDatabaseWrapper db, int page) {
        List<HouseholdRecord> records = new ArrayList<>();
        DbCursor cursor = db.queryWithLimit("t_hha_budget", null,
                BudgetColumn.EDIT_FLAG.getName() + " != ? ",
                new DbValue[]{ new LongValue(AppConstants.EditAction.NONE.getValue()) },
                null, false, page);
        while (cursor.moveToNext()) {
            records.add(cursorToModel(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return records;
    }

    /**
     * Reads every column of t_hha_budget with no filter or ordering, and passes page and limit to
     * queryWithOffset to choose the slice.
     */
    public List<HouseholdRecord> queryPage(
            SqliteDatabaseWrapper db, int page, long limit) {

        List<HouseholdRecord> records = new ArrayList<>();

        DbCursor cursor = db.queryWithOffset("t_hha_budget", null,
                null, null, null, false, page, limit);
        while (cursor.moveToNext()) {
            records.add(cursorToModel(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return records;
    }

    /**
     * DB挿入
     *
     * @param db         SqliteDatabaseWrapper
     * @param body       予算額
     * @param syncStatus 同期状態
     * @param insertTime 時間
     * @return 処理結果
     */
    public boolean insertBudget(
            SqliteDatabaseWrapper  db,
            MonthCategoryTotal body,
            String                 syncStatus,
            String                 insertTime
    ) {
        // Fills the column map one value at a time and sends it in a single insertMap call.
        BindValues values = new BindValues();
        try {
            values.putObject(BudgetColumn.MONTH.getName(), body.getMonth());
            values.putObject(BudgetColumn.AMOUNT.getName(), body.getTotalAmount());
            values.putObject(BudgetColumn.SERVER_ID.getName(), body.getId());
            // A null or empty sync status, or one starting with "A", marks the row as already in
            // step (NONE). Any other status gives UPDATE only when the body's id parses to a
            // positive integer. For example, status "B" with id "12" gives UPDATE, while id "abc"
            // parses to the default 0 and leaves edit_flag out of the map. The column name here is
            // taken from CategoryDao.CategoryColumn.
            if (StringUtils.isNullOrEmpty(syncStatus) || syncStatus.startsWith("A")) {
                values.putObject(CategoryDao.CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.NONE.getValue());
            }
            else {
                Integer id = NumberUtils.parseIntOrDefault(body.getId(), 0);
                if (id > 0) {
                    values.putObject(CategoryDao.CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.UPDATE.getValue());
                }
            }
            // The same insertTime is written as both creation and update time.
            values.putObject(BudgetColumn.CREATE_DATETIME.getName(), insertTime);
            values.putObject(BudgetColumn.UPDATE_DATETIME.getName(), insertTime);
            // A -1 result is logged and returns false, as does a thrown SQLiteException.
            long newId = db.insertMap("t_hha_budget", values);
            if (newId == -1) {
                LogFacade.warnTagged(this.TAG, "【HhaCloud】t_hha_budget 失敗 newId:" + newId);
                return false;
            }
        } catch (SQLiteException ex) {
            LogFacade.errorTaggedThrowable(this.TAG, ex, "SQLiteException");
            return false;
        }
        return true;
    }



    /**
     * 予算目標の全件取得
     *
     * @param db SqliteDatabaseWrapper
     * @return 予算目標情報
     */
    public List<HouseholdRecord> queryAllOrderedByMonth(SqliteDatabaseWrapper db) {
        // Loads every budget row ordered by the month column, with no where clause.
        List<HouseholdRecord> models = new ArrayList<>();
        DbCursor cursor = db.queryWithLimit("t_hha_budget", null,
                null, null,BudgetColumn.MONTH.getName(), false, -1);
        while (cursor.moveToNext()) {
            models.add(cursorToModel(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return models;
    }

    /**
     * 対象月の予算目標取得
     *
     * @param db    SqliteDatabaseWrapper
     * @param month 予算する年月
     * @return 予算目標情報
     */
    public List<HouseholdRecord> queryByMonth(SqliteDatabaseWrapper db, String month) {
        List<HouseholdRecord> models = new ArrayList<>();
        // Filters on an exact match of the month text, bound as a TextValue, so the caller's
        // string must use the stored month format.
        DbCursor cursor = db.queryWithLimit("t_hha_budget", null,
                BudgetColumn.MONTH.getName() + " = ?",
                new DbValue[]{ new TextValue(month) },
                BudgetColumn.MONTH.getName(), false, -1);
        while (cursor.moveToNext()) {
            models.add(cursorToModel(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return models;
    }

    /**
     * 予算目標の単件取得
     *
     * @param month 年月
     * @return 予算目標情報
     */
    public HouseholdRecord findOrCreateByMonth(String month) {
        // Returns the first non-deleted row for the month, or creates one when none exists. It
        // returns null if the database cannot be opened, the insert reports -1, or any exception
        // occurs. The finally block closes the cursor and database on every path, including these
        // early returns.
        HouseholdRecord model;
        DbCursor cursor = null;
        SqliteDatabaseWrapper db = null;
        try {
            db = openDatabase();
            if (db == null) {
                return null;
            }
            LogFacade.debugTagged(TAG, "【THhaBudgetDao】queryBudgetModels month : " + month);
            // Rows flagged DELETE are skipped, and ordering by id ascending makes the oldest
            // matching row win when a month has several.
            cursor = db.queryOrdered("t_hha_budget", new String[]{"*"},
                    "edit_flag != ? AND month = ?",
                    new DbValue[]{
                            new LongValue(AppConstants.EditAction.DELETE.getValue()),
                            new TextValue(month)
                    },
                    BudgetColumn.ID.getName() + " ASC ");
            model = new HouseholdRecord();
            LogFacade.debugTagged(TAG, "【THhaBudgetDao】queryBudgetModels cursor ");
            if (cursor.moveToNext()) {
                LogFacade.debugTagged(TAG, "【THhaBudgetDao】queryBudgetModels cursor moveToNext");
                model = cursorToModel(cursor);
            }
            else {
                model.setName(month);
                model.setSortOrder(0);
                model.setEntryType(AppConstants.EditAction.ADD.getValue());

                BindValues values = new BindValues();
                try {
                    String dateTime = DateUtil.formatDateTimeMillis(new DateTime());
                    values.putObject(BudgetColumn.EDIT_FLAG.getName(),
                            AppConstants.EditAction.ADD.getValue());
                    values.putObject(BudgetColumn.CREATE_DATETIME.getName(), dateTime);
                    values.putObject(BudgetColumn.UPDATE_DATETIME.getName(), dateTime);
                    long newId = db.insertMap("t_hha_budget", values);
                    if (newId == -1) {
                        LogFacade.warnTagged(this.TAG, "【HhaCloud】t_hha_category 失敗 newId:" + newId);
                        return null;
                    }
                    // Only a successful insert reaches here, and its id is stored as the model's index.
                    model.setSortIndex((int) newId);
                } catch (SQLiteException ex) {
                    LogFacade.errorTaggedThrowable(this.TAG, ex, "SQLiteException");
                    return null;
                }
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(this.TAG, "Exception:" + ex);
            return null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(db);
        }
        return model;
    }

    /**
     * 予算目標の先頭月取得
     *
     * @param db SqliteDatabaseWrapper
     * @return 年月
     */
    public String queryLatestMonth(SqliteDatabaseWrapper db) {
        // Stays null when the table has no rows.
        String result = null;
        // Asks for the month column only, ordered by month, with 1 as the final argument, and
        // reads the month from the first row returned.
        DbCursor cursor = db.queryWithLimit("t_hha_budget", new String[] { BudgetColumn.MONTH.getName() },
                null, null, BudgetColumn.MONTH.getName(), false, 1);
        if (cursor.moveToNext()) {
            result = cursor.getValueByRef(BudgetColumn.MONTH).toText();
        }
        CloseableUtils.closeQuietly(cursor);
        return result;
    }


    /**
     * 予算目標を更新
     *
     * @param db         SqliteDatabaseWrapper
     * @param model      更新対象のモデル
     * @param updateTime 時間
     * @return 処理結果
     */
    public boolean updateBudget(
            SqliteDatabaseWrapper db,
            HouseholdRecord model,
            String updateTime
    ) {
        // Overwrites month, amount, sync status, edit flag and update time of the row whose id
        // equals model.getServerId(). That value is converted with intValue, so a null server id
        // throws, is caught below and gives false.
        BindValues values = new BindValues();
        try {
            String where = BudgetColumn.ID.getName() + " = ? ";
            DbValue[] whereArgs = new DbValue[]{ new LongValue(model.getServerId().intValue()) };

            values.putObject(BudgetColumn.MONTH.getName(), model.getName());
            values.putObject(BudgetColumn.AMOUNT.getName(), model.getSortOrder());
            // server_id is written only when getUpdatedAt() is non-null, so an absent value keeps
            // whatever server id the row already holds. The same test picks UPDATE over ADD for
            // the edit flag.
            if (model.getUpdatedAt() != null) {
                values.putObject(BudgetColumn.SERVER_ID.getName(), model.getUpdatedAt());
            }
            values.putObject(BudgetColumn.SYNC_STATUS.getName(), model.getMemo());

            values.putObject(BudgetColumn.EDIT_FLAG.getName(), (model.getUpdatedAt() != null ?
                    AppConstants.EditAction.UPDATE : AppConstants.EditAction.ADD).getValue());
            values.putObject(BudgetColumn.UPDATE_DATETIME.getName(), updateTime);

            // The return value of updateMap is not read, so the method returns false only when an
            // exception is thrown.
            db.updateMap("t_hha_budget", values, where, whereArgs);
        } catch (Exception ex) {
            LogFacade.warnTagged(this.TAG, "Exception ex:" + ex);
            return false;
        }
        return true;
    }


    /**
     * Pairs each t_hha_budget column name with its ColumnType. Through DbCursor.ColumnRef these
     * constants are passed to getValueByRef to read cursor cells, and their getName values are
     * used to build where clauses and insert or update maps.
     */
    enum BudgetColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        MONTH("month",  ColumnType.TEXT),
        AMOUNT("amount",  ColumnType.INTEGER),
        SERVER_ID("server_id",  ColumnType.INTEGER),
        SYNC_STATUS("sync_status",  ColumnType.TEXT),
        EDIT_FLAG("edit_flag",  ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime",  ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime",  ColumnType.TEXT)
        ;
        private final String       columnName;
        private final ColumnType columnType;
        BudgetColumn(String name, ColumnType columnType) {
            this.columnName = name;
            this.columnType = columnType;
        }
        @Override
        public String getName() {
            return columnName;
        }
        @Override
        public ColumnType getType() { return columnType; }
    }

}
