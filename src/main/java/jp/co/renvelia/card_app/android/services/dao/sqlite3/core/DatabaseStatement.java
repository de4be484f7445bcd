/*
 * Base statement for a SQLite database wrapper that holds two sets of bind arguments: value args
 * and where args. Each set is a SparseArray of DbValue keyed from 1, and the bindValues and
 * bindWhereArgs overloads fill it after converting plain objects with DbValue.fromObject.
 * bindStatement clears an SQLiteStatement's bindings, then binds the value args first and the
 * where args after them at consecutive positions. The execute and query methods here all throw
 * UnsupportedOperationException, and subclasses override the ones they support. fromSqlCommand
 * picks the wrapper factory method from the command's type, and close only drops the wrapper and
 * argument references.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.sqlite.SQLiteStatement;
import android.util.SparseArray;

import java.util.ArrayList;

import jp.co.renvelia.card_app.android.common.conditionalbuild.BuildVariant;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.conditionalbuild.core.BuildLevel;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

/**
 * データベースステートメント 基礎クラス
 */
public class DatabaseStatement extends CloseableUtils
{
  /**
   * ログ用タグ
   */
  private static final String TAG = "j";
  /**
   * 自身が生成されたDatabaseWrapperインスタンス
   */
  private SqliteDatabaseWrapper database = null;
  /**
   * 本インスタンスが操作対象とするテーブル名
   */
  private String table = null;
  /**
   * 値設定のバインド引数
   */
  private SparseArray<DbValue> valueArgs = null;
  /**
   * Where条件のバインド引数
   */
  private SparseArray<DbValue> whereArgs = null;

  /**
   * デフォルトのコンストラクタ
   *
   * @param database 自身が生成されたDatabaseWrapperインスタンス
   * @param table    本インスタンスが操作対象とするテーブル名
   */
  protected DatabaseStatement(final SqliteDatabaseWrapper database, final String table)
  {
    // 生成されたDatabaseWrapperインスタンス
    this.database = database;

    // 操作対象とするテーブル名
    this.table = table;
  }

  /**
   * DbValueの連続リストから、SparseArrayに詰め直す
   *
   * @param sparse SparseArray
   * @param values DbValueのリスト
   */
  private void fillFromIterable(final SparseArray<DbValue> sparse, final Iterable<DbValue> values)
  {
    // Clearing first makes every bind call replace the previous set instead of appending to it. A
    // null input leaves the set empty.
    sparse.clear();
    if (values != null)
    {
      int i = 0;
      for (DbValue value : values)
      {
        // Pre-increment makes keys start at 1, which matches SQLite's 1-based parameter positions
        // and the get(i + 1) lookups used elsewhere. For example, three values are stored under
        // keys 1, 2 and 3.
        sparse.put(++i, value);
      }
    }
  }

  /**
   * DbValueの配列から、SparseArrayに詰め直す
   *
   * @param sparse SparseArray
   * @param values DbValueの配列
   */
  private void fillFromArray(final SparseArray<DbValue> sparse, final DbValue[] values)
  {
    // The array form follows the same replace-not-append rule as the iterable form, and null also
    // yields an empty set.
    sparse.clear();
    if (values != null)
    {
      int i = 0;
      for (DbValue value : values)
      {
        // Keys again run 1 to n in array order, so the two fill methods give identical layouts.
        sparse.put(++i, value);
      }
    }
  }

