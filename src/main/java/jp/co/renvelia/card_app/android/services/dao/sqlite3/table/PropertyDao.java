/*
 * Reads and writes key/value rows of the t_properties table. Some methods take a
 * SqliteDatabaseWrapper the caller has already opened: findProperty, upsertProperty and
 * queryValue. Others open and close their own database: saveProperty and findValue. Only
 * saveProperty wraps its work in a transaction. Column names come from the private PropertyColumn
 * enum, while reads pick columns by position. Failures are logged under TAG and reported as null,
 * -1 or false rather than thrown. saveProperty itself catches only IOException.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.io.IOException;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants.HhaDisplayType;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ItemTag;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class PropertyDao extends RaldeVexDao {
  private static final String TAG = "m0";

  public PropertyDao(AppContext context) {
    super();
    setContext(context);
  }

  /**
   * Inserts one t_properties row from an ItemTag: color code into key, icon name into value, title
   * into create_datetime and subtitle into update_datetime. Returns the new row id, or -1 when the
   * insert reports failure or an SQLiteException is caught. No transaction is begun here, so
   * commit is left to the caller.
   */
  private long insertProperty(SqliteDatabaseWrapper database, ItemTag itemTag) {
    long newId = -1;
    BindValues bindValues = new BindValues();
    try {
      bindValues.putObject(PropertyColumn.KEY.getColumnName(), itemTag.getColorCode());
      bindValues.putObject(PropertyColumn.VALUE.getColumnName(), itemTag.getIconName());
      bindValues.putObject(PropertyColumn.CREATE_DATETIME.getColumnName(), itemTag.getTitle());
      bindValues.putObject(PropertyColumn.UPDATE_DATETIME.getColumnName(), itemTag.getSubtitle());

      newId = database.insertMap("t_properties", bindValues);
      if (newId == -1) {
        LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_properties 失敗 newId:" + newId);
      }
    } catch (SQLiteException e) {
      LogFacade.errorTaggedThrowable(TAG, e, "SQLiteException");
    }
    return newId;
  }

  /**
   * Returns the first t_properties row whose key equals the display type's value, mapped onto an
   * ItemTag, with column 0 going into priority and columns 1 to 4 mirroring insertProperty's
   * layout. Any exception is logged and gives null, and the cursor is closed in every case.
   */
  public ItemTag findProperty(SqliteDatabaseWrapper database, HhaDisplayType property) {
    DbCursor cursor = null;
    try {
      cursor =
          database.queryOrdered(
              "t_properties",
              new String[] {"*"},
              PropertyColumn.KEY.getColumnName() + " = ?",
              new DbValue[] {new TextValue(property.getValue())},
              null);

      ItemTag itemTag = new ItemTag();
      // Only the first matching row is read.
      cursor.moveToNext();
      // Columns are read by position 0 to 4, so any change to the column order of t_properties
      // shifts which field each setter receives.
      itemTag.setPriority(cursor.getTypedValue(0, ColumnType.INTEGER).toInt());
      itemTag.setColorCode(cursor.getTypedValue(1, ColumnType.TEXT).toText());
      itemTag.setIconName(cursor.getTypedValue(2, ColumnType.TEXT).toText());
      itemTag.setTitle(cursor.getTypedValue(3, ColumnType.TEXT).toText());
      itemTag.setSubtitle(cursor.getTypedValue(4, ColumnType.TEXT).toText());
      return itemTag;
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
    } finally {
      CloseableUtils.closeQuietly(cursor);
    }
    return null;
  }

  /**
   * Opens its own database, inserts the ItemTag inside a transaction, and commits only when
   * insertProperty returned an id other than -1. On -1 the transaction is left uncommitted before
   * the database is closed.
   */
  public boolean saveProperty(ItemTag itemTag) {
    // Stays true unless the insert fails or an IOException is caught. A null itemTag also returns true.
    boolean isSucc = true;
    if (itemTag != null) {
      SqliteDatabaseWrapper database = null;
      try {
        database = openDatabase();
        database.beginTransaction();

        // t_properties
        long insTPropId = this.insertProperty(database, itemTag);

        if (insTPropId != -1) {
          database.commitTransaction();
        } else {
          isSucc = false;
        }
      } catch (IOException e) {
        LogFacade.warnTaggedThrowable(TAG, e, "IOException");
        isSucc = false;
      } finally {
        CloseableUtils.closeQuietly(database);
      }
    } else {
      CloseableUtils.closeQuietly(null);
    }

    return isSucc;
  }

  /**
   * Writes value under key. If no row has that key, it inserts one with both timestamps set to
   * datetime. Otherwise it updates value and update_datetime on the rows with that key, leaving
   * create_datetime as it was. Returns false only when an exception is caught; an insert returning
   * -1 is logged, but the result stays true.
   */
  public boolean upsertProperty(
      SqliteDatabaseWrapper database, String key, String value, String datetime) {
    BindValues bindValues = new BindValues();
    boolean isSucc = true;
    try {
      final String whereClause = PropertyColumn.KEY.getColumnName() + "=?";
      final DbValue[] whereArgs = new DbValue[] {new TextValue(key)};
      // Reads the key column itself as INTEGER only to test for a match; a null result is treated
      // as no row with this key, which selects the insert branch.
      final DbValue propertyId =
          database.queryValueWhere(
              ColumnType.INTEGER,
              "t_properties",
              PropertyColumn.KEY.getColumnName(),
              whereClause,
              whereArgs);
      if (DbValue.isNullValue(propertyId)) {
        // INSERT
        bindValues.putObject(PropertyColumn.KEY.getColumnName(), key);
        bindValues.putObject(PropertyColumn.VALUE.getColumnName(), value);
        bindValues.putObject(PropertyColumn.CREATE_DATETIME.getColumnName(), datetime);
        bindValues.putObject(PropertyColumn.UPDATE_DATETIME.getColumnName(), datetime);
        final long newId = database.insertMap("t_properties", bindValues);

        if (newId == -1) {
          LogFacade.warnTagged(TAG, "【DataMigrationHhaCloud】t_properties 失敗 newId:" + newId);
        }
      } else {
        // UPDATE
        bindValues.putObject(PropertyColumn.VALUE.getColumnName(), value);
        bindValues.putObject(PropertyColumn.UPDATE_DATETIME.getColumnName(), datetime);
        database.updateMap(
            "t_properties", bindValues, whereClause, whereArgs);
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
      isSucc = false;
    }

    return isSucc;
  }

  /**
   * Opens a database, reads the display type's value through queryValue and closes the database in
   * the finally block. Returns null when opening yields null, when no row matches or when an
   * exception is caught.
   */
  public String findValue(final HhaDisplayType property) {
    SqliteDatabaseWrapper database = null;
    try {
      database = openDatabase();
      if (database == null) {
        return null;
      }
      return queryValue(database, property);
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
    } finally {
      closeIfOpen(database);
    }
    return null;
  }

  /**
   * Returns the value column of the first row whose key equals property.getValue(), or null when
   * there is none or an exception is caught. The cursor is closed here, but the database is left
   * to the caller.
   */
  public String queryValue(
      final SqliteDatabaseWrapper database, final HhaDisplayType property) {
    DbCursor cursor = null;
    try {
      cursor =
          database.queryOrdered(
              "t_properties",
              new String[] {PropertyColumn.VALUE.getColumnName()},
              PropertyColumn.KEY.getColumnName() + " = ?",
              new DbValue[] {new TextValue(property.getValue())},
              null);
      if (cursor.moveToNext()) {
        return cursor.getTypedValue(0, ColumnType.TEXT).toText();
      }
    } catch (Exception e) {
      LogFacade.warnTagged(TAG, "Exception:" + e);
    } finally {
      CloseableUtils.closeQuietly(cursor);
    }
    return null;
  }

  /**
   * Names and SQL types of the t_properties columns, used to build bind maps and where clauses.
   */
  private enum PropertyColumn {
    ID("id", ColumnType.INTEGER),
    KEY("key", ColumnType.TEXT),
    VALUE("value", ColumnType.TEXT),
    CREATE_DATETIME("create_datetime", ColumnType.TEXT),
    UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

    private final String columnName;
    private final ColumnType columnType;

    PropertyColumn(final String name, final ColumnType columnType) {
      this.columnName = name;
      this.columnType = columnType;
    }

    public String getColumnName() {
      return this.columnName;
    }

    public ColumnType getColumnType() {
      return this.columnType;
    }
  }
}
