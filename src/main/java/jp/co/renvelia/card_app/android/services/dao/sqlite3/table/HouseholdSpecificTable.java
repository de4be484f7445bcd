/*
 * Maintains t_household_specific rows. prepare repairs the table in place, and updateAll writes
 * edited usage details back. prepare first repoints category ids that have no main-category row to
 * 1. It then scans rows of specific_division '1' for runs that share cardhash, uriseq and useymd,
 * and passes each duplicate's id with the kept row's id to three helper statements. Both repair
 * passes stamp rows with the uptimestamp given to prepare, while updateAll takes a fresh
 * timestamp. Every helper statement object is created per call and closed in a finally block, so
 * nothing is held between calls.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteRecordDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.base.StatementDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific.HouseholdSpecificDaos;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

/**
 * Accessor for t_household_specific.
 */
public class HouseholdSpecificTable extends RaldeVexDao {

    private static final String TAG = "j0";

    /**
     * Twelve positional placeholders, which updateAll fills from a list built in a fixed order.
     * Adding or moving a column here means changing that list in the same order.
     */
    private static final String UPDATE_SQL = "UPDATE t_household_specific " +
            "SET meino = ?, fmlkbn = ?, usenm = ?, paykbn = ?, " +
            "usegk = ?, tesgk = ?, tseigk = ?, yseizn = ?, syoseikyu = ?, delete_flag = ?, " +
            "uptimestamp = ? " +
            "WHERE id = ?";

    /**
     * Ctr.
     *
     * @param context AppContext
     */
    public HouseholdSpecificTable(AppContext context) {
        setContext(context);
    }

    /**
     * Deletes specific records which have duplicated hash flag.
     *
     * @param db DB
     */
    private void removeDuplicates(SqliteDatabaseWrapper db, String uptimestamp) {
        // Rows arrive sorted so that equal cardhash/uriseq/useymd triples are adjacent, with the
        // newest uptimestamp first within a triple. RaldeVexDetail fields are reused as carriers:
        // amount holds id, id holds cardhash, memo holds uriseq and receiptDate holds useymd.
        List<RaldeVexDetail> list = SpecificListQuery.load(db);

        // delete duplicates
        if (list.isEmpty()) {
            return;
        }

        // Maps each duplicate row's id to the id of the first row in its run. Example: ids 7, 3, 5
        // share one triple in that order, so last stays 7 and pairs becomes {3:7, 5:7}; the next
        // row with a new triple becomes last.
        SparseIntArray pairs = new SparseIntArray();
        RaldeVexDetail last = list.get(0);
        final int size = list.size();
        for (int i = 1; i < size; ++i) {
            RaldeVexDetail item = list.get(i);

            if (StringUtils.equal(item.getId(), last.getId())
                    && StringUtils.equal(item.getMemo(), last.getMemo())
                    && StringUtils.equal(item.getReceiptDate(), last.getReceiptDate())
                    ) {
                pairs.put(item.getAmount(), last.getAmount());
            } else {
                // Only a differing row moves last, so each later duplicate pairs with the run's
                // first (newest) row, not with its immediate predecessor.
                last = item;
            }
        }

        // With no duplicates, none of the three statements is compiled.
        if (pairs.size() == 0) {
            return;
        }

        LogFacade.infoTagged(TAG, "Duplicated records are found. They are deleted.");

        SqliteTableDao parentDelete = null;
        SubCategoryTable.SpecificIdUpdater update = null;
        HouseholdSpecificDaos.SpecificSummaryById summaryDelete = null;

        try {
            parentDelete = new MultiSpecificDao.SpecificIdJoinSelect(db, uptimestamp);
            update = new SubCategoryTable.SpecificIdUpdater(db, uptimestamp);
            summaryDelete = new HouseholdSpecificDaos.SpecificSummaryById(db, uptimestamp);
            final int count = pairs.size();
            for (int i = 0; i < count; ++i) {
                // SparseIntArray keeps its keys sorted, so pairs are processed by ascending
                // duplicate id, not in scan order.
                final int parent = pairs.keyAt(i);
                final int oldChild = pairs.valueAt(i);
                // For each pair the three statements run in this order: the join statement gets
                // the duplicate id, then the updater gets the kept id followed by the duplicate
                // id, then the summary statement gets the duplicate id.
                parentDelete.exists(parent);
                update.updateSpecificId(oldChild, parent);
                summaryDelete.exists(parent);
            }
        } finally {
            // Runs whether the loop finishes or throws, so statements already built are closed;
            // any entry still null is passed as it is.
            CloseableUtils.closeAll(new StatementDao[]{summaryDelete, parentDelete, update});
        }
    }