  /**
   * SparseArrayからDbValueを取り出し、SQLiteStatementにバインドする
   *
   * @param statement SQLiteStatement
   * @param bindIndex 最終バインドインデックス
   * @param args      SparseArray（DbValue）
   * @return 最終バインドインデックス（更新）
   */
  private int bindArgs(final SQLiteStatement statement, int bindIndex, final SparseArray<DbValue> args)
  {
    // 必要なときのみバインドする
    if (statement != null && args != null)
    {
      // valueAt walks entries in ascending key order, so parameters bind in the order the caller
      // supplied them.
      int size = args.size();
      for (int index = 0; index < size; index++)
      {
        DbValue value = args.valueAt(index);
        // The value's type chooses the bind call. Each case pre-increments bindIndex, so positions
        // continue from the index passed in.
        switch (value.getType())
        {
          case INTEGER:
            statement.bindLong(++bindIndex, value.toLong());
            break;

          case TEXT:
            statement.bindString(++bindIndex, value.toText());
            break;

          case BLOB:
            statement.bindBlob(++bindIndex, value.toBytes());
            break;

          case NULL:
            statement.bindNull(++bindIndex);
            break;
        }
      }
    }
    // The last position used is returned so the next call carries on after it. For example, two
    // value args and one where arg bind to positions 1, 2 and 3.
    return bindIndex;
  }

  /**
   * バインド値をDbValueに変換
   *
   * @param values バインド値
   * @return Iterable<DbValue>
   */
  private Iterable<DbValue> toSqlValues(Iterable<Object> values)
  {
    // A null input stays null, and the fill methods treat null as an empty set.
    if (values != null)
    {
      ArrayList<DbValue> vList = new ArrayList<>();
      for (Object obj : values)
      {
        // Each element is converted in iteration order, so list position i later becomes key i +
        // 1.
        vList.add(DbValue.fromObject(obj));
      }
      return vList;
    }
    return null;
  }

  /**
   * バインド値をDbValueの配列に変換
   *
   * @param values バインド値
   * @return DbValueの配列
   */
  private DbValue[] toSqlValueArray(Object[] values)
  {
    if (values != null)
    {
      // The output has the same length as the input, with element i converted from values[i].
      DbValue[] sqlValues = new DbValue[values.length];
      final int len = values.length;
      for (int i = 0; i < len; i++)
      {
        sqlValues[i] = DbValue.fromObject(values[i]);
      }
      return sqlValues;
    }
    return null;
  }

  /**
   * SQLコマンドの種類に応じたステートメント生成
   *
   * @return 生成されたステートメント（不正な引数の場合はnull）
   */
  public static DatabaseStatement fromSqlCommand(final SqliteDatabaseWrapper dbo, final SqlCommand command)
  {
    DatabaseStatement rval = null;
    // パラメータチェック
    if (dbo == null || command == null || command.getDatabase() == null)
    {
      // A null wrapper, a null command or a null command type is logged, and null is returned
      // instead of a statement.
      LogFacade.errorTagged(TAG, "DatabaseStatement#fromSqlCommand(): invalid argument.");
      return null;
    }

    //SQL種類に応じたオブジェクトの生成
    switch (command.getDatabase())
    {
      case SELECT:
        // Each command type delegates to a different wrapper factory method, and whatever that
        // method returns is passed back unchanged.
        rval = dbo.prepareSelect(command);
        break;

      case INSERT:
        rval = dbo.insertCommand(command);
        break;

      case UPDATE:
        rval = dbo.compileUpdateCommand(command);
        break;

      case DELETE:
        rval = dbo.deleteCommand(command);
        break;

      default:
        // Any type not handled above is logged and leaves rval null.
        LogFacade.errorTagged(TAG, "Invalid sql command type: " + command.getDatabase());
        break;
    }

    return rval;
  }

  /**
   * ステートメントを閉じる
   */
  @Override
  public void close()
  {
    // Only references are dropped here; the wrapper itself is not closed. With database null,
    // isOpen returns false and checkOpen throws "statement is closed.".
    database = null;
    valueArgs = null;
    whereArgs = null;
  }

  /**
   * ステートメントおよびデータベースがオープン状態かどうか
   */
  @Override
  public boolean isOpen()
  {
    // Returns true only when this statement has not been closed and the wrapper also reports that
    // it is open.
    return database != null && database.isOpen();
  }

  /**
   * 実行処理状態をクリアする
   */
  public void clearArgs()
  {
    // The null checks are needed because both sets are created lazily. Clearing keeps the arrays
    // for reuse rather than discarding them.
    if (valueArgs != null)
    {
      valueArgs.clear();
    }

    if (whereArgs != null)
    {
      whereArgs.clear();
    }
  }

