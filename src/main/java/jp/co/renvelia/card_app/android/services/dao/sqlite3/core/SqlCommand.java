/*
 * Holds the parts of one SQL command and renders them as readable SQL text through toString. The
 * parts are a type fixed at construction, a table, a columns array with a parallel values array of
 * DbValue, a WHERE clause and its args, and SELECT options. Values are matched to columns by
 * position, so getValueByColumn and setValueByColumn turn a column name into an index and then
 * into a slot of values. toString dispatches on the type to one build method, which fills missing
 * parts with placeholders such as "<table>". appendPart ends each part with a space, and toString
 * trims the final one. clone gives the copy its own columns, values and whereArgs arrays.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import java.util.Arrays;
import java.util.Iterator;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;

/**
 * SQL発行管理クラス
 */
public class SqlCommand implements Cloneable
{
  /**
   * ログ用タグ
   */
  private static final String TAG = SqlCommand.class.getSimpleName();

  /**
   * SQL種類
   */
  public static enum CommandType
  {
    /**
     * SELECT
     */
    SELECT,

    /**
     * UPDATE
     */
    UPDATE,

    /**
     * INSERT
     */
    INSERT,

    /**
     * DELETE
     */
    DELETE,
  }

  /**
   * 種類
   */
  private CommandType database = null;

  /**
   * テーブル
   */
  private String table = null;

  /**
   * カラムリスト
   */
  private String[] columns = null;

  /**
   * 値リスト
   */
  private DbValue[] values = null;

  /**
   * WHERE句
   */
  private String where = null;

  /**
   * WHERE句パラメータリスト
   */
  private DbValue[] whereArgs = null;

  /**
   * ORDER BY句
   */
  private String orderBy = null;

  /**
   * 重複除去するか否か
   */
  private boolean distinct = false;

  /**
   * LIMIT句　件数指定
   */
  private int limit = -1;

  /**
   * LIMIT句　オフセット指定
   */
  private long offset = -1;

  /**
   * GROUP BY句
   */
  private String groupBy = null;

  /**
   * HAVING句
   */
  private String having = null;

  /**
   * DELETE文用の文字列を組み立てる
   *
   * @param out [OUT]生成した文字列を格納するStringBuilder
   */
  private void buildDelete(final StringBuilder out)
  {
    // テーブル名指定
    final String sTbl = StringUtils.isEmpty(table) ? "<table>" : table;
    // appendPart always adds a trailing space after each part it writes, so parts come out
    // space-separated.
    appendPart(out, true, "DELETE FROM ", sTbl);

    // WHERE句を追加
    final boolean bWhere = !StringUtils.isEmpty(where);
    // The WHERE part is added only when the clause is non-empty. For example, table "t" and where
    // "id=?" render as "DELETE FROM t WHERE id=?".
    appendPart(out, bWhere, "WHERE ", where);
  }

  /**
   * INSERT文用の文字列を組み立てる
   *
   * @param out [OUT]生成した文字列を格納するStringBuilder
   */
  private void buildInsert(final StringBuilder out)
  {
    // テーブル名を取得し構築
    String sTbl = "<table>";
    // An empty or null table name is shown as the "<table>" placeholder.
    if (!StringUtils.isEmpty(table))
    {
      sTbl = table;
    }

    // カラム情報を構築
    String sUtil = "(<column-list>)";
    if (!CollectionUtils.isEmptyArray(columns))
    {
      // For example, columns {"a","b"} render as "(a, b)".
      sUtil = "(" + StringUtils.join(columns, ", ") + ")";
    }

    // INSERT文の文字列構築
    appendPart(out, true, "INSERT INTO ", sTbl);
    // The values are never rendered; only a placeholder appears. For example: "INSERT INTO t (a,
    // b) VALUES (<value-list>)".
    out.append(sUtil).append(" ").append("VALUES (<value-list>)");
  }

