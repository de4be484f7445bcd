/*
 * Groups small data-access helpers for the t_household_specific table. Each helper wraps one or
 * two precompiled SQLite statements registered in its constructor and later fetched by position
 * with getStatement(0) or getStatement(1), so the order passed to setStatements fixes those
 * indices. Statements are compiled only when the database wrapper is open. The update and insert
 * helpers also require a table name, and they bind its getTableName() value into the uptimestamp
 * slot. Read methods map columns by index and close their cursors in finally blocks, while
 * SpecificListBase holds the shared row-to-RaldeVexDetail mapping for the list queries.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MainCategoryDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SubCategorySyncDao;

public class HouseholdSpecificDaos {

    /**
     * Finds one receipt's specific_division '3' rows and deletes them one at a time, returning
     * their sync_id values; statement 0 is the select and statement 1 is the delete.
     */
    static class ReceiptSpecificIdQuery extends StatementDao {
        private static final String DELETE_SQL = "DELETE FROM t_household_specific WHERE id=?";
        private static final String SELECT_IDS_SQL = "SELECT id, sync_id  FROM t_household_specific WHERE specific_division='3' AND t_receipt_id=?";

        ReceiptSpecificIdQuery(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(
                        db.newSelect(SELECT_IDS_SQL),
                        db.compileDelete(DELETE_SQL)
                );
            }
        }

        /**
         * Deletes each matching row while the select cursor is still open and collects its
         * sync_id. A receipt with no such rows gives an empty list. The method returns null as
         * soon as a delete affects anything other than exactly one row, and rows already deleted
         * by this call are not restored here. For three rows that all delete cleanly, the result
         * holds their three sync_ids in cursor order.
         */
        List<Integer> collectSyncIds(int receiptId) {
            DbCursor cursor = null;
            try {
                List<Integer> syncIds = new ArrayList<>();
                DatabaseStatement queryStatement = getStatement(0);
                DatabaseStatement deleteStatement = getStatement(1);
                queryStatement.bindWhereArgs(receiptId);
                cursor = queryStatement.openCursor();
                while (cursor.moveToNext()) {
                    // Column 0 is id and column 1 is sync_id, in the order of SELECT_IDS_SQL.
                    int specificId = readInt(cursor, 0);
                    int syncId = readInt(cursor, 1);
                    // 対象IDの行を削除
                    deleteStatement.bindWhereArgs(specificId);
                    // A sync_id is recorded only after its row is confirmed gone, so every
                    // returned id belongs to a deleted row.
                    if (deleteStatement.executeDelete() == 1) {
                        syncIds.add(syncId);
                    } else {
                        return null;
                    }
                }
                return syncIds;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Supplies a query of id, sync_id and a six-character year-month for a receipt's division '3'
     * rows. The year-month joins characters 1–4 and 6–7 of household_useymd, so "YYYY-MM-DD"
     * becomes "YYYYMM".
     */
    static class ReceiptSpecificSummaryQuery extends SqliteTableDao {
        private static final String SELECT_SQL = "SELECT id, sync_id, substr(household_useymd,1,4) || substr(household_useymd,6,2)  FROM t_household_specific WHERE specific_division='3' AND t_receipt_id=?";

        ReceiptSpecificSummaryQuery(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName, "t_household_specific", SELECT_SQL);
        }
    }

    /**
     * Marks one division '1' row as deleted: it copies useymd and usenm into the household
     * columns, resets the main category to '1' and sets delete_flag to '1'.
     */
    static class SoftDeleteSpecific extends StatementDao {
        private static final String SOFT_DELETE_SQL = "UPDATE t_household_specific" +
                "   SET household_useymd   = useymd," +
                "       household_usenm    = usenm," +
                "       m_main_category_id = '1'," +
                "       delete_flag        = '1'," +
                "       uptimestamp        = ?" +
                " WHERE specific_division = '1'" +
                " AND id = ?";

        public SoftDeleteSpecific(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName);
            // The update is compiled only when the database is open and a table name exists. The
            // isOpen override below reports false without a table name, so callers can check
            // before calling softDelete.
            if (CloseableUtils.isResourceOpen(db) && hasTableName()) {
                setStatements(db.compileUpdate(SOFT_DELETE_SQL));
            }
        }

        @Override
        public boolean isOpen() {
            return super.isOpen() && hasTableName();
        }

        /**
         * Binds getTableName() as the uptimestamp value and the given id as the WHERE argument.
         * The method returns true only when exactly one row changed, so a missing id, or a row
         * outside division '1', gives false.
         */
        public boolean softDelete(int specificId) {
            DatabaseStatement statement = getStatement(0);
            statement.bindValues(getTableName());
            statement.bindWhereArgs(specificId);
            return statement.executeUpdate() == 1;
        }
    }

    /**
     * Uses the same id, sync_id and "YYYYMM" projection as the receipt summary, but selects a
     * single row by id, whatever its division or delete_flag.
     */
    public static class SpecificSummaryById extends SqliteTableDao {
        private static final String SELECT_SQL = "select id, sync_id, substr(household_useymd,1,4) || substr(household_useymd,6,2)  from t_household_specific where id = ?";

        public SpecificSummaryById(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName, "t_household_specific", SELECT_SQL);
        }
    }

    /**
     * Changes only m_main_category_id and uptimestamp of one row, selected by id.
     */
    static class SpecificCategoryUpdate extends StatementDao {
        private static final String UPDATE_CATEGORY_SQL = "UPDATE t_household_specific" +
                "   SET m_main_category_id = ?, uptimestamp = ?" +
                " WHERE id = ?";

        public SpecificCategoryUpdate(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName);
            if (CloseableUtils.isResourceOpen(db) && hasTableName()) {
                setStatements(db.compileUpdate(UPDATE_CATEGORY_SQL));
            }
        }

        /**
         * Binds the category id and then getTableName() in SET order, with specificId as the WHERE
         * argument; returns true only when exactly one row was updated.
         */
        public boolean updateCategory(int specificId, int mainCategoryId) {
            DatabaseStatement statement = getStatement(0);
            statement.bindValues(mainCategoryId, getTableName());
            statement.bindWhereArgs(specificId);
            return statement.executeUpdate() == 1;
        }
    }

    static class SpecificNameUpdate extends StatementDao {
        private static final String UPDATE_NAME_SQL = "UPDATE t_household_specific" +
                "   SET meino = ?, uptimestamp = ?" +
                " WHERE id = ?";

        public SpecificNameUpdate(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName);
            if (CloseableUtils.isResourceOpen(db) && hasTableName()) {
                setStatements(db.compileUpdate(UPDATE_NAME_SQL));
            }
        }

        /**
         * Stores repeatId as decimal text in meino, so 7 is written as "7"; returns true only when
         * exactly one row matches the id.
         */
        public boolean updateName(int specificId, int repeatId) {
            DatabaseStatement statement = getStatement(0);
            statement.bindValues(String.valueOf(repeatId), getTableName());
            statement.bindWhereArgs(specificId);
            return statement.executeUpdate() == 1;
        }
    }

    /**
     * Rewrites ten columns of one row from a RaldeVexDetail in a single statement.
     */
    public static class SpecificFullUpdate extends StatementDao {
        private static final String UPDATE_ALL_SQL = "UPDATE t_household_specific" +
                "   SET t_receipt_id       = ?," +
                "       meino              = ?," +
                "       usegk              = ?," +
                "       household_useymd   = ?," +
                "       household_usenm    = ?," +
                "       household_paykbn   = ?," +
                "       delete_flag        = ?," +
                "       m_repeat_id        = ?," +                      // 繰返し指定ID
                "       m_main_category_id = ?," +                      // カテゴリID
                "       uptimestamp        = ?" +
                " WHERE id = ?";

        public SpecificFullUpdate(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName);
            if (db.isOpen() && hasTableName()) {
                setStatements(db.compileUpdate(UPDATE_ALL_SQL));
            }
        }

        /**
         * Values are bound in SET-list order: getSplitCountValue() goes to t_receipt_id,
         * getNumber() to meino, and so on down to getTableName() for uptimestamp. Reordering
         * either side shifts every column. The row is selected by getAmount(), the value readList
         * loads from column 0 (id), and the result is true only when exactly one row changed.
         */
        boolean update(RaldeVexDetail detail) {
            DatabaseStatement statement = getStatement(0);
            statement.bindValues(
                    detail.getSplitCountValue(),
                    detail.getNumber(),
                    detail.getAmountText(),
                    detail.getRawDate(),
                    detail.getRemark(),
                    detail.getPaymentMethod().getValue(),
                    detail.getStatus().getValue(),
                    detail.getDuplicateCount(),
                    detail.getCategory().getCategoryId(),
                    getTableName()
            );
            statement.bindWhereArgs(detail.getAmount());
            return statement.executeUpdate() == 1;
        }
    }

    /**
     * Inserts one full row built from a RaldeVexDetail. INSERT_SQL is package-visible and lists 23
     * columns, each paired by position with a placeholder.
     */
    static class SpecificInsert extends StatementDao {
        static final String INSERT_SQL = "INSERT INTO t_household_specific" +
                " ( sync_id, t_receipt_id, cardhash, uriseq, meino" +
                ", useymd, fmlkbn, usenm, paykbn, usegk" +
                ", tesgk, tseigk, yseizn, syoseikyu" +
                ", specific_division, household_useymd, household_usenm" +
                ", household_paykbn, delete_flag" +
                ", m_repeat_id, m_main_category_id" +
                ", intimestamp, uptimestamp" +
                " ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

        SpecificInsert(SqliteDatabaseWrapper db, String tableName) {
            super(db, tableName);
            if (db.isOpen() && hasTableName()) {
                setStatements(db.compileInsert(INSERT_SQL));
            }
        }

        /**
         * Reports open only when the insert statement was actually compiled, a table name exists
         * and the base is open, because the constructor skips compilation when either precondition
         * fails.
         */
        @Override
        public boolean isOpen() {
            return !CollectionUtils.isEmptyArray(getStatements())
                    && hasTableName()
                    && super.isOpen();
        }

        /**
         * Bound values follow the column list exactly: getKind() fills sync_id,
         * getSplitCountValue() fills t_receipt_id, and so on through getCategory().getCategoryId()
         * for m_main_category_id. Adding a column means adding a placeholder and a value at the
         * same position. Returns whatever executeInsert() yields.
         */
        long insert(RaldeVexDetail detail) {
            DatabaseStatement statement = getStatement(0);
            statement.bindValues(
                    detail.getKind(),
                    detail.getSplitCountValue(),
                    detail.getId(),
                    detail.getMemo(),
                    detail.getNumber(),
                    detail.getReceiptDate(),
                    detail.getMerchantName(),
                    detail.getTitle(),
                    detail.getTag(),
                    detail.getAmountText(),
                    detail.getAddress(),
                    detail.getPhone2(),
                    detail.getStoreName(),
                    detail.getSourceId(),
                    detail.getInputMethod().getValue(),
                    detail.getRawDate(),
                    detail.getRemark(),
                    detail.getPaymentMethod().getValue(),
                    detail.getStatus().getValue(),
                    detail.getDuplicateCount(),
                    detail.getCategory().getCategoryId(),
                    getTableName(),                 // intimestamp
                    getTableName()                  // uptimestamp
            );
            return statement.executeInsert();
        }
    }

    /**
     * Tells whether any row references a given m_repeat_id.
     */
    static class RepeatIdExistsQuery extends StatementDao {
        private static final String SELECT_BY_REPEAT_SQL = "SELECT id FROM t_household_specific WHERE m_repeat_id = ?";

        public RepeatIdExistsQuery(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(
                        db.newSelect(SELECT_BY_REPEAT_SQL)
                );
            }
        }

        /**
         * Only the first result matters: the method returns true when queryFirst yields a non-null
         * INTEGER id, so several rows sharing the repeat id still give a single true.
         */
        public boolean existsByRepeatId(int repeatId) {
            DatabaseStatement statement = getStatement(0);
            statement.bindWhereArgs(repeatId);
            return !statement.queryFirst(ColumnType.INTEGER).isNull();
        }
    }

    /**
     * Record-level DAO bound to t_household_specific, with no SQL of its own.
     */
    public static class SpecificTableDao extends SqliteRecordDao {
        public SpecificTableDao(SqliteDatabaseWrapper db) {
            super(db, "t_household_specific");
        }
    }

    /**
     * Loads one row's m_repeat_id, t_receipt_id and "YYYYMM" year_month, together with every
     * sub-category id linked to that row through t_sub_category.specific_id.
     */
    static class SpecificWithSubCategoriesQuery extends StatementDao {
        private static final String SELECT_DETAIL_SQL = "SELECT m_repeat_id," +
                "       t_receipt_id," +
                "       substr(household_useymd,1,4) || substr(household_useymd,6,2) AS year_month" +
                "  FROM t_household_specific" +
                " WHERE id = ?";
        private static final String SELECT_SUB_CATEGORY_SQL = "SELECT m_sub_category_id" +
                " FROM t_sub_category" +
                " WHERE specific_id = ?";

        public SpecificWithSubCategoriesQuery(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(
                        db.newSelect(SELECT_DETAIL_SQL),
                        db.newSelect(SELECT_SUB_CATEGORY_SQL)
                );
            }
        }

        /**
         * Both statements are bound to the same argument, used as the row id in the detail query
         * and as specific_id in the sub-category query. The sub-category cursor is opened only
         * after a detail row is found. A missing id therefore returns null without querying
         * t_sub_category, while a found row with no sub-categories returns a detail with an empty
         * list.
         */
        public SpecificDetail findDetail(final int amount) {
            DbCursor cursor = null;
            DbCursor subCategoryCursor = null;
            SpecificDetail detail = null;
            try {
                DatabaseStatement detailQuery = this.getStatement(0);
                detailQuery.bindWhereArgs(amount);
                DatabaseStatement subCategoryQuery = this.getStatement(1);
                subCategoryQuery.bindWhereArgs(amount);
                cursor = detailQuery.openCursor();
                // Only the first matching row is used.
                if (cursor.moveToNext()) {
                    detail = new SpecificDetail(
                            readInt(cursor, 0),
                            readInt(cursor, 1),
                            readString(cursor, 2));
                    subCategoryCursor = subCategoryQuery.openCursor();
                    while (subCategoryCursor.moveToNext()) {
                        Integer subCatId = readInt(subCategoryCursor, 0);
                        detail.getSubCategoryIds().add(subCatId);
                    }
                    return detail;
                }
                return null;
            } finally {
                // The sub-category cursor is closed before the main cursor. Either may still be
                // null here, for example when no row matched, and closeQuietly is handed it as is.
                CloseableUtils.closeQuietly(subCategoryCursor);
                CloseableUtils.closeQuietly(cursor);
            }
        }

        /**
         * Value holder filled by findDetail: the constructor sets the three scalar fields, and
         * findDetail then appends ids to the sub-category list.
         */
        static class SpecificDetail {
            private List<Integer> subCategoryIds = new ArrayList<>();
            private int repeatId = 0;
            private int receiptId = 0;
            private String yearMonth = null;

            SpecificDetail(int repeatId, int receiptId, String yearMonth) {
                this.repeatId = repeatId;
                this.receiptId = receiptId;
                this.yearMonth = yearMonth;
            }

            public int getReceiptId() {
                return receiptId;
            }

            public int getRepeatId() {
                return repeatId;
            }

            /**
             * Returns the live list, not a copy, which is how findDetail adds ids after
             * construction.
             */
            public List<Integer> getSubCategoryIds() {
                return subCategoryIds;
            }

            public String getYearMonth() {
                return yearMonth;
            }

        }
    }

    /**
     * Maps each row id of one receipt to its meino, read as an integer.
     */
    static class SpecificNameMapQuery extends StatementDao {
        private static final String SELECT_SQL = "SELECT id" +
                ", meino" +
                " FROM t_household_specific" +
                " WHERE t_receipt_id = ?" +
                " ORDER BY meino;";

        public SpecificNameMapQuery(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(db.newSelect(SELECT_SQL));
            }
        }

        /**
         * Builds a SparseIntArray keyed by row id with meino as the value, so a meino of "12" is
         * stored as 12. ORDER BY meino sorts the cursor rows, but SparseIntArray keeps its keys in
         * ascending id order. An empty result gives an empty array.
         */
        public SparseIntArray idToNameMap(int monthlyId) {
            DbCursor cursor = null;
            try {
                DatabaseStatement statement = getStatement(0);
                statement.bindWhereArgs(monthlyId);
                cursor = statement.openCursor();
                SparseIntArray items = new SparseIntArray();
                while (cursor.moveToNext()) {
                    int id = cursor.getTypedValue(0, ColumnType.INTEGER).toInt();
                    int name = cursor.getTypedValue(1, ColumnType.INTEGER).toInt();
                    items.put(id, name);
                }
                return items;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }

    }

    /**
     * Lists a receipt's division '3' rows ordered by meino. withAll attaches both the sub-category
     * query and the main-category finder; false maps only the table columns.
     */
    public static class ReceiptSpecificList extends SpecificListBase {
        private static final String SELECT_SQL = "SELECT * " +
                "FROM t_household_specific" +
                " WHERE t_receipt_id=? AND specific_division='3' ORDER BY meino"
                ;

        public ReceiptSpecificList(SqliteDatabaseWrapper db, boolean withAll) {
            super(SELECT_SQL, db);
            useSubCategoryTable(withAll);
            useRepeatTable(withAll);
        }

        /**
         * Binds the receipt id to the single placeholder and reads every row through the shared
         * mapping.
         */
        public List<RaldeVexDetail> findByReceipt(int receiptId) {
            bindArgs(receiptId);
            return readList();
        }
    }

    /**
     * Lists the rows of one year and month whose delete_flag is '0'. Only the main-category finder
     * is optional here, so these details never receive sub-category items.
     */
    public static class MonthSpecificList extends SpecificListBase {
        private static final String SELECT_SQL = "SELECT * FROM t_household_specific " +
                "WHERE household_useymd LIKE ? AND delete_flag = '0'";

        public MonthSpecificList(SqliteDatabaseWrapper db, boolean withAll) {
            super(SELECT_SQL, db);
            useRepeatTable(withAll);
        }

        /**
         * Builds the LIKE pattern with zero padding, so month 3 becomes "03", and appends "-%" so
         * any day matches. Locale.US keeps the formatted digits ASCII.
         */
        public List<RaldeVexDetail> findByYearMonth(int year, int month) {
            bindArgs(String.format(Locale.US, "%04d-%02d-%%", year, month));
            return readList();
        }

        /**
         * Expects the text as "YYYYMM": the first four characters become the year and the rest
         * becomes the month, so "YYYYMM" yields "YYYY-MM-%". The month part is used as given,
         * without padding, and text shorter than four characters makes substring throw.
         */
        public List<RaldeVexDetail> findByYearMonthText(String yearMonth) {
            bindArgs(String.format(Locale.US, "%s-%s-%%", yearMonth.substring(0, 4), yearMonth.substring(4)));
            return readList();
        }
    }

    /**
     * Shared base for list queries over t_household_specific. It holds one select compiled from
     * the subclass's SQL, a fixed column-to-field mapping, and two optional helper lookups that a
     * subclass enables with useSubCategoryTable and useRepeatTable.
     */
    public static abstract class SpecificListBase extends StatementDao {
        private SubCategorySyncDao.SpecificSubCategoryQuery subCategoryTable = null;
        private MainCategoryDao.MainCategoryFinder repeatTable = null;

        protected SpecificListBase(String sql, SqliteDatabaseWrapper db) {
            super(db);
            // Compiles the select only for a non-null, open wrapper.
            if (db != null && db.isOpen()) {
                setStatements(db.newSelect(sql));
            }
        }

        /**
         * Maps stored text to a RecordStatus by comparing it with each constant's getValue(). Text
         * that matches none, including a null column, falls back to DEFAULT. The two readers below
         * follow the same scheme, with CASH and MANUAL as their fallbacks.
         */
        private AppConstants.RecordStatus readKind(DbCursor cursor, int index) {
            String typeString = readString(cursor, index);
            for (AppConstants.RecordStatus value : AppConstants.RecordStatus.values()) {
                if (value.getValue().equals(typeString)) {
                    return value;
                }
            }
            return AppConstants.RecordStatus.DEFAULT;
        }

        private AppConstants.PaymentMethod readPaymentMethod(DbCursor cursor, int index) {
            String typeString = readString(cursor, index);
            for (AppConstants.PaymentMethod value : AppConstants.PaymentMethod.values()) {
                if (value.getValue().equals(typeString)) {
                    return value;
                }
            }
            return AppConstants.PaymentMethod.CASH;
        }

        private AppConstants.InputMethod readSourceType(DbCursor cursor, int index) {
            String typeString = readString(cursor, index);
            for (AppConstants.InputMethod value : AppConstants.InputMethod.values()) {
                if (value.getValue().equals(typeString)) {
                    return value;
                }
            }
            return AppConstants.InputMethod.MANUAL;
        }

        /**
         * Closes whichever helpers were created, then the base statement, so closing this DAO also
         * releases the helper lookups.
         */
        @Override
        public void close() {
            if (this.subCategoryTable != null) {
                this.subCategoryTable.close();
            }
            if (this.repeatTable != null) {
                this.repeatTable.close();
            }
            super.close();
        }

        /**
         * Reports open only when each attached helper and the base are open; a helper that was
         * never created does not count against it.
         */
        @Override
        public boolean isOpen() {
            return ((this.subCategoryTable == null) || this.subCategoryTable.isOpen())
                    && ((this.repeatTable == null) || this.repeatTable.isOpen())
                    && super.isOpen();
        }

        protected void bindArgs(Object... args) {
            getStatement(0).bindWhereArgs(args);
        }

        /**
         * Maps every row of the bound select by column position, which relies on SELECT *
         * returning the t_household_specific columns in table order. Adding or moving a column
         * shifts every index below. The cursor is closed in finally even if mapping throws, and an
         * empty result gives an empty list.
         */
        protected List<RaldeVexDetail> readList() {
            DbCursor cursor = null;
            try {
                cursor = getStatement(0).openCursor();
                List<RaldeVexDetail> items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    RaldeVexDetail detail = new RaldeVexDetail();
                    detail.setAmount(readInt(cursor, 0));
                    detail.setKind(readInt(cursor, 1));
                    detail.setSplitCount(readInt(cursor, 2));
                    detail.setId(readString(cursor, 3));
                    detail.setMemo(readString(cursor, 4));
                    detail.setNumber(readString(cursor, 5));
                    detail.setReceiptDate(readString(cursor, 6));
                    detail.setMerchantName(readString(cursor, 7));
                    detail.setTitle(readString(cursor, 8));
                    detail.setTag(readString(cursor, 9));
                    detail.setAmountText(readString(cursor, 10));
                    detail.setAddress(readString(cursor, 11));
                    detail.setPhone(readString(cursor, 12));
                    detail.setStoreName(readString(cursor, 13));
                    detail.setSourceId(readString(cursor, 14));
                    detail.setInputMethod(readSourceType(cursor, 15));
                    detail.setRawDate(readString(cursor, 16));
                    detail.setRemark(readString(cursor, 17));
                    detail.setPaymentMethod(readPaymentMethod(cursor, 18));
                    detail.setStatus(readKind(cursor, 19));
                    detail.setSplitCountRaw(readInt(cursor, 20));
                    // The category id is kept in a local and used only for the finder lookup, so
                    // without the finder no category is set on the detail.
                    int categoryId = readInt(cursor, 21);
                    detail.setGroupCode(readString(cursor, 22));
                    detail.setImageKey(readString(cursor, 23));
                    // A detail is flagged as having children exactly when getSplitCountValue() is
                    // zero.
                    detail.setHasChildren(detail.getSplitCountValue() == 0);
                    // The helpers are read into locals once per row. Sub-category items are looked
                    // up by getAmount(), which was loaded from column 0 above.
                    SubCategorySyncDao.SpecificSubCategoryQuery subCatTable = this.subCategoryTable;
                    if (subCatTable != null) {
                        detail.setItems(subCatTable.selectBySpecificId(detail.getAmount()));
                    }
                    MainCategoryDao.MainCategoryFinder repeatTable = this.repeatTable;
                    if (repeatTable != null) {
                        detail.setCategory(repeatTable.findById(categoryId));
                    }
                    items.add(detail);
                }
                return items;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Creates a MainCategoryFinder on the same database when true and drops the reference when
         * false. It must be set before readList for rows to get their category.
         */
        protected void useRepeatTable(boolean withAll) {
            this.repeatTable = withAll
                    ? new MainCategoryDao.MainCategoryFinder(getDatabase())
                    : null;

        }

        /**
         * Same switch for the sub-category query; in this file, only ReceiptSpecificList turns it
         * on.
         */
        protected void useSubCategoryTable(boolean withAll) {
            this.subCategoryTable = withAll
                    ? new SubCategorySyncDao.SpecificSubCategoryQuery(getDatabase())
                    : null;
        }

    }
}