  /**
   * SQLiteStatementに値および条件値をバインドする
   *
   * @param sqliteStatement SQLiteStatement
   */
  protected void bindStatement(final SQLiteStatement sqliteStatement)
  {
    // バインドをクリア
    sqliteStatement.clearBindings();

    // 値のバインド
    int bindIndex = 0;
    // Value args take positions 1 to n and where args follow, so the compiled SQL must place the
    // SET or VALUES placeholders before the WHERE placeholders.
    bindIndex = bindArgs(sqliteStatement, bindIndex, getValueArgs());

    // 条件値のバインド
    bindIndex = bindArgs(sqliteStatement, bindIndex, getWhereArgs());

    // バインドログ出力
    SqliteDatabaseWrapper.logBindings(buildArgStrings(true, true));
  }

  /**
   * ステートメントおよびデータベースがオープン状態であることを確認する
   */
  protected void checkOpen()
  {
    // The statement's own closed state is checked before the database's, so a closed statement
    // reports that even when the database is also closed.
    if (database == null)
    {
      throw new IllegalStateException("statement is closed.");
    }
    if (!database.isOpen())
    {
      throw new IllegalStateException("database is closed.");
    }
  }

  /**
   * バインド用の配列文字列を生成する
   *
   * @param forValue 値バインドの配列文字列
   * @param forWhere 条件値バインドの配列文字列
   * @return 文字列化されたデータの配列
   */
  protected String[] buildArgStrings(boolean forValue, boolean forWhere)
  {
    String[] rval = null;
    // Strings are built only when both levels are set and silentLevel's ordinal is at least
    // logLevel's. Otherwise the method returns null.
    if (BuildVariant.logLevel != BuildLevel.NONE && BuildVariant.silentLevel != BuildLevel.NONE
        && BuildVariant.silentLevel.ordinal() >= BuildVariant.logLevel.ordinal())
    {
      // 各バインド値を文字化して準備
      int size = 0;
      // The size is the sum of the requested sets. For example, forValue with 2 values plus
      // forWhere with 1 arg gives 3.
      if (forValue)
      {
        size += getValueArgs().size();
      }
      if (forWhere)
      {
        size += getWhereArgs().size();
      }

      // バインド用の配列文字列を生成する
      rval = new String[size];

      int index = 0;
      // Entries are read by key i + 1, which relies on the contiguous 1-based keys written by the
      // fill methods. Value strings come before where strings in the result.
      for (int i = 0; i < (forValue ? getValueArgs().size() : 0); i++)
      {
        rval[index++] = DbValue.toDisplayString(getValueArgs().get(i + 1));
      }
      for (int i = 0; i < (forWhere ? getWhereArgs().size() : 0); i++)
      {
        rval[index++] = DbValue.toDisplayString(getWhereArgs().get(i + 1));
      }
    }
    return rval;
  }

  /**
   * バインドする値を管理するコレクション
   *
   * @return 値のコレクション
   */
  protected SparseArray<DbValue> getValueArgs()
  {
    // バインドする値を管理するコレクション
    if (valueArgs == null)
    {
      // Lazy creation means this getter never returns null, so callers can call size() without
      // checking.
      valueArgs = new SparseArray<DbValue>();
    }

    return valueArgs;
  }

  /**
   * 自身が生成され、内部で操作しているSqliteDatabaseWrapperインスタンスの取得
   *
   * @return 自身が生成され、内部で操作しているSqliteDatabaseWrapperインスタンス
   */
  public SqliteDatabaseWrapper getDatabase()
  {
    return database;
  }

  /**
   * 本インスタンスが操作対象とするテーブル名の取得
   *
   * @return 本インスタンスが操作対象とするテーブル名
   */
  protected String getTable()
  {
    return table;
  }