  /**
   * SELECT文用の文字列を組み立てる
   *
   * @param out [OUT]生成した文字列を格納するStringBuilder
   */
  private void buildSelect(final StringBuilder out)
  {
    // カラム情報を取得し構築
    String sColumn = "*";
    if (!CollectionUtils.isEmptyArray(columns))
    {
      sColumn = StringUtils.join(columns, ", ");
    }

    String sTbl = "<table>";
    if (!StringUtils.isEmpty(table))
    {
      sTbl = table;
    }

    out.append("SELECT ");
    // With an empty prefix, this writes "DISTINCT " only when distinct is set. For example:
    // "SELECT DISTINCT a, b FROM t".
    appendPart(out, distinct, "", "DISTINCT");
    appendPart(out, true, "", sColumn);
    appendPart(out, true, "FROM ", sTbl);

    // WHERE句を追加
    final boolean bWhere = !StringUtils.isEmpty(where);
    appendPart(out, bWhere, "WHERE ", where);

    // GROUP BY句を追加
    final boolean bGrouBy = !StringUtils.isEmpty(groupBy);
    appendPart(out, bGrouBy, "GROUP BY ", groupBy);

    // HAVING句を追加
    final boolean bHaving = !StringUtils.isEmpty(having);
    appendPart(out, bHaving, "HAVING ", having);

    // ORDER BY句を追加
    final boolean bOrderBy = !StringUtils.isEmpty(orderBy);
    appendPart(out, bOrderBy, "ORDER BY ", orderBy);

    // LIMIT is written only when it is positive, and OFFSET only inside that branch when it is
    // also positive. For example, limit 10 with offset 5 gives "LIMIT 10 OFFSET 5", while limit 0
    // writes neither.
    if (0 < limit)
    {
      appendPart(out, true, "LIMIT ", limit);

      final boolean bOffset = 0 < offset;
      appendPart(out, bOffset, "OFFSET ", offset);
    }
  }

  /**
   * UPDATE文用の文字列を組み立てる
   *
   * @param out 組み立てた文字列を出力するStringBuilder
   */
  private void buildUpdate(final StringBuilder out)
  {
    // テーブル名を取得し構築
    String sTbl = "<table>";
    if (!StringUtils.isEmpty(table))
    {
      sTbl = table;
    }
    // カラム名を取得し構築
    String sColumn = "<column-list>";
    if (!CollectionUtils.isEmptyArray(columns))
    {
      // The columns are joined with "=?, " and a final "=?" is appended. For example, {"a","b"}
      // becomes "a=?, b=?".
      sColumn = StringUtils.join(columns, "=?, ") + "=?";
    }

    // UPDATE文の文字列構築
    appendPart(out, true, "UPDATE ", sTbl);
    appendPart(out, true, "SET ", sColumn);

    // WHERE句を追加
    final boolean bWhere = !StringUtils.isEmpty(where);
    appendPart(out, bWhere, "WHERE ", where);
  }

  /**
   * 文字列組み立て処理
   *
   * @param out    [IN,OUT]得た文字列を出力するストリング
   * @param flag   追加する場合はTRUE,しない場合はFALSE
   * @param prefix 文字列を追加する場合の前置句
   * @param value  文字列を追加する場合のオブジェクト
   */
  private void appendPart(final StringBuilder out, final boolean flag, final String prefix, final Object value)
  {
    // When flag is false nothing is written, not even the separating space.
    if (flag)
    {
      out.append(prefix).append(value).append(" ");
    }
  }

  /**
   * 配列にコピーを行う
   *
   * @param src 配列
   * @param <T> 要素の型
   * @return コピーを行った配列
   */
  private <T> T[] copyArray(final T[] src)
  {
    // Array clone makes a new array holding the same element references, so the element objects
    // stay shared with the source.
    return src == null ? null : src.clone();
  }

  /**
   * <VALUES>値の設定を行う
   *
   * @param values 引数値
   */
  public void setValues(final Object... values)
  {
    // The whole values array is replaced. Its length follows the number of arguments, not the
    // number of columns.
    final DbValue[] rval = new DbValue[values.length];
    //オブジェクトをSQL用の値クラスに変換して設定
    for (int i = 0, len = values.length; i < len; i++)
    {
      rval[i] = DbValue.fromObject(values[i]);
    }
    this.values = rval;
  }

  /**
   * <COLUMNS>値の設定を行う
   *
   * @param columns 引数
   */
  public void setColumns(final String... columns)
  {
    // The array reference is kept as given, so later changes the caller makes to that array show
    // up here.
    this.columns = columns;
  }

  /**
   * DISTINCTの設定（検索結果の重複を除去するか否か）
   *
   * @param distinct DISTINCT設定(TRUE:設定する, FALSE:設定しない)
   */
  public void setDistinct(boolean distinct)
  {
    this.distinct = distinct;
  }

  /**
   * LIMITの設定
   *
   * @param limit LIMIT
   */
  public void setLimit(int limit)
  {
    this.limit = limit;
  }

  /**
   * ORDER BYの設定（指定順に結果を設定する）
   *
   * @param orderBy ORDER BY
   */
  public void setOrderBy(String orderBy)
  {
    this.orderBy = orderBy;
  }

