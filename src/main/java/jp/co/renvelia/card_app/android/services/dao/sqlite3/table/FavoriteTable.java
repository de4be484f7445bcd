/*
 * Reads and writes rows of the t_hha_favorite table through a SqliteDatabaseWrapper passed in by
 * the caller, and mapFavorite turns each result row into a FlaggedRecord. The edit_flag column
 * holds an EditAction value: local inserts store ADD, copies received from the server store NONE,
 * and findFavorites and findAllNotDeleted skip rows flagged DELETE. Query methods close their own
 * cursors. Only updateEditFlag opens and closes its own database, using the inherited openDatabase
 * and closeIfOpen. Most failures are logged and returned as false, 0, -1 or null instead of being
 * thrown.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import datetime.DateTime;
import app.budget.response.ExpenseItem;
import app.budget.response.ServerRecord;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.EditAction;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.FlaggedRecord;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTable extends RaldeVexDao {
  private static final String TAG = "y";

  /**
   * Each constant pairs a t_hha_favorite column name with its declared ColumnType and is the
   * ColumnRef handed to DbCursor.getValueByRef when rows are read.
   */
  enum FavoriteColumn implements DbCursor.ColumnRef {
    ID("id", ColumnType.INTEGER),
    USE_NAME("use_name", ColumnType.TEXT),
    USAGE_AMOUNT("usage_amount", ColumnType.INTEGER),
    CATEGORY_SERVER_ID("category_server_id", ColumnType.INTEGER),
    SERVER_ID("server_id", ColumnType.INTEGER),
    SYNC_STATUS("sync_status", ColumnType.TEXT),
    EDIT_FLAG("edit_flag", ColumnType.INTEGER),
    CREATE_DATETIME("create_datetime", ColumnType.TEXT),
    UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

    private final String columnName;
    private final ColumnType dataType;

    private FavoriteColumn(String columnName, ColumnType dataType) {
      this.columnName = columnName;
      this.dataType = dataType;
    }

    @Override
    public String getName() {
      return columnName;
    }

    @Override
    public ColumnType getType() {
      return dataType;
    }
  }

  public FavoriteTable(AppContext context) {
    setContext(context);
  }

  /**
   * Reads all nine columns of the cursor's current row, and every caller here queries all columns.
   * Each value goes into the setter paired with it here, for example server_id into setTimestamp
   * and edit_flag into setEntryType, so code reading these records must use the matching getters.
   */
  private FlaggedRecord mapFavorite(DbCursor cursor) {
    FlaggedRecord entry = new FlaggedRecord();
    entry.setSortIndex(cursor.getValueByRef(FavoriteColumn.ID).toInt());
    entry.setName(cursor.getValueByRef(FavoriteColumn.USE_NAME).toText());
    entry.setSortOrder(cursor.getValueByRef(FavoriteColumn.USAGE_AMOUNT).toInt());
    entry.setCategoryId(cursor.getValueByRef(FavoriteColumn.CATEGORY_SERVER_ID).toInt());
    entry.setTimestamp(cursor.getValueByRef(FavoriteColumn.SERVER_ID).toLong());
    entry.setNote(cursor.getValueByRef(FavoriteColumn.SYNC_STATUS).toText());
    entry.setEntryType(cursor.getValueByRef(FavoriteColumn.EDIT_FLAG).toInt());
    entry.setColorName(cursor.getValueByRef(FavoriteColumn.CREATE_DATETIME).toText());
    entry.setReceiptType(cursor.getValueByRef(FavoriteColumn.UPDATE_DATETIME).toText());
    return entry;
  }

  /**
   * Removes every row with an unconditional DELETE and turns any exception into a logged false
   * instead of throwing it.
   */
  public boolean deleteAll(SqliteDatabaseWrapper wrapper) {
    try {
      wrapper.compileDelete("DELETE FROM t_hha_favorite").executeDelete();
      return true;
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception ex:" + e);
      return false;
    }
  }

  /**
   * Deletes rows whose sync_status equals any value in ErrorCodes.ERROR_CODES and returns
   * deleteWithArgs' result, or 0 when that array is empty.
   */
  public int deleteBySyncStatus(SqliteDatabaseWrapper database) {
    DbValue[] errorCodes = ErrorCodes.ERROR_CODES;
    if (CollectionUtils.isEmptyArray(errorCodes)) {
      return 0;
    }
    // One "?" placeholder per sync status value: "sync_status IN(? ,? ...)"
    String placeholders = null;
    // The loop counts down only to run once per code. With three codes it builds "sync_status
    // IN(?", then "sync_status IN(? ,?", then "sync_status IN(? ,? ,?", and the closing
    // parenthesis is added below.
    for (int i = errorCodes.length; i > 0; i--) {
      placeholders = StringUtils.isEmpty(placeholders) ?
          FavoriteColumn.SYNC_STATUS.getName() + " IN(?" :
          placeholders + " ,?";
    }
    if (!StringUtils.isEmpty(placeholders)) {
      // The same ERROR_CODES array supplies the bound values, so their count matches the
      // placeholders built above.
      return database.deleteWithArgs("t_hha_favorite", placeholders + ")", ErrorCodes.ERROR_CODES);
    } else {
      return 0;
    }
  }

  /**
   * Finds favorites not flagged DELETE whose category_server_id, use_name and usage_amount equal
   * the entry's sequence, name and amount, ordered by id ascending. It returns an empty list when
   * nothing matches but null after any exception, so callers have to handle both.
   */
  public List<FlaggedRecord> findFavorites(SqliteDatabaseWrapper wrapper, RaldeVexEntry entry) {
    Integer sequence = entry.getSequence();
    String name = entry.getName();
    Integer amount = entry.getAmount();
    List<FlaggedRecord> entries = new ArrayList<FlaggedRecord>();
    DbCursor cursor = null;
    try {
      String table = "t_hha_favorite";
      String[] columns = {"*"};
      String condition = FavoriteColumn.CATEGORY_SERVER_ID.getName() + "=? AND "
          + FavoriteColumn.USE_NAME.getName() + "=? AND "
          + FavoriteColumn.USAGE_AMOUNT.getName() + "=? AND "
          + FavoriteColumn.EDIT_FLAG.getName() + "<>?";
      // A null sequence or amount makes intValue throw a NullPointerException here, and the catch
      // below turns it into a null result.
      DbValue[] conditionParams = {new LongValue(sequence.intValue()),
          new TextValue(name),
          new LongValue(amount.intValue()),
          new LongValue(EditAction.DELETE.getValue())};
      String orderBy = FavoriteColumn.ID.getName() + " ASC ";
      cursor = wrapper.queryOrdered(table, columns, condition, conditionParams, orderBy);
      while (cursor.moveToNext()) {
        entries.add(mapFavorite(cursor));
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
      return null;
    } finally {
      // Sits in finally so the cursor is released on the success path and on the exception path
      // alike.
      CloseableUtils.closeQuietly(cursor);
    }
    return entries;
  }

  /**
   * Returns every favorite whose edit_flag is not DELETE, ordered by id ascending. Like
   * findFavorites, it gives an empty list when there are no rows and null after any exception.
   */
  public List<FlaggedRecord> findAllNotDeleted(SqliteDatabaseWrapper wrapper) {
    List<FlaggedRecord> entries = new ArrayList<FlaggedRecord>();
    DbCursor cursor = null;
    try {
      String table = "t_hha_favorite";
      String[] columns = {"*"};
      String condition = FavoriteColumn.EDIT_FLAG.getName() + "<>?";
      DbValue[] conditionParams = {new LongValue(EditAction.DELETE.getValue())};
      String orderBy = FavoriteColumn.ID.getName() + " ASC ";
      cursor = wrapper.queryOrdered(table, columns, condition, conditionParams, orderBy);
      while (cursor.moveToNext()) {
        entries.add(mapFavorite(cursor));
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
      return null;
    } finally {
      CloseableUtils.closeQuietly(cursor);
    }
    return entries;
  }

  /**
   * Passes limit to queryWithLimit and selects all columns of rows whose edit_flag differs from
   * NONE, with no ordering requested. There is no try block, so an exception from the query or the
   * cursor reaches the caller.
   */
  public List<FlaggedRecord> findNotDeletedWithLimit(SqliteDatabaseWrapper wrapper, int limit) {
    List<FlaggedRecord> entries = new ArrayList<FlaggedRecord>();
    String table = "t_hha_favorite";
    String whereClause = FavoriteColumn.EDIT_FLAG.getName() + " != ? ";
    DbValue[] whereArgs = {new LongValue(EditAction.NONE.getValue())};
    DbCursor cursor = wrapper.queryWithLimit(table, null, whereClause, whereArgs, null, false, limit);
    while (cursor.moveToNext()) {
      entries.add(mapFavorite(cursor));
    }
    CloseableUtils.closeQuietly(cursor);
    return entries;
  }

  /**
   * Reads one page of the whole table with no filter and no ordering: up to pageSize rows starting
   * offset rows in. With pageSize 20 and offset 40, the caller gets the rows after the first 40.
   * Exceptions are not caught here.
   */
  public List<FlaggedRecord> findFavoritesPage(SqliteDatabaseWrapper wrapper, int pageSize,
      long offset) {
    List<FlaggedRecord> entries = new ArrayList<FlaggedRecord>();
    DbCursor cursor = null;
    String table = "t_hha_favorite";
    String[] columns = null;
    String whereClause = null;
    DbValue[] whereArgs = null;
    String orderBy = null;
    boolean distinct = false;
    cursor = wrapper.queryWithOffset(table, columns, whereClause, whereArgs, orderBy, distinct,
        pageSize, offset);
    while (cursor.moveToNext()) {
      entries.add(mapFavorite(cursor));
    }
    CloseableUtils.closeQuietly(cursor);
    return entries;
  }

  /**
   * Inserts a locally created favorite flagged ADD, with both timestamps set to createTime and
   * sync_status not written. It returns the new row id, or -1 when insertMap reports failure. If
   * an exception is thrown it returns 0, because result keeps its initial value.
   */
  public long insertFavorite(SqliteDatabaseWrapper wrapper, FlaggedRecord entry, String createTime) {
    long result = 0;
    try {
      BindValues value = new BindValues();
      value.putObject(FavoriteColumn.USE_NAME.getName(), entry.getName());
      value.putObject(FavoriteColumn.USAGE_AMOUNT.getName(), entry.getSortOrder());
      value.putObject(FavoriteColumn.CATEGORY_SERVER_ID.getName(), entry.getCategoryId());
      value.putObject(FavoriteColumn.SERVER_ID.getName(), entry.getUpdatedAt());
      value.putObject(FavoriteColumn.EDIT_FLAG.getName(), EditAction.ADD.getValue());
      value.putObject(FavoriteColumn.UPDATE_DATETIME.getName(), createTime);
      value.putObject(FavoriteColumn.CREATE_DATETIME.getName(), createTime);
      result = wrapper.insertMap("t_hha_favorite", value);
      if (result == -1) {
        LogFacade.warnTagged(TAG, "\u3010HhaCloud\u3011T_HHA_FAVORITE \u5931\u6557 newId:" + result);
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
    }
    return result;
  }

  /**
   * Stores a favorite received from the server. Its id goes into server_id, sync_status is written
   * as an explicit NULL and edit_flag as NONE. Returns false when insertMap gives -1 or any
   * exception occurs.
   */
  public boolean insertFavoriteFromServer(SqliteDatabaseWrapper wrapper, ExpenseItem favori,
        String createTime) {
    try {
      BindValues value = new BindValues();
      value.putObject(FavoriteColumn.USE_NAME.getName(), favori.getName());
      value.putObject(FavoriteColumn.USAGE_AMOUNT.getName(), favori.getAmount());
      value.putObject(FavoriteColumn.CATEGORY_SERVER_ID.getName(), favori.getCategoryId());
      value.putObject(FavoriteColumn.SERVER_ID.getName(), favori.getId());
      value.putValue(FavoriteColumn.SYNC_STATUS.getName(), new NullValue());
      value.putObject(FavoriteColumn.EDIT_FLAG.getName(), EditAction.NONE.getValue());
      value.putObject(FavoriteColumn.CREATE_DATETIME.getName(), createTime);
      value.putObject(FavoriteColumn.UPDATE_DATETIME.getName(), createTime);
      long result = wrapper.insertMap("t_hha_favorite", value);
      if (result == -1) {
        LogFacade.warnTagged(TAG,
            "updateHhaFavoliteLocalTable t_hha_favolite insert \u5931\u6557 newId:" + result);
        return false;
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception ex:" + e);
      return false;
    }
    return true;
  }

  /**
   * Sets edit_flag to the given action and update_datetime to the current time on the row whose id
   * equals entry.getServerId(). It opens its own database and closes it in finally, which also
   * runs on the early return. Returns false when no database is opened or an exception occurs.
   * Otherwise it returns true, even if no row matched, because updateMap's result is not checked.
   */
  public boolean updateEditFlag(FlaggedRecord entry, EditAction action) {
    BindValues values = new BindValues();
    SqliteDatabaseWrapper wrapper = null;
    try {
      wrapper = openDatabase();
      if (wrapper == null) {
        return false;
      }
      String whereClause = FavoriteColumn.ID.getName() + "=?";
      DbValue[] whereArgs = {new LongValue(entry.getServerId().intValue())};
      values.putObject(FavoriteColumn.EDIT_FLAG.getName(), action.getValue());
      String createTime = DateUtil.formatDateTimeMillis(new DateTime());
      values.putObject(FavoriteColumn.UPDATE_DATETIME.getName(), createTime);
      wrapper.updateMap("t_hha_favorite", values, whereClause, whereArgs);
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
      return false;
    } finally {
      closeIfOpen(wrapper);
    }
    return true;
  }

  /**
   * Hands the list and this table's name to the inherited syncRecords and returns its result
   * unchanged.
   */
  public long deleteByServerIds(SqliteDatabaseWrapper wrapper,
      List<ServerRecord> deleteItemIdList) {
    return syncRecords(wrapper, deleteItemIdList, "t_hha_favorite");
  }
}
