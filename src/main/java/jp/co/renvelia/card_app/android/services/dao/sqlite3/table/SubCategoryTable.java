/*
 * Data access for the t_sub_category table, where each row links a household specific row to a sub
 * category master id. Inserts write one row per tag with sync_id 0 and equal insert and update
 * timestamps. Reads map cursor columns onto SubCategoryRecord through the SubCategoryColumn enum
 * and its per-column binders. The prepare step loads every row sorted by pair, newest first,
 * collects repeated pairs and rows whose specific or master id fails an existence check, and
 * passes those ids to a by-id query. Query objects created inside this class's methods are closed
 * in finally blocks, so a thrown error does not skip closing them.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.NumberUtils;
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
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;
import subcategory.SubCategoryModel;
import dto.SubCategoryRecord;

/**
 * Instances are bound to an AppContext at construction, while every table method takes the
 * database wrapper as a parameter instead of holding one.
 */
public class SubCategoryTable extends RaldeVexDao {
    private static final String logTag = "p0";

    /**
     * Constructor
     * @param context Application context
     */
    SubCategoryTable(AppContext context) {
        setContext(context);
    }

    /**
     * Finds rows for one specific id and one master id together, with year_month taken from the
     * left-joined household specific row.
     */
    private static class SubCategoryBySpecificAndTagQuery extends SqliteTableDao {

        /**
         * year_month joins characters 1-4 and 6-7 of household_useymd, so a value shaped
         * YYYY-MM-DD becomes YYYYMM; when the left join finds no specific row the concatenation is
         * NULL.
         */
        private static final String sql = "SELECT t.id, t.sync_id,       " +
                "substr(household_useymd,1,4) || substr(household_useymd,6,2) AS year_month  " +
                "FROM t_sub_category t       LEFT OUTER JOIN t_household_specific h ON t.specific_id = h.id       " +
                "LEFT OUTER JOIN m_sub_category m ON t.m_sub_category_id = m.id " +
                "WHERE t.specific_id = ? AND t.m_sub_category_id = ?";

        SubCategoryBySpecificAndTagQuery(SqliteDatabaseWrapper database, String tableName) {
            super(database, tableName,"t_sub_category", sql);
        }

        /**
         * The specific id and tag id go to the two placeholders in that order through the
         * inherited checkUnique; allTagsMatch treats false as a mismatch.
         */
        public boolean matches(int specificId, int tagId) {
            return super.checkUnique(specificId, tagId);
        }
    }

    static class SpecificIdUpdater extends StatementDao {

        private static final String sql = "UPDATE t_sub_category   SET specific_id=?,       " +
                "uptimestamp=? WHERE specific_id=?";

        SpecificIdUpdater(SqliteDatabaseWrapper database, String tableName) {
            super(database, tableName);
            // The update is compiled only when the database is open and a table name is set;
            // otherwise no statement is stored and isOpen reports false.
            if (database.isOpen() && hasTableName()) {
                setStatements(database.compileUpdate(sql));
            }
        }

        @Override
        public boolean isOpen() {
            // Open only when a statement was compiled, a table name is present and the base class
            // also reports open.
            return !CollectionUtils.isEmptyArray(getStatements()) && hasTableName() && super.isOpen();
        }

        public int updateSpecificId(int specificId, int oldSpecificId) {
            // Uses the single statement from the constructor, which stores none when the database
            // was closed; isOpen reports that case.
            DatabaseStatement statement = getStatement(0);
            statement.bindWhereArgs(specificId, getTableName(), oldSpecificId);
            return statement.executeUpdate();
        }
    }

    /**
     * Looks up one row by id with the same year_month projection; prepare passes each invalid id
     * to it.
     */
    private static class SubCategoryByIdQuery extends SqliteTableDao {

        private static final String sql = "SELECT c.id, c.sync_id,       " +
                "substr(household_useymd,1,4) || substr(household_useymd,6,2) AS year_month  " +
                "FROM t_sub_category c " +
                "LEFT OUTER JOIN t_household_specific h ON c.specific_id = h.id " +
                "WHERE c.id = ?";

        SubCategoryByIdQuery(SqliteDatabaseWrapper database, String tableName) {
            super(database, tableName, "t_sub_category", sql);
        }
    }