  /**
   * <WHERE>句の設定を行う
   *
   * @param where WHERE句
   */
  public void setWhere(final String where)
  {
    this.where = where;
  }

  /**
   * WHERE句の要素値設定を行う
   *
   * @param whereArgs WHERE句の要素
   */
  public void setWhereArgs(final Object... whereArgs)
  {
    // The where args are converted the same way as values and replace any previous set completely.
    final DbValue[] where = new DbValue[whereArgs.length];
    //オブジェクトをSQL用の値クラスに変換して設定
    for (int i = 0, len = whereArgs.length; i < len; i++)
    {
      where[i] = DbValue.fromObject(whereArgs[i]);
    }
    this.whereArgs = where;
  }

  /**
   * テーブルの設定を行う
   *
   * @param table テーブル
   */
  public void setTable(String table)
  {
    this.table = table;
  }

  /**
   * インスタンスをコピー
   *
   * @return 自身のインスタンスのコピー
   */
  @Override
  public SqlCommand clone()
  {
    SqlCommand rval = null;

    try
    {
      // super.clone already copies every field. Of the reassignments below, only the three arrays
      // change anything, and they get separate copies so that editing the clone's arrays leaves
      // this instance's unchanged.
      rval = (SqlCommand) super.clone();

      rval.database = this.database;
      rval.table = this.table;
      rval.columns = copyArray(this.columns);
      rval.values = copyArray(this.values);
      rval.where = this.where;
      rval.whereArgs = copyArray(this.whereArgs);
      rval.orderBy = this.orderBy;
      rval.distinct = this.distinct;
      rval.limit = this.limit;
      rval.offset = this.offset;
      rval.groupBy = this.groupBy;
      rval.having = this.having;
    }
    catch (CloneNotSupportedException e)
    {
      // On failure the exception is logged and null is returned.
      LogFacade.errorThrowable(TAG, e);
    }

    return rval;
  }

  /**
   * カラム名のインデックスを取得
   *
   * @param name カラム名
   * @return インデックス（見つからない場合は-1）
   */
  public int indexOfColumn(final String name)
  {
    int rval = -1;
    if (this.columns != null)
    {
      for (int i = 0, len = this.columns.length; i < len; i++)
      {
        // The first exact, case-sensitive match wins, so with duplicate column names the lowest
        // index is used.
        if (this.columns[i].equals(name))
        {
          rval = i;
          break;
        }
      }
    }
    return rval;
  }

  /**
   * 指定インデックスの値を取得する
   *
   * @param index インデックス
   * @return 値（範囲外の場合はnull）
   */
  public DbValue getValueAt(final int index)
  {
    DbValue rval = null;
    // Any index out of range, including the -1 that indexOfColumn returns for an unknown name,
    // yields null instead of throwing.
    if (this.values != null && 0 <= index && index < this.values.length)
    {
      rval = this.values[index];
    }
    return rval;
  }

  /**
   * カラム名に対応する値を取得
   *
   * @param name カラム名
   * @return 値
   */
  public DbValue getValueByColumn(final String name)
  {
    // An unknown column name gives index -1, so the result is null.
    return getValueAt(indexOfColumn(name));
  }

  /**
   * <values>値の取得を行う
   *
   * @return <values>値
   */
  public DbValue[] getValues()
  {
    return values;
  }

  /**
   * <columns>値の取得を行う
   *
   * @return <columns>値
   */
  public String[] getColumns()
  {
    return columns;
  }

  /**
   * SQL種類の取得を行う
   *
   * @return SQL種類
   */
  public CommandType getDatabase()
  {
    return database;
  }

  /**
   * 内部データからBindValuesを生成する
   *
   * @return BindValues
   */
  public BindValues toValueMap()
  {
    BindValues rval = null;

    //状態チェック
    if (columns == null)
    {
      // Without columns no map can be keyed, so null is returned.
      return null;
    }

    //各カラム情報からBindValuesを生成する
    rval = new BindValues();
    for (int i = 0, len = columns.length; i < len; i++)
    {
      String key = columns[i];
      // Columns past the end of values get a NullValue. For example, columns {a,b,c} with values
      // {1} produce a=1, b=NULL and c=NULL.
      DbValue dbValue =
          (values == null || values.length <= i) ? new NullValue() : values[i];
      rval.putValue(key, dbValue);
    }

    return rval;
  }

  /**
   * DISTINCTの取得（検索結果の重複を除去するか否か）
   *
   * @return DISTINCT(TRUE:設定する,FALSE:設定しない)
   */
  public boolean isDistinct()
  {
    return distinct;
  }

