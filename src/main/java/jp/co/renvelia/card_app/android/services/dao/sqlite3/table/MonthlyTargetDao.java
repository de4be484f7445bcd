/*
 * Stores and reads monthly spending targets in the t_monthly_target table, one row per year-month
 * key target_ym, and keeps each row's cash, card and other totals in step with the month's
 * household detail records. Rows move to and from ExpenseRecord through the MonthlyTargetColumn
 * enum: inserts and updates copy record getters into bind values, and reads walk the enum and let
 * each column's binder fill one record field. Private StatementDao helpers hold precompiled SQL
 * for listing ids by month, gathering every known month and upserting totals. Writes with a scope
 * also pass the month and timestamp to TargetDao inside the same transaction. The caller's
 * database is wrapped by createHandler, while findByMonth and upsertTargetComment open their own
 * database.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;
import android.util.Pair;

import app.household.ExpenseRecord;
import app.database.closer.SmartDbCloser;
import datetime.DateTime;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific.HouseholdSpecificDaos;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Monthly target table access object.
 */
public class MonthlyTargetDao extends RaldeVexDao {
    /**
     * Target update scope.
     */
    public enum UpdateScope {
        /** none. */
        NONE,
        /** target amount only. */
        TARGET,
        /** comment only. */
        COMMENT,
        /** target amount and comment. */
        BOTH
    }

    /**
     * Tag passed to every LogFacade call in this class.
     */
    private static final String LOG_TAG = "k0";

    private static final String ZERO_COUNT = "0";

    /**
     * The ZERO_AMOUNT and ZERO_TEXT strings seed the target amount, sync id and totals of a row
     * that upsertTargetComment creates.
     */
    private static final String ZERO_AMOUNT = "0";

    private static final String ZERO_TEXT = "0";

    /**
     * The context is handed to the inherited setContext; findByMonth and upsertTargetComment take
     * no database argument and call openDatabase instead.
     */
    public MonthlyTargetDao(AppContext context) {
        setContext(context);
    }

    /**
     * Keeps one row per month by marking older duplicates and rows with a blank month before other
     * access runs.
     */
    @Override
    public void prepare(SqliteDatabaseWrapper database, String databaseFilePath) {
        // Rows come ordered by target_ym, then uptimestamp descending, so within each month the
        // most recently updated row comes first.
        List<Pair<Integer, String>> list = IdYearMonthQuery.listIdYearMonths(database);

        if (list.size() == 0) {
            return;
        }

        List<Integer> idsToDelete = new ArrayList<>();
        int listCount = list.size();
        // Holds the last non-blank month kept. Blank rows never replace it, so a blank row between
        // two rows of the same month cannot hide the duplicate.
        String oldYearMonth = null;
        for (int index = 0; index < listCount; index++) {
            String currentYearMonth = list.get(index).second;
            // Example: (5,"202401"), (3,"202401"), (7,"202402") keeps 5, collects 3 because its
            // month equals the previous one, then keeps 7.
            if (StringUtils.isBlank(currentYearMonth) || StringUtils.isEqual(currentYearMonth, oldYearMonth)) {
                idsToDelete.add(list.get(index).first);
            } else {
                oldYearMonth = currentYearMonth;
            }
        }

        // If nothing is collected, the deleter is never built.
        if (idsToDelete.isEmpty()) {
            return;
        }

        // Delete duplicated or invalid records
        MonthlyTargetRowDeleter rowDeleter = null;
        try {
            LogFacade.infoTagged(LOG_TAG, "Duplicated or invalid records are found. They are deleted.");
            // databaseFilePath is passed into the deleter's tableName parameter, and its statement
            // is the id lookup SQL of MonthlyTargetRowDeleter.
            rowDeleter = new MonthlyTargetRowDeleter(database, databaseFilePath);
            for (Integer id : idsToDelete) {
                // Each collected id is handed to the deleter one at a time; the method returns
                // nothing about the outcome of these calls.
                rowDeleter.exists(id);
            }
        } finally {
            // Runs even when a call above throws, so the deleter's statements are released.
            CloseableUtils.closeQuietly(rowDeleter);
        }
    }

    /**
     * Returns unsynced rows (sync_id 0) plus rows whose uptimestamp compares greater than the
     * given text, newest first. It gives an empty list when none match and null after any
     * exception.
     */
    public List<ExpenseRecord> findChangedSince(SqliteDatabaseWrapper database, String updateTimestamp) {
        List<ExpenseRecord> resultList = null;
        DbCursor cursor = null;
        try {
            // Records not yet synced or updated after the given timestamp.
            cursor =
                    database.queryOrdered("t_monthly_target",
                            new String[]{"*"},
                            MonthlyTargetColumn.SyncId.getColumnName()
                                    + "=?"
                                    + " OR "
                                    + MonthlyTargetColumn.UpTimeStamp.getColumnName()
                                    + ">?",
                            new DbValue[]{
                                    new LongValue(0L),
                                    new TextValue(String.valueOf(updateTimestamp))
                            },
                            MonthlyTargetColumn.UpTimeStamp.getColumnName() + " DESC ");
            // The list is created only after the query succeeds, so a caller can tell an empty
            // result from a failure, which leaves null.
            resultList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ExpenseRecord record = new ExpenseRecord();
                readColumns(cursor, record);
                resultList.add(record);
            }
        } catch (Exception e) {
            LogFacade.warnTagged(LOG_TAG, "Exception occurred:" + e);
            resultList = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return resultList;
    }

