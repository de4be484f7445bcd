/*
 * Reads and writes rows of the t_hha_category_budget table, where each row holds a month, a
 * category server id, an amount and create/update timestamps, and converts each row into a
 * DetailRecord through buildBudget. findByMonth opens and closes its own database connection. The
 * other query and write methods take a caller-supplied SqliteDatabaseWrapper and leave it open,
 * closing only their cursors. saveAll updates a row when the record already carries an id and
 * inserts a new row otherwise. findLatestAmount looks up the amount for the newest month not later
 * than a given month.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import app.budget.response.CategoryAmount;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DetailRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class CategoryBudgetDao extends RaldeVexDao {
    private static final String TAG = "v";

    public CategoryBudgetDao(AppContext appContext) {
        setContext(appContext);
    }

    /**
     * Column names and types of the table; getName supplies the names used in the SQL clauses
     * below, and the cursor reads values through these refs.
     */
    enum CategoryBudgetColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        MONTH("month", ColumnType.TEXT),
        CATEGORY_SERVER_ID("category_server_id", ColumnType.INTEGER),
        AMOUNT("amount", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        CategoryBudgetColumn(String columnName, ColumnType columnType) {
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

    /**
     * Reads the row at the cursor's current position, so the caller must already have moved the
     * cursor onto a row. Values go into DetailRecord fields as the code sets them: ID to
     * categoryId, MONTH to memo, CATEGORY_SERVER_ID to paymentId, AMOUNT to accountId, and the two
     * timestamps to name and note. A null items list means no item is attached.
     */
    private DetailRecord buildBudget(DbCursor cursor, List<AccountItem> items) {
        List<AccountItem> accountItems = items != null ? items : new ArrayList<>();
        DetailRecord categoryBudget = new DetailRecord();
        categoryBudget.setCategoryId(cursor.getValueByRef(CategoryBudgetColumn.ID).toInt());
        categoryBudget.setMemo(cursor.getValueByRef(CategoryBudgetColumn.MONTH).toText());
        categoryBudget.setPaymentId(cursor.getValueByRef(CategoryBudgetColumn.CATEGORY_SERVER_ID).toInt());
        categoryBudget.setAccountId(cursor.getValueByRef(CategoryBudgetColumn.AMOUNT).toInt());
        categoryBudget.setName(cursor.getValueByRef(CategoryBudgetColumn.CREATE_DATETIME).toText());
        categoryBudget.setNote(cursor.getValueByRef(CategoryBudgetColumn.UPDATE_DATETIME).toText());
        // Attach the item whose id matches this row's category server id
        for (AccountItem accountItem : accountItems) {
            if (accountItem.getUpdatedAt().longValue() == categoryBudget.getPaymentId().intValue()) {
                categoryBudget.setItem(accountItem);
            }
        }
        return categoryBudget;
    }

    /**
     * A null month drops the where clause, so every row is returned. The method returns null when
     * the database cannot be opened or any exception occurs, and an empty list when no rows match.
     * The list argument is only passed on to buildBudget for item matching.
     */
    public List<DetailRecord> findByMonth(String month, List<AccountItem> list) {
        List<DetailRecord> results = new ArrayList<>();
        SqliteDatabaseWrapper database = null;
        DbCursor cursor = null;
        try {
            database = openDatabase();
            if (database == null) {
                return null;
            }
            // All columns are selected so that buildBudget can read each one by its ref.
            String[] columnNames = {"*"};
            String whereClause = null;
            DbValue[] whereParams = null;

            if (month != null) {
                whereClause = CategoryBudgetColumn.MONTH.getName() + " = ? ";
                whereParams = new DbValue[] {new TextValue(month)};
            }
            String sortOrder = CategoryBudgetColumn.ID.getName() + " ASC ";
            cursor = database.queryOrdered("t_hha_category_budget", columnNames, whereClause, whereParams, sortOrder);

            while (cursor.moveToNext()) {
                DetailRecord categoryBudget = buildBudget(cursor, list);
                results.add(categoryBudget);
            }
            return results;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG, "Exception:" + e);
            return null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            closeIfOpen(database);
        }
    }

    /**
     * Passes no column list, filter or sort, so every row is returned in whatever order the
     * database yields. The cursor is closed here, but the database stays open for the caller.
     */
    public List<DetailRecord> findAll(SqliteDatabaseWrapper db) {
        List<DetailRecord> results = new ArrayList<>();
        DbCursor cursor = db.queryOrdered("t_hha_category_budget", null, null, null, null);
        while (cursor.moveToNext()) {
            DetailRecord categoryBudget = buildBudget(cursor, null);
            results.add(categoryBudget);
        }
        CloseableUtils.closeQuietly(cursor);
        return results;
    }

    /**
     * Writes one row in which the create and update timestamps are both timeStamp. An insert
     * result of -1 is only logged, so the method still returns true; it returns false only on
     * SQLiteException.
     */
    public boolean insertCategoryBudget(SqliteDatabaseWrapper database, String month, String timeStamp,
            CategoryAmount budgetItem) {
        try {
            BindValues contentValues = new BindValues();
            contentValues.putObject(CategoryBudgetColumn.MONTH.getName(), month);
            contentValues.putObject(CategoryBudgetColumn.CATEGORY_SERVER_ID.getName(), budgetItem.getCategoryId());
            contentValues.putObject(CategoryBudgetColumn.AMOUNT.getName(), budgetItem.getAmount());
            contentValues.putObject(CategoryBudgetColumn.UPDATE_DATETIME.getName(), timeStamp);
            contentValues.putObject(CategoryBudgetColumn.CREATE_DATETIME.getName(), timeStamp);
            long newId = database.insertMap("t_hha_category_budget", contentValues);
            if (newId == -1) {
                LogFacade.warnTagged(TAG, "updateHhaCategoryLocalTable t_hha_category_budget insert 失敗 newId:" + newId);
            }
        } catch (SQLiteException exception) {
            LogFacade.errorTaggedThrowable(TAG, exception, "SQLiteException");
            return false;
        }
        return true;
    }

    /**
     * Writes each record in list order, using the field mapping that buildBudget produces. The
     * first exception stops the loop and returns false, and rows written before it are not undone
     * here. A null list throws inside the try block, so it also yields false.
     */
    public boolean saveAll(SqliteDatabaseWrapper database, List<DetailRecord> list, String timeStamp) {
        try {
            for (DetailRecord categoryBudget : list) {
                BindValues values = new BindValues();
                values.putObject(CategoryBudgetColumn.MONTH.getName(), categoryBudget.getMemo());
                values.putObject(CategoryBudgetColumn.CATEGORY_SERVER_ID.getName(), categoryBudget.getPaymentId());
                values.putObject(CategoryBudgetColumn.AMOUNT.getName(), categoryBudget.getAccountId());
                values.putObject(CategoryBudgetColumn.UPDATE_DATETIME.getName(), timeStamp);
                // A non-null categoryId holds the row id read by buildBudget, so the record is
                // treated as existing and updated by id.
                if (categoryBudget.getCategoryId() != null) {
                    String whereClause = CategoryBudgetColumn.ID.getName() + " =? ";
                    database.updateMap("t_hha_category_budget", values, whereClause,
                            new DbValue[] {new LongValue(categoryBudget.getCategoryId().intValue())});
                    continue;
                }
                // The creation timestamp is added only on the insert path, so updates keep the
                // row's original create_datetime.
                values.putObject(CategoryBudgetColumn.CREATE_DATETIME.getName(), timeStamp);
                long newId = database.insertMap("t_hha_category_budget", values);
                if (newId == -1) {
                    LogFacade.warnTagged(TAG, "【HhaCloud】t_hha_category_budget insert 失敗 newId:" + newId);
                }
            }
            return true;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG, "Exception ex:" + e);
            return false;
        }
    }

    /**
     * MONTH is compared as text with <=, and the rows are sorted by month in descending order, so
     * the first row is the latest month at or before the given month. Like buildBudget, it matches
     * the category through item.getUpdatedAt(). Returns null when no row matches.
     */
    public Integer findLatestAmount(SqliteDatabaseWrapper db, String month, AccountItem item) {
        DbValue[] whereParams = {
            new TextValue(month),
            new LongValue(item.getUpdatedAt())
        };
        String whereClause = CategoryBudgetColumn.MONTH.getName() + " <= ? "
            + " AND "
            + CategoryBudgetColumn.CATEGORY_SERVER_ID.getName() + " = ?";
        DbCursor cursor = db.queryWithLimit("t_hha_category_budget", null, whereClause, whereParams,
            CategoryBudgetColumn.MONTH.getName() + " DESC", false, -1);
        if (cursor.moveToNext()) {
            // The amount comes from accountId because buildBudget stores the AMOUNT column in that
            // field.
            Integer amount = buildBudget(cursor, null).getAccountId();
            CloseableUtils.closeQuietly(cursor);
            return amount;
        } else {
            CloseableUtils.closeQuietly(cursor);
            return null;
        }
    }

    /**
     * Returns every row for one category server id, sorted by month in SQL's default ascending
     * order, or an empty list if there are none.
     */
    public List<DetailRecord> findByCategoryId(SqliteDatabaseWrapper db, int categoryId) {
        List<DetailRecord> results = new ArrayList<>();
        DbValue[] whereParams = {new LongValue(categoryId)};
        String whereClause = CategoryBudgetColumn.CATEGORY_SERVER_ID.getName() + " = ?";
        DbCursor cursor = db.queryWithLimit("t_hha_category_budget", null, whereClause, whereParams,
                CategoryBudgetColumn.MONTH.getName(), false, -1);
        while (cursor.moveToNext()) {
            DetailRecord categoryBudget = buildBudget(cursor, null);
            results.add(categoryBudget);
        }
        CloseableUtils.closeQuietly(cursor);
        return results;
    }

    /**
     * A null or empty list returns 0 without touching the database. Otherwise the method returns
     * whatever count deleteWithArgs reports.
     */
    int deleteByCategoryIds(SqliteDatabaseWrapper database, List<DbValue> categoryIds) {
        if (CollectionUtils.isEmpty(categoryIds)) {
            return 0;
        }
        // Builds "month IN(? ,? ...)" with one placeholder per value
        String whereClause = null;
        // For example, three values give the clause "month IN(? ,? ,?)", and the values are bound
        // in list order.
        for (int i = 0; i < categoryIds.size(); i++) {
            if (StringUtils.isEmpty(whereClause)) {
                whereClause = CategoryBudgetColumn.MONTH.getName() + " IN(?";
            } else {
                whereClause += " ,?";
            }
        }
        // The list is known to be non-empty at this point, so the clause always exists here and
        // only needs its closing parenthesis.
        if (!StringUtils.isEmpty(whereClause)) {
            whereClause += ")";
        }
        return database.deleteWithArgs("t_hha_category_budget", whereClause,
            categoryIds.toArray(new DbValue[categoryIds.size()]));
    }
}