  /**
   * <GROUP_BY>句を取得する
   *
   * @return <GROUP_BY>句
   */
  public String getGroupBy()
  {
    return groupBy;
  }

  /**
   * <HAVING>句を取得する
   *
   * @return <HAVING>句
   */
  public String getHaving()
  {
    return having;
  }

  /**
   * LIMITの取得（最大取得件数）
   *
   * @return LIMIT
   */
  public int getLimit()
  {
    return limit;
  }

  /**
   * OFFSETの取得（レコード読取開始位置）
   *
   * @return OFFSET
   */
  public long getOffset()
  {
    return offset;
  }

  /**
   * <ORDER_BY>句を取得する
   *
   * @return <ORDER_BY>句
   */
  public String getOrderBy()
  {
    return orderBy;
  }

  /**
   * <WHERE>句を取得
   *
   * @return <WHERE>句
   */
  public String getWhere()
  {
    return where;
  }

  /**
   * WHERE句の<WHERE_ARGS>要素を取得
   *
   * @return <WHERE_ARGS>要素
   */
  public DbValue[] getWhereArgs()
  {
    return whereArgs;
  }

  /**
   * テーブルを取得を行う
   *
   * @return テーブル
   */
  public String getTable()
  {
    return table;
  }

  /**
   * バインド値を設定する()未設定項目のみ。
   *
   * @param values バインド値
   */
  public void setValuesFromIterable(Iterable<Object> values)
  {
    // Iterator elements go only to slots that DbValue.isNullValue reports as empty. For example,
    // with columns {a,b,c}, b already set and the iterator {x,y}, the result is a=x, b kept, c=y.
    // The loop runs at most the column count, and columns must be set because getColumns().length
    // is read.
    final Iterator<Object> iterator = values.iterator();
    boolean hasValue = true;
    int index = 0;
    // The loop stops at the first position where the iterator has no more elements, which leaves
    // any later empty slots untouched.
    for (int j = getColumns().length; index < j && hasValue; index++)
    {
      hasValue = iterator.hasNext();
      if (hasValue)
      {
        final DbValue value = getValueAt(index);
        if (DbValue.isNullValue(value))
        {
          setValueAt(index, DbValue.fromObject(iterator.next()));
        }
      }
    }
  }

  /**
   * 対象のインデックスに値をセットする。
   *
   * @param index int
   * @param value Object
   */
  public void setValueAt(final int index, final Object value)
  {
    // A values array that is missing or too short is grown to the larger of index + 1 and the
    // column count. Arrays.copyOf keeps the existing entries and leaves new slots null. For
    // example, 2 values, 4 columns and index 5 give length 6.
    if (values == null || values.length <= index)
    {
      int length = Math.max(index + 1, (columns == null ? 0 : columns.length));
      if (values != null)
      {
        values = Arrays.copyOf(values, length);
      }
      else
      {
        values = new DbValue[length];
      }
    }
    // The value is stored through DbValue.fromObject, like every other value setter in this class.
    values[index] = DbValue.fromObject(value);
  }

  /**
   * 値を設定する
   *
   * @param columnName カラム名
   * @param value      値
   */
  public void setValueByColumn(String columnName, Object value)
  {
    setValueAt(indexOfColumn(columnName), value);
  }

  /**
   * @param type SQL種類
   */
  public SqlCommand(CommandType type)
  {
    // The type is set only here; no setter can change it later.
    this.database = type;
    // reset has an empty body, so a new instance keeps the declared field defaults: limit and
    // offset are -1, distinct is false and the rest are null.
    reset();
  }

  /**
   * 自身の状態をリセットする
   */
  public void reset()
  {

  }

  /**
   * SQL構文の文字列を組み立てる
   *
   * @return SQL構文文字列
   */
  @Override
  public String toString()
  {
    String rval = "";
    StringBuilder builder = new StringBuilder();
    // A null type falls through to the final else and renders as "unknown-command".
    if (database == CommandType.SELECT)
    {
      buildSelect(builder);
    }
    else if (database == CommandType.INSERT)
    {
      buildInsert(builder);
    }
    else if (database == CommandType.UPDATE)
    {
      buildUpdate(builder);
    }
    else if (database == CommandType.DELETE)
    {
      buildDelete(builder);
    }
    else
    {
      builder.append("unknown-command");
    }

    if (builder.length() > 0)
    {
      // This removes the single trailing space that appendPart leaves. For example, "DELETE FROM t
      // " becomes "DELETE FROM t".
      if (builder.toString().endsWith(" "))
      {
        builder.deleteCharAt(builder.length() - 1);
      }
    }
    rval = builder.toString();
    return rval;
  }
}
