/*
 * Reads and writes rows of the t_hha_enthusiasm table and maps each row into a CloudRecord. Each
 * row holds a month, a comment, an edit flag, a sync status, a server id and create and update
 * timestamps. Every method takes the caller's SqliteDatabaseWrapper, so the class keeps no
 * database handle of its own; only the context is set, by the constructor. Queries open a
 * DbCursor, convert each row through fromCursor and close the cursor after the last row.
 * Single-row lookup and update both match on the month column, while bulk loading of server
 * records goes to the inherited syncRecords.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import datetime.DateTime;
import java.util.ArrayList;
import java.util.List;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.CloudRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;
import app.budget.response.ServerRecord;

public class EnthusiasmColumns extends RaldeVexDao {
  private static final String TAG = "x";

  /**
   * Each constant pairs a column name with its ColumnType so DbCursor.getValueByRef can find and
   * convert that column by reference instead of by raw name.
   */
  enum EnthusiasmColumn implements DbCursor.ColumnRef {
    ID("id", ColumnType.INTEGER),
    MONTH("month", ColumnType.TEXT),
    COMMENT("comment", ColumnType.TEXT),
    SERVER_ID("server_id", ColumnType.INTEGER),
    SYNC_STATUS("sync_status", ColumnType.TEXT),
    EDIT_FLAG("edit_flag", ColumnType.INTEGER),
    CREATE_DATETIME("create_datetime", ColumnType.TEXT),
    UPDATE_DATETIME("update_datetime", ColumnType.TEXT),
    ;


    private final String columnName;
    private final ColumnType type;

    EnthusiasmColumn(final String columnName, final ColumnType type) {
      this.columnName = columnName;
      this.type = type;
    }

    @Override
    public String getName() {
      return columnName;
    }

    @Override
    public ColumnType getType() {
      return type;
    }

  }

  /**
   * The context is handed to the inherited setContext; no other state is set here.
   */
  public EnthusiasmColumns(final AppContext context) {
    setContext(context);
  }

  /**
   * Copies all eight columns onto the record's setters, converting each value with toInt, toLong
   * or toText to match the column's declared type. The cursor must already sit on a row; callers
   * call this only after moveToNext returns true.
   */
  @NonNull
  private CloudRecord fromCursor(DbCursor dbCursor) {
    final CloudRecord record = new CloudRecord();

    record.setSortIndex(dbCursor.getValueByRef(EnthusiasmColumn.ID).toInt());
    record.setName(dbCursor.getValueByRef(EnthusiasmColumn.MONTH).toText());
    record.setIconKey(dbCursor.getValueByRef(EnthusiasmColumn.COMMENT).toText());
    record.setTimestamp(dbCursor.getValueByRef(EnthusiasmColumn.SERVER_ID).toLong());
    record.setNote(dbCursor.getValueByRef(EnthusiasmColumn.SYNC_STATUS).toText());
    record.setEntryType(dbCursor.getValueByRef(EnthusiasmColumn.EDIT_FLAG).toInt());
    record.setColorName(dbCursor.getValueByRef(EnthusiasmColumn.CREATE_DATETIME).toText());
    record.setReceiptType(dbCursor.getValueByRef(EnthusiasmColumn.UPDATE_DATETIME).toText());
    return record;
  }


  /**
   * The statement has no WHERE clause, so every row in the table is removed; false is returned
   * only when an exception is thrown and logged.
   */
  public boolean deleteAll(@NonNull final SqliteDatabaseWrapper db) {
    try {
      db.compileDelete(" DELETE FROM t_hha_enthusiasm").executeDelete();
      return true;
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
      return false;
    }
  }

  /**
   * Deletes rows whose sync_status equals any value in ErrorCodes.ERROR_CODES, and passes on the
   * int returned by deleteWithArgs. With three values the clause becomes "sync_status IN(? ,?
   * ,?)", and those same three values are bound in order. An empty array skips the query and
   * returns 0.
   */
  public int deleteBySyncStatuses(@NonNull final SqliteDatabaseWrapper db) {
    final DbValue[] syncStatus = ErrorCodes.ERROR_CODES;
    if (!CollectionUtils.isEmptyArray(syncStatus)) {
      // one "?" placeholder per status: sync_status IN(? ,? ...)
      String where = null;
      for (int count = syncStatus.length; count > 0; count--) {
        if (StringUtils.isEmpty(where)) {
          where = EnthusiasmColumn.SYNC_STATUS.getName() + " IN(?";
        } else {
          where += " ,?";
        }
      }
      if (!StringUtils.isEmpty(where)) {
        where += ")";
        return db.deleteWithArgs("t_hha_enthusiasm", where, ErrorCodes.ERROR_CODES);
      }
    }
    return 0;
  }

  @NonNull
  public List<CloudRecord> findNotNoneEditFlag(@NonNull final SqliteDatabaseWrapper db, final int limit) {
    final List<CloudRecord> recordList = new ArrayList<CloudRecord>();
    // The NONE value is bound as a LongValue argument to the " != ? " clause, not written into the
    // SQL text.
    final DbCursor dbCursor = db.queryWithLimit("t_hha_enthusiasm", null, EnthusiasmColumn.EDIT_FLAG.getName() + " != ? ",
          new DbValue[]{new LongValue(AppConstants.EditAction.NONE.getValue())}, null, false,
          limit);

    while (dbCursor.moveToNext()) {
      final CloudRecord entity = fromCursor(dbCursor);
      recordList.add(entity);
    }

    CloseableUtils.closeQuietly(dbCursor);
    return recordList;
  }

  @NonNull
  public List<CloudRecord> findPage(@NonNull final SqliteDatabaseWrapper db, final int limit, final long page) {
    final List<CloudRecord> recordList = new ArrayList<CloudRecord>();
    final DbCursor dbCursor = db.queryWithOffset("t_hha_enthusiasm", null, null, null, null, false,
          limit, page);

    while (dbCursor.moveToNext()) {
      final CloudRecord entity = fromCursor(dbCursor);
      recordList.add(entity);
    }

    CloseableUtils.closeQuietly(dbCursor);
    return recordList;
  }

  /**
   * Adds a row with edit_flag set to the value of EditAction.NONE, so findNotNoneEditFlag does not
   * return it until the flag changes. server_id and sync_status are not set here. Returns the new
   * row id, or -1 when insertMap reports failure or an exception is caught.
   */
  public long insert(@NonNull final SqliteDatabaseWrapper db,
                     @NonNull final String month, @NonNull final String comment,
                     @NonNull final String createDateTime) {
    long newId = -1;
    try {
      BindValues values = new BindValues();
      values.putObject(EnthusiasmColumn.MONTH.getName(), month);
      values.putObject(EnthusiasmColumn.COMMENT.getName(), comment);
      values.putObject(EnthusiasmColumn.EDIT_FLAG.getName(), AppConstants.EditAction.NONE.getValue());
      values.putObject(EnthusiasmColumn.CREATE_DATETIME.getName(), createDateTime);
      // The update timestamp starts equal to the create timestamp, so both show the moment of
      // insertion.
      values.putObject(EnthusiasmColumn.UPDATE_DATETIME.getName(), createDateTime);
      newId = db.insertMap("t_hha_enthusiasm", values);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "insertEnthusiasm t_hha_enthusiasm insert fail");
      }
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
    }

    return newId;
  }

  /**
   * Works like the other insert, except that month, comment and edit_flag come from the record,
   * with edit_flag read from getStatus.
   */
  public long insert(@NonNull final SqliteDatabaseWrapper db, @NonNull final CloudRecord record, @NonNull final String createDateTime) {
    long newId = -1;
    try {
      BindValues values = new BindValues();
      values.putObject(EnthusiasmColumn.MONTH.getName(), record.getName());
      values.putObject(EnthusiasmColumn.COMMENT.getName(), record.getIconKey());
      values.putObject(EnthusiasmColumn.EDIT_FLAG.getName(), record.getStatus());
      values.putObject(EnthusiasmColumn.CREATE_DATETIME.getName(), createDateTime);
      values.putObject(EnthusiasmColumn.UPDATE_DATETIME.getName(), createDateTime);
      newId = db.insertMap("t_hha_enthusiasm", values);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "insertEnthusiasm t_hha_enthusiasm insert fail newId:" + newId);
      }
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
    }

    return newId;
  }

  /**
   * Delegates to the inherited syncRecords with this table's name and returns its result.
   */
  public long insertAll(@NonNull final SqliteDatabaseWrapper db, @NonNull final List<ServerRecord> records) {
    return syncRecords(db, records, "t_hha_enthusiasm");
  }

  @NonNull
  public List<CloudRecord> findAllOrderedByMonth(@NonNull final SqliteDatabaseWrapper db) {
    final List<CloudRecord> recordList = new ArrayList<>();
    final DbCursor dbCursor = db.queryWithLimit("t_hha_enthusiasm", null, null, null, EnthusiasmColumn.MONTH.getName(), false, -1);

    while (dbCursor.moveToNext()) {
      final CloudRecord entity = fromCursor(dbCursor);
      recordList.add(entity);
    }

    CloseableUtils.closeQuietly(dbCursor);
    return recordList;
  }

  @Nullable
  public CloudRecord findByMonth(@NonNull final SqliteDatabaseWrapper db, @NonNull final String month) {
    CloudRecord entity = null;
    final DbCursor dbCursor = db.queryWithLimit("t_hha_enthusiasm", null, EnthusiasmColumn.MONTH.getName() + " = ?", new DbValue[]{new TextValue(month)}, EnthusiasmColumn.MONTH.getName(), false, -1);

    if (dbCursor.moveToNext()) {
      entity = fromCursor(dbCursor);
    }
    CloseableUtils.closeQuietly(dbCursor);
    return entity;
  }

  @Nullable
  public String findFirstMonth(@NonNull final SqliteDatabaseWrapper db) {
    String minMonth = null;
    // Only the month column is selected and the limit is 1, so just the first month in month order
    // is read; an empty table yields null.
    final DbCursor dbCursor = db.queryWithLimit("t_hha_enthusiasm", new String[]{
          EnthusiasmColumn.MONTH.getName()
    }, null, null, EnthusiasmColumn.MONTH.getName(), false, 1);
    if (dbCursor.moveToNext()) {
      minMonth = dbCursor.getValueByRef(EnthusiasmColumn.MONTH).toText();
    }
    CloseableUtils.closeQuietly(dbCursor);
    return minMonth;
  }

  /**
   * Rewrites month, comment, edit_flag and update_datetime on every row whose month equals the
   * record's name; create_datetime is left as stored. True is returned whenever no exception is
   * thrown, whatever the number of rows changed.
   */
  public boolean update(@NonNull final SqliteDatabaseWrapper db, final CloudRecord historyRecord) {
    try {
      // The update timestamp is the current time formatted by DateUtil.formatDateTimeMillis.
      final String updateDateTime = DateUtil.formatDateTimeMillis(new DateTime());
      final BindValues values = new BindValues();
      values.putObject(EnthusiasmColumn.MONTH.getName(), historyRecord.getName());
      values.putObject(EnthusiasmColumn.COMMENT.getName(), historyRecord.getIconKey());
      values.putObject(EnthusiasmColumn.EDIT_FLAG.getName(), historyRecord.getStatus());
      values.putObject(EnthusiasmColumn.UPDATE_DATETIME.getName(), updateDateTime);
      // String.valueOf turns a null name into the text "null", and that text is what the WHERE
      // clause then matches.
      db.updateMap("t_hha_enthusiasm", values, EnthusiasmColumn.MONTH.getName() + "=?", new DbValue[]{
            new TextValue(String.valueOf(historyRecord.getName()))
      });
      return true;
    } catch (Exception ex) {
      LogFacade.warnTagged(TAG, "Exception ex:" + ex);
      return false;
    }
  }
}
