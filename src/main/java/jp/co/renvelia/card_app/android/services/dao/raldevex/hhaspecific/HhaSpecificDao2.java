/*
 * Reads and writes rows of the t_household_specific table and keeps the monthly totals record and
 * the sub-category links in step with them. The save paths insertItem, saveNew, updateItem and
 * saveItemWith each get a connection from createHandler, run their steps inside one transaction,
 * and call updateMonthlyTotals. updateMonthlyTotals sums the month's rows by payment method into
 * an ExpenseRecord through MonthlyTargetDao. Rows of one receipt share a receipt id, read with
 * getSplitCountValue, and are numbered by meino from 1. Each inserted row's id is stored with
 * setAmount and read back with getAmount, and most readers return null on a database error.
 */
package jp.co.renvelia.card_app.android.services.dao.raldevex.hhaspecific;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import datetime.DateTime;
import app.database.closer.SmartDbCloser;
import app.household.ExpenseRecord;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.raldevex.HouseholdDate;
import jp.co.renvelia.card_app.android.models.cardstatement.UsageDetail;
import jp.co.renvelia.card_app.android.models.householdaccountcategory.HouseholdCategory;
import jp.co.renvelia.card_app.android.models.householdaccountspecific.RaldeVexDetail;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.base.SqliteTableDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SelectStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.ItemIdTable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.MonthlyTargetDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.ReceiptDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.SubCategorySyncDao;
import subcategory.SubCategoryModel;

/**
 * openDatabase, createHandler, getContext and setContext are inherited rather than declared here,
 * and every connection and helper DAO below is reached through them.
 */
public class HhaSpecificDao2 extends RaldeVexDao {

    /**
     * Tag for the LogFacade calls in this class; insertItem logs its failures under its own
     * literal tag instead.
     */
    private static final String TAG = "c";

    /**
     * setContext must run here: getContext supplies the database helper used by findOrphanIds and
     * updateIndexes, and it is passed to each ReceiptDao, SubCategorySyncDao, ItemIdTable and
     * MonthlyTargetDao created by later calls.
     */
    public HhaSpecificDao2(AppContext context) {
        super();
        setContext(context);
    }

    /**
     * Deletes the receipt-division rows with the given ids and then the sub-category links for the
     * same ids, both on one connection it opens and closes itself. It returns false when the
     * connection is not open, when a row delete matches nothing, when the sub-category delete
     * fails, or when an IOException or SQLiteException is caught and logged. saveList calls it
     * with the row ids of saved entries whose receipt was not among the ones it checked first.
     */
    private boolean deleteSubCategories(List<Integer> specificIds) {
        SqliteDatabaseWrapper db = null;
        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }

            // The sub-category delete runs only after every listed row was deleted;
            // clearReceiptSpecifics stops at the first id whose delete matched no row and leaves
            // the ids before it deleted.
            if (!clearReceiptSpecifics(specificIds, db)) {
                return false;
            }

