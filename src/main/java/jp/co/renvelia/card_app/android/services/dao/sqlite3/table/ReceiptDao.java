/*
 * Works on the t_receipt table. It checks whether receipt ids exist, lists rows by id, inserts and
 * renames receipts, and builds a receipt's detail tree from its name and the specifics linked to
 * it. Most lookups and writes go through a small nested statement class. Each is built on the
 * caller's SqliteDatabaseWrapper and closed in a finally block after one use. Insert, update and
 * existence checks take a compact current timestamp from DateUtil when their statement object is
 * built.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ItemLabel;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific.HhaSpecificDao2;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class ReceiptDao extends RaldeVexDao {
    private static final String TAG = "o0";

    public ReceiptDao(AppContext context) {
        super();
        setContext(context);
    }

    /**
     * Returns true only when every id in ids is found by a ReceiptIdQuery. A closed database gives
     * false and an empty list gives true. The loop does not stop at the first missing id, so each
     * id is queried.
     */
    private boolean containsAllIds(final List<Integer> ids, final SqliteDatabaseWrapper database, final String timestamp) {
        if (!CloseableUtils.isResourceOpen(database)) {
            return false;
        }
        boolean allExist = true;
        ReceiptIdQuery idQuery = null;
        try {
            idQuery = new ReceiptIdQuery(database, timestamp);
            for (Integer id : ids) {
                if (!idQuery.exists(id)) {
                    allExist = false;
                }
            }
        } finally {
            CloseableUtils.closeQuietly(idQuery);
        }
        return allExist;
    }

    /**
     * Same check, stamped with the current time from DateUtil.formatNowCompact.
     */
    public boolean containsAllIds(final List<Integer> ids, final SqliteDatabaseWrapper database) {
        return containsAllIds(ids, database, DateUtil.formatNowCompact());
    }

    /**
     * Loads the t_receipt rows with the given id.
     */
    public List<ItemLabel> findReceipts(final SqliteDatabaseWrapper database, final Integer id) {
        // Matches id as a bound text value and fills one ItemLabel per row from columns 0 to 4 by
        // position. Returns an empty list when nothing matches, or null when an exception is
        // caught; the cursor is closed either way.
        DbCursor cursor = null;
        try {
            cursor =
                    database.queryOrdered(
                            "t_receipt",
                            new String[]{"*"},
                            ReceiptTable.ReceiptColumn.ID.getColumnName() + " = ? ",
                            new DbValue[]{new TextValue(String.valueOf(id))},
                            null);
            List<ItemLabel> itemLabels = new ArrayList<>();
            while (cursor.moveToNext()) {
                ItemLabel labelTmp = new ItemLabel();
                labelTmp.setLevel(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                labelTmp.setSequence(cursor.getTypedValue(1, ColumnType.INTEGER).toInt());
                labelTmp.setLabel(cursor.getTypedValue(2, ColumnType.TEXT).toText());
                labelTmp.setDescription(cursor.getTypedValue(3, ColumnType.TEXT).toText());
                labelTmp.setColor(cursor.getTypedValue(4, ColumnType.TEXT).toText());

                itemLabels.add(labelTmp);
            }
            return itemLabels;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG, "Exception:" + e);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Inserts a receipt named name with a fresh timestamp and returns what executeInsert gives.
     * The statement object is closed even when the insert throws.
     */
    public long insertReceipt(final String name, final SqliteDatabaseWrapper database) {
        ReceiptInsert insert = null;
        try {
            final String timestamp = DateUtil.formatNowCompact();
            insert = new ReceiptInsert(database, timestamp);
            return insert.insertRecord(name);
        } finally {
            CloseableUtils.closeQuietly(insert);
        }
    }

    /**
     * Builds a parent RaldeVexDetail whose remark is the receipt's name and whose children are the
     * specifics selected for that receipt id. Each child is then pointed back to the parent and
     * marked as having no children. Returns null, without looking up children, when the database
     * is closed or the name lookup gives null.
     */
    public RaldeVexDetail findReceiptWithSpecifics(final int groupId, final SqliteDatabaseWrapper database) {
        if (!CloseableUtils.isResourceOpen(database)) {
            return null;
        }
        final String groupName = ReceiptNameQuery.getReceiptName(groupId, database);
        if (groupName == null) {
            return null;
        }
        final RaldeVexDetail holder = new RaldeVexDetail();
        holder.setRemark(groupName);

        final HhaSpecificDao2 dao = new HhaSpecificDao2(getContext());
        final List<RaldeVexDetail> list = dao.selectByParentReceipt(groupId);

        holder.setChildren(list);

        for (RaldeVexDetail child : list) {
            child.setHasChildren(false);
            child.setParent(holder);
        }
        return holder;
    }

    /**
     * Renames a receipt through ReceiptNameUpdate and returns true only when exactly one row
     * changed.
     */
    public boolean updateReceipt(@NonNull final RaldeVexDetail parent, @NonNull final SqliteDatabaseWrapper database) {
        ReceiptNameUpdate update = null;
        try {
            final String timestamp = DateUtil.formatNowCompact();
            update = new ReceiptNameUpdate(database, timestamp);
            return update.updateRecord(parent);
        } finally {
            CloseableUtils.closeQuietly(update);
        }
    }

    /*
        SELECT receipt_name
        FROM t_receipt
        WHERE id=? */
    public static class ReceiptNameQuery extends StatementDao {
        private static final String SELECT_SQL =
                "SELECT receipt_name FROM t_receipt WHERE id=?";

        /**
         * The SELECT is compiled only on an open database; otherwise no statement is set.
         */
        public ReceiptNameQuery(final SqliteDatabaseWrapper database) {
            super(database);

            if (CloseableUtils.isResourceOpen(database)) {
                setStatements(database.newSelect(SELECT_SQL));
            }
        }

        /**
         * One-shot lookup: builds a query, reads the name and closes the query even if the read
         * throws.
         */
        public static String getReceiptName(final long id, final SqliteDatabaseWrapper database) {
            ReceiptNameQuery query = null;
            try {
                query = new ReceiptNameQuery(database);
                return query.queryReceiptName(id);
            } finally {
                CloseableUtils.closeQuietly(query);
            }
        }

        /**
         * Binds id to the single placeholder and returns the text of the first result column.
         */
        public String queryReceiptName(final long id) {
            final DatabaseStatement statement = getStatement(0);
            statement.bindWhereArgs(id);
            return statement.queryFirst(ColumnType.TEXT).toText();
        }
    }

    /*
        SELECT distinct
            r.id,
            r.sync_id,
            substr(household_useymd,1,4) || substr(household_useymd,6,2)
        FROM t_receipt r
                 left outer join t_household_specific h on r.id = h.t_receipt_id
        where r.id = ?
     */
    public static class ReceiptIdQuery extends SqliteTableDao {
        /**
         * Joins each receipt to its specifics, giving one row per distinct month of
         * household_useymd. Characters 1-4 and 6-7 are concatenated, so a YYYY-MM-DD value becomes
         * YYYYMM. A receipt with no linked specifics still yields one row through the left join,
         * with a null month.
         */
        private static final String QUERY =
                "select distinct       r.id,       r.sync_id,       substr(household_useymd,1,4) || substr(household_useymd,6,2)  "
                        + "from t_receipt r left outer join t_household_specific h on r.id = h.t_receipt_id "
                        + "where r.id = ?";

        /**
         * Hands the table name and this query to SqliteTableDao, whose exists method
         * containsAllIds calls for each id.
         */
        public ReceiptIdQuery(final SqliteDatabaseWrapper database, final String timestamp) {
            super(database, timestamp, "t_receipt", QUERY);
        }
    }

    private static class ReceiptInsert extends StatementDao {

        /**
         * id is given as NULL and sync_id as 0, so only the name and the two timestamp columns are
         * bound.
         */
        private static final String INSERT_SQL =
                "INSERT INTO t_receipt "
                        + "(  id, sync_id, receipt_name, intimestamp, uptimestamp) "
                        + "VALUES "
                        + "(  NULL, 0, ?, ?, ?)";

        ReceiptInsert(final SqliteDatabaseWrapper database, final String timestamp) {
            super(database, timestamp);

            // Compiles only when the database is open and the base class holds a table name;
            // otherwise isOpen below reports false.
            if (database.isOpen() && hasTableName()) {
                setStatements(database.compileInsert(INSERT_SQL));
            }
        }

        @Override
        public boolean isOpen() {
            // Open only with a compiled statement, a non-empty table name and an open base object.
            return (!CollectionUtils.isEmptyArray(getStatements()) && !StringUtils.isEmpty(getTableName()) && super.isOpen());
        }

        long insertRecord(final String name) {
            final DatabaseStatement statement = getStatement(0);
            // Binds name first, then getTableName() to both the intimestamp and uptimestamp
            // placeholders.
            statement.bindWhereArgs(name, getTableName(), getTableName());
            return statement.executeInsert();
        }
    }

    private static class ReceiptNameUpdate extends StatementDao {

        private static final String UPDATE_SQL =
                "UPDATE t_receipt   "
                        + "SET receipt_name = ?,"
                        + "       uptimestamp  = ? "
                        + "WHERE id = ?";

        ReceiptNameUpdate(final SqliteDatabaseWrapper database, final String timestamp) {
            super(database, timestamp);

            if (database.isOpen() && hasTableName()) {
                setStatements(database.compileUpdate(UPDATE_SQL));
            }
        }

        /**
         * Sets receipt_name from the parent's remark and uptimestamp from getTableName(). It
         * targets the row whose id is the parent's split count value, and treats exactly one
         * changed row as success.
         */
        boolean updateRecord(final RaldeVexDetail parent) {
            final DatabaseStatement statement = getStatement(0);
            statement.bindValues(parent.getRemark(), getTableName());
            statement.bindWhereArgs(parent.getSplitCountValue());
            final int count = statement.executeUpdate();
            return (count == 1);
        }
    }
}
