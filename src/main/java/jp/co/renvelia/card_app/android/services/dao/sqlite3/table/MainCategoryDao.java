/*
 * Reads and writes rows of the m_main_category table as HouseholdCategory objects. findAll,
 * isDefaultCategory, insert and update each open a database through the inherited openDatabase,
 * run one statement and close it in a finally block. queryAll and MainCategoryFinder work on a
 * wrapper the caller already holds. bindRow maps rows by walking the MainCategoryColumn enum and
 * handing each non-null value to that column's ColumnBinder, while findById maps fixed positions
 * by hand. Most failures are logged and turned into null or false, but findById lets exceptions
 * reach its caller.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

public class MainCategoryDao extends RaldeVexDao {
    private static final String TAG = "g";

    /**
     * Copies one column value into one field of a category; each enum constant carries its own
     * implementation.
     */
    interface ColumnBinder {
        void bind(HouseholdCategory response, DbValue fragment);
    }

    /**
     * bindRow reads each value at columnIndex with columnType, so the indices 0 to 6 must match
     * the order of the table's columns as SELECT * returns them.
     */
    private enum MainCategoryColumn {
        Id(0, "id", ColumnType.INTEGER, new IdBinder()),
        /**
         * sync_id is read into and written from the category's sort order, both here and in
         * findById.
         */
        SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
        CategoryName(2, "categorynm", ColumnType.TEXT, new CategoryNameBinder()),
        IconPath(3, "iconpath", ColumnType.TEXT, new IconPathBinder()),
        DefaultFlag(4, "defaultflg", ColumnType.TEXT, new DefaultFlagBinder()),
        /**
         * The binders copy both timestamp columns into the category's description and tag fields.
         */
        InTimeStamp(5, "intimestamp", ColumnType.TEXT, new InTimeStampBinder()),
        UpTimeStamp(6, "uptimestamp", ColumnType.TEXT, new UpTimeStampBinder());

        private final int columnIndex;
        private final String columnName;
        private final ColumnType columnType;
        private final ColumnBinder binder;

        MainCategoryColumn(int columnIndex, String columnName, ColumnType columnType, ColumnBinder binder) {
            this.columnIndex = columnIndex;
            this.columnName = columnName;
            this.columnType = columnType;
            this.binder = binder;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getColumnIndex() {
            return columnIndex;
        }

        public ColumnType getColumnType() {
            return columnType;
        }

        public ColumnBinder getBinder() {
            return binder;
        }
    }

    public MainCategoryDao(AppContext context) {
        this.setContext(context);
    }

    /**
     * Returns null rather than an empty list when the database cannot be opened or any step
     * throws. An empty table yields an empty list, so callers can tell the two cases apart.
     */
    public List<HouseholdCategory> findAll() {
        String sqlStr = "SELECT * FROM m_main_category ORDER BY id ASC";
        DbCursor cursor = null;
        SqliteDatabaseWrapper db = null;
        try {
            db = this.openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }

            cursor = db.queryRaw(sqlStr);

            List<HouseholdCategory> results = new ArrayList<>();
            while (cursor.moveToNext()) {
                HouseholdCategory buf = new HouseholdCategory();
                this.bindRow(cursor, buf);
                results.add(buf);
            }
            return results;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "ex");
            return null;
        } finally {
            // The cursor is closed before the database it was read from.
            CloseableUtils.closeQuietly(cursor);
            this.closeIfOpen(db);
        }
    }

    /**
     * Returns false both for a non-default category and for any failure, so callers cannot
     * separate the two. It reads the id through getCategoryIdValue and leaves the lookup to the
     * DefaultCategoryQuery base class.
     */
    public boolean isDefaultCategory(HouseholdCategory category) {
        SqliteDatabaseWrapper db = null;
        try {
            db = this.openDatabase();
            // Only a null wrapper is rejected here, whereas the other methods test isResourceOpen.
            if (db == null) {
                return false;
            }

            String sysTimeStamp = DateUtil.formatNowCompact();
            DefaultCategoryQuery finder = new DefaultCategoryQuery(db, sysTimeStamp);
            return finder.exists(category.getCategoryIdValue());
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
            return false;
        } finally {
            this.closeIfOpen(db);
        }
    }

    /**
     * Uses the caller's wrapper and never opens or closes it. Only the cursor is released here, so
     * the caller owns the connection's lifetime. A null wrapper throws inside the try and comes
     * back as null.
     */
    public List<HouseholdCategory> queryAll(SqliteDatabaseWrapper wrapper) {
        DbCursor cursor = null;
        try {
            cursor = wrapper.queryOrdered(
                    "m_main_category",
                    new String[]{"*"},
                    null,
                    null,
                    MainCategoryColumn.Id.getColumnName() + " ASC ");

            List<HouseholdCategory> results = new ArrayList<>();
            while (cursor.moveToNext()) {
                HouseholdCategory buf = new HouseholdCategory();
                this.bindRow(cursor, buf);
                results.add(buf);
            }
            return results;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "ex");
            return null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
    }

    /**
     * id is not supplied, so the stored row gets whatever id the database assigns. Returns false
     * if the database is not open, if insertMap reports -1, or if anything throws.
     */
    public boolean insert(HouseholdCategory category) {
        SqliteDatabaseWrapper db = null;
        try {
            db = this.openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }

            String sysTimeStamp = DateUtil.formatNowCompact();
            BindValues values = new BindValues();
            values.putObject(MainCategoryColumn.SyncId.getColumnName(), category.getSortOrder());
            values.putObject(MainCategoryColumn.CategoryName.getColumnName(), category.getDisplayName());
            values.putObject(MainCategoryColumn.IconPath.getColumnName(), category.getIconName());
            values.putObject(MainCategoryColumn.DefaultFlag.getColumnName(), category.getVisibleCode());
            // Creation and update stamps share one captured time, so a new row starts with equal
            // intimestamp and uptimestamp.
            values.putObject(MainCategoryColumn.InTimeStamp.getColumnName(), sysTimeStamp);
            values.putObject(MainCategoryColumn.UpTimeStamp.getColumnName(), sysTimeStamp);

            long newId = db.insertMap("m_main_category", values);
            return newId != -1L;
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
            return false;
        } finally {
            this.closeIfOpen(db);
        }
    }

    /**
     * Matches the row by id and writes the same fields as insert except intimestamp, which keeps
     * its original value while uptimestamp is refreshed.
     */
    public boolean update(HouseholdCategory category) {
        SqliteDatabaseWrapper db = null;
        try {
            db = this.openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }

            String sysTimeStamp = DateUtil.formatNowCompact();
            BindValues values = new BindValues();
            values.putObject(MainCategoryColumn.SyncId.getColumnName(), category.getSortOrder());
            values.putObject(MainCategoryColumn.CategoryName.getColumnName(), category.getDisplayName());
            values.putObject(MainCategoryColumn.IconPath.getColumnName(), category.getIconName());
            values.putObject(MainCategoryColumn.DefaultFlag.getColumnName(), category.getVisibleCode());
            values.putObject(MainCategoryColumn.UpTimeStamp.getColumnName(), sysTimeStamp);

            int updated = db.updateMap(
                    "m_main_category", values,
                    MainCategoryColumn.Id.getColumnName() + "=?",
                    new DbValue[]{new LongValue(category.getCategoryIdValue())});
            // Succeeds only when exactly one row changed. An id with no row gives 0 and so false.
            return updated == 1;
        } catch (Exception ex) {
            LogFacade.errorThrowable(TAG, ex);
            return false;
        } finally {
            this.closeIfOpen(db);
        }
    }

    // Copies every non-null column of the current row into the category via its binder.
    private void bindRow(DbCursor cursor, HouseholdCategory dto) {
        // Walks the columns in declaration order. Every constant here has a binder, so the null
        // check skips nothing in this enum.
        for (MainCategoryColumn col : MainCategoryColumn.values()) {
            ColumnBinder binder = col.getBinder();
            if (binder == null) {
                continue;
            }

            DbValue fragment = cursor.getTypedValue(col.getColumnIndex(), col.getColumnType());
            // A NULL column leaves the field at whatever value a freshly constructed
            // HouseholdCategory holds.
            if (fragment.isNull()) {
                continue;
            }

            binder.bind(dto, fragment);
        }
    }

    /**
     * A non-static inner class that passes the table name, its select and where SQL, and the
     * caller's timestamp to the SqliteTableDao base.
     */
    private class DefaultCategoryQuery extends SqliteTableDao {
        /**
         * Matches a row only when its id equals the bound value and its defaultflg text is exactly
         * '0'.
         */
        private static final String WHERE_SQL = "defaultflg='0' AND id=?";
        private static final String SELECT_SQL = "SELECT id, sync_id, '' FROM m_main_category WHERE id=?";

        DefaultCategoryQuery(SqliteDatabaseWrapper db, String sysDatetime) {
            super(db, sysDatetime, "m_main_category", SELECT_SQL, WHERE_SQL);
        }
    }

    /**
     * Ties the SqliteRecordDao base to this table and adds no behaviour of its own.
     */
    static class MainCategoryStatement extends SqliteRecordDao {
        MainCategoryStatement(SqliteDatabaseWrapper db) {
            super(db, "m_main_category");
        }
    }

    /**
     * Prepares a single select-by-id statement once, so findById can be called repeatedly on the
     * same open wrapper. When the wrapper is not open at construction, no statement is registered.
     */
    public static class MainCategoryFinder extends StatementDao {
        private static final String SELECT_BY_ID_SQL = "SELECT * FROM m_main_category WHERE id = ?";

        public MainCategoryFinder(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                this.setStatements(db.newSelect(SELECT_BY_ID_SQL));
            }
        }

        /**
         * Returns null when no row has the id, and reads only the first matching row. Exceptions
         * are not caught here, so they reach the caller. Only the cursor is closed; the prepared
         * statement stays with the StatementDao base for reuse.
         */
        public HouseholdCategory findById(int identifier) {
            DbCursor cursor = null;
            try {
                DatabaseStatement stmt = this.getStatement(0);
                stmt.bindWhereArgs(identifier);
                cursor = stmt.openCursor();
                if (cursor.moveToNext()) {
                    HouseholdCategory result = new HouseholdCategory();
                    // Reads positions 0 to 4 directly instead of using bindRow, so the two
                    // timestamp columns are not copied into description or tag.
                    result.setCategoryId(readInt(cursor, 0));
                    result.setSortOrder(readInt(cursor, 1));
                    result.setDisplayName(readString(cursor, 2));
                    result.setIconName(readString(cursor, 3));
                    result.setVisibleFromCode(readString(cursor, 4));
                    return result;
                }
                return null;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Stores the update timestamp text in the category's tag field.
     */
    private static class UpTimeStampBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            response.setTag(fragment.toText());
        }
    }

    /**
     * Stores the creation timestamp text in the category's description field.
     */
    private static class InTimeStampBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            response.setDescription(fragment.toText());
        }
    }

    /**
     * The flag is kept as text and converted by setVisibleFromCode; insert and update write it
     * back through getVisibleCode.
     */
    private static class DefaultFlagBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            response.setVisibleFromCode(fragment.toText());
        }
    }

    private static class IconPathBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            response.setIconName(fragment.toText());
        }
    }

    private static class CategoryNameBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            response.setDisplayName(fragment.toText());
        }
    }

    private static class SyncIdBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            // sync_id is an INTEGER column, read with toInt into the sort order that insert and
            // update write back to the same column.
            response.setSortOrder(fragment.toInt());
        }
    }

    private static class IdBinder implements ColumnBinder {
        @Override
        public void bind(HouseholdCategory response, DbValue fragment) {
            // The id is read as an int, while update binds getCategoryIdValue as a LongValue when
            // matching the row.
            response.setCategoryId(fragment.toInt());
        }
    }
}
