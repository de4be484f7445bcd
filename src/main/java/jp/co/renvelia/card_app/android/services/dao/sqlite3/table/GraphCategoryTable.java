/*
 * Maintains the t_hha_graph_category table, whose rows link a graph_id to a category_server_id and
 * an amount, with create and update timestamps. insertGraphCategory fills it from CategoryAmount
 * values and deleteAll empties it. The finders read it back as a single amount, as DraftRecord
 * lists built by mapGraphCategory, or as a list of category ids. Every method works on a
 * SqliteDatabaseWrapper supplied by the caller and closes only the cursors it creates.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import app.budget.response.CategoryAmount;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.raldevex.dao.DraftRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

import java.util.ArrayList;
import java.util.List;

public class GraphCategoryTable extends RaldeVexDao {
  private static final String TAG = "z";

  /**
   * Column names with their declared ColumnType, used both to build SQL text and as ColumnRef keys
   * when cursor values are read.
   */
  private enum GraphCategoryColumn implements DbCursor.ColumnRef {
    ID("id", ColumnType.INTEGER),
    GRAPH_ID("graph_id", ColumnType.INTEGER),
    CATEGORY_SERVER_ID("category_server_id", ColumnType.INTEGER),
    AMOUNT("amount", ColumnType.INTEGER),
    CREATE_DATETIME("create_datetime", ColumnType.TEXT),
    UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

    private final String columnName;
    private final ColumnType dataType;

    private GraphCategoryColumn(String columnName, ColumnType dataType) {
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

  public GraphCategoryTable(AppContext context) {
    setContext(context);
  }

  /**
   * Copies all six columns of the current row into the DraftRecord setter paired with each one
   * here, for example graph_id into setCategoryId and category_server_id into setPaymentId. Its
   * only caller queries every column.
   */
  private DraftRecord mapGraphCategory(DbCursor cursor) {
    DraftRecord entry = new DraftRecord();
    entry.setAccountId(cursor.getValueByRef(GraphCategoryColumn.ID).toInt());
    entry.setCategoryId(cursor.getValueByRef(GraphCategoryColumn.GRAPH_ID).toInt());
    entry.setPaymentId(cursor.getValueByRef(GraphCategoryColumn.CATEGORY_SERVER_ID).toInt());
    entry.setSortOrder(cursor.getValueByRef(GraphCategoryColumn.AMOUNT).toInt());
    entry.setName(cursor.getValueByRef(GraphCategoryColumn.CREATE_DATETIME).toText());
    entry.setMemo(cursor.getValueByRef(GraphCategoryColumn.UPDATE_DATETIME).toText());
    return entry;
  }

  /**
   * Empties the table with an unconditional DELETE and turns any exception into a logged false.
   */
  public boolean deleteAll(SqliteDatabaseWrapper database) {
    try {
      database.compileDelete(" DELETE FROM t_hha_graph_category").executeDelete();
      return true;
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception ex:" + e);
      return false;
    }
  }

  /**
   * Inserts one row for graphId with the category id and amount taken from categoryAmount, and
   * uses createDatetime for both timestamps. The id column is not written here. Returns false when
   * insertMap gives -1. Only SQLiteException and NumberFormatException are caught and logged; any
   * other exception reaches the caller.
   */
  public boolean insertGraphCategory(SqliteDatabaseWrapper database, Long graphId,
                                     CategoryAmount categoryAmount, String createDatetime) {
    BindValues value = new BindValues();
    try {
      value.putObject(GraphCategoryColumn.GRAPH_ID.getName(), graphId);
      value.putObject(GraphCategoryColumn.CATEGORY_SERVER_ID.getName(),
          Integer.valueOf(categoryAmount.getCategoryId()));
      value.putObject(GraphCategoryColumn.AMOUNT.getName(), Integer.valueOf(categoryAmount.getAmount()));
      value.putObject(GraphCategoryColumn.CREATE_DATETIME.getName(), createDatetime);
      value.putObject(GraphCategoryColumn.UPDATE_DATETIME.getName(), createDatetime);
      long newId = database.insertMap("t_hha_graph_category", value);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "\u3010HhaCloud\u3011t_hha_graph_category fail newId:" + newId);
        return false;
      }
    } catch (SQLiteException e) {
      LogFacade.errorTaggedThrowable(TAG, e, "SQLiteException");
      return false;
    } catch (NumberFormatException e) {
      LogFacade.errorTaggedThrowable(TAG, e, "NumberFormatException");
      return false;
    }
    return true;
  }

  /**
   * accountId is matched against graph_id and sortType against category_server_id, and only the
   * first matching row is read. With 5 and 12, the result is the amount of the first row having
   * graph_id 5 and category_server_id 12, or null when no row has both. Exceptions are not caught.
   */
  public Integer findAmount(SqliteDatabaseWrapper wrapper, int accountId, int sortType) {
    String table = "t_hha_graph_category";
    String[] columns = { GraphCategoryColumn.AMOUNT.getName() };
    StringBuffer whereClause = new StringBuffer();
    whereClause.append(GraphCategoryColumn.GRAPH_ID.getName()).append(" = ?");
    whereClause.append(" AND ");
    whereClause.append(GraphCategoryColumn.CATEGORY_SERVER_ID.getName()).append(" = ?");
    DbValue[] whereArgs = { new LongValue(accountId), new LongValue(sortType) };
    String orderBy = null;
    boolean distinct = false;
    DbCursor cursor = wrapper.queryWithLimit(table, columns, whereClause.toString(), whereArgs,
            orderBy, distinct, -1);
    Integer result = null;
    if (cursor.moveToNext()) {
      result = cursor.getValueByRef(GraphCategoryColumn.AMOUNT).toInt();
    }
    CloseableUtils.closeQuietly(cursor);
    return result;
  }

  /**
   * Returns all columns of every row with the given graph_id, mapped in the order the query yields
   * them with no ordering requested, or an empty list when none match. Exceptions from the query
   * are not caught.
   */
  public List<DraftRecord> findByGraphId(SqliteDatabaseWrapper wrapper, int graphId) {
    List<DraftRecord> entries = new ArrayList<>();
    String table = "t_hha_graph_category";
    String[] columns = null;
    String selection = GraphCategoryColumn.GRAPH_ID.getName() + " = ?";
    DbValue[] selectionArgs = new DbValue[1];
    selectionArgs[0] = new LongValue(graphId);
    String orderBy = null;
    boolean distinct = false;
    int limitCount = -1;
    DbCursor cursor = wrapper.queryWithLimit(table, columns, selection, selectionArgs, orderBy,
            distinct, limitCount);
    while (cursor.moveToNext()) {
      entries.add(mapGraphCategory(cursor));
    }
    CloseableUtils.closeQuietly(cursor);
    return entries;
  }

  /**
   * Requests distinct category_server_id values across the whole table, sorted ascending by that
   * column, so rows holding 3, 1 and 3 give [1, 3]. Exceptions are not caught here.
   */
  public List<Integer> findCategoryServerIds(SqliteDatabaseWrapper wrapper) {
    List<Integer> ids =  new ArrayList<>();
    String table = "t_hha_graph_category";
    String[] columns = { GraphCategoryColumn.CATEGORY_SERVER_ID.getName() };
    String selection = null;
    DbValue[] selectionArgs = null;
    String orderBy = GraphCategoryColumn.CATEGORY_SERVER_ID.getName();
    boolean distinct = true;
    int limitCount = -1;
    DbCursor cursor = wrapper.queryWithLimit(table, columns, selection, selectionArgs,
            orderBy, distinct, limitCount);
    while (cursor.moveToNext()) {
      ids.add(cursor.getValueByRef(GraphCategoryColumn.CATEGORY_SERVER_ID).toInt());
    }
    CloseableUtils.closeQuietly(cursor);
    return ids;
  }
}