    /**
     * fillRow reads each column at its index, so the indexes must match the column order of any
     * cursor passed to it, such as the four-column select in SubCategoriesByMasterIdQuery or
     * SELECT * in selectByTagMasterId.
     */
    enum SubCategoryColumn {
        Id(0, "id", ColumnType.INTEGER, new IdBinder()),
        SyncId(1, "sync_id", ColumnType.INTEGER, new SyncIdBinder()),
        SpecificId(2, "specific_id", ColumnType.INTEGER, new SpecificIdBinder()),
        /**
         * m_sub_category_id is read as TEXT, so the master id travels as a string; callers format
         * it with String.valueOf or parse it back to an int.
         */
        TagMasterId(3, "m_sub_category_id", ColumnType.TEXT ,new TagMasterIdBinder()),
        /**
         * The two timestamp columns have no binder, so fillRow never reads them.
         */
        InTimeStamp(4, "intimestamp", ColumnType.TEXT ,null),
        UpTimeStamp(5, "uptimestamp", ColumnType.TEXT ,null);

        private final int index;
        private final String columnName;
        private final ColumnType type;
        private final RowFieldBinder binder;

        SubCategoryColumn(int index, String name, ColumnType type, RowFieldBinder binder) {
            this.index = index;
            this.columnName = name;
            this.type = type;
            this.binder = binder;
        }

        public String getName() {
            return columnName;
        }

        public String getQualifiedName() {
            return "t_sub_category." + getName();
        }

        public int getIndex() {
            return index;
        }

        public ColumnType getType() {
            return type;
        }

        public RowFieldBinder getBinder() {
            return binder;
        }
    }

    private static class IdBinder implements RowFieldBinder {
        @Override
        public void bind(SubCategoryRecord record, DbValue value) {
            record.setId(value.toInt());
        }
    }

    private static class SyncIdBinder implements RowFieldBinder {
        @Override
        public void bind(SubCategoryRecord record, DbValue value) {
            record.setSyncId(value.toInt());
        }
    }

    private static class SpecificIdBinder implements RowFieldBinder {
        @Override
        public void bind(SubCategoryRecord record, DbValue value) {
            record.setSpecificId(value.toInt());
        }
    }

    private static class TagMasterIdBinder implements RowFieldBinder {
        @Override
        public void bind(SubCategoryRecord record, DbValue value) {
            record.setTagMasterId(value.toText());
        }
    }

    /**
     * Each binder copies one non-null cursor value into the matching record field; fillRow filters
     * out nulls before calling it.
     */
    interface RowFieldBinder {
        void bind(SubCategoryRecord record, DbValue value);
    }

    // Query subcategory by specific ID
    public static class SubCategoryBySpecificQuery extends SqliteTableDao {
        private static final String sql = "SELECT c.id, c.sync_id,       " +
                "substr(household_useymd,1,4) || substr(household_useymd,6,2) AS year_month  " +
                "FROM t_sub_category c LEFT OUTER JOIN t_household_specific h ON c.specific_id = h.id WHERE specific_id = ?";

        public SubCategoryBySpecificQuery(SqliteDatabaseWrapper database, String tableName) {
            super(database, tableName, "t_sub_category", sql);
        }
    }

    static class SubCategoriesByMasterIdQuery extends StatementDao {

        /**
         * The inner join drops rows whose master row is missing; the four selected columns sit at
         * indexes 0-3, matching the enum entries that carry binders.
         */
        private static final String sql = "SELECT t.id, t.sync_id, t.specific_id, t.m_sub_category_id  " +
                "FROM t_sub_category t JOIN m_sub_category m ON t.m_sub_category_id = m.id WHERE m.id=?";

        SubCategoriesByMasterIdQuery(SqliteDatabaseWrapper database) {
            super(database);
            if (database.isOpen()) {
                setStatements(database.newSelect(sql));
            }
        }

