/*
 * Reads and writes per-month rows of the t_hha_specific_month SQLite table, located by the month
 * text column. The two find methods open and close their own database through the inherited
 * openDatabase and closeIfOpen. touchSpecificMonth and saveSpecificMonth instead take a database
 * opened by the caller and leave it open, closing only their own cursor. Both write paths first
 * look for an existing row for the month, then update it or insert a new one; saveSpecificMonth
 * delegates to the private insert and update helpers. Failures are logged under TAG and turned
 * into null, 0 or -1 results rather than thrown.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import app.budget.response.MonthStatement;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountMonthSummary;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class SpecificMonthDao extends RaldeVexDao {
    private static final String TAG = "f0";

    /**
     * Column names and types of t_hha_specific_month; implementing DbCursor.ColumnRef lets
     * findSpecificMonth and saveSpecificMonth read cursor values by enum constant instead of by
     * index.
     */
    enum SpecificMonthColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        MONTH("month", ColumnType.TEXT),
        BUDGET("budget", ColumnType.TEXT),
        COMMENT("comment", ColumnType.TEXT),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        SpecificMonthColumn(String columnName, ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }

        @Override
        public String getName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return columnType;
        }
    }

    public SpecificMonthDao(AppContext context) {
        setContext(context);
    }

    /**
     * Returns one AccountMonthSummary per row matching month, ordered by id ascending, with only
     * rowCount filled from the id column. String.valueOf turns a null month into the text "null",
     * which is then matched literally. Gives an empty list when nothing matches, and null when the
     * database is unavailable or the query throws.
     */
    public List<AccountMonthSummary> findByMonth(String month) {
        SqliteDatabaseWrapper sqliteDb = null;
        DbCursor cursor = null;
        try {
            sqliteDb = openDatabase();
            if (sqliteDb == null) {
                return null;
            }
            cursor = null;
            cursor = sqliteDb.queryOrdered("t_hha_specific_month",
                    new String[]{SpecificMonthColumn.ID.getName()},
                    SpecificMonthColumn.MONTH.getName() + "=?", new DbValue[]{new TextValue(String.valueOf(month))},
                    SpecificMonthColumn.ID.getName() + " ASC ");
            List<AccountMonthSummary> entities = new ArrayList<AccountMonthSummary>();
            while (cursor.moveToNext()) {
                AccountMonthSummary monthSummary = new AccountMonthSummary();
                // Column 0 is id, the only projected column, read as an integer.
                monthSummary.setRowCount(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                entities.add(monthSummary);
            }
            return entities;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(sqliteDb);
        }
        return null;
    }

    // Refreshes the update time of an existing month row, or inserts a new row with default budget and comment.
    public long touchSpecificMonth(SqliteDatabaseWrapper sqliteDb, String month, String nowDate) {
        // Stays 0 if an exception occurs before either branch assigns it, so callers see 0 rather
        // than -1 in that case; sqliteDb belongs to the caller and is neither opened nor closed
        // here.
        long newId = 0L;

        try {
            // Month and update time go in first because both branches write them; the insert
            // branch adds budget, comment and creation time to the same map, so an update never
            // resets those columns.
            BindValues bvs = new BindValues();
            bvs.putObject(SpecificMonthColumn.MONTH.getName(), month);
            bvs.putObject(SpecificMonthColumn.UPDATE_DATETIME.getName(), nowDate);
            final String where = SpecificMonthColumn.MONTH.getName() + " = ?";
            final DbValue[] args = new DbValue[]{new TextValue(month)};
            final DbValue exist = sqliteDb.queryValueWhere(SpecificMonthColumn.MONTH.getType(), "t_hha_specific_month",
                    SpecificMonthColumn.ID.getName(),
                    where, args);
            // A non-null value means a row with this month already exists. The update then targets
            // every row with that month, and the id returned is the one the lookup found.
            if (!exist.isNull()) {
                sqliteDb.updateMap("t_hha_specific_month", bvs, where, args);
                newId = exist.toLong();
            } else {
                bvs.putObject(SpecificMonthColumn.BUDGET.getName(), StringUtils.DEFAULT_AMOUNT);
                bvs.putObject(SpecificMonthColumn.COMMENT.getName(), "");
                bvs.putObject(SpecificMonthColumn.CREATE_DATETIME.getName(), nowDate);
                // insertMap's result becomes the return value; -1 signals a failed insert, which
                // is only logged, not thrown.
                newId = sqliteDb.insertMap("t_hha_specific_month", bvs);
                if (newId == -1) {
                    LogFacade.warnTagged(TAG, "【HhaCloud】t_hha_category 失敗 newId:" + newId);
                }
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }
        return newId;
    }

    /**
     * Returns the full row for month as an AccountMonthSummary, or null when no row matches, the
     * database can't be opened, or the query throws.
     */
    public AccountMonthSummary findSpecificMonth(String month) {
        SqliteDatabaseWrapper sqliteDb = null;
        DbCursor cursor = null;
        try {
            sqliteDb = openDatabase();
            if (sqliteDb == null) {
                return null;
            }
            cursor = null;
            cursor = sqliteDb.queryOrdered("t_hha_specific_month",
                    new String[]{SpecificMonthColumn.ID.getName(),
                            SpecificMonthColumn.MONTH.getName(),
                            SpecificMonthColumn.BUDGET.getName(),
                            SpecificMonthColumn.COMMENT.getName(),
                            SpecificMonthColumn.CREATE_DATETIME.getName(),
                            SpecificMonthColumn.UPDATE_DATETIME.getName()
                    },
                    SpecificMonthColumn.MONTH.getName() + "=?", new DbValue[]{new TextValue(String.valueOf(month))},
                    null);
            AccountMonthSummary monthSummary = null;
            // Each pass replaces monthSummary, so if several rows share one month, the last row
            // read wins.
            while (cursor.moveToNext()) {
                monthSummary = new AccountMonthSummary();
                // Columns map as id to rowCount, month to monthText, budget to currency, comment
                // to label, create_datetime to periodEnd and update_datetime to summaryKey.
                monthSummary.setRowCount(cursor.getValueByRef(SpecificMonthColumn.ID).toInt());
                monthSummary.setMonthText(cursor.getValueByRef(SpecificMonthColumn.MONTH).toText());
                monthSummary.setCurrency(cursor.getValueByRef(SpecificMonthColumn.BUDGET).toText());
                monthSummary.setLabel(cursor.getValueByRef(SpecificMonthColumn.COMMENT).toText());
                monthSummary.setPeriodEnd(cursor.getValueByRef(SpecificMonthColumn.CREATE_DATETIME).toText());
                monthSummary.setSummaryKey(cursor.getValueByRef(SpecificMonthColumn.UPDATE_DATETIME).toText());
            }
            return monthSummary;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(sqliteDb);
        }
        return null;
    }

    /**
     * Upserts the statement's month row on a caller-owned database and returns its id. That is the
     * existing id when a row is found and the update changes at least one row, or the new row id
     * after an insert. It is -1 when the update reports zero rows, the insert fails, or anything
     * throws.
     */
    public long saveSpecificMonth(SqliteDatabaseWrapper sqliteDb, MonthStatement monthStatementVo, String nowDate) {
        long newId = -1;
        DbCursor cursor = null;
        try {
            cursor = sqliteDb.queryOrdered("t_hha_specific_month",
                    new String[]{SpecificMonthColumn.ID.getName()},
                    SpecificMonthColumn.MONTH.getName() + "=?", new DbValue[]{new TextValue(String.valueOf(monthStatementVo.getMonth()))},
                    null);
            if (cursor.moveToNext()) {
                if (updateSpecificMonth(sqliteDb, monthStatementVo, nowDate) > 0) {
                    // The cursor is still positioned on the row found above, so its id is read
                    // after the update; this early return still passes through the finally block
                    // that closes the cursor.
                    return cursor.getValueByRef(SpecificMonthColumn.ID).toLong();
                }
            } else {
                newId = insertSpecificMonth(sqliteDb, monthStatementVo, nowDate);
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return newId;
    }

    /**
     * Sets both creation and update time to nowDate and returns the new row id, or -1 when
     * insertMap reports failure or throws; exceptions are logged here and never reach
     * saveSpecificMonth.
     */
    private long insertSpecificMonth(SqliteDatabaseWrapper sqliteDb, MonthStatement monthStatementVo, String nowDate) {
        long newId = -1L;
        try {
            BindValues bvs = new BindValues();
            bvs.putObject(SpecificMonthColumn.MONTH.getName(), monthStatementVo.getMonth());
            bvs.putObject(SpecificMonthColumn.BUDGET.getName(), monthStatementVo.getBudget());
            bvs.putObject(SpecificMonthColumn.COMMENT.getName(), monthStatementVo.getComment());
            bvs.putObject(SpecificMonthColumn.CREATE_DATETIME.getName(), nowDate);
            bvs.putObject(SpecificMonthColumn.UPDATE_DATETIME.getName(), nowDate);
            newId = sqliteDb.insertMap("t_hha_specific_month", bvs);
            if (newId == -1) {
                LogFacade.warnTagged(TAG, "updateHhaSpecificLocalTable t_hha_specific_month insert 失敗 newId:" + newId);
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
        }
        return newId;
    }

    /**
     * Rewrites month, budget and comment and refreshes update_datetime but leaves create_datetime
     * as it was. Returns the affected row count, and any exception propagates to
     * saveSpecificMonth's catch.
     */
    private int updateSpecificMonth(SqliteDatabaseWrapper sqliteDb, MonthStatement monthStatementVo, String nowDate) {
        BindValues bvs = new BindValues();
        bvs.putObject(SpecificMonthColumn.MONTH.getName(), monthStatementVo.getMonth());
        bvs.putObject(SpecificMonthColumn.BUDGET.getName(), monthStatementVo.getBudget());
        bvs.putObject(SpecificMonthColumn.COMMENT.getName(), monthStatementVo.getComment());
        bvs.putObject(SpecificMonthColumn.UPDATE_DATETIME.getName(), nowDate);

        return sqliteDb.updateMap(
                "t_hha_specific_month",
                bvs,
                SpecificMonthColumn.MONTH.getName() + "=?",
                new DbValue[]{new TextValue(String.valueOf(monthStatementVo.getMonth()))}
        );
    }
}
