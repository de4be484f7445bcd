/*
 * Reads and writes rows of the t_hha_graph table through a SqliteDatabaseWrapper the caller passes
 * into each method. Rows are identified by a budget-period code plus a first-date string; inserts
 * bind each column by name, and reads turn cursor rows into SettingsRecord objects through mapRow.
 * deleteAll and insertGraph log failures and return false or null, while the three query methods
 * catch nothing and let exceptions reach the caller.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import app.budget.response.MonthlyTotals;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.logic.raldevex.cloud.enums.BudgetPeriod;
import jp.co.renvelia.card_app.android.models.raldevex.dao.SettingsRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class HhaGraphTable extends RaldeVexDao {
    /**
     * Log tag passed to every LogFacade call in this class.
     */
    private static final String TAG = "a0";

    /**
     * Maps each column name to its declared storage type; cells are read through getValueByRef
     * with these entries, so the names must match the table's columns.
     */
    private enum GraphColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        GRAPH_DIVISION("graph_division", ColumnType.TEXT),
        FIRST_DATE("first_date", ColumnType.TEXT),
        TOTAL_AMOUNT("total_amount", ColumnType.INTEGER),
        CASH_AMOUNT("cash_amount", ColumnType.INTEGER),
        CARD_AMOUNT("card_amount", ColumnType.INTEGER),
        OTHER_AMOUNT("other_amount", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        GraphColumn(String columnName, ColumnType type) {
            this.columnName = columnName;
            this.columnType = type;
        }

        @Override
        public String getName() {
            return this.columnName;
        }

        @Override
        public ColumnType getType() {
            return this.columnType;
        }
    }

    /**
     * Stores the context through the RaldeVexDao base; no method in this class reads it directly.
     */
    public HhaGraphTable(AppContext appContext) {
        setContext(appContext);
    }

    /**
     * Copies all nine columns of the current row into a SettingsRecord, pairing them as written:
     * id to setServerId, graph_division to setPeriod, first_date to setCurrency, the four amounts
     * to setStartDay, setEndDay, setWeekStart and setReminderHour, and the two datetimes to
     * setTimeZone and setLocale. A NullValue cell arrives as 0 or null.
     */
    private SettingsRecord mapRow(DbCursor cursor) {
        SettingsRecord data = new SettingsRecord();
        data.setServerId(cursor.getValueByRef(GraphColumn.ID).toInt());
        data.setPeriod(cursor.getValueByRef(GraphColumn.GRAPH_DIVISION).toText());
        data.setCurrency(cursor.getValueByRef(GraphColumn.FIRST_DATE).toText());
        data.setStartDay(cursor.getValueByRef(GraphColumn.TOTAL_AMOUNT).toInt());
        data.setEndDay(cursor.getValueByRef(GraphColumn.CASH_AMOUNT).toInt());
        data.setWeekStart(cursor.getValueByRef(GraphColumn.CARD_AMOUNT).toInt());
        data.setReminderHour(cursor.getValueByRef(GraphColumn.OTHER_AMOUNT).toInt());
        data.setTimeZone(cursor.getValueByRef(GraphColumn.CREATE_DATETIME).toText());
        data.setLocale(cursor.getValueByRef(GraphColumn.UPDATE_DATETIME).toText());
        return data;
    }

    /**
     * Graph Data Deletion.
     */
    public boolean deleteAll(SqliteDatabaseWrapper db) {
        boolean result = false;
        try {
            // The table name is written out rather than taken from TableNames.HHA_GRAPH_TABLE, so
            // renaming the table means changing both.
            db.compileDelete(" DELETE FROM t_hha_graph").executeDelete();
            result = true;
        } catch (Exception ex) {
            // Every exception is caught and logged, so a failed delete reaches the caller only as
            // false.
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
        }
        return result;
    }

    /**
     * Insert Graph.
     * @return the new row id, or null on failure
     */
    public Long insertGraph(SqliteDatabaseWrapper db, BudgetPeriod budgetPeriod, String first, MonthlyTotals monthlyTotals, String now) {
        Long result;
        BindValues param = new BindValues();
        try {

            // budgetPeriod and monthlyTotals must be non-null: a NullPointerException here is not
            // among the caught exceptions and propagates.
            param.putObject(GraphColumn.GRAPH_DIVISION.getName(), budgetPeriod.getCode());
            param.putObject(GraphColumn.FIRST_DATE.getName(), first);

            param.putObject(GraphColumn.TOTAL_AMOUNT.getName(), monthlyTotals.getTotal());
            param.putObject(GraphColumn.CASH_AMOUNT.getName(), monthlyTotals.getCash());
            param.putObject(GraphColumn.CARD_AMOUNT.getName(), monthlyTotals.getCard());
            param.putObject(GraphColumn.OTHER_AMOUNT.getName(), monthlyTotals.getOther());

            // The same now string stamps both the create and update times; id is not supplied.
            param.putObject(GraphColumn.CREATE_DATETIME.getName(), now);
            param.putObject(GraphColumn.UPDATE_DATETIME.getName(), now);

            long getLastInsertId = db.insertMap(TableNames.HHA_GRAPH_TABLE, param);
            // A return of -1 from insertMap is treated as failure and turned into null.
            if (getLastInsertId == -1) {
                LogFacade.warnTagged(TAG,"【HhaCloud】t_hha_graph fail newId:" + getLastInsertId);
                result = null;
            } else {
                result = Long.valueOf(getLastInsertId);
            }
        } catch (SQLiteException ex) {
            // Only SQLiteException and NumberFormatException are caught here; both are logged and
            // give null.
            LogFacade.errorTaggedThrowable(TAG, ex, "SQLiteException");
            result = null;
        } catch (NumberFormatException ex) {
            LogFacade.errorTaggedThrowable(TAG, ex, "NumberFormatException");
            result = null;
        }
        return result;
    }
    /**
     * Get all graph rows of a division, ordered by first date.
     * @return List<SettingsRecord>
     */
    public List<SettingsRecord> findAllGraphs(SqliteDatabaseWrapper db, BudgetPeriod budgetPeriod) {
        List<SettingsRecord> results = new ArrayList<>();
        // Passes null for the column list, unlike the id-only lookup below; mapRow reads all nine
        // columns, so the cursor must carry every one of them. The period code is bound as text
        // through String.valueOf.
        DbCursor cursor = db.queryWithLimit(TableNames.HHA_GRAPH_TABLE, null, GraphColumn.GRAPH_DIVISION.getName() + " = ? ", new DbValue[]{new TextValue(String.valueOf(budgetPeriod.getCode()))}, GraphColumn.FIRST_DATE.getName(), false, -1);
        while (cursor.moveToNext()) {
            results.add(mapRow(cursor));
        }
        // An empty result still yields an empty list, never null.
        CloseableUtils.closeQuietly(cursor);
        return results;
    }

    /**
     * Get Graph Id
     * @return Integer
     */
    public Integer findIdByDivisionAndDate(SqliteDatabaseWrapper db, BudgetPeriod budgetPeriod, String first) {
        Integer id = null;

        String[] columns = new String[]{ GraphColumn.ID.getName() };
        String selection = GraphColumn.GRAPH_DIVISION.getName() + " = ? ";
        selection += " AND " + GraphColumn.FIRST_DATE.getName() + " = ? ";
        // String.valueOf turns a null first into the text "null" rather than binding SQL NULL.
        DbValue[] selectionArgs = new DbValue[]{
            new TextValue(String.valueOf(budgetPeriod.getCode())),
            new TextValue(String.valueOf(first))
        };

        // No sort order is given, so when several rows share the division and date, which id comes
        // back is not fixed.
        DbCursor cursor = db.queryWithLimit(TableNames.HHA_GRAPH_TABLE, columns, selection, selectionArgs, null, false, -1);
        if (cursor.moveToNext()) {
            // toInt narrows the stored id to an int; with no matching row id stays null.
            id = cursor.getValueByRef(GraphColumn.ID).toInt();
        }
        CloseableUtils.closeQuietly(cursor);
        return id;
    }

    /**
     * Get Graph Minimal FirstDate.
     * @return String
     */
    public String findFirstDate(SqliteDatabaseWrapper db, BudgetPeriod budgetPeriod) {
        String date = null;

        String[] columns = new String[]{GraphColumn.FIRST_DATE.getName()};
        String selection = GraphColumn.GRAPH_DIVISION.getName() + " = ? ";
        DbValue[] selectionArgs = new DbValue[]{
            new TextValue(String.valueOf(budgetPeriod.getCode()))
        };

        // Sorting on a TEXT column compares strings, so the first row holds the earliest date only
        // if all stored dates share one fixed-width format; null comes back when the division has
        // no rows.
        String sortOrder = GraphColumn.FIRST_DATE.getName();
        DbCursor cursor = db.queryWithLimit(TableNames.HHA_GRAPH_TABLE, columns, selection, selectionArgs, sortOrder, false, 1); // limit 1

        if (cursor.moveToNext()) {
            date = cursor.getValueByRef(GraphColumn.FIRST_DATE).toText();
        }
        CloseableUtils.closeQuietly(cursor);
        return date;
    }

}
