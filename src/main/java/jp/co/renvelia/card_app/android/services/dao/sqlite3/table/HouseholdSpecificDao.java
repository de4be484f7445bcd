/*
 * Stores expense rows in the t_hha_specific table and reads them back as RaldeVexEntry objects. It
 * also writes local edits and server records and deletes rows that came from the server. Each
 * row's edit_flag tracks local changes: save sets ADD when it inserts and UPDATE when it updates,
 * markUpdated sets UPDATE, and markDeleted sets DELETE without removing the row. Most readers skip
 * DELETE rows, and the server-driven deletes (deleteByMonths, deleteByIds) remove only rows whose
 * flag is NONE, so pending local edits survive them. The caller passes the database wrapper on
 * each call, and the SpecificColumn enum supplies the column names and types that every query and
 * readRecord use.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.budget.response.ExpenseRecord;
import app.budget.response.MonthStatement;
import app.budget.response.ServerRecord;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.EditAction;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.NumberUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;
import datetime.DateTime;

/**
 * Inherits context handling (setContext, getContext) and syncRecords from RaldeVexDao; the class
 * keeps no database handle, so every data method works on the SqliteDatabaseWrapper it is given.
 */
public class HouseholdSpecificDao extends RaldeVexDao {

    /**
     * Tag attached to every warning and error this class logs.
     */
    private static final String TAG = "d0";