    /**
     * Returns every row whose target_ym equals yearMonth exactly. Each row is read through
     * readColumns. Any exception yields null rather than an empty list.
     */
    public List<ExpenseRecord> findByYearMonth(SqliteDatabaseWrapper database, String yearMonth) {
        List<ExpenseRecord> resultList = null;
        DbCursor cursor = null;
        try {
            cursor =
                    database.queryOrdered("t_monthly_target",
                            new String[]{"*"},
                            MonthlyTargetColumn.TargetYearMonth
                                    .getColumnName()
                                    + "=?",
                            new DbValue[]{
                                    new TextValue(yearMonth)
                            },
                            MonthlyTargetColumn.TargetYearMonth.getColumnName());
            resultList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ExpenseRecord record = new ExpenseRecord();
                readColumns(cursor, record);
                resultList.add(record);
            }
        } catch (Exception e) {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred:" + e);
            resultList = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return resultList;
    }

    /**
     * Same as insertWithScope with scope NONE, so TargetDao is never touched.
     */
    public boolean insert(ExpenseRecord record, SqliteDatabaseWrapper database) {
        return insertWithScope(record, UpdateScope.NONE, database);
    }

    /**
     * Insert monthly target.
     *
     * @param record   target record
     * @param scope    update scope
     * @param database open database
     * @return true if the insertion succeeded
     */
    public boolean insertWithScope(ExpenseRecord record, UpdateScope scope, SqliteDatabaseWrapper database) {
        // Stays false unless insertMap returns a row id, and is forced back to false by either
        // caught exception.
        boolean insertOK = false;
        TargetDao targetDao = null;
        SmartDbCloser databaseHandler = null;
        try {
            // The caller's database is wrapped by the handler, and its transaction and closing go
            // through that handler.
            databaseHandler = createHandler(database);
            SqliteDatabaseWrapper wrapper = databaseHandler.getDatabase();
            if (!CloseableUtils.isResourceOpen(wrapper)) {
                return false;
            }
            // Opening the transaction before any write lets the row insert and the TargetDao saves
            // below be committed together.
            databaseHandler.beginTransaction();
            BindValues bindValues = new BindValues();
            // Record fields are reused for target columns: quantity is sync_id, title is
            // target_ym, amount is target_amount, date is the comment, and note, category and unit
            // hold the cash, card and other totals.
            bindValues.putObject(MonthlyTargetColumn.SyncId.getColumnName(), record.getQuantity());
            bindValues.putObject(MonthlyTargetColumn.TargetYearMonth.getColumnName(), record.getTitle());
            bindValues.putObject(MonthlyTargetColumn.TargetAmount.getColumnName(), record.getAmount());
            bindValues.putObject(MonthlyTargetColumn.TargetComment.getColumnName(), record.getDate());
            bindValues.putObject(MonthlyTargetColumn.TotalAmountCash.getColumnName(), record.getNote());
            bindValues.putObject(MonthlyTargetColumn.TotalAmountCard.getColumnName(), record.getCategory());
            bindValues.putObject(MonthlyTargetColumn.TotalAmountOthers.getColumnName(), record.getUnit());
            // One timestamp is formatted once and written to both intimestamp and uptimestamp, and
            // it is also handed to TargetDao so all rows touched here share it.
            String paramDateFormatted = DateUtil.formatCompactTimestamp(new DateTime());
            bindValues.putObject(MonthlyTargetColumn.InTimeStamp.getColumnName(), paramDateFormatted);
            bindValues.putObject(MonthlyTargetColumn.UpTimeStamp.getColumnName(), paramDateFormatted);

            // insertMap reports failure as -1, following the SQLite insert convention.
            if (wrapper.insertMap("t_monthly_target", bindValues) == -1L) {
                insertOK = false;
            } else {
                insertOK = true;
            }
            // TargetDao is reached only after a successful insert and only for a non-null scope
            // other than NONE. BOTH saves the amount first, then the comment.
            if (insertOK && scope != null && scope != UpdateScope.NONE) {
                targetDao = new TargetDao(wrapper);
                String targetYearMonth = record.getTitle();
                if (scope == UpdateScope.TARGET) {
                    targetDao.saveTargetAmount(targetYearMonth, paramDateFormatted);
                } else if (scope == UpdateScope.COMMENT) {
                    targetDao.saveTargetComment(targetYearMonth, paramDateFormatted);
                } else if (scope == UpdateScope.BOTH) {
                    targetDao.saveTargetAmount(targetYearMonth, paramDateFormatted);
                    targetDao.saveTargetComment(targetYearMonth, paramDateFormatted);
                }
            }
            // Reached whenever no IOException or SQLiteException was thrown, including when
            // insertOK is false.
            databaseHandler.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "IOException occurred");
            insertOK = false;
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "SQLiteException occurred");
            insertOK = false;
        } finally {
            // TargetDao is closed before the handler, and both calls tolerate null when setup
            // stopped early.
            CloseableUtils.closeQuietly(targetDao);
            CloseableUtils.closeQuietly(databaseHandler);
        }
        return insertOK;
    }

    /**
     * Finds the target that applies to a month: the row with the latest non-blank target_ym not
     * later than the given month. It opens and closes its own database, returns null for a null or
     * undefined date, and returns every row when the date means all months.
     */
    public List<ExpenseRecord> findByMonth(HouseholdDate useYMD) {
        if (useYMD == null || useYMD.isUndefined()) {
            return null;
        }
        List<ExpenseRecord> resultList = null;
        DbCursor cursor = null;
        SqliteDatabaseWrapper database = null;
        try {
            database = openDatabase();
            if (!CloseableUtils.isResourceOpen(database)) {
                return null;
            }
            String whereString = null;
            DbValue[] values = null;
            String orderString = null;
            String targetYM;
            int limit = -1;
            // For an all-months date, where, values and order stay null and limit stays -1, so the
            // query has no filter.
            if (!useYMD.isAll()) {
                targetYM = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, useYMD);
                // The months are compared as text, and the <= with DESC order and limit 1 picks
                // the nearest earlier month. Example: with rows 202401 and 202403, asking for
                // February 2024 (202402) returns the 202401 row.
                whereString = MonthlyTargetColumn.TargetYearMonth.getColumnName() + " != '' AND " + MonthlyTargetColumn.TargetYearMonth.getColumnName() + " <= ?";
                values = new DbValue[]{new TextValue(targetYM)};
                orderString = MonthlyTargetColumn.TargetYearMonth.getColumnName() + " DESC";
                limit = 1;
            }

            // A null column array is passed here, and readColumns reads by fixed column positions,
            // so the table's column order must match MonthlyTargetColumn's indexes.
            cursor = database.queryWithLimit("t_monthly_target", null, whereString, values, orderString, false, limit);

            resultList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ExpenseRecord record = new ExpenseRecord();
                readColumns(cursor, record);
                resultList.add(record);
            }

        } catch (IOException e) {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred");
            resultList = null;
        } catch (SQLiteException e) {
            LogFacade.warnTagged(LOG_TAG, "SQLiteException occurred");
            resultList = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            // This method opened the database itself, so it also closes it, unlike the variants
            // that receive one.
            CloseableUtils.closeQuietly(database);
        }
        return resultList;
    }

    /**
     * Like findByMonth but on the caller's database via createHandler, and it matches only the
     * exact month, so a month with no row gives an empty list. Null or undefined dates give null;
     * an all-months date returns every row.
     */
    public List<ExpenseRecord> findByMonthUsing(HouseholdDate useYMD, SqliteDatabaseWrapper database) {
        if (useYMD == null || useYMD.isUndefined()) {
            return null;
        }

        List<ExpenseRecord> resultList = null;
        DbCursor cursor = null;
        SmartDbCloser databaseHandler = null;
        try {
            databaseHandler = createHandler(database);
            SqliteDatabaseWrapper wrapper = databaseHandler.getDatabase();
            if (!CloseableUtils.isResourceOpen(wrapper)) {
                return null;
            }
            String whereString = null;
            DbValue[] values = null;
            String orderString = null;
            int limit = -1;
            if (!useYMD.isAll()) {
                String targetYM = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, useYMD);
                // Equality here, where findByMonth uses <=, so no earlier month's target is
                // carried forward.
                whereString = MonthlyTargetColumn.TargetYearMonth.getColumnName() + " != '' AND " + MonthlyTargetColumn.TargetYearMonth.getColumnName() + " = ?";
                values = new DbValue[]{new TextValue(targetYM)};
                orderString = MonthlyTargetColumn.TargetYearMonth.getColumnName() + " DESC";
                limit = 1;
            }
            cursor = wrapper.queryWithLimit("t_monthly_target", null, whereString, values, orderString, false, limit);

            resultList = new ArrayList<>();
            while (cursor.moveToNext()) {
                ExpenseRecord record = new ExpenseRecord();
                readColumns(cursor, record);
                resultList.add(record);
            }
        } catch (IOException e) {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred");
            resultList = null;
        } catch (SQLiteException e) {
            LogFacade.warnTagged(LOG_TAG, "SQLiteException occurred");
            resultList = null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(databaseHandler);
        }
        return resultList;
    }

    /**
     * Same as updateWithScope with scope NONE.
     */
    public boolean update(ExpenseRecord record, SqliteDatabaseWrapper database) {
        return updateWithScope(record, UpdateScope.NONE, database);
    }

    /**
     * Update monthly target.
     *
     * @param record   target record
     * @param scope    update scope
     * @param database open database
     * @return true if the update succeeded
     */
    public boolean updateWithScope(ExpenseRecord record, UpdateScope scope, SqliteDatabaseWrapper database) {
        // True only when exactly one row was changed and no IOException or SQLiteException was
        // thrown.
        boolean updateOK = false;
        TargetDao targetDao = null;
        SmartDbCloser databaseHandler = null;
        try {
            databaseHandler = createHandler(database);
            SqliteDatabaseWrapper wrapper = databaseHandler.getDatabase();
            if (!CloseableUtils.isResourceOpen(wrapper)) {
                return false;
            }
            databaseHandler.beginTransaction();
            BindValues contentValues = new BindValues();
            // Same field-to-column mapping as the insert, except intimestamp is left unchanged.
            contentValues.putObject(MonthlyTargetColumn.SyncId.getColumnName(), record.getQuantity());
            contentValues.putObject(MonthlyTargetColumn.TargetYearMonth.getColumnName(), record.getTitle());
            contentValues.putObject(MonthlyTargetColumn.TargetAmount.getColumnName(), record.getAmount());
            contentValues.putObject(MonthlyTargetColumn.TargetComment.getColumnName(), record.getDate());
            contentValues.putObject(MonthlyTargetColumn.TotalAmountCash.getColumnName(), record.getNote());
            contentValues.putObject(MonthlyTargetColumn.TotalAmountCard.getColumnName(), record.getCategory());
            contentValues.putObject(MonthlyTargetColumn.TotalAmountOthers.getColumnName(), record.getUnit());
            String paramDateFormatted = DateUtil.formatCompactTimestamp(new DateTime());
            contentValues.putObject(MonthlyTargetColumn.UpTimeStamp.getColumnName(), paramDateFormatted);
            // The row is picked by id, and readColumns stores id in the record's sortOrder, so a
            // record read earlier carries its own key.
            String whereString = MonthlyTargetColumn.Id.getColumnName() + "=?";

            int updated = wrapper.updateMap(
                    "t_monthly_target",
                    contentValues,
                    whereString,
                    new DbValue[]{new LongValue(record.getSortOrder())});
            // Zero rows (unknown id) and more than one row both count as failure, and the
            // TargetDao step is then skipped.
            if (updated != 1) {
                updateOK = false;
            } else {
                updateOK = true;
            }

            if (updateOK && scope != null && scope != UpdateScope.NONE) {
                targetDao = new TargetDao(wrapper);
                String targetYearMonth = record.getTitle();
                if (scope == UpdateScope.TARGET) {
                    targetDao.saveTargetAmount(targetYearMonth, paramDateFormatted);
                } else if (scope == UpdateScope.COMMENT) {
                    targetDao.saveTargetComment(targetYearMonth, paramDateFormatted);
                } else if (scope == UpdateScope.BOTH) {
                    targetDao.saveTargetAmount(targetYearMonth, paramDateFormatted);
                    targetDao.saveTargetComment(targetYearMonth, paramDateFormatted);
                }
            }
            // Marked successful even when no row matched, because nothing was thrown.
            databaseHandler.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "IOException occurred");
            updateOK = false;
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(LOG_TAG, e, "SQLiteException occurred");
            updateOK = false;
        } finally {
            CloseableUtils.closeQuietly(targetDao);
            CloseableUtils.closeQuietly(databaseHandler);
        }
        return updateOK;
    }

    /**
     * Update monthly total for all records.
     *
     * @param database open database
     * @param tableName timestamp written to the updated rows
     * @return true if the updates succeeded
     */
    public boolean recomputeTotals(SqliteDatabaseWrapper database, String tableName) {
        // Gathers every month found in either the household detail table or this table, then
        // recomputes totals for each one. tableName is passed straight through to
        // updateMonthlyTotals, where it becomes the row timestamp.
        YearMonthQuery query = null;
        try {
            query = new YearMonthQuery(database);
            // The set has no duplicates and no order, so months are updated in no fixed sequence.
            Set<String> yearMonthList = query.collectYearMonths();
            return updateMonthlyTotals(database, tableName, yearMonthList);
        } finally {
            CloseableUtils.closeQuietly(query);
        }
    }

    /**
     * Insert a monthly target or update its comment.
     *
     * @param useMonth       target date
     * @param comment        comment
     * @param updateTimeStamp if true, the comment change is also saved through TargetDao.
     * @return true if all these updates succeeded
     */
    public boolean upsertTargetComment(HouseholdDate useMonth, String comment, boolean updateTimeStamp) {
        // Only a single concrete month is accepted; null, undefined and all-months dates return
        // false before any database is opened.
        if (useMonth == null || useMonth.isUndefined() || useMonth.isAll()) {
            return false;
        }
        // Example: a date in March 2024 becomes the key "202403", matching the target_ym format
        // used by the other queries.
        String targetYearMonth = DateUtil.formatWithPattern(DateUtil.DatePattern.YYYYMM, useMonth);
        boolean updateOK = true;
        TargetDao targetDao = null;
        SqliteDatabaseWrapper database = null;
        try {
            database = openDatabase();
            // Only null is checked here, not whether the wrapper is open.
            if (database == null) {
                return false;
            }
            // The lookup, the insert or update and the TargetDao save all run inside one
            // transaction on this own-opened database.
            database.beginTransaction();
            String paramDateFormatted = DateUtil.formatNowCompact();

            MonthlyTargetColumn column = MonthlyTargetColumn.TargetYearMonth;
            String whereString = column.getColumnName() + "=?";
            DbValue[] whereArgs = {new TextValue(targetYearMonth)};
            ColumnType resultColumnType = MonthlyTargetColumn.Id.getColumnType();
            // Fetches the id of the row for this month. If no row is found, the value reads as
            // null and the insert branch is used.
            DbValue idDbValue = database.queryValueWhere(resultColumnType,
                    "t_monthly_target",
                    MonthlyTargetColumn.Id.getColumnName(),
                    whereString, whereArgs);
            boolean idExists = false;
            if (!idDbValue.isNull()) {
                idExists = true;
            }

            // An existing row gets only its comment and uptimestamp changed, so its amounts and
            // intimestamp stay as they are.
            if (idExists) {
                BindValues contentValues = new BindValues();
                contentValues.putObject(MonthlyTargetColumn.TargetComment.getColumnName(), comment);
                contentValues.putObject(MonthlyTargetColumn.UpTimeStamp.getColumnName(), paramDateFormatted);
                // The id is bound as its decimal text, built from toInt, and success requires
                // exactly one changed row.
                int updated = database.updateMap("t_monthly_target",
                        contentValues,
                        MonthlyTargetColumn.Id.getColumnName()
                                + "=?",
                        new DbValue[]{
                                new TextValue(String.valueOf(idDbValue.toInt()))
                        });
                if (updated != 1) {
                    updateOK = false;
                }
            } else {
                // A new row starts with zero amount, zero totals and sync_id "0", so
                // findChangedSince picks it up as unsynced.
                BindValues values = new BindValues();
                values.putObject(MonthlyTargetColumn.SyncId.getColumnName(), ZERO_TEXT);
                values.putObject(MonthlyTargetColumn.TargetAmount.getColumnName(), ZERO_AMOUNT);
                values.putObject(MonthlyTargetColumn.TotalAmountCard.getColumnName(), ZERO_TEXT);
                values.putObject(MonthlyTargetColumn.TotalAmountCash.getColumnName(), ZERO_TEXT);
                values.putObject(MonthlyTargetColumn.TotalAmountOthers.getColumnName(), ZERO_TEXT);
                values.putObject(column.getColumnName(), targetYearMonth);
                values.putObject(MonthlyTargetColumn.TargetComment.getColumnName(), comment);
                values.putObject(MonthlyTargetColumn.InTimeStamp.getColumnName(), paramDateFormatted);
                values.putObject(MonthlyTargetColumn.UpTimeStamp.getColumnName(), paramDateFormatted);
                long inserted = database.insertMap("t_monthly_target", values);
                if (inserted == -1L) {
                    updateOK = false;
                }
            }

            // TargetDao is used only when the write above succeeded and the caller asked for it.
            if (updateOK && updateTimeStamp) {
                targetDao = new TargetDao(database);
                targetDao.saveTargetComment(targetYearMonth, paramDateFormatted);
            }
            // Committed even when updateOK was set false by a failed update or insert, because no
            // exception was thrown.
            database.commitTransaction();
        } catch (IOException e) {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred");
            updateOK = false;
        } catch (SQLiteException e) {
            LogFacade.warnTagged(LOG_TAG, "SQLiteException occurred");
            updateOK = false;
        } finally {
            CloseableUtils.closeQuietly(targetDao);
            CloseableUtils.closeQuietly(database);
        }
        return updateOK;
    }

    /**
     * Update monthly total value of specified monthly targets in the table.
     *
     * @param database  open database
     * @param tableName timestamp written to the updated rows
     * @param yearMonths     list of target month for which totals must be updated
     * @return true if all these updates succeeded
     */
    public boolean updateMonthlyTotals(SqliteDatabaseWrapper database, String tableName, Iterable<String> yearMonths) {
        // A closed database or a null timestamp or month set returns false at once. An empty set
        // writes nothing and returns true.
        if (!CloseableUtils.isResourceOpen(database) || tableName == null || yearMonths == null) {
            return false;
        }
        HouseholdSpecificDaos.MonthSpecificList allList = null;
        MonthlyTotalsUpserter totalsUpserter = null;
        try {
            // Loads the household detail records once and then filters them by month text for each
            // month in the loop.
            allList = new HouseholdSpecificDaos.MonthSpecificList(database, false);
            // tableName becomes the upserter's table name, which its statements bind as
            // intimestamp and uptimestamp.
            totalsUpserter = new MonthlyTotalsUpserter(database, tableName);
            for (String targetYearMonth : yearMonths) {
                // Each month's details are summed into three buckets by payment method. Example:
                // cash 300 and 200 with card 1000 give 500, 1000 and 0.
                List<RaldeVexDetail> monthList = allList.findByYearMonthText(targetYearMonth);
                int cashTotal = 0;
                int cardTotal = 0;
                int otherTotal = 0;
                for (RaldeVexDetail item : monthList) {
                    AppConstants.PaymentMethod paymentMethod = item.getPaymentMethod();
                    // Amount text is parsed with Integer.valueOf, so text that is not an integer
                    // throws NumberFormatException out of this method.
                    if (paymentMethod == AppConstants.PaymentMethod.CASH) {
                        cashTotal += Integer.valueOf(item.getAmountText());
                    } else if (paymentMethod == AppConstants.PaymentMethod.CARD) {
                        cardTotal += Integer.valueOf(item.getAmountText());
                    } else if (paymentMethod == AppConstants.PaymentMethod.OTHERS) {
                        otherTotal += Integer.valueOf(item.getAmountText());
                    } else {
                        // Any other payment method stops the whole run with false. Months
                        // processed earlier keep their new totals because nothing here rolls them
                        // back.
                        return false;
                    }
                }
                // The int sums widen to long here. The upserter rejects negative totals and a
                // blank month, and that rejection ends the loop with false.
                boolean updateOK = totalsUpserter.upsertTotals(targetYearMonth, cashTotal, cardTotal, otherTotal);
                if (!updateOK) {
                    return false;
                }
            }
        } finally {
            // Both helpers are closed on every exit, including the early false returns inside the
            // loop.
            CloseableUtils.closeQuietly(totalsUpserter);
            CloseableUtils.closeQuietly(allList);
        }
        return true;
    }

    /**
     * Fills a record from the current cursor row by walking every column in enum order. A column
     * without a binder is skipped, and a null value leaves that record field as it was.
     */
    private void readColumns(DbCursor cursor, ExpenseRecord record) {
        for (MonthlyTargetColumn column : MonthlyTargetColumn.values()) {
            ColumnBinder columnBinder = column.getBinder();
            if (columnBinder != null) {
                // Values are read by fixed position with the column's declared type, so this
                // relies on the query returning the table's columns in the enum's index order.
                DbValue value = cursor.getTypedValue(column.getIndex(), column.getColumnType());
                if (!value.isNull()) {
                    columnBinder.bind(record, value);
                }
            }
        }
    }

    /**
     * Table DAO set up on t_monthly_target with a select-by-id statement. prepare uses it with ids
     * of duplicate or blank-month rows.
     */
    private static class MonthlyTargetRowDeleter extends SqliteTableDao {

        private static final String SELECT_BY_ID_SQL =
                "SELECT id,sync_id,target_ym FROM t_monthly_target WHERE id=?";

        MonthlyTargetRowDeleter(SqliteDatabaseWrapper database, String tableName) {
            // The second argument is the value prepare passes as databaseFilePath.
            super(database, tableName, "t_monthly_target", SELECT_BY_ID_SQL);
        }
    }

    /**
     * Precompiled query listing id and target_ym for every row, in the order prepare depends on
     * for spotting duplicates.
     */
    private static class IdYearMonthQuery extends StatementDao {

        private static final String SELECT_ID_YEAR_MONTH_SQL =
                "SELECT id, target_ym FROM t_monthly_target ORDER BY target_ym,uptimestamp DESC";

        IdYearMonthQuery(SqliteDatabaseWrapper database) {
            super(database);
            // On a closed database no statement is set, so a later getStatement call has nothing
            // to run.
            if (!CloseableUtils.isResourceOpen(database)) {
                return;
            }
            setStatements(database.newSelect(SELECT_ID_YEAR_MONTH_SQL));
        }

        /**
         * Builds the query, runs it once and closes it, so prepare never keeps the statement open.
         */
        static List<Pair<Integer, String>> listIdYearMonths(SqliteDatabaseWrapper database) {
            IdYearMonthQuery dao = null;
            try {
                dao = new IdYearMonthQuery(database);
                return dao.collectIdYearMonths();
            } finally {
                CloseableUtils.closeQuietly(dao);
            }
        }

        /**
         * Returns (id, target_ym) pairs in query order, or an empty list for an empty table. The
         * cursor is closed even if reading fails.
         */
        List<Pair<Integer, String>> collectIdYearMonths() {

            DbCursor cursor = null;
            try {

                cursor = getStatement(0).openCursor();
                List<Pair<Integer, String>> result = new ArrayList<>();

                while (cursor.moveToNext()) {
                    int id = readInt(cursor, 0);
                    String yearMonth = readString(cursor, 1);
                    result.add(Pair.create(id, yearMonth));
                }

                return result;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Holds three statements that insert or update a month's totals row. Its table name value is
     * bound as both timestamps.
     */
    private static class MonthlyTotalsUpserter extends StatementDao {

        private static final String SELECT_ID_SQL =
                "SELECT id FROM t_monthly_target WHERE target_ym = ?";

        private static final String UPDATE_TOTALS_SQL =
                "UPDATE t_monthly_target " +
                        "  SET total_amount_cash = ?," +
                        "       total_amount_card = ?," +
                        "       total_amount_others = ?," +
                        "       uptimestamp = ? " +
                        "WHERE id = ?";

        /**
         * New rows get a literal sync_id of 0 and empty target amount and comment. The six
         * placeholders take the month, three totals and the two timestamps.
         */
        private static final String INSERT_SQL =
                "INSERT INTO t_monthly_target (" +
                        "  sync_id," +
                        "  target_ym," +
                        "  target_amount," +
                        "  target_comment," +
                        "  total_amount_cash," +
                        "  total_amount_card," +
                        "  total_amount_others," +
                        "  intimestamp," +
                        "  uptimestamp) " +
                        "VALUES (" +
                        "  0, ?, '', '', ?, ?, ?, ?, ?)";

        /**
         * The statements are compiled only when the database is open and a table name is present.
         */
        MonthlyTotalsUpserter(SqliteDatabaseWrapper database, String tableName) {
            super(database, tableName);
            if (!CloseableUtils.isResourceOpen(database) || !hasTableName()) {
                return;
            }

            // Statement order fixes the getStatement indexes used in upsertTotals: 0 select, 1
            // insert, 2 update.
            setStatements(
                    database.newSelect(SELECT_ID_SQL),
                    database.compileInsert(INSERT_SQL),
                    database.compileUpdate(UPDATE_TOTALS_SQL));
        }

        /**
         * Writes one month's totals: it updates the row with that target_ym if one exists,
         * otherwise inserts a new row.
         */
        public boolean upsertTotals(
                String yearMonth,
                long totalCash,
                long totalCard,
                long totalOthers) {

            // A blank month or any negative total is refused with false before any statement runs.
            if (StringUtils.isBlank(yearMonth) ||
                    totalCash < 0 ||
                    totalCard < 0 ||
                    totalOthers < 0) {
                return false;
            } else {

                DatabaseStatement selectIdStatement = getStatement(0);
                DatabaseStatement insertStatement = getStatement(1);
                DatabaseStatement updateStatement = getStatement(2);
                selectIdStatement.bindWhereArgs(yearMonth);
                // Takes the first matching id. When several rows share the month, only that one is
                // updated.
                DbValue value = selectIdStatement.queryFirst(ColumnType.INTEGER);

                // No row for the month: insert one, and success means the insert did not return
                // -1.
                if (value.isNull()) {
                    // New record
                    insertStatement.bindValues(
                            yearMonth, totalCash, totalCard, totalOthers,
                            getTableName(), getTableName());
                    // Both timestamp columns receive the same value from getTableName.
                    return insertStatement.executeInsert() != -1L;
                } else {
                    // The four values fill the SET placeholders in order, with the timestamp last,
                    // and the found id is then bound to the WHERE clause.
                    updateStatement.bindValues(
                            totalCash, totalCard, totalOthers, getTableName());
                    updateStatement.bindWhereArgs(value);
                    // Success requires exactly one updated row.
                    return updateStatement.executeUpdate() == 1;
                }
            }
        }
    }

    /**
     * Lists every month known from either the household detail records or existing target rows.
     */
    private static class YearMonthQuery extends StatementDao {

        /**
         * Takes characters 1-4 and 6-7 of household_useymd, so a value such as "2024-03-15"
         * becomes "202403". UNION drops duplicate months across both tables.
         */
        private static final String SELECT_YEAR_MONTHS_SQL =
                "select substr(household_useymd, 1, 4) || substr(household_useymd, 6, 2) as target_ym " +
                        "from t_household_specific union select target_ym from t_monthly_target";

        YearMonthQuery(SqliteDatabaseWrapper database) {
            super(database);

            // On a closed database no statement is set, and collectYearMonths then has nothing to
            // run.
            if (CloseableUtils.isResourceOpen(database)) {
                setStatements(database.newSelect(SELECT_YEAR_MONTHS_SQL));
            }
        }

        /**
         * Returns the distinct non-null month keys as a set with no order, or an empty set when
         * both tables are empty.
         */
        public Set<String> collectYearMonths() {

            DbCursor cursor = null;
            Set<String> results;
            try {
                cursor = getStatement(0).openCursor();
                results = new HashSet<>();

                while (cursor.moveToNext()) {
                    String yearMonth = cursor.getTypedValue(0, ColumnType.TEXT).toText();
                    // Null months, such as a detail row with no date, are left out.
                    if (yearMonth != null) {
                        results.add(yearMonth);
                    }
                }

                return results;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Maps each t_monthly_target column to its result position, name, SQL type and the binder that
     * copies it into an ExpenseRecord. The positions assume the table's physical column order,
     * since reads use SELECT * or a null column list.
     */
    private enum MonthlyTargetColumn {
        /**
         * id lands in the record's sortOrder, which updateWithScope later uses as the WHERE key.
         */
        Id(0, "id", ColumnType.INTEGER, new IdBinder()),
        SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
        TargetYearMonth(2, "target_ym", ColumnType.TEXT, new TargetYearMonthBinder()),
        TargetAmount(3, "target_amount", ColumnType.TEXT, new TargetAmountBinder()),
        TargetComment(4, "target_comment", ColumnType.TEXT, new TargetCommentBinder()),
        TotalAmountCash(5, "total_amount_cash", ColumnType.TEXT, new TotalAmountCashBinder()),
        TotalAmountCard(6, "total_amount_card", ColumnType.TEXT, new TotalAmountCardBinder()),
        TotalAmountOthers(7, "total_amount_others", ColumnType.TEXT, new TotalAmountOthersBinder()),
        /**
         * The two timestamps are kept as TEXT and bound into the record's remark and icon fields.
         */
        InTimeStamp(8, "intimestamp", ColumnType.TEXT, new InTimeStampBinder()),
        UpTimeStamp(9, "uptimestamp", ColumnType.TEXT, new UpTimeStampBinder());

        private final int columnIndex;

        private final String columnName;

        private final ColumnType columnType;

        private final ColumnBinder binder;
        
        MonthlyTargetColumn(int index, String name, ColumnType type, ColumnBinder columnBinder) {
            columnIndex = index;
            columnName = name;
            columnType = type;
            binder = columnBinder;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getIndex() {
            return columnIndex;
        }

        public ColumnType getColumnType() {
            return columnType;
        }
        
        public ColumnBinder getBinder() {
            return binder;
        }
    }

    /**
     * Copies one non-null database value into one ExpenseRecord field. readColumns calls it only
     * after checking the value is not null.
     */
    interface ColumnBinder {
        void bind(ExpenseRecord target, DbValue dbValue);
    }

    private static class IdBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setSortOrder(dbValue.toInt());
        }
    }

    private static class SyncIdBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setQuantity(dbValue.toInt());
        }
    }

    private static class TargetYearMonthBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setTitle(dbValue.toText());
        }
    }

    private static class TargetAmountBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setAmount(dbValue.toText());
        }
    }

    private static class TargetCommentBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setDate(dbValue.toText());
        }
    }

    private static class TotalAmountCashBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setNote(dbValue.toText());
        }
    }

    private static class TotalAmountCardBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setCategory(dbValue.toText());
        }
    }

    private static class TotalAmountOthersBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setUnit(dbValue.toText());
        }
    }

    private static class InTimeStampBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setRemark(dbValue.toText());
        }
    }

    private static class UpTimeStampBinder implements ColumnBinder {
        @Override
        public void bind(ExpenseRecord target, DbValue dbValue) {
            target.setIcon(dbValue.toText());
        }
    }

    /**
     * Column names and types for id, sync_id, m_main_category_id, target_ym, target_amount and
     * both timestamps. Unlike MonthlyTargetColumn, it has no position or binder, so readColumns
     * cannot use it.
     */
    @SuppressWarnings("WeakerAccess")
    enum TargetColumn {

        ID("id", ColumnType.INTEGER),

        SYNC_ID("sync_id", ColumnType.INTEGER),
        M_MAIN_CATEGORY_ID("m_main_category_id", ColumnType.INTEGER),
        TARGET_YM("target_ym", ColumnType.TEXT),
        TARGET_AMOUNT("target_amount", ColumnType.TEXT),
        IN_TIMESTAMP("intimestamp", ColumnType.TEXT),
        UP_TIMESTAMP("uptimestamp", ColumnType.TEXT), ;

        private final String columnName;
        private final ColumnType columnType;

        TargetColumn(String columnName, ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }

        public String getColumnName() {
            return columnName;
        }

        public ColumnType getColumnType() {
            return columnType;
        }
    }
}