        /**
         * Returns every matching row, or an empty list when none match; the cursor is closed in
         * finally even if binding or reading throws.
         */
        List<SubCategoryRecord> queryByMasterId(int masterId) {
            DbCursor cursor = null;
            try {
                DatabaseStatement statement = getStatement(0);
                statement.bindWhereArgs(masterId);
                cursor = statement.openCursor();
                List<SubCategoryRecord> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SubCategoryRecord record = new SubCategoryRecord();
                    fillRow(cursor, record);
                    result.add(record);
                }
                return result;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Reports whether any row references a given master id.
     */
    public static class TagMasterExistsQuery extends StatementDao {

        private static final String sql = "SELECT id FROM t_sub_category WHERE m_sub_category_id = ?";

        public TagMasterExistsQuery(SqliteDatabaseWrapper database) {
            super(database);
            if (CloseableUtils.isResourceOpen(database)) {
                setStatements(database.newSelect(sql));
            }
        }

        public boolean exists(int masterId) {
            DatabaseStatement statement = getStatement(0);
            statement.bindWhereArgs(masterId);
            DbValue result = statement.queryFirst(ColumnType.INTEGER);
            // Only the first value is read, so one match or many both give true, and a NULL first
            // value gives false.
            return !result.isNull();
        }
    }

    @Override
    public void prepare(SqliteDatabaseWrapper database, String timestamp) {
        List<SubCategoryRecord> records;
        SubCategorySyncDao.MasterIdExistsQuery categorySyncDao = null;
        List<Integer> invalidIds;
        SubCategoryByIdQuery byIdQuery = null;

        // Get all records to check for duplicates
        records = AllSubCategoriesQuery.fetchAll(database);
        if (records.isEmpty()) {
            return;
        }

        invalidIds = new ArrayList<>();
        HouseholdSpecificDaos.SpecificTableDao specificDao = null;
        try {
            specificDao = new HouseholdSpecificDaos.SpecificTableDao(database);
            categorySyncDao = new SubCategorySyncDao.MasterIdExistsQuery(database);
            // Starting the pair at 0/0 means a first row whose specific id and parsed master id
            // are both 0 is treated as a duplicate.
            int previousSpecificId = 0;
            int previousTagId = 0;
            // Records are sorted, so duplicates follow the newest entry of their pair
            for (SubCategoryRecord record : records) {
                int specificId = record.getSpecificId();
                // The text master id is parsed with 0 as the default, so an unparseable value is
                // checked as 0.
                int masterId = NumberUtils.parseIntOrDefault(record.getTagMasterId(), 0);

                // Sorted rows (5,"3"), (5,"3"), (5,"4"): the first is kept and remembered, the
                // second repeats the remembered pair and is marked invalid, the third differs and
                // goes on to the existence checks.
                if (specificId == previousSpecificId && masterId == previousTagId) {
                    invalidIds.add(record.getId());
                    continue;
                }

                // The master id check runs only when the specific row exists, because || stops at
                // the first true operand.
                if (!specificDao.exists(specificId) || !categorySyncDao.exists(masterId)) {
                    invalidIds.add(record.getId());
                    continue;
                }

                // Only a row that passed both checks becomes the comparison pair, so after an
                // invalid row the last valid pair is still remembered and a repeat of the invalid
                // pair is checked again on its own.
                previousSpecificId = specificId;
                previousTagId = masterId;
            }
        } finally {
            // Either dao may still be null here if construction threw before it was assigned.
            CloseableUtils.closeQuietly(categorySyncDao);
            CloseableUtils.closeQuietly(specificDao);
        }

        if (invalidIds.isEmpty()) {
            return;
        }

        try {
            LogFacade.infoTagged(logTag, "Invalid records are found. They are deleted.");
            byIdQuery = new SubCategoryByIdQuery(database, timestamp);
            // Each invalid id is passed once, in the sorted order it was collected.
            for (Integer id : invalidIds) {
                byIdQuery.exists(id);
            }
        } finally {
            CloseableUtils.closeQuietly(byIdQuery);
        }
    }

    /**
     * Check if all tag entries match.
     *
     * @param specificId HHA specific id that points specific table
     * @param tags Tags to be compared
     * @param manager SQLite database manager
     * @return true if all tags match
     */
    boolean allTagsMatch(int specificId, List<SubCategoryModel> tags, SqliteDatabaseWrapper manager) {
        SubCategoryBySpecificAndTagQuery query = null;
        try {
            String timestamp = DateUtil.formatNowCompact();
            query = new SubCategoryBySpecificAndTagQuery(manager, timestamp);
            // Stops at the first tag that fails to match; an empty tag list returns true without
            // running any check.
            for (SubCategoryModel tag : tags) {
                if (!query.matches(specificId, tag.getId())) {
                    return false;
                }
            }
        } finally {
            CloseableUtils.closeQuietly(query);
        }

        return true;
    }

    /**
     * Insert sub category to specific table
     *
     * @param record DTO record for sub category
     * @param database SQLite database manager
     * @return inserted rowID
     */
    public long insertSubCategory(SubCategoryRecord record, SqliteDatabaseWrapper database) {
        // One timestamp feeds both intimestamp and uptimestamp, so a new row starts with the two
        // equal.
        String nowTime = DateUtil.formatNowCompact();
        BindValues bindValue = new BindValues();

        // New rows always start with sync_id 0; id is not bound, so the database assigns it.
        bindValue.putObject(SubCategoryColumn.SyncId.getName(), 0);
        bindValue.putObject(SubCategoryColumn.SpecificId.getName(), record.getSpecificId());
        bindValue.putObject(SubCategoryColumn.TagMasterId.getName(), record.getTagMasterId());
        bindValue.putObject(SubCategoryColumn.InTimeStamp.getName(), nowTime);
        bindValue.putObject(SubCategoryColumn.UpTimeStamp.getName(), nowTime);

        long ret = database.insertMap("t_sub_category", bindValue);
        // A positive row id is copied to the record only when below Integer.MAX_VALUE, e.g. 42
        // sets id 42 and returns 42; Integer.MAX_VALUE or more returns -1 without touching the
        // record, and zero or negative results pass through unchanged.
        if (0 < ret) {
            if (ret < Integer.MAX_VALUE) {
                record.setId((int) ret);
            } else {
                ret = -1L;
                LogFacade.warnTagged(logTag, "rowID over");
            }
        }

        return ret;
    }

    /**
     * Insert all tags related to specific id.
     *
     * @param specificId HHA specific id that points specific table
     * @param tags HHA tag list particular to registered specific subject
     * @param database SQLite database manager
     * @return true if insert succeeded
     */
    boolean insertAll(int specificId, List<SubCategoryModel> tags, SqliteDatabaseWrapper database) {
        // Each tag becomes one row with its numeric id stored as text; the loop returns false at
        // the first insert returning 0 or less, leaving rows already inserted in place, and an
        // empty list returns true.
        for (SubCategoryModel tag : tags) {
            SubCategoryRecord record = new SubCategoryRecord();
            record.setSpecificId(specificId);
            record.setTagMasterId(String.valueOf(tag.getId()));

            long resultInsert = insertSubCategory(record, database);

            if (resultInsert <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Select the list that has uncategorized tag ID
     *
     * @param uncategorizedTagId Uncategorized tag ID
     * @param manager SQLite database manager
     * @return Uncategorized tag ID list
     */
    List<SubCategoryRecord> selectByTagMasterId(int uncategorizedTagId, SqliteDatabaseWrapper manager) {
        DbCursor rs = null;
        List<SubCategoryRecord> recordList = null;

        try {
            // The id is bound as a TextValue to match the TEXT type of m_sub_category_id.
            DbValue[] args = {new TextValue(String.valueOf(uncategorizedTagId))};
            // SELECT * columns are read by position in fillRow, so the table's column order must
            // line up with the enum indexes.
            rs = manager.queryOrdered(
                    "t_sub_category",
                    new String[]{"*"},
                    SubCategoryColumn.TagMasterId.getName() + " = ?",
                    args,
                    null
            );
            recordList = new ArrayList<>();
            while (rs.moveToNext()) {
                SubCategoryRecord record = new SubCategoryRecord();
                fillRow(rs, record);
                recordList.add(record);
            }
        } catch (Exception e) {
            LogFacade.warnThrowable(logTag, e);
            return null;
        } finally {
            CloseableUtils.closeQuietly(rs);
        }
        return recordList;
    }

    /**
     * Fields whose column has no binder or holds NULL keep the record's existing values.
     */
    private static void fillRow(DbCursor rs, SubCategoryRecord record) {
        for (SubCategoryColumn col : SubCategoryColumn.values()) {
            RowFieldBinder binder = col.getBinder();
            if (null != binder) {
                DbValue value = rs.getTypedValue(col.getIndex(), col.getType());
                if (!value.isNull()) {
                    binder.bind(record, value);
                }
            }
        }
    }

    /**
     * Query all sub categories ordered by specific_id, tag_master_id, uptimestamp
     * Used for duplicate checking in prepare()
     */
    private static class AllSubCategoriesQuery extends StatementDao {
        /**
         * Sorting by the pair and then uptimestamp descending places every repeat of a pair
         * directly after its newest row, which is the one prepare keeps.
         */
        private static final String sql = "SELECT id,specific_id,m_sub_category_id" +
                " FROM t_sub_category" +
                " ORDER BY specific_id,m_sub_category_id,uptimestamp DESC";

        /**
         * Private; fetchAll creates, runs and closes the query in one call.
         */
        private AllSubCategoriesQuery(SqliteDatabaseWrapper database) {
            super(database);
            if (CloseableUtils.isResourceOpen(database)) {
                setStatements(database.newSelect(sql));
            }
        }

        private List<SubCategoryRecord> queryAll() {
            DbCursor cursor = null;
            try {
                cursor = getStatement(0).openCursor();
                List<SubCategoryRecord> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    SubCategoryRecord record = new SubCategoryRecord();
                    // Reads by position in the select list: 0 id, 1 specific_id, 2
                    // m_sub_category_id; sync_id is left unset.
                    record.setId(readInt(cursor, 0));
                    record.setSpecificId(readInt(cursor, 1));
                    record.setTagMasterId(readString(cursor, 2));
                    result.add(record);
                }
                return result;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }

        /**
         * Returns every row as id, specific id and master id, with the query closed in finally
         * even if reading throws.
         */
        static List<SubCategoryRecord> fetchAll(SqliteDatabaseWrapper database) {
            AllSubCategoriesQuery query = null;
            try {
                query = new AllSubCategoriesQuery(database);
                return query.queryAll();
            } finally {
                CloseableUtils.closeQuietly(query);
            }
        }
    }
}