    /**
     * Pairs each t_hha_specific column name with its ColumnType; DbCursor.getValueByRef uses the
     * pair to read a typed value, and the query builders below use getName() so the SQL and the
     * reader share one spelling of each column.
     */
    enum SpecificColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        SPECIFIC_MONTH_ID("specific_month_id", ColumnType.INTEGER),
        DATE("date", ColumnType.TEXT),
        NAME("name", ColumnType.TEXT),
        CATEGORY_SERVER_ID("category_server_id", ColumnType.INTEGER),
        AMOUNT("amount", ColumnType.INTEGER),
        TAGS("tags", ColumnType.TEXT),
        SPECIFIC_DIVISION("specific_division", ColumnType.INTEGER),
        PAY_DIVISION("pay_division", ColumnType.INTEGER),
        REPEAT_DIVISION("repeat_division", ColumnType.INTEGER),
        SERVER_ID("server_id", ColumnType.INTEGER),
        SYNC_STATUS("sync_status", ColumnType.TEXT),
        EDIT_FLAG("edit_flag", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);
        private final String columnName;
        private final ColumnType columnType;
        SpecificColumn(String columnName, ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }
        @Override public String getName() {
            return columnName;
        }
        @Override public ColumnType getType() {
            return columnType;
        }
    }

    /**
     * The stored context is later read back through getContext(), e.g. by deleteSynced to build a
     * SpecificChildrenDao.
     */
    public HouseholdSpecificDao(AppContext context) {
        setContext(context);
    }

    /**
     * Turns the cursor's current row into a RaldeVexEntry, one setter per column in enum order;
     * the caller must already have moved the cursor onto a row.
     */
    private RaldeVexEntry readRecord(DbCursor cursor) {
        final RaldeVexEntry record = new RaldeVexEntry();
        // Starts from NONE, but the edit_flag column read further down always replaces this value.
        record.setEntryType(EditAction.NONE.getValue());
        record.setSortIndex(cursor.getValueByRef(SpecificColumn.ID).toInt());
        record.setInstallments(cursor.getValueByRef(SpecificColumn.SPECIFIC_MONTH_ID).toInt());
        record.setDateText(cursor.getValueByRef(SpecificColumn.DATE).toText());
        record.setName(cursor.getValueByRef(SpecificColumn.NAME).toText());
        // category_server_id, amount and server_id may be NULL in the table, so each is checked
        // first and stays null instead of becoming 0.
        record.setSequence(cursor.getValueByRef(SpecificColumn.CATEGORY_SERVER_ID).isNull() ? null
                : cursor.getValueByRef(SpecificColumn.CATEGORY_SERVER_ID).toInt());
        record.setAmount(cursor.getValueByRef(SpecificColumn.AMOUNT).isNull() ? null
                : cursor.getValueByRef(SpecificColumn.AMOUNT).toInt());
        record.setTagText(cursor.getValueByRef(SpecificColumn.TAGS).toText());
        // These integer columns are converted without a null check, so they are expected to hold a
        // value in every row.
        record.setPointCount(cursor.getValueByRef(SpecificColumn.SPECIFIC_DIVISION).toInt());
        record.setPaymentType(cursor.getValueByRef(SpecificColumn.PAY_DIVISION).toInt());
        record.setSetKind(cursor.getValueByRef(SpecificColumn.REPEAT_DIVISION).toInt());
        record.setTimestamp(cursor.getValueByRef(SpecificColumn.SERVER_ID).isNull() ? null
                : cursor.getValueByRef(SpecificColumn.SERVER_ID).toLong());
        // The sync_status text goes into the note field, and server_id (above) into the timestamp
        // field; save writes these two fields back to the same columns.
        record.setNote(cursor.getValueByRef(SpecificColumn.SYNC_STATUS).toText());
        record.setEntryType(cursor.getValueByRef(SpecificColumn.EDIT_FLAG).toInt());
        record.setReceiptNo(cursor.getValueByRef(SpecificColumn.CREATE_DATETIME).toText());
        record.setReceiptType(cursor.getValueByRef(SpecificColumn.UPDATE_DATETIME).toText());
        return record;
    }

    /**
     * Shared reader for getByDate and getByMonth: selects all fifteen columns with the caller's
     * filter, sorted by date ascending, and maps every row through readRecord.
     */
    private List<RaldeVexEntry> queryRecords(SqliteDatabaseWrapper db, String whereClause, DbValue[] selectionArgs) {
        DbCursor specificCursor = null;
        try {
            final List<RaldeVexEntry> list = new ArrayList<>();
            specificCursor = db.queryOrdered("t_hha_specific", new String[] { SpecificColumn.ID.getName(),
                    SpecificColumn.SPECIFIC_MONTH_ID.getName(), SpecificColumn.DATE.getName(),
                    SpecificColumn.NAME.getName(), SpecificColumn.CATEGORY_SERVER_ID.getName(),
                    SpecificColumn.AMOUNT.getName(), SpecificColumn.TAGS.getName(),
                    SpecificColumn.SPECIFIC_DIVISION.getName(), SpecificColumn.PAY_DIVISION.getName(),
                    SpecificColumn.REPEAT_DIVISION.getName(), SpecificColumn.SERVER_ID.getName(),
                    SpecificColumn.SYNC_STATUS.getName(), SpecificColumn.EDIT_FLAG.getName(),
                    SpecificColumn.CREATE_DATETIME.getName(), SpecificColumn.UPDATE_DATETIME.getName()}, whereClause,
                    selectionArgs, SpecificColumn.DATE.getName() + " ASC ");
            while (specificCursor.moveToNext()) {
                list.add(readRecord(specificCursor));
            }
            return list;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        } finally {
            // Runs on success and on failure, so the cursor is closed whether the method returns
            // the list or null.
            CloseableUtils.closeQuietly(specificCursor);
        }
        // Reached only after an exception, so callers get null rather than an empty list when the
        // query fails.
        return null;
    }

    /**
     * Returns the rows for one date string compared exactly, skipping rows soft-deleted with
     * markDeleted.
     */
    public List<RaldeVexEntry> getByDate(SqliteDatabaseWrapper db, String date) {
        final StringBuilder WhereStrB = new StringBuilder();
        WhereStrB.append(" ").append(SpecificColumn.EDIT_FLAG.getName()).append(" != ? ");
        WhereStrB.append(" AND ").append(SpecificColumn.DATE.getName()).append(" = ? ");
        final DbValue[] whereParams = new DbValue[2];
        // The DELETE flag value fills the "!= ?" slot, and the date fills the second slot,
        // matching the placeholder order.
        whereParams[0] = new LongValue(EditAction.DELETE.getValue());
        whereParams[1] = new TextValue(date);
        return queryRecords(db, WhereStrB.toString(), whereParams);
    }

    /**
     * Returns the rows whose specific_month_id belongs to a t_hha_specific_month row with the
     * given month, again without soft-deleted rows.
     */
    public List<RaldeVexEntry> getByMonth(SqliteDatabaseWrapper db, String month) {
        final StringBuilder WhereStrB = new StringBuilder();
        WhereStrB.append(" ").append(SpecificColumn.EDIT_FLAG.getName()).append(" != ? ");
        WhereStrB.append(" AND ").append(SpecificColumn.SPECIFIC_MONTH_ID.getName()).append(" in ");
        WhereStrB.append("(SELECT id");
        WhereStrB.append(        " FROM t_hha_specific_month");
        WhereStrB.append(       " WHERE month = ?)");

        final DbValue[] whereParams = new DbValue[2];
        whereParams[0] = new LongValue(EditAction.DELETE.getValue());
        whereParams[1] = new TextValue(month);

        return queryRecords(db, WhereStrB.toString(), whereParams);
    }

    /**
     * Flags one row as locally updated and stamps update_datetime; only the flag and time change,
     * not the data. Returns true when no exception occurs, even if no row has that id.
     */
    public boolean markUpdated(SqliteDatabaseWrapper db, int id) {
        try {
            final String currentDatetime = DateUtil.formatDateTimeMillis(new DateTime());
            final BindValues specificMonthValue = new BindValues();
            specificMonthValue.putObject(SpecificColumn.UPDATE_DATETIME.getName(), currentDatetime);
            specificMonthValue.putObject(SpecificColumn.EDIT_FLAG.getName(),
                EditAction.UPDATE.getValue());
            final StringBuilder whereClause = new StringBuilder();
            whereClause.append(SpecificColumn.ID.getName()).append(" = ?");
            db.updateMap("t_hha_specific", specificMonthValue,
                    whereClause.toString(), new DbValue[] { new LongValue(id) });
            return true;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        }
        return false;
    }

    /**
     * Passes the server records and this table's name to the inherited syncRecords and returns its
     * result unchanged.
     */
    public long deleteSpecifics(SqliteDatabaseWrapper db, List<ServerRecord> serverRecords) {
        return syncRecords(db, serverRecords,"t_hha_specific");
    }

    /**
     * For each month in the server statements, removes the local rows of that month that have no
     * pending local change, then removes rows whose server_id matches the records listed under
     * those months. Returns the local ids of all removed rows, or an empty list if anything
     * throws.
     */
    public List<DbValue> deleteByMonths(SqliteDatabaseWrapper db, List<MonthStatement> statements) {
        DbCursor specificCursor = null;
        String[] whereColumns = new String[] { SpecificColumn.ID.getName() };
        List<DbValue> specificIds = new ArrayList<>();
        List<LongValue> childIds = new ArrayList<>();
        try {
            int deleteCount = 0;
            for (MonthStatement statement : statements) {
                StringBuilder whereClause = new StringBuilder();
                // Matches rows of one month, by way of t_hha_specific_month, that are still
                // flagged NONE, so rows the user added, edited or deleted locally are kept.
                whereClause.append(SpecificColumn.SPECIFIC_MONTH_ID.getName())
                           .append(" IN ")
                           .append("(")
                           .append("SELECT ")
                           .append(SpecificMonthDao.SpecificMonthColumn.ID.getName())
                           .append(" FROM ")
                           .append("t_hha_specific_month")
                           .append(" WHERE ")
                           .append("month")
                           .append(" = ?)")
                           .append(" AND ")
                           .append(SpecificColumn.EDIT_FLAG.getName())
                           .append(" = ?");

                // The month number is bound as text for the subquery; NONE fills the edit_flag
                // slot.
                DbValue[] dbWhereArgs = new DbValue[] {
                        new TextValue(String.valueOf(statement.getMonth())),
                        new LongValue(EditAction.NONE.getValue())};

                // Ids are read before the delete with the same clause and arguments, because once
                // the rows are gone they can no longer be returned.
                specificCursor = db.queryDistinct("t_hha_specific", whereColumns, whereClause.toString(), dbWhereArgs, null, false);
                while (specificCursor.moveToNext()) {
                    specificIds.add(specificCursor.getValueByRef(SpecificColumn.ID));
                }
                // Closed in each pass because the variable is reassigned for the next month; the
                // finally block covers the last or failed one.
                CloseableUtils.closeQuietly(specificCursor);

                deleteCount += db.deleteWithArgs("t_hha_specific", whereClause.toString(), dbWhereArgs);
                // Both deleteCount and specificIds accumulate over all months, so this compares
                // running totals: e.g. 3 ids and 3 deletes for the first month, then 2 and 2,
                // compares 5 with 5.
                if (deleteCount != specificIds.size()) {

                    LogFacade.errorTagged(TAG, new StringBuilder()
                        .append("selectCount : ")
                        .append(StringUtils.toStringOr(specificIds.size(), null))
                        .append(", deleteCount : ")
                        .append(StringUtils.toStringOr(deleteCount, "null"))
                        .toString()
                    );
                }

                // Records nested under the month carry server ids; those ids are gathered here and
                // deleted in one call after the loop.
                if (!CollectionUtils.isEmpty(statement.getStatement())) {
                    for (ExpenseRecord expenseRecord : statement.getStatement()) {
                        try {
                            // An id that is not numeric is logged and skipped, so one bad record
                            // does not stop the others.
                            childIds.add(new LongValue(Long.parseLong(expenseRecord.getId())));
                        } catch (NumberFormatException e) {
                            LogFacade.errorThrowableOnly(e);
                        }
                    }
                }
            }

            // deleteByIds removes by server_id but returns local ids, so both parts of the result
            // list hold the same kind of value.
            specificIds.addAll(deleteByIds(db, childIds));
            return specificIds;

        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        } finally {
            CloseableUtils.closeQuietly(specificCursor);
        }
        return new ArrayList<>();
    }

    /**
     * Removes every row whose sync_status is one of ErrorCodes.ERROR_CODES, together with their
     * child rows in SpecificChildrenDao, ignoring edit_flag. Returns the child deletions plus the
     * row deletions, or 0 when the code list is empty.
     */
    public int deleteSynced(SqliteDatabaseWrapper db) {

        String[] whereColumns = new String[] { SpecificColumn.ID.getName() };
        DbValue[] errorCodes = ErrorCodes.ERROR_CODES;

        if (!CollectionUtils.isEmptyArray(errorCodes)) {
            String whereClause = null;
            // Counts down, but only the number of passes matters: one placeholder per code, so
            // three codes give "sync_status IN(? ,? ,?)".
            for (int idx = errorCodes.length; 0  < idx; --idx) {
                if (StringUtils.isNullOrEmpty(whereClause)) {
                    whereClause = SpecificColumn.SYNC_STATUS.getName() + " IN(?";
                } else {
                    whereClause = whereClause + " ,?";
                }
            }

            if (!StringUtils.isNullOrEmpty(whereClause)) {
                whereClause = whereClause + ")";
                List<DbValue> specificIds = new ArrayList<>();
                // The local ids are collected first so the child rows that refer to them can be
                // found.
                DbCursor cursor = db.queryDistinct("t_hha_specific", whereColumns, whereClause, ErrorCodes.ERROR_CODES, null, false);
                while (cursor.moveToNext()) {
                    specificIds.add(cursor.getTypedValue(0, ColumnType.INTEGER));
                }
                CloseableUtils.closeQuietly(cursor);

                int deleteCount = 0;
                // Children are deleted before their parent rows, while the ids still describe rows
                // that exist.
                SpecificChildrenDao dao = new SpecificChildrenDao(getContext());
                deleteCount += dao.deleteByIds(db, specificIds);
                // Reuses the same clause and code list, so it removes exactly the rows whose ids
                // were just collected.
                deleteCount += db.deleteWithArgs("t_hha_specific", whereClause, ErrorCodes.ERROR_CODES);
                return deleteCount;
            }
        }
        return 0;
    }

    /**
     * Deletes rows whose server_id is in ids and whose edit_flag is NONE, and returns the local
     * ids of the rows it removed. An empty or null list returns an empty list without touching the
     * table.
     */
    public List<DbValue> deleteByIds(SqliteDatabaseWrapper db, List<LongValue> ids) {
        DbCursor specificCursor = null;
        try {
            List<DbValue> dbValues = new ArrayList<>();
            String[] whereIdsColumn = new String[] { SpecificColumn.ID.getName() };

            if (!CollectionUtils.isEmpty(ids)) {
                String whereIdsClause = null;

                // Builds one placeholder per id: for ids 7 and 9 the clause becomes "server_id IN
                // (? ,?) AND edit_flag = ?".
                for (int i = 0; i < ids.size(); i++) {
                    if (StringUtils.isNullOrEmpty(whereIdsClause)) {
                        whereIdsClause = SpecificColumn.SERVER_ID.getName() + " IN (?";
                    } else {
                        whereIdsClause = whereIdsClause + " ,?";
                    }
                }

                if (!StringUtils.isNullOrEmpty(whereIdsClause)) {
                    whereIdsClause = whereIdsClause + ") AND " + SpecificColumn.EDIT_FLAG.getName() + " = ?";
                }

                // Appends the NONE flag to the caller's own list as the last bind value, so the
                // list passed in is one element longer after the call; the order fits the clause,
                // with the ids first and the flag last.
                ids.add(new LongValue(EditAction.NONE.getValue()));
                LongValue[] whereArgs = ids.toArray(new LongValue[ids.size()]);

                // The matching local ids are read before the delete, as in deleteByMonths, so they
                // can be returned.
                specificCursor = db.queryDistinct("t_hha_specific", whereIdsColumn, whereIdsClause, whereArgs, null, false);

                while (specificCursor.moveToNext()) {
                    dbValues.add(specificCursor.getTypedValue(0, ColumnType.INTEGER));
                }

                int deleteCount = db.deleteWithArgs("t_hha_specific", whereIdsClause, whereArgs);

                // A select count that differs from the delete count is only logged; the selected
                // ids are still returned.
                if (deleteCount != dbValues.size()) {
                    LogFacade.errorTagged(TAG,new StringBuilder()
                            .append("selectCount : ")
                            .append(StringUtils.toStringOr(dbValues.size(), null))
                            .append(", deleteCount : ")
                            .append(StringUtils.toStringOr(deleteCount, "null"))
                            .toString());
                }

                return dbValues;
            }
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        } finally {
            CloseableUtils.closeQuietly(specificCursor);
        }
        return new ArrayList<>();
    }

    /**
     * Returns at most pendingRowLimit rows with any flag other than NONE: the ones added, updated
     * or soft-deleted locally and not yet cleared. The null column list selects every column, and
     * the rows have no set order.
     */
    public List<RaldeVexEntry> getPending(SqliteDatabaseWrapper db, int pendingRowLimit) {
        final DbCursor cursor = db.queryWithLimit("t_hha_specific",  null
                , SpecificColumn.EDIT_FLAG.getName() + " != ? "
                , new DbValue[] { new LongValue(EditAction.NONE.getValue()) }
                , null
                , false
                , pendingRowLimit
        );

        final List<RaldeVexEntry> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return list;
    }

    /**
     * Returns up to maxRetCount rows starting at row offset startIndex, with no filter, so
     * soft-deleted rows are included and no order is requested; e.g. 100 and 200 return rows 201
     * to 300 of whatever order the database uses.
     */
    public List<RaldeVexEntry> getPage(SqliteDatabaseWrapper db, int maxRetCount, long startIndex) {
        final DbCursor cursor = db.queryWithOffset("t_hha_specific", null
                , null
                , null
                , null
                , false
                , maxRetCount
                , startIndex
        );

        final List<RaldeVexEntry> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(readRecord(cursor));
        }
        CloseableUtils.closeQuietly(cursor);
        return list;
    }

    /**
     * Writes one entry for the given month id. An entry with an item id updates that row and
     * returns the id; an entry without one inserts a new row flagged ADD and returns the new row
     * id. The result is -1 when the insert fails and 0 when an exception happens first.
     */
    public long save(SqliteDatabaseWrapper db, long specificMonthId, RaldeVexEntry specificData,
            String currentDatetime) {
        long newId = 0;
        try {
            final BindValues newSpecificValue = new BindValues();
            // The entry's timestamp field is stored as server_id, the reverse of readRecord, which
            // fills it from that column.
            newSpecificValue.putObject(SpecificColumn.SERVER_ID.getName(),
                specificData.getTimestamp());
            newSpecificValue.putObject(SpecificColumn.SPECIFIC_MONTH_ID.getName(), specificMonthId);
            newSpecificValue.putObject(SpecificColumn.DATE.getName(), specificData.getDateText());
            newSpecificValue.putObject(SpecificColumn.NAME.getName(), specificData.getName());
            newSpecificValue.putObject(SpecificColumn.CATEGORY_SERVER_ID.getName(),
                specificData.getSequence());
            newSpecificValue.putObject(SpecificColumn.AMOUNT.getName(),
                specificData.getAmount());
            newSpecificValue.putObject(SpecificColumn.TAGS.getName(), specificData.getTagText());
            newSpecificValue.putObject(SpecificColumn.SPECIFIC_DIVISION.getName(),
                specificData.getPointCount());
            newSpecificValue.putObject(SpecificColumn.PAY_DIVISION.getName(),
                specificData.getPaymentType());
            newSpecificValue.putObject(SpecificColumn.REPEAT_DIVISION.getName(),
                specificData.getSetKind());
            newSpecificValue.putObject(SpecificColumn.UPDATE_DATETIME.getName(),
                currentDatetime);
            if (specificData.getItemId() != null) {
                StringBuilder whereClause = new StringBuilder();
                whereClause.append(SpecificColumn.ID.getName()).append(" = ?");
                DbValue[] whereParams = new DbValue[] { new LongValue(
                        specificData.getItemId()) };

                // Only rows that already have a server id are set to UPDATE; if it is null,
                // edit_flag is left out of the update, so the row keeps its current flag, such as
                // ADD from its first save.
                if (specificData.getTimestamp() != null) {
                    newSpecificValue.putObject(SpecificColumn.EDIT_FLAG.getName(),
                        EditAction.UPDATE.getValue());
                }

                db.updateMap("t_hha_specific", newSpecificValue,
                        whereClause.toString(), whereParams);
                newId = specificData.getItemId();
            } else {
                // New rows get ADD plus a create time; updates above leave create_datetime alone.
                newSpecificValue.putObject(SpecificColumn.EDIT_FLAG.getName(),
                    EditAction.ADD.getValue());
                newSpecificValue.putObject(SpecificColumn.CREATE_DATETIME.getName(),
                    currentDatetime);
                newId = db.insertMap("t_hha_specific", newSpecificValue);
                if (newId == -1) {
                    LogFacade.warnTagged(TAG,"【HhaCloud】T_HHA_SPECIFIC 失敗 newId:" + newId);
                }
            }
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        }
        return newId;
    }

    /**
     * Inserts a record received from the server into t_hha_specific.
     */
    public long saveServerRecord(SqliteDatabaseWrapper db, long gid, ExpenseRecord specificData,
            String syncStatus, String nowDatetime) {
        // Stays 0 if an exception is thrown before the insert returns.
        long newId = 0;
        DbCursor cursor = null;
        try {
            // Only a row with this server id that also has a pending local edit (flag not NONE) is
            // looked for here; rows flagged NONE are not matched or deleted by this step.
            cursor = db.queryDistinct("t_hha_specific",
                    new String[] { SpecificColumn.ID.getName() }
                   , SpecificColumn.SERVER_ID.getName() + " = ? "
                   + " AND " + SpecificColumn.EDIT_FLAG.getName() + " != ? "
                   , new DbValue[] { new TextValue(specificData.getId())
                                   , new LongValue(EditAction.NONE.getValue()) }
                   , null
                   , false
            );
            // t_hha_specificに同じのServerIDが存在する場合、削除する
            if (cursor.moveToNext()) {
                // Only the first matching row is deleted, because the cursor is advanced once.
                final StringBuilder deleteSql = new StringBuilder().append(SpecificColumn.ID.getName()).append(" = ? ");
                final int deleteId = cursor.getTypedValue(0, ColumnType.INTEGER).toInt();

                final DbValue[] insertParams = new DbValue[]{ new LongValue(deleteId) };
                db.deleteWithArgs("t_hha_specific", deleteSql.toString(), insertParams);
            }

            final BindValues newSpecificValue = new BindValues();
            newSpecificValue.putObject(SpecificColumn.SPECIFIC_MONTH_ID.getName(), gid);

            newSpecificValue.putObject(SpecificColumn.DATE.getName(), specificData.getDate());

            // A null name is stored as an empty string; the other server fields are written as
            // received.
            final String name = specificData.getName() == null ? "" : specificData.getName();
            newSpecificValue.putObject(SpecificColumn.NAME.getName(), name);

            newSpecificValue.putObject(SpecificColumn.CATEGORY_SERVER_ID.getName(), specificData.getCategoryId());

            newSpecificValue.putObject(SpecificColumn.AMOUNT.getName(), specificData.getAmount());

            newSpecificValue.putObject(SpecificColumn.TAGS.getName(), specificData.getTagsText());

            newSpecificValue.putObject(SpecificColumn.SPECIFIC_DIVISION.getName(), specificData.getSpecificDivision());

            newSpecificValue.putObject(SpecificColumn.PAY_DIVISION.getName(), specificData.getPayDivision());

            newSpecificValue.putObject(SpecificColumn.REPEAT_DIVISION.getName(), specificData.getRepeatDivision());

            newSpecificValue.putObject(SpecificColumn.SERVER_ID.getName(), specificData.getId());
            newSpecificValue.putObject(SpecificColumn.SYNC_STATUS.getName(), syncStatus);

            // A null or empty status, or one starting with "A", marks the row as matching the
            // server (NONE). Any other status with a positive numeric id sets UPDATE: id "42"
            // gives UPDATE, while id "abc" parses to the default 0 and leaves edit_flag out of the
            // insert.
            if (StringUtils.isNullOrEmpty(syncStatus) || syncStatus.startsWith("A")) {
                newSpecificValue.putObject(SpecificColumn.EDIT_FLAG.getName(), EditAction.NONE.getValue());
            } else {
                long specificId = NumberUtils.parseLongOrDefault(specificData.getId(), 0L);
                if (0L < specificId) {
                    newSpecificValue.putObject(SpecificColumn.EDIT_FLAG.getName(), EditAction.UPDATE.getValue());
                }
            }
            newSpecificValue.putObject(SpecificColumn.CREATE_DATETIME.getName(), nowDatetime);
            newSpecificValue.putObject(SpecificColumn.UPDATE_DATETIME.getName(), nowDatetime);
            // Create and update times both take nowDatetime. The result is the new row id, or -1
            // when the insert fails, which is logged.
            newId = db.insertMap("t_hha_specific", newSpecificValue);
            if (newId == -1) {
                LogFacade.warnTagged(TAG,"updateHhaSpecificLocalTable t_hha_specific_month insert 失敗 newId:" + newId);
            }
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return newId;
    }

    /**
     * Soft-deletes one row: it stays in the table with edit_flag DELETE and a new update time, so
     * the readers that filter on DELETE stop returning it. Returns false only if an exception is
     * thrown.
     */
    public boolean markDeleted(SqliteDatabaseWrapper db, Integer id) {
        try {
            final String currentDatetime = DateUtil.formatDateTimeMillis(new DateTime());
            final BindValues specificMonthDeleteValue = new BindValues();
            specificMonthDeleteValue.putObject(SpecificColumn.UPDATE_DATETIME.getName(), currentDatetime);
            specificMonthDeleteValue.putObject(SpecificColumn.EDIT_FLAG.getName(), EditAction.DELETE.getValue());

            final StringBuilder whereClause = new StringBuilder();
            whereClause.append(SpecificColumn.ID.getName()).append(" = ?");
            final DbValue[] whereParams = new DbValue[]{new LongValue(id)};
            db.updateMap("t_hha_specific", specificMonthDeleteValue, whereClause.toString(), whereParams);

            return true;
        } catch (Exception e) {
            LogFacade.warnTagged(TAG,"Exception:" + e);
        }
        return false;
    }

    /**
     * Returns the rows that have a pending local change and whose sync_status is in the given set;
     * an empty or null set returns an empty list without a query. Exceptions are not caught here,
     * but the cursor is still closed.
     */
    public List<RaldeVexEntry> getBySyncStatuses(SqliteDatabaseWrapper db, Set<String> syncStatuses) {

        final List<RaldeVexEntry> list = new ArrayList<>();

        String whereClause = null;
        final List<DbValue> dbValues = new ArrayList<>();

        if (CollectionUtils.isEmpty(syncStatuses)) {
            return list;
        } else {
            // The NONE flag must be the first bind value because the "edit_flag != ?" condition
            // comes first; e.g. the set {s1, s2} binds [NONE, s1, s2] against "edit_flag != ? AND
            // sync_status IN(? ,?)".
            dbValues.add(new LongValue(EditAction.NONE.getValue()));
            DbCursor cursor = null;
            for (String syncStatus : syncStatuses) {
                if (StringUtils.isNullOrEmpty(whereClause)) {
                    whereClause = SpecificColumn.EDIT_FLAG.getName() + " != ?"
                            + " AND " + SpecificColumn.SYNC_STATUS.getName() + " IN(?";
                } else {
                    whereClause = whereClause + " ,?";
                }
                dbValues.add(new TextValue(syncStatus));
            }

            if (!StringUtils.isNullOrEmpty(whereClause)) {
                whereClause = whereClause + ")";
                try {
                    // The null column list selects every column, and the null ordering leaves the
                    // result order to the database.
                    cursor = db.queryOrdered("t_hha_specific", null
                            , whereClause
                            , dbValues.toArray(new DbValue[dbValues.size()])
                            , null
                    );


                    while (cursor.moveToNext()) {
                        list.add(readRecord(cursor));
                    }
                } finally {
                    CloseableUtils.closeQuietly(cursor);
                }
            }
        }
        return list;
    }

    /**
     * Returns the rows that are not soft-deleted and whose server_id matches the id of any given
     * server record. An empty list returns an empty list, and a non-numeric id throws from
     * Long.valueOf before any query runs.
     */
    public List<RaldeVexEntry> getByServerIds(SqliteDatabaseWrapper db, List<ExpenseRecord> statements) {

        final List<RaldeVexEntry> list = new ArrayList<>();

        String whereClause = null;
        final List<DbValue> dbValues = new ArrayList<>();
        // DELETE is bound first for "edit_flag != ?", followed by one server id per record in list
        // order.
        dbValues.add(new LongValue(EditAction.DELETE.getValue()));
        if (!CollectionUtils.isEmpty(statements)) {
            DbCursor cursor = null;
            for (ExpenseRecord serviceExpenseInfo : statements) {
                final Long serverId = Long.valueOf(serviceExpenseInfo.getId());
                if (StringUtils.isNullOrEmpty(whereClause)) {
                    whereClause = SpecificColumn.EDIT_FLAG.getName() + " != ?"
                            + " AND " + SpecificColumn.SERVER_ID.getName() + " IN(?";
                } else {
                    whereClause = whereClause + " ,?";
                }
                dbValues.add(new LongValue(serverId));
            }

            if (!StringUtils.isNullOrEmpty(whereClause)) {
                whereClause = whereClause + ")";
                try {
                    // Every collected bind value is a LongValue, so the list can be copied into a
                    // LongValue array.
                    cursor = db.queryOrdered("t_hha_specific", null
                            , whereClause
                            , dbValues.toArray(new LongValue[dbValues.size()])
                            , null
                    );

                    while (cursor.moveToNext()) {
                        list.add(readRecord(cursor));
                    }
                } finally {
                    CloseableUtils.closeQuietly(cursor);
                }
            }
        }
        return list;
    }
}
