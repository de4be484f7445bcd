/*
 * Reads and writes the t_hha_monthly_total_amount table, rows of a month string and an amount,
 * through a caller-supplied SqliteDatabaseWrapper. Unlike the graph table code, nothing here
 * catches exceptions: SQLiteException and any other failure reach the caller, and an insert
 * failure reported by insertMap comes back as false.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ExpenseRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;
import app.budget.response.MonthAmount;

public class HhaMonthlyTotalAmountTable extends RaldeVexDao {

    /**
     * Log tag for the one LogFacade call in this class.
     */
    private static final String TAG = "b0";

    public HhaMonthlyTotalAmountTable(AppContext appContext) {
        setContext(appContext);
    }

    /**
     * Column names and storage types, used both to build queries and to read cells through
     * getValueByRef.
     */
    private enum MonthlyTotalColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        MONTH("month", ColumnType.TEXT),
        AMOUNT("amount", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        MonthlyTotalColumn(String columnName, ColumnType type) {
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
     * Pairs columns with setters as written: id to setAccountId, month to setMemo, amount to
     * setCount, and the create and update datetimes to setName and setNote. toInt narrows the id
     * and amount to int.
     */
    private ExpenseRecord mapRow(DbCursor cursor) {
        ExpenseRecord data = new ExpenseRecord();
        data.setAccountId(cursor.getValueByRef(MonthlyTotalColumn.ID).toInt());
        data.setMemo(cursor.getValueByRef(MonthlyTotalColumn.MONTH).toText());
        data.setCount(cursor.getValueByRef(MonthlyTotalColumn.AMOUNT).toInt());
        data.setName(cursor.getValueByRef(MonthlyTotalColumn.CREATE_DATETIME).toText());
        data.setNote(cursor.getValueByRef(MonthlyTotalColumn.UPDATE_DATETIME).toText());
        return data;
    }

    /**
     * 月ごとの出費データの削除.
     * @throws SQLiteException
     */
    public boolean deleteAll(SqliteDatabaseWrapper db) throws SQLiteException {
        // The table name is a literal matching TableNames.HHA_MONTHLY_TOTAL_AMOUNT_TABLE; the
        // method returns true whenever executeDelete does not throw.
        db.compileDelete(" DELETE FROM t_hha_monthly_total_amount").executeDelete();
        return true;
    }

    /**
     * 月ごとの出費データの登録.
     * @param db
     * @param monthAmount
     * @param now
     * @return
     * @throws SQLiteException
     */
    public boolean insertMonthlyTotal(SqliteDatabaseWrapper db, MonthAmount monthAmount, String now) throws SQLiteException {
        BindValues param = new BindValues();


        // Values are bound by column name; id is not supplied, and the same now string fills both
        // datetime columns.
        param.putObject(MonthlyTotalColumn.MONTH.getName(), monthAmount.getMonth());
        param.putObject(MonthlyTotalColumn.AMOUNT.getName(), monthAmount.getAmount());
        param.putObject(MonthlyTotalColumn.CREATE_DATETIME.getName(), now);
        param.putObject(MonthlyTotalColumn.UPDATE_DATETIME.getName(), now);

        long newId = db.insertMap(TableNames.HHA_MONTHLY_TOTAL_AMOUNT_TABLE, param);
        // insertMap signals failure with -1; it is logged and reported as false rather than
        // thrown.
        if (newId == -1) {
            LogFacade.warnTagged(TAG, "updateHhaCategoryLocalTable t_hha_monthly_total_amount insert 失敗 newId:" + newId);
            return false;
        }
        return true;
    }

    /**
     * 月ごとの出費データの取得.
     * @param db
     * @param month
     * @return ExpenseRecord
     * @throws SQLiteException
     */
    public ExpenseRecord findByMonth(SqliteDatabaseWrapper db, String month) throws SQLiteException {
        // Exactly the five columns mapRow reads, so the two lists must change together.
        String[] columns = new String[] {
                MonthlyTotalColumn.ID.getName(),
                MonthlyTotalColumn.MONTH.getName(),
                MonthlyTotalColumn.AMOUNT.getName(),
                MonthlyTotalColumn.CREATE_DATETIME.getName(),
                MonthlyTotalColumn.UPDATE_DATETIME.getName()
        };
        String selection = " " + MonthlyTotalColumn.MONTH.getName() + " = ? ";
        DbValue [] selectionArgs = {
                new TextValue(month)
        };
        // No sort order: if several rows share a month, only the first returned one is mapped.
        DbCursor cursor = db.queryOrdered(TableNames.HHA_MONTHLY_TOTAL_AMOUNT_TABLE, columns, selection, selectionArgs, null);
        // The finally block closes the cursor on both return paths and also if mapRow throws.
        try {
            if (cursor.moveToNext()) {
                return mapRow(cursor);
            }
            // null means no row exists for that month.
            return null;
        } finally {
            cursor.close();
        }
    }
}