    /**
     * Resets foreign key references to m_main_category.
     *
     * @param db DB
     */
    private void fixInvalidCategories(SqliteDatabaseWrapper db, String uptimestamp) {
        // Collects each distinct m_main_category_id in the table, checks it against the
        // main-category statement, and updates rows whose id has no match. Example: distinct ids
        // [1, 4, 9] with no main-category row for 9 means only rows holding 9 are rewritten.
        List<Integer> keys = DistinctCategoryQuery.queryCategoryIds(db);

        // An empty table compiles no statements.
        if (keys.isEmpty()) {
            return;
        }

        CategoryIdUpdate categoryIdUpdate = null;
        SqliteRecordDao countMainCategory = null;

        try {
            countMainCategory = new MainCategoryDao.MainCategoryStatement(db);
            categoryIdUpdate = new CategoryIdUpdate(db, uptimestamp);
            for (Integer key : keys) {
                boolean present = countMainCategory.exists(key);
                if (!present) {
                    LogFacade.infoTagged(TAG, "Invalid reference to" +
                            "category is found. It is replaced to unspecified (1).");
                    categoryIdUpdate.updateCategory(key);
                }
            }
        } finally {
            CloseableUtils.closeAll(new StatementDao[]{categoryIdUpdate, countMainCategory});
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void prepare(SqliteDatabaseWrapper db, String uptimestamp) {
        // Category repair runs before the duplicate scan, and both passes receive the same
        // uptimestamp.
        fixInvalidCategories(db, uptimestamp);
        removeDuplicates(db, uptimestamp);
    }

    /**
     * Update some columns for t_household_specific.
     *
     * @param items {@code List<UsageDetail>}
     */
    public boolean updateAll(final SqliteDatabaseWrapper db, List<UsageDetail> items) throws SQLiteException {
        // A null connection is reported as false rather than thrown. A null items list is not
        // checked and fails at the loop.
        if (db == null) {
            return false;
        }

        String tsNow;

        DatabaseStatement cs = null;
        try {
            // Taken once per call, so every row in the batch gets the same timestamp.
            tsNow = DateUtil.formatNowCompact();

            cs = db.compileUpdate(UPDATE_SQL);

            for (UsageDetail usageDetail : items) {
                List<DbValue> values = new ArrayList<>();
                values.add((usageDetail.getMeino() == null) ? new NullValue() : new TextValue(usageDetail.getMeino()));

                values.add((usageDetail.getFamilyUsageDivisionName() == null) ? new NullValue() : new TextValue(usageDetail.getFamilyUsageDivisionName()));

                values.add(usageDetail.getUseName() == null ? new NullValue() : new TextValue(usageDetail.getUseName()));

                values.add((usageDetail.getPayMethodName() == null) ? new NullValue() : new TextValue(usageDetail.getPayMethodName()));

                values.add(usageDetail.getUsageAmount() == null ? new NullValue() : new TextValue(usageDetail.getUsageAmount()));

                values.add(usageDetail.getPaymentFee() == null ? new NullValue() : new TextValue(usageDetail.getPaymentFee()));

                values.add(usageDetail.getPresentMonthBill() == null ? new NullValue() : new TextValue(usageDetail.getPresentMonthBill()));

                values.add(usageDetail.getNextMonthsPickup() == null ? new NullValue() : new TextValue(usageDetail.getNextMonthsPickup()));

                // A blank first-month value is stored as "-" instead of null, unlike the other
                // text columns; a non-blank value passes through StringUtils.normalize.
                String billFirstMonth = StringUtils.isBlank(usageDetail.getBillFirstMonth()) ? "-" : StringUtils.normalize(usageDetail.getBillFirstMonth());
                values.add(new TextValue(billFirstMonth));

                values.add(usageDetail.getUsageCategory() == null ? new NullValue() : new TextValue(usageDetail.getUsageCategory().getCode()));

                values.add(new TextValue(tsNow));

                values.add(new LongValue(Integer.valueOf(usageDetail.getDeleteFlag()).intValue()));
                // The one compiled statement is reused for every item, and a null statement is
                // treated as a database failure.
                if (cs != null) {
                    cs.bindValues(values.toArray());
                    long status = cs.executeUpdate();
                    // An executeUpdate result of -1 becomes an exception that ends the loop. This
                    // method opens no transaction of its own, so items written before the failure
                    // are not undone here.
                    if (status == -1) {
                        throw new SQLiteException();
                    }
                    // Clears the bindings so the next item starts with none left over.
                    cs.clearArgs();
                } else {
                    throw new SQLiteException();
                }
            }
            return true;
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
            throw e;
        } finally {
            CloseableUtils.closeQuietly(cs);
        }
    }

    /**
     * Update record.
     *
     * @param item UsageDetail
     */
    public boolean update(final SqliteDatabaseWrapper db, UsageDetail item) throws SQLiteException {
        // Wraps the single item in a list, so null and failure handling are exactly those of
        // updateAll.
        List<UsageDetail> items = new ArrayList<>();
        items.add(item);
        return updateAll(db, items);
    }

    /**
     * Duplication check.
     */
    private static class SpecificListQuery extends StatementDao {

        /**
         * Only rows with specific_division '1' are scanned. DESC applies to uptimestamp alone, so
         * the other three keys sort ascending.
         */
        private static final String QUERY_SQL = "SELECT id,cardhash,uriseq,useymd " +
                " FROM t_household_specific WHERE specific_division='1' " +
                "ORDER BY cardhash,uriseq,useymd,uptimestamp DESC";

        SpecificListQuery(SqliteDatabaseWrapper db) {
            super(db);
            // The statement is set only when the connection is open.
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(db.newSelect(QUERY_SQL));
            }
        }

        /**
         * Opens, reads and closes in one call, so the caller never holds the statement.
         */
        static List<RaldeVexDetail> load(SqliteDatabaseWrapper db) {
            SpecificListQuery dao = null;
            try {
                dao = new SpecificListQuery(db);
                return dao.readAll();
            } finally {
                CloseableUtils.closeQuietly(dao);
            }
        }

        List<RaldeVexDetail> readAll() {
            DbCursor cursor = null;
            try {
                cursor = getStatement(0).openCursor();
                List<RaldeVexDetail> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    RaldeVexDetail model = new RaldeVexDetail();
                    // Cursor indexes follow QUERY_SQL: 0 is id, 1 cardhash, 2 uriseq, 3 useymd.
                    model.setAmount(readInt(cursor, 0));
                    model.setId(readString(cursor, 1));
                    model.setMemo(readString(cursor, 2));
                    model.setReceiptDate(readString(cursor, 3));

                    list.add(model);
                }
                return list;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }

    /**
     * Resets invalid categories.
     */
    private static class CategoryIdUpdate extends StatementDao {

        /**
         * Category 1 is the replacement value for every row holding the given id.
         */
        private static final String UPDATE_SQL = "UPDATE t_household_specific " +
                "SET m_main_category_id=1,uptimestamp=? WHERE m_main_category_id=?";

        CategoryIdUpdate(SqliteDatabaseWrapper db, String uptimestamp) {
            super(db, uptimestamp);

            // The statement is compiled only when the connection is open and the base class
            // reports a table name.
            if (CloseableUtils.isResourceOpen(db) && hasTableName()) {
                setStatements(db.compileUpdate(UPDATE_SQL));
            }
        }

        /**
         * Updates.
         *
         * @param index invalid key
         * @return changed records
         */
        int updateCategory(int index) {
            // Binds getTableName() to the first (SET) placeholder and the invalid id to the WHERE
            // placeholder, then returns executeUpdate's result.
            DatabaseStatement ps = getStatement(0);
            ps.bindValues(getTableName());
            ps.bindWhereArgs(index);
            return ps.executeUpdate();
        }
    }

    private static class DistinctCategoryQuery extends StatementDao {

        /**
         * DISTINCT keeps each category id once, so existence is checked once per id however many
         * rows use it.
         */
        private static final String QUERY_SQL = "SELECT DISTINCT m_main_category_id" +
                " FROM t_household_specific";

        DistinctCategoryQuery(SqliteDatabaseWrapper db) {
            super(db);
            if (CloseableUtils.isResourceOpen(db)) {
                setStatements(db.newSelect(QUERY_SQL));
            }
        }

        /**
         * Same open, read and close pattern as SpecificListQuery.load; the statement lives only
         * for this call.
         */
        static List<Integer> queryCategoryIds(SqliteDatabaseWrapper db) {
            DistinctCategoryQuery quarey = null;
            try {
                quarey = new DistinctCategoryQuery(db);
                return quarey.readCategoryIds();
            } finally {
                CloseableUtils.closeQuietly(quarey);
            }
        }

        List<Integer> readCategoryIds() {
            DbCursor cursor = null;
            try {
                cursor = getStatement(0).openCursor();
                List<Integer> list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    list.add(readInt(cursor, 0));
                }
                return list;
            } finally {
                CloseableUtils.closeQuietly(cursor);
            }
        }
    }
}