            return new SubCategorySyncDao(getContext())
                    .deleteSubCategories(specificIds, db);
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "SQLiteException occurred");
        } finally {
            // closeQuietly runs on every path, the early false returns included, so the connection
            // opened above is released.
            CloseableUtils.closeQuietly(db);
        }
        return false;
    }

    /**
     * Used by updateItem inside its transaction. It takes the distinct positive receipt ids of the
     * children, finds the ids of the rows now stored for those receipts, deletes their
     * sub-category links, and returns the ids findLinkedIds collects for the same receipts. It
     * returns an empty list when there are no children or none has a positive receipt id. It
     * returns null when the row lookup or the sub-category delete fails, and updateItem treats
     * that as failure.
     */
    private List<Integer> resolveSpecificIds(List<RaldeVexDetail> entries, @NonNull SqliteDatabaseWrapper db) {
        if (CollectionUtils.isEmpty(entries)) {
            return new ArrayList<>();
        }
        List<Integer> receiptIds = distinctReceiptIds(entries);
        if (CollectionUtils.isEmpty(receiptIds)) {
            return new ArrayList<>();
        }
        // Null here means ReceiptSpecificList.findByReceipt failed for one of the receipts, so
        // nothing is deleted.
        List<Integer> specificListTmp = findHhaIdsByReceiptIds(receiptIds, db);
        if (specificListTmp == null) {
            return null;
        }
        SubCategorySyncDao dao = new SubCategorySyncDao(getContext());
        if (!dao.deleteSubCategories(specificListTmp, db)) {
            return null;
        }
        // The returned ids come from a fresh per-receipt lookup on receiptIds, not from
        // specificListTmp, and that lookup runs after the sub-category delete above.
        return findLinkedIds(receiptIds, db);
    }

    /**
     * Checks that every given receipt is in the receipt table and passes the summary query, then
     * deletes the sub-category links of all rows stored under those receipts. It opens and closes
     * its own connection. It returns false on a closed connection, a failed check, a failed delete
     * or a caught exception. saveList calls it twice: once for the receipts of entries not yet
     * saved, and once for receipts left with no rows.
     */
    private boolean deleteByIds(List<Integer> receiptIds) {

        SqliteDatabaseWrapper db = null;
        List<Integer> haaIds;
        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }

            // Fetched before the checks, on the same connection; the ids are ordered by receipt id
            // and then meino, and only positive ids are kept.
            haaIds = findIdsByReceiptIds(receiptIds, db);
            ReceiptDao receiptDao = new ReceiptDao(getContext());
            boolean existingReceipts = receiptDao.containsAllIds(receiptIds, db);
            boolean existingSpecifics = verifyAllRemovable(receiptIds, db);
            // Both checks run before either result is tested, so the summary query runs even when
            // a receipt is missing.
            if (!existingReceipts || !existingSpecifics) {
                return false;
            }

            return new SubCategorySyncDao(getContext()).deleteSubCategories(haaIds, db);
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(db);
        }
        return false;
    }

    /**
     * Returns true without building a query when CollectionUtils.isEmpty reports the list empty.
     * Otherwise each receipt id must pass ReceiptSpecificSummaryQuery.exists; the query is built
     * once with the current compact timestamp. The loop returns false at the first id that fails
     * and does not check the ids after it. Example: for [4, 9, 12] where 9 fails, only 4 and 9 are
     * checked.
     */
    private boolean verifyAllRemovable(List<Integer> receiptIds, SqliteDatabaseWrapper db) {
        if (CollectionUtils.isEmpty(receiptIds)) {
            return true;
        }
        String now = DateUtil.formatNowCompact();
        SqliteTableDao summaryQuery = new HouseholdSpecificDaos.ReceiptSpecificSummaryQuery(db, now);
        for (Integer id : receiptIds) {
            if (!summaryQuery.exists(id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes, one id at a time, the rows whose division is RECEIPT and whose id matches, after
     * ItemIdTable.syncSpecificItems has been called for that id. Ids of zero or below are skipped.
     * It returns true for an empty list, and false as soon as a delete removes no row, leaving the
     * later ids untouched. Example: [0, 5, 9] skips 0, then syncs and deletes 5; if no RECEIPT row
     * with id 9 exists, it returns false with row 5 already gone.
     */
    private boolean clearReceiptSpecifics(List<Integer> receiptIds, SqliteDatabaseWrapper db) {
        boolean success = true;

        // The RECEIPT code is written straight into the clause text, while the id is bound through
        // the one placeholder; the clause is built once and reused for every id.
        String whereClause = String.format("%s=%s AND %s=?",
                RaldeVexSpecificColumn.SpecificDivision.getColumnName(),
                AppConstants.InputMethod.RECEIPT.getCode(),
                RaldeVexSpecificColumn.Id.getColumnName());

        for (Integer receiptId : receiptIds) {
            if (receiptId.intValue() <= 0) {
                continue;
            }
            // A fresh DateTime per id, so each id's sync timestamp is taken when that id is
            // processed.
            DateTime currentTime = new DateTime();
            String timestamp = DateUtil.formatCompactTimestamp(currentTime);
            ItemIdTable dao = new ItemIdTable(getContext());
            // The sync runs before the delete, so it has already happened for an id whose delete
            // then finds no row.
            dao.syncSpecificItems(receiptId, AppConstants.InputMethod.RECEIPT, timestamp);
            if (db.deleteWithArgs(
                    "t_household_specific",
                    whereClause,
                    new DbValue[]{new TextValue(String.valueOf(receiptId))}) == 0) {
                success = false;
                break;
            }
            continue;
        }
        return success;
    }

    /**
     * Keeps receipt ids above zero and drops duplicates through a HashSet, so the returned order
     * follows the set, not the entries. Example: receipt ids 4, 4, 0, 7 give a list holding 4 and
     * 7.
     */
    private List<Integer> distinctReceiptIds(List<RaldeVexDetail> entries) {
        Set<Integer> distinctIds = new HashSet<>();
        for (RaldeVexDetail entry : entries) {
            int id = entry.getSplitCountValue();
            if (id > 0) {
                distinctIds.add(id);
            }
        }
        return new ArrayList<>(distinctIds);
    }

    /**
     * Returns each positive receipt id once, in first-seen order, from the entries the two flags
     * admit. An entry whose getAmount is zero or below counts only when includeZeroAmount is true;
     * an entry whose getAmount is one or more counts only when includePositiveAmount is true.
     * saveList passes true and false, so only entries without a stored id count. Example: (amount
     * 0, receipt 3), (amount 12, receipt 5), (amount 0, receipt 3) give [3].
     */
    private List<Integer> collectReceiptIds(List<RaldeVexDetail> entries, boolean includeZeroAmount, boolean includePositiveAmount) {
        List<Integer> receiptIds = new ArrayList<>();

        for (RaldeVexDetail entry : entries) {
            int amount = entry.getAmount();
            if ((amount <= 0 && !includeZeroAmount) || (amount >= 1 && !includePositiveAmount)) {
                continue;
            }
            int id = entry.getSplitCountValue();
            // indexOf keeps duplicates out, at the cost of a linear scan for each entry.
            if (id > 0 && receiptIds.indexOf(id) == -1) {
                receiptIds.add(id);
            }
        }

        return receiptIds;
    }

    /**
     * Returns, each once, the receipt ids under which no row is stored, using a connection from
     * the context's database helper. Example: for [3, 5] where only receipt 5 has rows, it returns
     * [3]. It returns null when the helper or connection is missing, when an exception comes
     * before the list is created, or when a lookup returns null. An exception caught during the
     * loop returns the ids gathered up to that point.
     */
    private List<Integer> findOrphanIds(List<Integer> receiptIds) {
        List<Integer> orphanIds = null;
        SqliteDatabaseWrapper db = null;
        try {
            CardDatabaseHelper databaseHelper = getContext().getDatabaseHelper();
            if (databaseHelper == null) {
                return orphanIds;
            }
            db = databaseHelper.getConnection();
            if (db == null) {
                return orphanIds;
            }
            orphanIds = new ArrayList<>();

            for (Integer currentId : receiptIds){

                // One query per receipt, so an empty result can be tied to that receipt.
                List<Integer> specificIds = findIdsByReceiptIds(Collections.singletonList(currentId), db);
                if (specificIds == null) {
                    return orphanIds = null;
                }
                if (specificIds.isEmpty() && orphanIds.indexOf(currentId) == -1) {
                    orphanIds.add(currentId);
                }
            }
            return orphanIds;
        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            // On a SQLite error the connection's transaction is ended before finally closes the
            // connection.
            if (db != null) {
                db.endTransaction();
            }
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return orphanIds;
    }

    // Renumbers the meino of each receipt's rows, starting at 1.
    private boolean updateIndexes(List<Integer> receiptIds) {
        // Each receipt's row ids come from findSpecificIdsFor in the order ReceiptSpecificList
        // returns them, and the i-th id gets meino i+1; for example ids [21, 34, 35] become meino
        // 1, 2 and 3. The first lookup that returns null, or the first update that changes no row,
        // returns false and leaves earlier receipts and rows already renumbered. A missing
        // database helper or connection returns false before any update.
        SqliteDatabaseWrapper db = null;
        try {
            CardDatabaseHelper databaseHelper = getContext().getDatabaseHelper();
            if (databaseHelper == null) {
                return false;
            }
            db = databaseHelper.getConnection();
            if (db == null) {
                return false;
            }
            for (Integer id : receiptIds) {
                List<Integer> specificIds = this.findSpecificIdsFor(id.intValue(), db);
                if (specificIds == null) {
                    db.close();
                    return false;
                }
                for (int i = 0; i < specificIds.size(); i++) {

                    // updateMeino also refreshes the row's update timestamp, so a renumbered row
                    // is picked up by selectChangedSince whenever the new stamp sorts after
                    // lastSyncTime.
                    boolean success = updateMeino(i + 1, specificIds.get(i), db);
                    if (!success) {
                        db.close();
                        return false;
                    }
                }
            }
        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
            return false;
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            if (db != null) {
                db.endTransaction();
            }
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return true;
    }

    /**
     * Pairs children with ids by position: the first min(children, ids) children get setKind with
     * the matching id. When there are more ids than children, each extra id is passed to
     * UniqueIndex.insertRow with the table name and an empty string. Example: 3 children and 5 ids
     * give setKind on children 0 to 2 and insertRow for the ids at positions 3 and 4. When there
     * are no more ids than children, it returns true without creating the UniqueIndex.
     */
    private boolean reconcileSpecificIds(List<RaldeVexDetail> entries,
                                         List<Integer> specificIds,
                                         SqliteDatabaseWrapper db) {
        int entryCount = CollectionUtils.sizeOf(entries);
        int idCount = CollectionUtils.sizeOf(specificIds);
        int overlap = Math.min(entryCount, idCount);

        for (int i = 0; i < overlap; i++) {
            entries.get(i).setKind(specificIds.get(i).intValue());
        }

        if (idCount <= entryCount) {
            return true;
        }

        boolean result = true;
        ItemIdTable.UniqueIndex uniqueIndex = null;

        try {
            String now = DateUtil.formatNowCompact();
            // One UniqueIndex, stamped with the current time, serves every extra id. It is closed
            // in finally whether the loop completes, returns false early or throws.
            uniqueIndex = new ItemIdTable.UniqueIndex(db, now);

            for (int i = entryCount; i < idCount; i++) {
                if (!uniqueIndex.insertRow("t_household_specific", specificIds.get(i).intValue(), "")) {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any exception, not only a SQLite error, is logged and turns the result into false.
            LogFacade.warnThrowable(TAG, e);
            result = false;
        } finally {
            CloseableUtils.closeQuietly(uniqueIndex);
        }
        return result;
    }

    /**
     * Returns the ids of stored rows whose receipt id is in the list, ordered by receipt id and
     * then meino, keeping only ids above zero. Receipt ids of zero or below are logged and left
     * out of the query. All ids go into one query, each bound as a LongValue through its own
     * placeholder, so several receipts give one combined list.
     */
    private List<Integer> findIdsByReceiptIds(List<Integer> receiptIds, SqliteDatabaseWrapper db) {
        List<Integer> validReceiptIds = new ArrayList<>();
        for (Integer id : receiptIds) {
            if (id.intValue() <= 0) {
                LogFacade.verboseTagged(TAG, "fatal error!! illegal id");
                continue;
            }
            validReceiptIds.add(id);
        }

        // One placeholder per id, each bound to its id; for example, [3, 7] becomes "?, ?".
        String placeholders = "";
        DbValue[] idValues = new DbValue[validReceiptIds.size()];
        for (int i = 0; i < idValues.length; i++) {
            placeholders += i == 0 ? "?" : ", ?";
            idValues[i] = new LongValue(validReceiptIds.get(i));
        }

        String[] projection = new String[] { RaldeVexSpecificColumn.Id.getColumnName() };

        String whereClause = String.format("%s in (%s)", RaldeVexSpecificColumn.ReceiptId.getColumnName(), placeholders);

        String sortOrder = String.format("%s, %s",
                RaldeVexSpecificColumn.ReceiptId.getColumnName(),
                RaldeVexSpecificColumn.Meino.getColumnName());

        // Filtering, binding and ordering all happen in this one ordered query on
        // t_household_specific.
        DbCursor cursor = db.queryOrdered(
                "t_household_specific",
                projection,
                whereClause,
                idValues,
                sortOrder);

        List<Integer> specificIds = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getTypedValue(RaldeVexSpecificColumn.Id.getIndex(),
                    RaldeVexSpecificColumn.Id.getColumnType()).toInt();
            // Ids of zero or below read from the cursor are dropped.
            if (id > 0) {
                specificIds.add(id);
            }
        }
        cursor.close();
        return specificIds;
    }

    /**
     * Wraps one receipt id in a list for findHhaIdsByReceiptIds. An id of zero or below yields an
     * empty list, so updateIndexes renumbers nothing for that receipt.
     */
    private List<Integer> findSpecificIdsFor(int receiptId, SqliteDatabaseWrapper db) {
        List<Integer> specificIds = new ArrayList<>();
        specificIds.add(receiptId);
        return this.findHhaIdsByReceiptIds(specificIds, db);
    }

    /**
     * For each receipt, in ascending receipt-id order, collects the getAmount value of each entry
     * that ReceiptSpecificList.findByReceipt returns. Ids of zero or below are logged and dropped;
     * if none remain, it returns an empty list without opening the reader. A null from
     * findByReceipt for any receipt makes the whole result null. Example: [9, -1, 4] logs once and
     * reads receipt 4 before receipt 9.
     */
    private List<Integer> findHhaIdsByReceiptIds(List<Integer> receiptIds, SqliteDatabaseWrapper db) {
        List<Integer> validReceiptIds = new ArrayList<>();
        for (Integer id : receiptIds) {
            if (id.intValue() <= 0) {
                LogFacade.warnTagged(TAG, "illegal id");
                continue;
            }
            validReceiptIds.add(id);
        }
        if (validReceiptIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Sorted so the result is grouped by ascending receipt id whatever the input order.
        Collections.sort(validReceiptIds);

        HouseholdSpecificDaos.ReceiptSpecificList reader = null;
        try {
            List<Integer> result = new ArrayList<>();
            // The reader is closed in finally on every return, the null return inside the loop
            // included.
            reader = new HouseholdSpecificDaos.ReceiptSpecificList(db, false);

            for (Integer id : validReceiptIds) {
                List<RaldeVexDetail> entries = reader.findByReceipt(id);
                if (entries == null) {
                    return null;
                }
                for (RaldeVexDetail entry : entries) {
                    result.add(entry.getAmount());
                }
            }
            return result;
        } finally {
            CloseableUtils.closeQuietly(reader);
        }
    }

    /**
     * Loads the rows whose delete flag equals the DEFAULT status code and whose usage date lies in
     * [startDate, endDate), with both bounds formatted by formatDateCompact. Rows come back
     * ordered by usage date, then by receipt id descending, through selectWithArgs without receipt
     * details and on the caller's connection. updateMonthlyTotals passes a month start and
     * DateUtil.nextMonth of it.
     */
    private List<RaldeVexDetail> selectByUsageDateRange(DateTime startDate,
                                                                DateTime endDate,
                                                                SqliteDatabaseWrapper db) {
        // The start is inclusive and the end exclusive, so a row dated exactly at endDate belongs
        // to the next range.
        String whereClause = String.format("%s = ?  AND  ? <= %s AND %s < ? ",
                RaldeVexSpecificColumn.DeleteFlag.getColumnName(),
                RaldeVexSpecificColumn.HhaUsageDate.getColumnName(),
                RaldeVexSpecificColumn.HhaUsageDate.getColumnName());

        DbValue[] whereArgs = new DbValue[] {
                new TextValue(AppConstants.RecordStatus.DEFAULT.getCode()),
                new TextValue( DateUtil.formatDateCompact(startDate)),
                new TextValue( DateUtil.formatDateCompact(endDate))
        };

        String orderBy = String.format("%s, %s DESC",
                RaldeVexSpecificColumn.HhaUsageDate.getColumnName(),
                RaldeVexSpecificColumn.ReceiptId.getColumnName());

        return selectWithArgs(whereClause, whereArgs, orderBy, false, db);
    }

    /**
     * Copies every column that has a binder and a non-NULL value into the entry, leaving other
     * fields as they were. Unlike populateEntity, it does not hand the binder the connection or
     * load sub-categories, and it catches and logs any exception. A failure stops at that column,
     * so columns earlier in the enum order stay set.
     */
    private void populateFields(DbCursor cursor, RaldeVexDetail entry) {
        try {
            for (RaldeVexSpecificColumn column : RaldeVexSpecificColumn.values()) {
                RaldeVexSpecificColumn.ColumnBinder binder = column.getBinder();
                if (binder == null) {
                    continue;
                }
                DbValue value = cursor.getTypedValue(column.getIndex(), column.getColumnType());
                if (value.isNull()) {
                    continue;
                }
                binder.bind(entry, value);
            }
        } catch (Exception e) {
            LogFacade.warnThrowable(TAG, e);
        }
    }

    /**
     * Fills the entry from the current cursor row, column by column in the enum's declaration
     * order, skipping columns without a binder and NULL values. Each binder receives the cursor's
     * database first and then writes its value. Once the Id column has been bound and a reader is
     * supplied, the entry's sub-categories are loaded using getAmount, so a NULL Id loads none.
     * Exceptions are not caught here and reach the caller's handlers.
     */
    private void populateEntity(DbCursor cursor,
                                RaldeVexDetail entry,
                                SubCategorySyncDao.SpecificSubCategoryQuery reader) {
        for (RaldeVexSpecificColumn column : RaldeVexSpecificColumn.values()) {
            RaldeVexSpecificColumn.ColumnBinder binder = column.getBinder();
            if (binder == null) {
                continue;
            }
            DbValue value = cursor.getTypedValue(column.getIndex(), column.getColumnType());
            if (value.isNull()) {
                continue;
            }
            binder.bindConnection(cursor.getDatabase());
            binder.bind(entry, value);
            if (column == RaldeVexSpecificColumn.Id && reader != null) {
                entry.setItems(reader.selectBySpecificId(entry.getAmount()));
            }
        }
    }

    /**
     * For each receipt id in order, appends every id that ReceiptSpecificIdQuery.collectSyncIds
     * returns, keeping duplicates; a null for any receipt makes the whole result null. An empty
     * input returns an empty list before the query is created.
     */
    private List<Integer> findLinkedIds(List<Integer> receiptIds, SqliteDatabaseWrapper db) {
        if (CollectionUtils.isEmpty(receiptIds)) {
            return new ArrayList<>();
        }

        List<Integer> result = new ArrayList<>();
        HouseholdSpecificDaos.ReceiptSpecificIdQuery idQuery = new HouseholdSpecificDaos.ReceiptSpecificIdQuery(db);

        for (Integer receiptId : receiptIds) {
            List<Integer> linkedIds = idQuery.collectSyncIds(receiptId);
            if (linkedIds != null) {
                result.addAll(linkedIds);
            } else {
                return null;
            }
        }
        return result;
    }

    /**
     * Returns the getAmount ids of saved entries whose receipt id is positive and not in
     * existingIds. Entries with an amount of zero or below are ignored, and a receipt id of zero
     * or below is logged and skipped. A null existingIds counts as empty. The HashSet keeps each
     * id once, in no set order. Example: existingIds [3] with entries (20, receipt 3), (21,
     * receipt 5), (0, receipt 5) give [21].
     */
    private List<Integer> findNewItemIds(List<RaldeVexDetail> entries, List<Integer> existingIds) {

        Set<Integer> existingSet = (existingIds != null) ? new HashSet<>(existingIds) : new HashSet<>();
        Set<Integer> newIds = new HashSet<>();

        for (RaldeVexDetail entry : entries) {
            int amount = entry.getAmount();
            if (amount <= 0) {
                continue;
            }
            int receiptId = entry.getSplitCountValue();
            if (receiptId <= 0) {
                LogFacade.warnTagged(TAG, "fatal error!! illegal receipt id");
            } else if (!existingSet.contains(receiptId)) {
                newIds.add(amount);
            }
        }

        return new ArrayList<>(newIds);
    }

    /**
     * Returns sourceIds minus every id in excludeIds, keeping the first occurrence of each id and
     * the source order; for example [4, 7, 4, 9] minus [9] gives [4, 7]. Both lookups are linear
     * scans, so the cost grows with the product of the two list sizes.
     */
    private List<Integer> subtractIds(List<Integer> sourceIds, List<Integer> excludeIds) {
        List<Integer> result = new ArrayList<>();
        for (Integer id : sourceIds) {
            if (excludeIds.indexOf(id) != -1) {
                continue;
            }
            if (result.indexOf(id) != -1) {
                continue;
            }
            result.add(id);
        }
        return result;
    }

    /**
     * Sets one row's meino and its update timestamp to now, matching the row by id. Returns true
     * when the update changed at least one row, so a missing id gives false and stops
     * updateIndexes.
     */
    private boolean updateMeino(int meino, int specificId, SqliteDatabaseWrapper db) {
        BindValues values = new BindValues();
        values.putObject(RaldeVexSpecificColumn.Meino.getColumnName(), meino);
        values.putObject(RaldeVexSpecificColumn.UpTimeStamp.getColumnName(), DateUtil.formatNowCompact());

        String whereClause = String.format("%s=?", RaldeVexSpecificColumn.Id.getColumnName());
        DbValue[] whereArgs = new DbValue[] { new LongValue(specificId) };

        int rowsAffected = db.updateMap(
                "t_household_specific",
                values,
                whereClause,
                whereArgs);
        return rowsAffected != 0;
    }

    /**
     * Returns, each once and in first-seen order, the positive receipt ids of saved entries
     * (amount above zero) that are not in existingReceiptIds. Example: existing [3] with entries
     * (20, receipt 3), (21, receipt 5), (22, receipt 5), (23, receipt 0) give [5]. saveList then
     * checks which of these receipts still have rows.
     */
    private List<Integer> collectNewReceiptIds(List<RaldeVexDetail> entries,
                                               List<Integer> existingReceiptIds) {
        List<Integer> uniqueIds = new ArrayList<>();
        for (RaldeVexDetail detail : entries) {
            if (detail.getAmount().intValue() <= 0) {
                continue;
            }
            int receiptId = detail.getSplitCountValue();
            if (receiptId <= 0 ||
                    existingReceiptIds.indexOf(Integer.valueOf(receiptId)) != -1 ||
                    uniqueIds.indexOf(Integer.valueOf(receiptId)) != -1) {
                continue;
            }
            uniqueIds.add(Integer.valueOf(receiptId));
        }
        return uniqueIds;
    }


    /**
     * Prepares a receipt's children for writing. Each child, in list order, gets meino 1, 2, 3 and
     * so on as text, the parent's receipt id, the RECEIPT input method, and the parent's raw date
     * and payment method. Each child also gets a list of copy() results of the parent's
     * sub-category tags, each with its id set to -1. Any numbering the children had before is
     * overwritten.
     */
    private void setupSpecificItems(RaldeVexDetail receiptEntry) {
        List<RaldeVexDetail> items = receiptEntry.getChildren();
        int meino = 1;

        for (RaldeVexDetail item : items) {
            item.setNumber(String.valueOf(meino));
            item.setSplitCountRaw(receiptEntry.getSplitCountValue());
            item.setInputMethod(AppConstants.InputMethod.RECEIPT);
            item.setRawDate(receiptEntry.getRawDate());
            item.setPaymentMethod(receiptEntry.getPaymentMethod());
            // A new list for each child, so two children never share one list object.
            List<SubCategoryModel> copiedTags = new ArrayList<>();
            List<SubCategoryModel> sourceTags = receiptEntry.getItems();
            for (SubCategoryModel tag : sourceTags) {
                SubCategoryModel copiedTag = tag.copy();
                copiedTag.setId(-1);
                copiedTags.add(copiedTag);
            }
            item.setItems(copiedTags);
            meino++;
        }
    }

    /**
     * Recalculates the monthly totals once for each distinct raw date of at least 8 characters,
     * through updateTotalsFor on its own connection. Dates shorter than 8 characters and repeats
     * of a handled date are skipped. Dates count as distinct by exact string, so two dates in one
     * month trigger two recalculations. It returns false at the first failed recalculation, and
     * true when all succeed or none was due.
     */
    private boolean areUsageDatesValid(List<RaldeVexDetail> entries) {
        boolean valid = true;
        List<String> processedDates = new ArrayList<>();

        for (RaldeVexDetail entry : entries) {
            String rawDate = entry.getRawDate();
            if (rawDate.length() < 8 || processedDates.indexOf(rawDate) != -1) {
                continue;
            }
            valid = updateTotalsFor(rawDate);
            if (!valid) {
                break;
            }
            processedDates.add(rawDate);
        }
        return valid;
    }

    /**
     * Runs a sequence of steps, each helper opening its own connection; saveList opens no
     * transaction of its own. A failing step returns false and leaves the earlier steps' changes
     * in place. The steps are: check the receipts of entries without an id and clear the
     * sub-category links of their rows; delete the rows and links of saved entries under other
     * receipts; recompute monthly totals per date; run deleteByIds on receipts of saved entries
     * that have no rows left; renumber meino for the rest.
     */
    public boolean saveList(List<RaldeVexDetail> entries) {
        // Receipt ids of entries whose getAmount is zero or below, that is, entries not yet
        // stored.
        List<Integer> receiptIds = collectReceiptIds(entries, true, false);
        if (receiptIds == null) {
            return false;
        }

        // A receipt missing from the receipt table, or one failing the summary check, stops the
        // save here before anything is deleted.
        if (!deleteByIds(receiptIds)) {
            return false;
        }

        List<Integer> specificIds = findNewItemIds(entries, receiptIds);
        if (specificIds == null) {
            return false;
        }
        // Deletes by row id: the RECEIPT-division rows of these saved entries and their
        // sub-category links go here.
        if (!deleteSubCategories(specificIds)) {
            return false;
        }
        // Totals are recomputed after the deletes above, so the sums reflect them.
        if (!areUsageDatesValid(entries)) {
            return false;
        }

        List<Integer> uniqueReceiptIds = collectNewReceiptIds(entries, receiptIds);
        if (uniqueReceiptIds == null) {
            return false;
        }

        // Receipts named by saved entries that no longer have any row after the deletes above.
        List<Integer> orphans =
               this.findOrphanIds(uniqueReceiptIds);
        if (orphans == null) {
            return false;
        }

        // Receipts left without rows go through the same checks and sub-category delete as the
        // first deleteByIds call.
        if (!deleteByIds(orphans)) {
            return false;
        }

        // Orphans are left out because they have no rows left to renumber.
        List<Integer> remainingIds = subtractIds(uniqueReceiptIds, orphans);
        if (remainingIds == null) {
            return false;
        }

        // meino renumbering is the last step, so its result becomes the result of saveList.
        return updateIndexes(remainingIds);
    }

    /**
     * Runs saveList on a one-entry list, so the same steps and partial-failure behaviour apply.
     */
    public boolean saveOne(RaldeVexDetail entry) {

        List<RaldeVexDetail> entries = new ArrayList<>();
        entries.add(entry);

        return saveList(entries);
    }

    /**
     * Returns the raw date and usegk text of each non-deleted row dated strictly between the
     * formatted start and the formatted end of referenceDate's month. Both comparisons are strict,
     * so a row whose stored date equals either bound string is excluded. referenceDate is copied
     * first, so the caller's object is not changed. Only rawDate and amountText are filled. An
     * IOException reaches the caller; once inside the try, the cursor and connection are closed in
     * finally.
     */
    public List<RaldeVexDetail> loadByMonthRange(DateTime referenceDate) throws IOException {
        List<RaldeVexDetail> entries = new ArrayList<>();

        DateTime monthDate = referenceDate.copy();
        DateUtil.truncateToMonthStart(monthDate);
        // sqlEscapeString quotes each bound and doubles any embedded quote, because the bounds are
        // spliced into the query text rather than bound.
        String startDate = DatabaseUtils.sqlEscapeString(DateUtil.formatWithOffset(monthDate));

        DateUtil.setToEndOfMonth(monthDate);
        String nextDate = DatabaseUtils.sqlEscapeString(DateUtil.formatWithOffset(monthDate));

        String query = String.format(
                "SELECT household_useymd, usegk FROM t_household_specific " +
                        "WHERE (household_useymd > %s AND household_useymd < %s) " +
                        "AND delete_flag = '0'",
                startDate, nextDate);

        SqliteDatabaseWrapper db = this.openDatabase();
        DbCursor cursor = null;
        try {
            cursor = db.queryRaw(query);

            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                entry.setRawDate(cursor.getTypedValue(0, ColumnType.TEXT).toText());
                entry.setAmountText(cursor.getTypedValue(1, ColumnType.TEXT).toText());
                entries.add(entry);
            }
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(db);
        }

        return entries;
    }

    /**
     * Runs the caller's prepared statement for one parent receipt id and maps each row through
     * populateEntity, loading sub-categories when reader is non-null. Returns null when the
     * statement is not open. The statement stays open for the caller to reuse and close; only the
     * cursor is closed here. selectWithArgs calls this once per receipt row with the same
     * statement.
     */
    public List<RaldeVexDetail> queryByParentId(int parentId,
                                                        SelectStatement statement,
                                                        SubCategorySyncDao.SpecificSubCategoryQuery reader) {
        boolean usedSubCategory = CloseableUtils.isResourceOpen(statement);
        if (!usedSubCategory) {
            return null;
        }
        DbCursor cursor = null;
        try {
            // Arguments from the previous run are cleared first, so only this parentId is bound.
            statement.clearArgs();
            statement.bindWhereArgs(parentId);
            cursor = statement.openCursor();

            List<RaldeVexDetail> entries = new ArrayList<>();
            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, reader);
                entries.add(entry);
            }
            return entries;
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
    }

    /**
     * Selects all columns of the rows with a given receipt id, ordered by meino; queryByParentId
     * fills the placeholder. The caller owns the returned statement and must close it.
     */
    public SelectStatement buildReceiptQuery(SqliteDatabaseWrapper db) {
        SelectStatement query = db.newSelectOrdered(
                "t_household_specific",
                null,
                RaldeVexSpecificColumn.ReceiptId.getColumnName() + "=?",
                RaldeVexSpecificColumn.Meino.getColumnName());
        return query;
    }

    /**
     * Inserts one row, then updates the month's totals and the entry's sub-categories, all in one
     * transaction on a connection from createHandler(null). Returns the new id, or -1 when the
     * connection is not open, the insert returns -1, a later step fails, or an IOException is
     * caught. setTransactionSuccessful is reached only after all three steps succeed, and the
     * inserter and handler are closed in finally on every path.
     */
    public long insertItem(RaldeVexDetail entry) {
        SmartDbCloser closer = null;
        SqliteDatabaseWrapper db = null;
        HouseholdSpecificDaos.SpecificInsert inserter = null;

        try {
            closer = createHandler(null);
            db = closer.getDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return -1;
            }
            closer.beginTransaction();
            String now = DateUtil.formatNowCompact();

            inserter = new HouseholdSpecificDaos.SpecificInsert(db, now);
            long id = inserter.insert(entry);

            if (id == -1) {
                LogFacade.warnTagged(
                        "THouseholdSpecificSqlite3Dao.insertHouseholdSpecific",
                        "HhaSpecific insert failed.");
                return -1;
            }
            // The new id is stored on the entry before the sub-category sync, so syncSubCategory
            // receives the entry with its id. The int cast keeps only the low 32 bits of the long
            // id.
            entry.setAmount((int) id);

            // Totals are recomputed on the same connection, so they see the row just inserted
            // inside this transaction.
            if (!updateMonthlyTotals(entry.getRawDate(), db)) {
                LogFacade.warnTagged(
                        "THouseholdSpecificSqlite3Dao.insertHouseholdSpecific",
                        "TTargetAndTMonthlyTarget update failed.");
                return -1;
            }
            SubCategorySyncDao dao = new SubCategorySyncDao(getContext());

            if (!dao.syncSubCategory(entry, db)) {
                LogFacade.warnTagged("THouseholdSpecificSqlite3Dao.insertHouseholdSpecific",
                        "MSubCategory update failed.");
                return -1;
            }
            closer.setTransactionSuccessful();
            return id;
        } catch (IOException e) {
            LogFacade.warnThrowable(TAG, e);
            return -1;
        } finally {
            CloseableUtils.closeQuietly(inserter);
            CloseableUtils.closeQuietly(closer);
        }
    }

    /**
     * Saves a receipt and its items in one transaction. The receipt row is inserted with the
     * entry's remark and its id is written to the entry. The children are then prepared by
     * setupSpecificItems and inserted, their sub-categories synced and the month's totals updated.
     * The parent entry itself is not inserted into t_household_specific; only its children are.
     * Any failed step or caught IOException returns false before setTransactionSuccessful.
     */
    public boolean saveNew(RaldeVexDetail entry){
        SmartDbCloser closer = null;

        try {
            closer = createHandler(null);

            SqliteDatabaseWrapper db = closer.getDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }
            closer.beginTransaction();

            ReceiptDao receiptDao = new ReceiptDao(getContext());

            long receiptId = receiptDao.insertReceipt(entry.getRemark(), db);
            if (receiptId == -1) {
                return false;
            }
            // Set before setupSpecificItems, which copies this receipt id onto every child.
            entry.setSplitCountRaw((int) receiptId);

            setupSpecificItems(entry);
            List<RaldeVexDetail> specificItems = entry.getChildren();
            if (!insertList(specificItems, db)) {
                return false;
            }

            SubCategorySyncDao dao = new SubCategorySyncDao(getContext());
            if (!dao.syncSubCategories(specificItems, db)) {
                return false;
            }

            // Uses the parent's date, which setupSpecificItems gave to every child.
            if (!updateMonthlyTotals(entry.getRawDate(), db)) {
                return false;
            }
            closer.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(closer);
        }
        return true;
    }

    /**
     * Inserts the entries in order on the caller's connection with one SpecificInsert sharing a
     * single timestamp, and writes each new id back with setAmount. Returns false at the first
     * insert that returns -1; the earlier entries stay inserted and keep their ids. Transaction
     * handling is left to the caller, and an empty list returns true.
     */
    public boolean insertList(List<RaldeVexDetail> entries, SqliteDatabaseWrapper db) {
        String now = DateUtil.formatNowCompact();

        HouseholdSpecificDaos.SpecificInsert inserter = new HouseholdSpecificDaos.SpecificInsert(db, now);

        for (RaldeVexDetail entry : entries) {
            long id = inserter.insert(entry);
            if (id == -1) {
                return false;
            }
            entry.setAmount((int) id);
        }
        return true;
    }

    /**
     * Runs one ordered query on t_household_specific and maps each row with its sub-categories
     * loaded, beginning a transaction on the connection from createHandler(db). With
     * includeReceiptDetails, each row with a positive receipt id that has child rows gets them,
     * each marked unselected and linked back to the row, and takes the receipt's name as title and
     * remark. Returns null when the connection or reader is not open, or when an IOException or
     * SQLiteException is caught.
     */
    public List<RaldeVexDetail> selectWithArgs(String whereClause,
                                                       DbValue[] whereArgs,
                                                       String sortOrder,
                                                       boolean includeReceiptDetails,
                                                       SqliteDatabaseWrapper db) {
        SmartDbCloser closer = null;
        DbCursor cursor = null;
        SubCategorySyncDao.SpecificSubCategoryQuery reader = null;
        ReceiptDao.ReceiptNameQuery nameQuery = null;
        SelectStatement selectStatement = null;

        try {
            closer = createHandler(db);
            SqliteDatabaseWrapper dbWrapper = closer.getDatabase();
            if (!CloseableUtils.isResourceOpen(dbWrapper)) {
                return null;
            }
            closer.beginTransaction();

            // Otherwise the name query and child statement stay null, and the loop below reaches
            // them only when the flag is true.
            if (includeReceiptDetails) {
                nameQuery = new ReceiptDao.ReceiptNameQuery(dbWrapper);
                selectStatement = buildReceiptQuery(dbWrapper);
            }

            reader = new SubCategorySyncDao.SpecificSubCategoryQuery(dbWrapper);
            if (!CloseableUtils.isResourceOpen(reader)) {
                return null;
            }

            cursor = dbWrapper.queryOrdered("t_household_specific", null, whereClause, whereArgs, sortOrder);
            List<RaldeVexDetail> entries = new ArrayList<>();

            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, reader);
                entries.add(entry);

                if (!includeReceiptDetails) {
                    continue;
                }
                int receiptId = entry.getSplitCountValue();
                if (receiptId <= 0) {
                    continue;
                }
                String receiptName = nameQuery.queryReceiptName(receiptId);
                // The same prepared statement is rebound for each receipt instead of being built
                // once per row.
                List<RaldeVexDetail> children = this.queryByParentId(receiptId, selectStatement, reader);
                // A receipt with no child rows keeps its own title and remark; the name looked up
                // above is discarded.
                if (CollectionUtils.isEmpty(children)) {
                    continue;
                }
                for (RaldeVexDetail child : children) {
                    child.setSelected(false);
                    child.setParent(entry);
                }
                entry.setTitle(receiptName);
                entry.setRemark(receiptName);
                entry.setChildren(children);
            }
            return entries;
        } catch (IOException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "IOException occurred");
            return null;
        } catch (SQLiteException e) {
            LogFacade.warnTaggedThrowable(TAG, e, "SQLiteException occurred");
            return null;
        } finally {
            // The handler is closed last, after the cursor, statement and queries that use its
            // connection.
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(selectStatement);
            CloseableUtils.closeQuietly(nameQuery);
            CloseableUtils.closeQuietly(reader);
            CloseableUtils.closeQuietly(closer);
        }
    }

    /**
     * Selects non-deleted rows dated in [startDate, endDate) that are card or manual entries, or
     * receipt entries with meino '1', so each receipt appears once through its first row.
     * selectWithArgs then attaches that receipt's rows as children and its name as title. Example:
     * a receipt stored as rows with meino 1, 2 and 3 comes back as one entry holding three
     * children. Rows are ordered by usage date, then by receipt id descending.
     */
    public List<RaldeVexDetail> selectByRange(String startDate, String endDate) {
        // %<s repeats the previous argument, so four column names fill seven slots: usage date
        // twice and specific division three times. The meino value '1' is literal text; the other
        // six values are bound in order.
        String whereClause = String.format(
                "%s = ? AND ? <= %s AND %<s < ? AND (%s = ? OR %<s = ? OR (%<s = ? AND %s = '1'))",
                RaldeVexSpecificColumn.DeleteFlag.getColumnName(),
                RaldeVexSpecificColumn.HhaUsageDate.getColumnName(),
                RaldeVexSpecificColumn.SpecificDivision.getColumnName(),
                RaldeVexSpecificColumn.Meino.getColumnName());

        DbValue[] whereArgs = new DbValue[] {
                new TextValue(AppConstants.RecordStatus.DEFAULT.getCode()),
                new TextValue(startDate),
                new TextValue(endDate),
                new TextValue(AppConstants.InputMethod.CARD.getCode()),
                new TextValue(AppConstants.InputMethod.MANUAL.getCode()),
                new TextValue(AppConstants.InputMethod.RECEIPT.getCode())
        };

        String sortOrder = String.format("%s, %s DESC",
                RaldeVexSpecificColumn.HhaUsageDate.getColumnName(),
                RaldeVexSpecificColumn.ReceiptId.getColumnName());

        return selectWithArgs(whereClause, whereArgs, sortOrder, true, null);
    }

    /**
     * Returns non-deleted rows linked in t_sub_category to any of the given tags, keeping only
     * rows with no receipt or the first row (meino '1') of a receipt. Each tag's getName value is
     * escaped with sqlEscapeString and joined into the subquery's IN list. Receipt rows are
     * reshaped as described below. Returns null on a closed connection or reader, or on a caught
     * exception.
     */
    public List<RaldeVexDetail> selectBySubCategories(List<SubCategoryModel> subCategories){
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;
        SubCategorySyncDao.SpecificSubCategoryQuery reader = null;

        try {
            String commaSeparatedNames = "";
            for (SubCategoryModel tag : subCategories) {
                // A separator goes in before every name except the first, judged by whether the
                // joined text is still empty.
                if (!StringUtils.isEmpty(commaSeparatedNames)) {
                    commaSeparatedNames += ", ";
                }
                commaSeparatedNames += DatabaseUtils.sqlEscapeString(String.valueOf(tag.getName()));
            }
            String subCategoryQuery = String.format(
                    "SELECT DISTINCT specific_id FROM t_sub_category WHERE m_sub_category_id IN (%s)",
                    commaSeparatedNames);

            String query = "SELECT * FROM t_household_specific WHERE delete_flag='0' " +
                    "  AND (t_receipt_id=0 OR (t_receipt_id>0 AND meino='1')) " +
                    "  AND id IN (" + subCategoryQuery + ");";

            db = this.openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }

            reader = new SubCategorySyncDao.SpecificSubCategoryQuery(db);
            if (!CloseableUtils.isResourceOpen(reader)) {
                return null;
            }

            ReceiptDao receiptDao = new ReceiptDao(this.getContext());
            List<RaldeVexDetail> entries = new ArrayList<>();

            cursor = db.queryRaw(query);
            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, reader);

                // Rows without a receipt are added as read. A receipt row takes its remark and
                // children from ReceiptDao.findReceiptWithSpecifics when that returns one, and
                // becomes a selected RECEIPT entry with amount 0 and number '0'.
                if (entry.getSplitCountValue() > 0) {
                    RaldeVexDetail receiptEntry =
                            receiptDao.findReceiptWithSpecifics(entry.getSplitCountValue(), db);
                    if (receiptEntry != null) {
                        entry.setRemark(receiptEntry.getRemark());
                        entry.setChildren(receiptEntry.getChildren());
                    }
                    entry.setAmount(0);
                    entry.setNumber("0");
                    entry.setInputMethodFromCode(AppConstants.InputMethod.RECEIPT.getCode());
                    entry.setSelected(true);
                }
                entries.add(entry);
            }
            return entries;
        } catch(IOException e){
            LogFacade.errorTagged(TAG,"IOException occurred");
            return null;
        } catch(SQLiteException e){
            LogFacade.warnTagged(TAG,"SQLiteException occurred");
            return null;
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(reader);
            CloseableUtils.closeQuietly(db);
        }
    }

    /**
     * Returns all non-deleted rows ordered by usage date, without sub-categories. Any row whose
     * raw date fails StringUtils.isValidUsageDate is logged and dropped. Returns null on a closed
     * connection or a caught IOException or SQLiteException.
     */
    public List<RaldeVexDetail> selectAllForGraphPayment2(){
        DbCursor cursor = null;
        SqliteDatabaseWrapper db = null;

        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) return null;
            cursor = db.queryOrdered(
                    "t_household_specific",
                    new String[]{"*"},
                    RaldeVexSpecificColumn.DeleteFlag.getColumnName() + "='0'",
                    new DbValue[0],
                    RaldeVexSpecificColumn.HhaUsageDate.getColumnName());

            List<RaldeVexDetail> entries = new ArrayList<>();
            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, null);
                if (StringUtils.isValidUsageDate(entry.getRawDate())) {
                    entries.add(entry);
                } else {
                    LogFacade.warnTagged(TAG,"selectAllForGraphPayment() illegal hhaUsageDate [" + entry.getRawDate() + "]");
                }
            }
            return entries;
        }catch(IOException e){
            LogFacade.warnTagged(TAG,"IOException occurred");
            return null;
        } catch(SQLiteException e){
            LogFacade.warnTagged(TAG,"SQLiteException occurred");
            return null;
        } finally{
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(db);
        }
    }

    /**
     * Loads the rows of one receipt, ordered by meino and with sub-categories. The statement,
     * reader and connection are opened here and closed in finally after queryByParentId has built
     * the list. Returns null when the connection is null, when the reader is not open, or when an
     * exception is caught.
     */
    public List<RaldeVexDetail> selectByParentReceipt(int receiptId) {
        SqliteDatabaseWrapper db = null;
        SubCategorySyncDao.SpecificSubCategoryQuery reader = null;
        SelectStatement statement = null;

        try {
            db = openDatabase();
            if (db == null) {
                return null;
            }

            reader = new SubCategorySyncDao.SpecificSubCategoryQuery(db);
            if (!CloseableUtils.isResourceOpen(reader)) {
                return null;
            }

            statement = buildReceiptQuery(db);
            return queryByParentId(receiptId, statement, reader);
        } catch (IOException e) {
            LogFacade.warnTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(statement);
            CloseableUtils.closeQuietly(reader);
            CloseableUtils.closeQuietly(db);
        }
        return null;
    }

    /**
     * Returns every row with the given repeat id, with sub-categories, in whatever order the
     * database yields since no sort is given. The delete flag is not checked, so deleted rows are
     * included. Returns null on a closed connection or reader, or on a caught exception.
     */
    public List<RaldeVexDetail> selectByRepeatId(int repeatId) {
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;
        SubCategorySyncDao.SpecificSubCategoryQuery reader = null;

        try {
            db = openDatabase();

            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }

            reader = new SubCategorySyncDao.SpecificSubCategoryQuery(db);

            if (!CloseableUtils.isResourceOpen(reader)) {
                return null;
            }

            cursor = db.queryOrdered(
                    "t_household_specific",
                    null,
                    RaldeVexSpecificColumn.RepeatId.getColumnName() + "=?",
                    new DbValue[]{new LongValue(repeatId)},
                    null);

            List<RaldeVexDetail> entries = new ArrayList<>();

            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, reader);
                entries.add(entry);
            }
            return entries;
        } catch (IOException e) {
            LogFacade.warnTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(reader);
            CloseableUtils.closeQuietly(db);
        }
        return null;
    }
    /**
     * Returns the non-deleted rows of one category ordered by usage date, without sub-categories;
     * rows with an invalid raw date are logged and dropped. The category id is bound, while the
     * delete flag '0' is literal text. Returns null on a closed connection or a caught exception.
     */
    public List<RaldeVexDetail> selectByCategoryId(int categoryId) {
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;

        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }


            String[] projection = new String[]{"*"};

            String whereClause = String.format("%s=?", RaldeVexSpecificColumn.CategoryId.getColumnName()) +
                    " AND " + RaldeVexSpecificColumn.DeleteFlag.getColumnName() + "='0'";

            String sortOrder = RaldeVexSpecificColumn.HhaUsageDate.getColumnName();

            cursor = db.queryOrdered(
                    "t_household_specific",
                    projection,
                    whereClause,
                    new DbValue[]{new LongValue(categoryId)},
                    sortOrder);

            List<RaldeVexDetail> entries = new ArrayList<>();

            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, null);

                if (StringUtils.isValidUsageDate(entry.getRawDate())) {
                    entries.add(entry);
                } else {
                    LogFacade.warnTagged(TAG,"selectHhaSpecificWithCategory() illegal hhaUsageDate [" + entry.getRawDate() + "]");
                }
            }
            return entries;
        } catch (IOException e) {
            LogFacade.warnTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(db);
        }
        return null;
    }

    /**
     * Walks the usage dates of non-deleted rows in ascending order of the stored text and returns
     * the first one that is non-NULL and passes isValidUsageDate, logging invalid ones on the way.
     * Returns an empty string when no date qualifies, and null when the connection is not open or
     * an exception is caught, so a caller can tell no data from failure.
     */
    public String selectOldestUsageDate() {
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;

        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }

            String[] projection = new String[]{RaldeVexSpecificColumn.HhaUsageDate.getColumnName()};

            String selection = RaldeVexSpecificColumn.DeleteFlag.getColumnName() + "='0'";

            String sortOrder = RaldeVexSpecificColumn.HhaUsageDate.getColumnName();

            cursor = db.queryOrdered(
                    "t_household_specific",
                    projection,
                    selection,
                    new DbValue[]{},
                    sortOrder);

            String usageDate = "";

            while (cursor.moveToNext()) {
                DbValue dateValue = cursor.getTypedValue(0, ColumnType.TEXT);
                if (dateValue.isNull()) {
                    continue;
                }
                String candidate = dateValue.toText();
                if (!StringUtils.isValidUsageDate(candidate)) {
                    LogFacade.warnTagged(TAG,"selectOldestHhaSpecificDate() illegal hhaUsageDate [" + candidate + "]");
                    continue;
                }
                usageDate = candidate;
                // Stops at the first valid date; the rest of the cursor is left unread.
                break;
            }
            return usageDate;
        } catch (IOException e) {
            LogFacade.warnTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(db);
        }
        return null;
    }

    /**
     * For the row with this id and division, maps its sync id to a year-month text built from
     * characters 1 to 4 and 6 to 7 of the usage date; a date stored as YYYY-MM-DD gives YYYYMM.
     * The id and division code are written into the query text. The caller's connection is used
     * and left open; only the cursor is closed. SparseArray.append falls back to put when a key is
     * not larger than the last one, so a repeated sync id keeps the later row.
     */
    public SparseArray<String> selectSyncIdYearMonth(
            int id,
            AppConstants.InputMethod specificDivision,
            SqliteDatabaseWrapper db) {
        String query = "SELECT "
                + " sync_id, "
                + " substr(household_useymd,1,4) || substr(household_useymd,6,2) AS year_month"
                + " FROM  t_household_specific"
                + " WHERE  id=" + String.valueOf(id)
                + " AND   specific_division='" + specificDivision.getCode() + "';";

        DbCursor cursor = db.queryRaw(query);
        SparseArray<String> result = new SparseArray<>();
        while (cursor.moveToNext()) {
            int syncId = cursor.getTypedValue(0, RaldeVexSpecificColumn.SyncId.getColumnType()).toInt();
            String yearMonth = cursor.getTypedValue(1, ColumnType.TEXT).toText();
            result.append(syncId, yearMonth);
        }
        cursor.close();
        return result;
    }

    /**
     * Returns the distinct category ids of non-deleted rows in ascending order, skipping NULL
     * values. Returns null on a closed connection or a caught exception.
     */
    public List<Integer> selectCategoryIds() {
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;

        try {
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }


            String[] projection = new String[]{RaldeVexSpecificColumn.CategoryId.getColumnName()};

            String selection = RaldeVexSpecificColumn.DeleteFlag.getColumnName() + "='0'";

            String sortOrder = RaldeVexSpecificColumn.CategoryId.getColumnName();
            cursor = db.queryDistinct(
                    "t_household_specific",
                    projection,
                    selection,
                    new DbValue[]{},
                    sortOrder,
                    true);

            List<Integer> categoryIds = new ArrayList<>();

            while (cursor.moveToNext()) {
                DbValue categoryIdValue = cursor.getTypedValue(0, ColumnType.INTEGER);
                if (categoryIdValue.isNull()) {
                    continue;
                }
                categoryIds.add(Integer.valueOf(categoryIdValue.toInt()));
            }
            return categoryIds;
        } catch (IOException e) {
            LogFacade.warnTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.warnTagged(TAG, "SQLiteException occurred");
        } finally {
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(db);
        }
        return null;
    }

    /**
     * Sets the category of each history entry, matched by its getAmount value, to the item's
     * category id inside one transaction, and commits only when every update succeeds. An empty
     * history returns true without opening the database, and a null item returns false. A failed
     * update returns false without committing; any exception is logged and gives false.
     */
    public boolean isCategoryUsed(List<RaldeVexDetail> historyList, HouseholdCategory item) {

        if (CollectionUtils.isEmpty(historyList)) {
            return true;
        }
        if (item == null) {
            return false;
        }

        boolean result;
        SqliteDatabaseWrapper db = null;
        HouseholdSpecificDaos.SpecificCategoryUpdate updateQuery = null;

        try {
            String now = DateUtil.formatNowCompact();
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }
            db.beginTransaction();
            updateQuery = new HouseholdSpecificDaos.SpecificCategoryUpdate(db, now);

            for (RaldeVexDetail entry : historyList) {
                if (!updateQuery.updateCategory(entry.getAmount(), item.getCategoryId())) {
                    return false;
                }
            }

            db.commitTransaction();
            result = true;
        } catch (Exception e) {
            LogFacade.errorThrowable(TAG, e);
            result = false;
        } finally {
            CloseableUtils.closeQuietly(updateQuery);
            CloseableUtils.closeQuietly(db);
        }
        return result;
    }

    /**
     * Syncs card statement lines through HhaSpecificDao and then recomputes the monthly totals,
     * both in one transaction with the same timestamp. The commit runs only when both steps return
     * true. A false from either step returns false without a commit, and a caught IOException or
     * SQLiteException also gives false.
     */
    public boolean saveCardStatementItems(List<UsageDetail> detailList) {
        SqliteDatabaseWrapper db = null;
        try {
            String now = DateUtil.formatNowCompact();
            db = openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }
            db.beginTransaction();
            // HhaSpecificDao is built on this connection, so its writes belong to the transaction
            // begun above.
            HhaSpecificDao hhaSpecificDao = new HhaSpecificDao(db, now);
            boolean result = hhaSpecificDao.syncCardStatements(detailList);

            if (result) {
                MonthlyTargetDao targetDao = new MonthlyTargetDao(getContext());
                result = targetDao.recomputeTotals(db, now);
            }

            if (result) {
                db.commitTransaction();
            }
            return result;
        } catch (IOException e) {
            LogFacade.errorThrowable(TAG, e);
        } catch (SQLiteException e) {
            LogFacade.errorThrowable(TAG, e);
        } finally {
            CloseableUtils.closeQuietly(db);
        }
        return false;
    }

    /**
     * Passes null, so saveItemWith works on a connection that createHandler provides.
     */
    public boolean saveItem(RaldeVexDetail entry) {
        return saveItemWith(entry, null);
    }

    /**
     * Updates an existing row with every field of the entry, then the month's totals for the
     * entry's date, then its sub-categories, all in one transaction on createHandler(externalDb).
     * setTransactionSuccessful is reached only after all three succeed; any failure or caught
     * IOException returns false. The update query and handler are closed in finally on every path.
     */
    public boolean saveItemWith(RaldeVexDetail entry, SqliteDatabaseWrapper externalDb) {
        SmartDbCloser closer = null;
        SqliteDatabaseWrapper db = null;
        HouseholdSpecificDaos.SpecificFullUpdate updateQuery = null;

        try {
            closer = createHandler(externalDb);
            db = closer.getDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }
            closer.beginTransaction();

            String now = DateUtil.formatNowCompact();
            updateQuery = new HouseholdSpecificDaos.SpecificFullUpdate(db, now);

            if (!updateQuery.update(entry)) {
                return false;
            }

            String date = entry.getRawDate();

            if (!updateMonthlyTotals(date, db)) {
                return false;
            }

            SubCategorySyncDao subCategoryDao = new SubCategorySyncDao(getContext());
            if (!subCategoryDao.syncSubCategory(entry, db)) {
                return false;
            }
            closer.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(updateQuery);
            CloseableUtils.closeQuietly(closer);
        }
        return true;
    }

    /**
     * Rewrites a receipt and its items in one transaction. After the receipt row is updated,
     * setupSpecificItems renumbers and tags the children. resolveSpecificIds clears the
     * sub-category links of the rows stored under the receipt and returns the linked ids. Those
     * ids go to the children by position, with extras passed to insertRow. Finally the children
     * are inserted, their sub-categories synced and the month's totals recomputed. An empty child
     * list returns false after the receipt update but before the item steps.
     */
    public boolean updateItem(RaldeVexDetail item) {
        SmartDbCloser handler = null;

        try {
            handler = createHandler(null);
            SqliteDatabaseWrapper db = handler.getDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return false;
            }
            handler.beginTransaction();
            ReceiptDao dao = new ReceiptDao(getContext());
            if (!dao.updateReceipt(item, db)) {
                return false;
            }
            setupSpecificItems(item);
            List<RaldeVexDetail> children = item.getChildren();
            if (CollectionUtils.isEmpty(children)) {
                return false;
            }

            // Runs after setupSpecificItems, so the children already carry the receipt id that
            // resolveSpecificIds groups them by.
            List<Integer> childrenIds = resolveSpecificIds(children, db);
            if (childrenIds == null) {
                return false;
            }
            if (!reconcileSpecificIds(children, childrenIds, db)) {
                return false;
            }
            if (!insertList(children, db)) {
                return false;
            }
            SubCategorySyncDao subCategoryDao = new SubCategorySyncDao(getContext());
            if (!subCategoryDao.syncSubCategories(children, db)) {
                return false;
            }
            if (!updateMonthlyTotals(item.getRawDate(), db)) {
                return false;
            }
            handler.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(handler);
        }
        return true;
    }
    /**
     * Delegates to saveItem and behaves exactly like it.
     */
    public boolean saveItemAlias(RaldeVexDetail entry){
        return saveItem(entry);
    }

    /**
     * Returns the rows of one division whose sync id is 0 or whose update timestamp sorts after
     * lastSyncTime as text. Receipt-division rows are grouped by receipt id and meino, newest
     * first within ties; other divisions come newest first. Columns are read by positions 0 to 23
     * of SELECT *, so the mapping depends on the table's physical column order. Any exception is
     * logged and gives null; only the cursor is closed, not the caller's connection.
     */
    public List<RaldeVexDetail> selectChangedSince(SqliteDatabaseWrapper db, String lastSyncTime, String specificDivision) {

        DbCursor cursor = null;
        List<RaldeVexDetail> items;
        List<RaldeVexDetail> changedList = null;
        try {
            cursor = db.queryOrdered("t_household_specific",
                    new String[]{"*"},
                    RaldeVexSpecificColumn.SpecificDivision.getColumnName() + " =?   AND  (" +
                            RaldeVexSpecificColumn.SyncId.getColumnName() + " =?   OR  " +
                            RaldeVexSpecificColumn.UpTimeStamp.getColumnName() + " >? )",
                    new DbValue[]{new TextValue(String.valueOf(specificDivision)), new LongValue(0L),
                            new TextValue(String.valueOf(lastSyncTime))},
                    AppConstants.InputMethod.RECEIPT.getCode().equals(specificDivision) ?
                            RaldeVexSpecificColumn.ReceiptId.getColumnName() + " ASC ," +
                                    RaldeVexSpecificColumn.Meino.getColumnName() + " ASC ," +
                                    RaldeVexSpecificColumn.UpTimeStamp.getColumnName() + " DESC " :
                            RaldeVexSpecificColumn.UpTimeStamp.getColumnName() + " DESC ");

            items = new ArrayList<>();
            while (cursor.moveToNext()) {
                RaldeVexDetail item = new RaldeVexDetail();

                item.setAmount(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
                item.setKind(cursor.getTypedValue(1, ColumnType.INTEGER).toInt());
                item.setSplitCount(cursor.getTypedValue(2, ColumnType.INTEGER).toInt());
                item.setId(cursor.getTypedValue(3, ColumnType.TEXT).toText());
                item.setMerchantName(cursor.getTypedValue(4, ColumnType.TEXT).toText());
                item.setNumber(cursor.getTypedValue(5, ColumnType.TEXT).toText());
                item.setReceiptDate(cursor.getTypedValue(6, ColumnType.TEXT).toText());
                item.setStoreName(cursor.getTypedValue(7, ColumnType.TEXT).toText());
                item.setTitle(cursor.getTypedValue(8, ColumnType.TEXT).toText());
                item.setTag(cursor.getTypedValue(9, ColumnType.TEXT).toText());
                item.setAmountText(cursor.getTypedValue(10, ColumnType.TEXT).toText());
                item.setPhone(cursor.getTypedValue(11, ColumnType.TEXT).toText());
                item.setAddress(cursor.getTypedValue(12, ColumnType.TEXT).toText());
                item.setMemo(cursor.getTypedValue(13, ColumnType.TEXT).toText());
                item.setSourceId(cursor.getTypedValue(14, ColumnType.TEXT).toText());
                item.setInputMethodFromCode(cursor.getTypedValue(15, ColumnType.TEXT).toText());
                item.setRawDate(cursor.getTypedValue(16, ColumnType.TEXT).toText());
                item.setRemark(cursor.getTypedValue(17, ColumnType.TEXT).toText());
                item.setStatusFromCode(cursor.getTypedValue(18, ColumnType.TEXT).toText());
                item.setPaymentMethodFromCode(cursor.getTypedValue(19, ColumnType.TEXT).toText());
                item.setDuplicateCount(cursor.getTypedValue(20, ColumnType.INTEGER).toInt());
                item.setSequence(cursor.getTypedValue(21, ColumnType.INTEGER).toInt());
                item.setGroupCode(cursor.getTypedValue(22, ColumnType.TEXT).toText());
                item.setImageKey(cursor.getTypedValue(23, ColumnType.TEXT).toText());
                items.add(item);
            }
            // Assigned only after the loop ends, so a failure partway returns null instead of a
            // partial list.
            changedList = items;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:"+e);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return changedList;
    }

    /**
     * Passes null, so the recalculation runs on a connection that createHandler provides.
     */
    public boolean updateTotalsFor(String date) {
        return updateMonthlyTotals(date, null);
    }

    /**
     * Like selectChangedSince, but across all divisions. It reads only the usage date into rawDate
     * and the UsageDate column into receiptDate, ordered by usage date ascending. Returns null on
     * any exception; the cursor is closed, the caller's connection is not.
     */
    public List<RaldeVexDetail> selectChangedSinceLegacy(SqliteDatabaseWrapper db, String lastSyncTime) {

        DbCursor cursor = null;
        List<RaldeVexDetail> items;
        List<RaldeVexDetail> changedList = null;
        try {
            cursor = db.queryOrdered(
                    "t_household_specific",
                    new String[]{RaldeVexSpecificColumn.HhaUsageDate.getColumnName(),
                            RaldeVexSpecificColumn.UsageDate.getColumnName()},
                    RaldeVexSpecificColumn.SyncId.getColumnName() + "=? OR " +
                            RaldeVexSpecificColumn.UpTimeStamp.getColumnName() + ">?",
                    new DbValue[]{new LongValue(0L), new TextValue(String.valueOf(lastSyncTime))},
                    RaldeVexSpecificColumn.HhaUsageDate.getColumnName() + " ASC ");

            items = new ArrayList<>();
            while (cursor.moveToNext()) {
                RaldeVexDetail item = new RaldeVexDetail();

                item.setRawDate(cursor.getTypedValue(0, ColumnType.TEXT).toText());
                item.setReceiptDate(cursor.getTypedValue(1, ColumnType.TEXT).toText());
                items.add(item);
            }
            changedList = items;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:"+e);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return changedList;
    }

    /**
     * Recomputes one month's totals from its rows and writes them to that month's ExpenseRecord,
     * inside a transaction on createHandler(db). The month runs from the start of rawDate's month
     * up to DateUtil.nextMonth of that start. amountText is summed by payment method: cash into
     * note, card into category, others into unit; other methods are ignored. Example: cash 500,
     * card 1200 and cash 300 write note 800, category 1200 and unit 0. The first matching record
     * is updated, or a new one is inserted.
     */
    public boolean updateMonthlyTotals(String rawDate, SqliteDatabaseWrapper db) {
        SmartDbCloser handler = null;
        try {

            HouseholdDate monthStart = DateUtil.parseHouseholdDateSimple(rawDate);
            DateUtil.truncateToMonthStart(monthStart);
            DateTime endOfMonth = DateUtil.nextMonth(monthStart);

            handler = createHandler(db);
            SqliteDatabaseWrapper dbWrapper = handler.getDatabase();
            if (!CloseableUtils.isResourceOpen(dbWrapper)) {
                return false;
            }

            handler.beginTransaction();
            // Null here means the range query failed, so nothing is written.
            List<RaldeVexDetail> entries = selectByUsageDateRange(monthStart, endOfMonth, dbWrapper);
            if (entries == null) {
                return false;
            }

            int totalCash = 0;
            int totalCard = 0;
            int totalOther = 0;

            for (RaldeVexDetail entry : entries) {
                if (entry.getPaymentMethod() == AppConstants.PaymentMethod.CASH) {
                    // Integer.valueOf throws NumberFormatException for non-numeric amount text;
                    // only IOException is caught in this method, so that exception reaches the
                    // caller after finally closes the handler.
                    totalCash += Integer.valueOf(entry.getAmountText()).intValue();
                } else if (entry.getPaymentMethod() == AppConstants.PaymentMethod.CARD) {
                    totalCard += Integer.valueOf(entry.getAmountText()).intValue();
                } else if (entry.getPaymentMethod() == AppConstants.PaymentMethod.OTHERS) {
                    totalOther += Integer.valueOf(entry.getAmountText()).intValue();
                }
            }

            MonthlyTargetDao dao = new MonthlyTargetDao(getContext());
            List<ExpenseRecord> records = dao.findByMonthUsing(monthStart, dbWrapper);
            if (records == null) {
                return false;
            }

            if (records.size() > 0) {
                // Only the first record is updated when several match the month.
                ExpenseRecord record = records.get(0);
                record.setNote(String.valueOf(totalCash));
                record.setCategory(String.valueOf(totalCard));
                record.setUnit(String.valueOf(totalOther));

                if (!dao.update(record, dbWrapper)) {
                    return false;
                }
            } else {
                // A new record gets the totals, the month formatted by formatHouseholdMonth as its
                // title, an empty date and amount, and quantity 0.
                ExpenseRecord newRecord = new ExpenseRecord();
                newRecord.setNote(String.valueOf(totalCash));
                newRecord.setCategory(String.valueOf(totalCard));
                newRecord.setUnit(String.valueOf(totalOther));
                newRecord.setTitle(DateUtil.formatHouseholdMonth(monthStart));
                newRecord.setDate("");
                newRecord.setQuantity(0);
                newRecord.setAmount("");

                if (!dao.insert(newRecord, dbWrapper)) {
                    return false;
                }
            }
            handler.setTransactionSuccessful();
        } catch (IOException e) {
            LogFacade.warnThrowable(TAG, e);
            return false;
        } finally {
            CloseableUtils.closeQuietly(handler);
        }
        return true;
    }

    /**
     * Returns every row of the table, deleted ones included, in the database's default order and
     * with sub-categories. Returns null on a closed connection or reader, or on a caught
     * exception.
     */
    public List<RaldeVexDetail> selectAll(){
        SqliteDatabaseWrapper db = null;
        DbCursor cursor = null;
        SubCategorySyncDao.SpecificSubCategoryQuery reader = null;

        try {
            db = this.openDatabase();
            if (!CloseableUtils.isResourceOpen(db)) {
                return null;
            }

            reader = new SubCategorySyncDao.SpecificSubCategoryQuery(db);
            if (!CloseableUtils.isResourceOpen(reader)) {
                return null;
            }

            cursor = db.query("t_household_specific");

            List<RaldeVexDetail> entries = new ArrayList<>();
            while (cursor.moveToNext()) {
                RaldeVexDetail entry = new RaldeVexDetail();
                populateEntity(cursor, entry, reader);
                entries.add(entry);
            }
            return entries;
        }catch(IOException e){
            LogFacade.warnTagged(TAG,"IOException occurred");
            return null;
        } catch(SQLiteException e){
            LogFacade.warnTagged(TAG,"SQLiteException occurred");
            return null;
        } finally{
            CloseableUtils.closeQuietly(cursor);
            CloseableUtils.closeQuietly(reader);
            CloseableUtils.closeQuietly(db);
        }
    }

    /**
     * Each of these four wrappers gives selectByRange a start string and an end string that
     * DateUtil computes from referenceDate. selectByRange treats the start as inclusive and the
     * end as exclusive, and attaches receipt children.
     */
    public List<RaldeVexDetail> selectInFirstPeriod(DateTime referenceDate){
        return selectByRange(DateUtil.formatStartOfDayIso(referenceDate),
                DateUtil.formatLimitStartDelegate(referenceDate));
    }

    public List<RaldeVexDetail> selectInSecondPeriod(DateTime referenceDate){
        return selectByRange(DateUtil.formatNextMonthDelegate(referenceDate),
                DateUtil.formatFirstDayOfNextYearDelegate(referenceDate));
    }

    public List<RaldeVexDetail> selectInThirdPeriod(DateTime referenceDate){
        return selectByRange(DateUtil.formatNextDayDelegate(referenceDate),
                DateUtil.formatWeekEndDelegate(referenceDate));
    }

    public List<RaldeVexDetail> selectInFourthPeriod(DateTime referenceDate){
        return selectByRange(DateUtil.formatWeekStartDelegate(referenceDate),
                DateUtil.formatFirstDayOfTwoYearsDelegate(referenceDate));
    }

    /**
     * Syncs the given rows through HhaSpecificDao.syncHhaSpecific and recomputes the monthly
     * totals in one transaction sharing one timestamp. An empty list returns true without opening
     * the database. The commit runs only when both steps succeed; a false step or any exception
     * returns false without it.
     */
    public boolean saveItemsToDb(List<RaldeVexDetail> items){
        SqliteDatabaseWrapper db = null;

        if(CollectionUtils.isEmpty(items)) return true;
        boolean result = false;

        try{
            String curTimeMilli = DateUtil.formatNowCompact();
            db = openDatabase();
            if(!CloseableUtils.isResourceOpen(db)) return false;
            db.beginTransaction();
            HhaSpecificDao hhaDao = new HhaSpecificDao(db, curTimeMilli);

            if(!hhaDao.syncHhaSpecific(items)) return false;

            MonthlyTargetDao targetDao = new MonthlyTargetDao(this.getContext());
            if(!targetDao.recomputeTotals(db,curTimeMilli)) return false;
            db.commitTransaction();
            result = true;
        } catch(Exception e) {
            LogFacade.errorThrowable(TAG, e);
            result = false;
        } finally{
            CloseableUtils.closeQuietly(db);
        }

        return result;
    }

    /**
     * Wraps one card statement line as a detail with amount Integer.valueOf(item.getDeleteFlag())
     * and input method CARD, then saves it through saveItemsToDb in its own transaction.
     */
    public boolean saveCardStatementEntry(UsageDetail item){
        RaldeVexDetail entry = new RaldeVexDetail();
        entry.setAmount(Integer.valueOf(item.getDeleteFlag()));
        entry.setInputMethod(AppConstants.InputMethod.CARD);
        List<RaldeVexDetail> itemList = new ArrayList<>();
        itemList.add(entry);

        return saveItemsToDb(itemList);
    }
}