  /**
   * 自身にバインドされた引数の文字列配列を取得
   *
   * @return 配列
   */
  protected String[] getWhereArgStrings()
  {
    // Each where arg is converted with toText, in key order 1 to n, for query APIs that take a
    // String array. getWhereArgs has already created the field, so the direct field read that
    // follows finds it.
    final String[] sValues = new String[getWhereArgs().size()];
    for (int i = 0; i < sValues.length; i++)
    {
      sValues[i] = whereArgs.get(i + 1).toText();
    }

    return sValues;
  }

  /**
   * where条件のバインド引数
   *
   * @return where条件のバインド引数
   */
  protected SparseArray<DbValue> getWhereArgs()
  {
    if (whereArgs == null)
    {
      whereArgs = new SparseArray<>();
    }

    return whereArgs;
  }

  /**
   * コンストラクタ
   *
   * @param dbo SqliteDatabaseWrapper
   */
  protected DatabaseStatement(final SqliteDatabaseWrapper dbo)
  {
    // With no table given, getTable returns null for statements built this way.
    this(dbo, null);
  }

  /**
   * INSERT文を実行する
   *
   * @return 実行結果
   */
  public long executeInsert()
  {
    // This operation and the other execute and query methods below throw in the base class and
    // work only where a subclass overrides them.
    throw (new UnsupportedOperationException());
  }

  /**
   * 現在アップデートされている各パラメータと 「?」の部分を結び付けて検索、設定してカーソル情報を取得する
   *
   * @return 各種カーソル情報
   */
  public DbCursor openCursor()
  {
    // (各ステートメントクラスでオーバーライドされる)
    throw (new UnsupportedOperationException());
  }

  /**
   * クエリ結果の先頭行の型パラメータによる値を取得する
   *
   * @param type 型
   * @return 値
   */
  public DbValue queryFirst(final ColumnType type)
  {
    throw (new UnsupportedOperationException());
  }

  /**
   * 数値を結果とするクエリの実行
   */
  public long simpleQueryForLong()
  {
    throw (new UnsupportedOperationException());
  }

  /**
   * 各値設定および条件設定によるステートメントの作成
   *
   * @return 更新レコード数
   */
  public int executeUpdate()
  {
    throw (new UnsupportedOperationException());
  }

  /**
   * バインド値を設定する
   *
   * @param values バインド値
   */
  public void bindValues(Iterable<Object> values)
  {
    // The whole value set is replaced; it is not merged with earlier values.
    fillFromIterable(getValueArgs(), toSqlValues(values));
  }

  /**
   * バインド値を設定する
   *
   * @param values バインド値
   */
  public void bindValues(Object... values)
  {
    // Each object is converted with DbValue.fromObject before it replaces the value set.
    fillFromArray(getValueArgs(), toSqlValueArray(values));
  }

  /**
   * バインド値を設定する
   *
   * @param values バインド値
   */
  public void bindValues(DbValue... values)
  {
    // DbValue arguments are stored as given, with no conversion.
    fillFromArray(getValueArgs(), values);
  }

  /**
   * Select文用のバインド値を設定する
   *
   * @param values バインド値
   */
  public void bindWhereArgs(Iterable<Object> values)
  {
    // The where set is replaced as a whole, with the same 1-based layout as the value set.
    fillFromIterable(getWhereArgs(), toSqlValues(values));
  }

  /**
   * Select文用のバインド値を設定する
   *
   * @param values バインド値
   */
  public void bindWhereArgs(Object... values)
  {
    // Each object is converted with DbValue.fromObject before it replaces the where set.
    fillFromArray(getWhereArgs(), toSqlValueArray(values));
  }

  /**
   * Select文用のバインド値を設定する
   *
   * @param values バインド値
   */
  public void bindWhereArgs(DbValue... values)
  {
    // DbValue arguments are stored as given in the where set.
    fillFromArray(getWhereArgs(), values);
  }

  /**
   * 照会設定情報が設定されているデータベースにアクセスし、検索条件を満たすデータを削除する
   *
   * @return 削除を実行した件数
   */
  public int executeDelete()
  {
    throw (new UnsupportedOperationException());
  }

}
