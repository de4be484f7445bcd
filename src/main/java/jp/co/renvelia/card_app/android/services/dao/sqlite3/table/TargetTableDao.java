/*
 * Reads and writes t_target rows, each holding a target amount for one main category and
 * year-month, and maps every row onto a BudgetItem whose general-purpose fields carry the columns:
 * display order holds id, color index holds sync_id, quantity or budget limit holds
 * m_main_category_id, title holds target_ym, date holds target_amount, and note and unit hold the
 * two timestamps. prepare reads all rows sorted by category, month and newest update, then
 * collects the ids of rows with an empty month, an unknown category, or an older duplicate.
 * findTarget, insertTarget and updateTarget open and close their own connection. findByYearMonth
 * and prepare use the caller's connection. saveTarget takes its connection from the context's
 * database helper.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.household.BudgetItem;
import datetime.DateTime;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class TargetTableDao extends RaldeVexDao
{
    /**
     * Values are formatted straight into the text rather than bound: %d takes the category id and
     * '%s' takes a YYYYMM month. LIMIT 0, 1 keeps at most the first matching row.
     */
    private final static String FIND_TARGET_SQL =
        "SELECT id, sync_id, m_main_category_id, target_ym, target_amount, intimestamp, uptimestamp " +
            "FROM t_target " +
            "WHERE m_main_category_id = %d AND target_ym = '%s' LIMIT 0, 1";

    /**
     * Tag passed to every LogFacade call in this class.
     */
    private final static String LOG_TAG = "r0";


    public TargetTableDao(AppContext context)
    {
        setContext(context);
    }

    /**
     * Returns the input unchanged when it has no slash. Otherwise it joins the first two
     * slash-separated parts, so YYYY/MM becomes YYYYMM and anything after a second slash is
     * dropped. A null input throws NullPointerException. An input like "YYYY/" throws
     * ArrayIndexOutOfBoundsException, because split drops trailing empty strings.
     */
    private String stripSlash(String yearMonthStr)
    {
        if (!yearMonthStr.contains("/")) return yearMonthStr;
        String[] yearMonth = yearMonthStr.split("/");
        return yearMonth[0] + yearMonth[1];
    }

    /**
     * Deletes invalid t_target records: empty target_ym, unknown main category,
     * or an older duplicate of the same category and month.
     *
     * @param database    database connection.
     */
    @Override
    public void prepare(SqliteDatabaseWrapper database, final String yearMonthStr)
    {
        // The rows come ordered by category, then month, then uptimestamp descending. This puts
        // the rows for one category and month next to each other, newest first, and the duplicate
        // check below depends on that order. An empty table returns before any category statement
        // is opened.
        List<BudgetItem> targetItems = TargetListQuery.queryAll(database);
        if (targetItems.isEmpty()) return;

        List<Integer> invalidTargetIds = new ArrayList<>();
        SqliteRecordDao mainCategoryDao = null;
        try
        {
            // One statement serves every exists check. The finally block closes it even if a check
            // throws.
            mainCategoryDao = new MainCategoryDao.MainCategoryStatement(database);
            // looks invalid t_target records.
            int prevCategoryId = 0;
            String prevYearMonth = null;
            for (BudgetItem targetItem : targetItems)
            {
                // readAll stores m_main_category_id in quantity, target_ym in title and the row id
                // in display order.
                int categoryId = targetItem.getQuantity();
                String yearMonth = targetItem.getTitle();
                if( StringUtils.isEmpty(yearMonth))
                {
                    invalidTargetIds.add(targetItem.getDisplayOrder());
                    continue;
                }
                // The first row of a category and month is the newest one and is kept. Each later
                // row with the same pair is older and is collected. For example, with (cat 2,
                // month M, newer) followed by (cat 2, month M, older), only the second row's id is
                // collected.
                if (categoryId == prevCategoryId && StringUtils.isEqual(yearMonth, prevYearMonth))
                {
                    invalidTargetIds.add(targetItem.getDisplayOrder());
                    continue;
                }
                // This runs after the duplicate check, so a duplicate row costs no category
                // lookup.
                if (!mainCategoryDao.exists(categoryId))
                {
                    invalidTargetIds.add(targetItem.getDisplayOrder());
                    continue;
                }
                prevCategoryId = categoryId;
                prevYearMonth = yearMonth;
            }
        }
        finally
        {
            CloseableUtils.closeQuietly(mainCategoryDao);
        }
        // When nothing is invalid, nothing is logged and no second statement is built.
        if (invalidTargetIds.isEmpty()) return;

        SqliteTableDao idQuery = null;
        try
        {
            LogFacade.infoTagged(LOG_TAG, "Invalid t_target record is found. They are deleted.");
            // delete invalid records.
            idQuery = new TargetIdQuery(database, yearMonthStr);
            for (Integer invalidTargetId : invalidTargetIds)
            {
                idQuery.exists(invalidTargetId);
            }
        }
        finally
        {
            CloseableUtils.closeQuietly(idQuery);
        }

    }

    /**
     * Returns the first row for the category and the date's month, or null when none matches. Both
     * the cursor and the connection it opened are closed in finally. Here the category id goes
     * into quantity, whereas findByYearMonth puts it into budget limit.
     */
    public BudgetItem findTarget(HouseholdDate date, int mainCategoryId) throws IOException
    {
        SqliteDatabaseWrapper database = openDatabase();
        DbCursor cursor = null;
        try
        {
            // The yyyyMM form has no slash, matching the form saveTarget stores after stripSlash.
            String yearMonth = date.format("yyyyMM");

            // Locale.US makes %d print ASCII digits whatever the device locale is.
            String sql = String.format(Locale.US, FIND_TARGET_SQL, mainCategoryId, yearMonth);

            cursor = database.queryRaw(sql);
            if (cursor.moveToNext())
            {
                BudgetItem targetItem = new BudgetItem();
                HouseholdCategory category = new HouseholdCategory();
                targetItem.setCategory(category);

                /* t_target->target */
                targetItem.setDisplayOrder(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                targetItem.setColorIndex(cursor.getTypedValue(1, ColumnType.INTEGER).toInt());
                targetItem.setQuantity(cursor.getTypedValue(2, ColumnType.INTEGER).toInt());
                targetItem.setTitle(cursor.getTypedValue(3, ColumnType.TEXT).toText());
                targetItem.setDate(cursor.getTypedValue(4, ColumnType.TEXT).toText());
                targetItem.setNote(cursor.getTypedValue(5, ColumnType.TEXT).toText());
                targetItem.setUnit(cursor.getTypedValue(6, ColumnType.TEXT).toText());

                return targetItem;
            }

            return null;
        }
        finally
        {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Returns the rows whose target_ym equals yearMonth exactly, newest uptimestamp first, without
     * closing the caller's connection. No slash is stripped, so the argument must already be in
     * the stored form. Any exception is logged and yields null, while a query with no matching
     * rows yields an empty list, so callers must treat these two results differently.
     */
    public List<BudgetItem> findByYearMonth(SqliteDatabaseWrapper database, String yearMonth)
    {
        String[] columns = new String[] { "*" };
        DbValue[] params = new DbValue[] { new TextValue(yearMonth) };
        DbCursor cursor = null;
        try
        {
            cursor = database.queryOrdered("t_target", columns, TargetColumn.TargetYearMonth.getColumnName() + "=?", params, TargetColumn.UpTimeStamp.getColumnName() + " DESC ");
            List<BudgetItem> items = new ArrayList<>();
            while (cursor.moveToNext())
            {
                BudgetItem targetItem = new BudgetItem();
                // Because the query selects "*", indexes 0 to 6 depend on the table's own column
                // order, which is read here as id, sync_id, m_main_category_id, target_ym,
                // target_amount, intimestamp, uptimestamp.
                targetItem.setDisplayOrder(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                targetItem.setColorIndex(cursor.getTypedValue(1, ColumnType.INTEGER).toInt());
                targetItem.setBudgetLimit(cursor.getTypedValue(2, ColumnType.INTEGER).toInt());
                targetItem.setTitle(cursor.getTypedValue(3, ColumnType.TEXT).toText());
                targetItem.setDate(cursor.getTypedValue(4, ColumnType.TEXT).toText());
                targetItem.setNote(cursor.getTypedValue(5, ColumnType.TEXT).toText());
                targetItem.setUnit(cursor.getTypedValue(6, ColumnType.TEXT).toText());
                items.add(targetItem);
            }
            return items;
        }
        catch (Exception e)
        {
            LogFacade.warnTagged(LOG_TAG, "Exception:" + e);
            return null;
        }
        finally
        {
            CloseableUtils.closeQuietly(cursor);
        }
    }

    /**
     * Inserts a row built from the item's fields and returns true only when insertMap gives a row
     * id other than -1. The title is stored as given, without stripSlash. IOException and
     * SQLiteException give false, and any other exception propagates after the connection is
     * closed.
     */
    public boolean insertTarget(BudgetItem item)
    {
        SqliteDatabaseWrapper database = null;
        try
        {
            database = openDatabase();
            if (database == null) return false;

            BindValues bindValues = new BindValues();
            bindValues.putObject(TargetColumn.SyncId.getColumnName(), item.getColorIndex()); // sync_id
            bindValues.putObject(TargetColumn.CategoryId.getColumnName(), item.getQuantity()); // m_main_category_id
            bindValues.putObject(TargetColumn.TargetYearMonth.getColumnName(), item.getTitle()); // target_ym
            bindValues.putObject(TargetColumn.TargetAmount.getColumnName(), item.getDate()); // target_amount

            // 現在時刻を取る
            DateTime now = new DateTime();
            // One timestamp string feeds both columns, so intimestamp and uptimestamp are equal on
            // a new row.
            String timestamp = DateUtil.formatCompactTimestamp(now);
            bindValues.putObject(TargetColumn.InTimeStamp.getColumnName(), timestamp);
            bindValues.putObject(TargetColumn.UpTimeStamp.getColumnName(), timestamp);

            long recordId = database.insertMap("t_target", bindValues);

            return (recordId != -1);
        }
        catch (IOException e)
        {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred");
            return false;
        }
        catch (SQLiteException e)
        {
            LogFacade.warnTagged(LOG_TAG, "SQLiteException occurred");
            return false;
        }
        finally
        {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Updates the row whose id equals the item's display order. The category and intimestamp are
     * left untouched. Returns true only when exactly one row changed, so an id that matches no row
     * gives false.
     */
    public boolean updateTarget(BudgetItem item)
    {
        SqliteDatabaseWrapper database = null;
        try
        {
            database = openDatabase();
            if (database == null) return false;

            BindValues bindValues = new BindValues();
            bindValues.putObject(TargetColumn.SyncId.getColumnName(), item.getColorIndex()); // sync_id
            bindValues.putObject(TargetColumn.TargetYearMonth.getColumnName(), item.getTitle()); // target_ym
            bindValues.putObject(TargetColumn.TargetAmount.getColumnName(), item.getDate()); // target_amount

            // 現在時刻を取る
            DateTime now = new DateTime();
            String timestamp = DateUtil.formatCompactTimestamp(now);
            bindValues.putObject(TargetColumn.UpTimeStamp.getColumnName(), timestamp);

            int totalUpdatedRows = database.updateMap("t_target", bindValues, TargetColumn.Id.getColumnName() + "=?", new DbValue[]
            {
                new LongValue(item.getDisplayOrder())
            });

            return (totalUpdatedRows == 1);
        }
        catch (IOException e)
        {
            LogFacade.warnTagged(LOG_TAG, "IOException occurred");
            return false;
        }
        catch (SQLiteException e)
        {
            LogFacade.warnTagged(LOG_TAG, "SQLiteException occurred");
            return false;
        }
        finally
        {
            CloseableUtils.closeQuietly(database);
        }
    }

    /**
     * Writes the amount for one category and month: it updates the existing row's amount and
     * uptimestamp if such a row exists, and inserts a new row with sync_id 0 otherwise. The month
     * is stripped of its slash first, so YYYY/MM and YYYYMM address the same row.
     */
    public boolean saveTarget(int mainCategoryId, String yearMonth, String targetAmount)
    {
        yearMonth = stripSlash(yearMonth);    // スラッシュを取る

        CardDatabaseHelper dbHelper = null;
        SqliteDatabaseWrapper database = null;
        long recordId = -1;
        int totalUpdatedRows = 0;
        try
        {
            dbHelper = getContext().getDatabaseHelper();
            if (dbHelper == null) return false;
            database = dbHelper.getConnection();
            if (database == null) return false;

            // The category id is bound as text in this where clause.
            String whereClause = TargetColumn.TargetYearMonth.getColumnName() + "=? AND " + TargetColumn.CategoryId.getColumnName() + "=?";
            DbValue[] ids = new DbValue[]
            {
                new TextValue(yearMonth), new TextValue(String.valueOf(mainCategoryId))
            };
            // The result is the matching row's id, or a null DbValue when no row has this month
            // and category; that choice selects the update or the insert branch below.
            DbValue exists = database.queryValueWhere(TargetColumn.Id.getType(), "t_target", TargetColumn.Id.getColumnName(), whereClause, ids);
            if (!exists.isNull())
            {
                // 存在する場合は上書き
                BindValues bindValues = new BindValues();
                bindValues.putObject(TargetColumn.TargetAmount.getColumnName(), targetAmount);
                bindValues.putObject(TargetColumn.UpTimeStamp.getColumnName(), DateUtil.formatNowCompact());

                String builder = TargetColumn.Id.getColumnName() + "=?";
                DbValue[] whereArgs = new DbValue[]
                {
                    new TextValue(String.valueOf(exists.toInt()))
                };
                totalUpdatedRows = database.updateMap("t_target", bindValues, builder, whereArgs);
            }
            else
            {
                // 存在しない場合は新規登録
                BindValues bindValues = new BindValues();
                bindValues.putObject(TargetColumn.SyncId.getColumnName(), 0);
                bindValues.putObject(TargetColumn.CategoryId.getColumnName(), mainCategoryId);
                bindValues.putObject(TargetColumn.TargetYearMonth.getColumnName(), yearMonth);
                bindValues.putObject(TargetColumn.TargetAmount.getColumnName(), targetAmount);
                bindValues.putObject(TargetColumn.InTimeStamp.getColumnName(), DateUtil.formatNowCompact());
                bindValues.putObject(TargetColumn.UpTimeStamp.getColumnName(), DateUtil.formatNowCompact());
                recordId = database.insertMap("t_target", bindValues);
            }
        }
        catch (IOException e)
        {
            LogFacade.infoTagged(LOG_TAG, "IOException occurred");
            return false;
        }
        catch (SQLiteException e)
        {
            LogFacade.infoTagged(LOG_TAG, "SQLiteException occurred");
            // This call on the connection runs before the finally block's closeIfOpen.
            beginIfNotActive(database);
            return false;
        }
        finally
        {
            closeIfOpen(database);
        }

        // Starting at 0 and -1 means the branch not taken never counts as success. For example, an
        // update that changes 1 row makes this true, and an insert that returns -1 makes it false.
        return (totalUpdatedRows != 0) || (recordId != -1);
    }

    /**
     * Copies one column's value onto the BudgetItem field that carries that column.
     */
    interface ColumnBinder
    {
        void bind(BudgetItem target, DbValue value);
    }

    /**
     * index is each column's position in the t_target column order used by findTarget. Id uses
     * CategoryIdBinder, which writes display order. CategoryId and both timestamps have a null
     * binder, so any caller of getBinder must check for null.
     */
    private enum TargetColumn
    {
        Id(0, "id", ColumnType.INTEGER, new CategoryIdBinder()),
        SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
        CategoryId(2, "m_main_category_id", ColumnType.INTEGER, null),
        TargetYearMonth(3, "target_ym", ColumnType.TEXT, new YearMonthBinder()),
        TargetAmount(4, "target_amount", ColumnType.TEXT, new AmountBinder()),
        InTimeStamp(5, "intimestamp", ColumnType.TEXT, null),
        UpTimeStamp(6, "uptimestamp", ColumnType.TEXT, null);


        private final int index;
        private final String columnName;
        private final ColumnType type;
        private final ColumnBinder binder;

        TargetColumn(int index, String columnName, ColumnType type, ColumnBinder binder)
        {
            this.index = index;
            this.columnName = columnName;
            this.type = type;
            this.binder = binder;
        }

        public ColumnType getType()
        {
            return type;
        }

        public int getIndex()
        {
            return index;
        }

        public String getColumnName()
        {
            return columnName;
        }

        public ColumnBinder getBinder()
        {
            return binder;
        }
    }

    private static class CategoryIdBinder implements ColumnBinder
    {
        @Override
        public void bind(BudgetItem target, DbValue value)
        {
            target.setDisplayOrder(value.toInt());
        }
    }

    private static class SyncIdBinder implements ColumnBinder
    {

        @Override
        public void bind(BudgetItem target, DbValue value)
        {
            target.setColorIndex(value.toInt());
        }
    }

    private static class YearMonthBinder implements ColumnBinder
    {
        @Override
        public void bind(BudgetItem target, DbValue value)
        {
            target.setTitle(value.toText());
        }
    }

    private static class AmountBinder implements ColumnBinder
    {
        @Override
        public void bind(BudgetItem target, DbValue value)
        {
            target.setDate(value.toText());
        }
    }

    /**
     * Hands the caller's connection, the month, the table name and a query for one row by id to
     * SqliteTableDao. The id is bound to the single placeholder.
     */
    private static class TargetIdQuery extends SqliteTableDao
    {
        private static final String ID_QUERY_SQL = new StringBuilder()
            .append("SELECT")
            .append(" id, sync_id, target_ym")
            .append(" FROM t_target")
            .append(" WHERE id=?")
            .toString();

        TargetIdQuery(SqliteDatabaseWrapper database, String yearMonth)
        {
            super(database, yearMonth, "t_target", ID_QUERY_SQL);
        }
    }

    /**
     * Prepares the sorted list query only when the connection is open. readAll relies on
     * getStatement(0) holding that query.
     */
    private static class TargetListQuery extends StatementDao
    {
        /**
         * This ordering is what lets prepare detect older duplicates by comparing each row with
         * the one before it.
         */
        private static final String ORDER_QUERY_SQL =
            "SELECT" +
                " id,m_main_category_id,target_ym " +
                " FROM t_target" +
                " ORDER BY m_main_category_id,target_ym,uptimestamp DESC";

        TargetListQuery(SqliteDatabaseWrapper database)
        {
            super(database);
            if (CloseableUtils.isResourceOpen(database))
            {
                setStatements(database.newSelect(ORDER_QUERY_SQL));
            }
        }

        /**
         * Builds the query, reads every row, and closes the statement in finally even when reading
         * throws.
         */
        static List<BudgetItem> queryAll(SqliteDatabaseWrapper database)
        {
            TargetListQuery query = null;
            try
            {
                query = new TargetListQuery(database);
                return query.readAll();
            }
            finally
            {
                CloseableUtils.closeQuietly(query);
            }
        }

        /**
         * Only id, category and month are filled. The rest of each BudgetItem stays at its
         * defaults, apart from an empty HouseholdCategory that is attached to it. The cursor is
         * closed even on failure.
         */
        List<BudgetItem> readAll()
        {
            DbCursor cursor = null;
            try
            {
                cursor = getStatement(0).openCursor();
                List<BudgetItem> items = new ArrayList<>();
                while (cursor.moveToNext())
                {
                    BudgetItem target = new BudgetItem();
                    HouseholdCategory category = new HouseholdCategory();
                    target.setCategory(category);

                    target.setDisplayOrder(readInt(cursor, 0)); // id
                    target.setQuantity(readInt(cursor, 1)); // m_main_category_id
                    target.setTitle(readString(cursor, 2)); // target_ym

                    items.add(target);
                }
                return items;
            }
            finally
            {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }
}
