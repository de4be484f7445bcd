package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.Cursor;

import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;

/**
 * 検索用のSQL構文オブジェクトクラス
 */
public class SelectStatement extends DatabaseStatement
{
  /**
   * 検索対象のカラム
   */
  private String[] columns = null;
  /**
   * 検索条件
   */
  private String selection = null;
  /**
   * 検索結果順
   */
  private String orderBy = null;
  /**
   * 行の重複を制限するかどうか
   */
  private boolean distinct = false;
  /**
   * 結果レコードの上限数
   */
  private int limit = -1;
  /**
   * 結果レコードの開始位置
   */
  private long offset = -1;
  /**
   * グループ化設定
   */
  private String groupBy = null;
  /**
   * グループ条件
   */
  private String having = null;
  /**
   * SQL文
   */
  private String rawSql = null;

  /**
   * 構成要素を指定してオブジェクトを構成
   *
   * @param dbo      対象データベース
   * @param table    対象テーブル名
   * @param columns  検索対象カラム名配列
   * @param where    検索条件
   * @param orderBy  検索結果順
   * @param distinct 行の重複を制限する(TRUE:制限する,FALSE:制限しない)
   * @param limit    結果レコードの上限数
   * @param offset   結果レコードの開始位置
   * @param groupBy  グループ化設定
   * @param having   グループ条件
   */
  SelectStatement(final SqliteDatabaseWrapper dbo, String table, final String[] columns, final String where,
                  final String orderBy, final boolean distinct, final int limit, final long offset,
                  final String groupBy, final String having)
  {
    // The clause parts are stored as given and only handed to SQLiteDatabase.query in openCursor.
    // The string from buildSql is used only for the prepare log.
    super(dbo, table);

    //カラム名が未指定の場合は、全カラムを指定したものとする
    this.columns = columns != null ? columns : new String[]{ "*" };
    //パラメータ設定
    this.selection = where;
    // A null or empty selection means no WHERE clause. Its "?" placeholders are filled from the
    // where arguments bound later, in key order.
    this.orderBy = orderBy;
    this.distinct = distinct;
    // A negative limit or offset means "not set"; both default to -1.
    this.limit = limit;
    this.offset = offset;
    this.groupBy = groupBy;
    this.having = having;

    //ログ出力
    SqliteDatabaseWrapper.logPrepare(buildSql(table, columns, where, orderBy, distinct, limit, offset, groupBy, having));
  }

  /**
   * 構成要素を指定してSQL構成
   *
   * @param table    対象テーブル名
   * @param columns  検索対象カラム名配列
   * @param where    検索条件
   * @param orderBy  検索結果順
   * @param distinct 行の重複を制限する(TRUE:制限する,FALSE:制限しない)
   * @param limit    結果レコードの上限数
   * @param offset   結果レコードの開始位置
   * @param groupBy  グループ化設定
   * @param having   グループ条件
   * @return ログ出力用SELECT
   */
  private String buildSql(final String table, final String[] columns, final String where, final String orderBy,
                          final boolean distinct, final int limit, final long offset, final String groupBy,
                          final String having)
  {
    // Clauses are appended in the order SQLite's SELECT grammar requires: WHERE, GROUP BY, HAVING,
    // ORDER BY, LIMIT, OFFSET. Each optional clause is skipped when its part is null or empty.
    StringBuilder builder = new StringBuilder();

    builder.append("SELECT ");
    // DISTINCT指定がある場合
    if (distinct)
    {
      builder.append("DISTINCT ");
    }
    // 検索カラムが未指定の場合
    if (CollectionUtils.isEmptyArray(columns))
    {
      // 未指定の場合は、全カラム指定
      builder.append("* ");
    }
    else
    {
      // Each column gets a trailing comma, and the last comma is then overwritten with a space, so
      // {"a", "b"} gives "SELECT a,b FROM ...".
      for (final String column : columns)
      {
        builder.append(column).append(",");
      }
      // 末尾の「,」を空白に置き換える
      builder.replace(builder.length() - 1, builder.length(), " ");
    }
    builder.append("FROM ");
    builder.append(table);
    // 検索条件が指定されている場合
    if (!StringUtils.isEmpty(where))
    {
      builder.append(" WHERE ").append(where);
    }
    // グループ化指定がある場合
    if (!StringUtils.isEmpty(groupBy))
    {
      builder.append(" GROUP BY ").append(groupBy);
    }
    // グループ化条件がある場合
    if (!StringUtils.isEmpty(having))
    {
      builder.append(" HAVING ").append(having);
    }
    // 検索結果順が指定されている場合
    if (!StringUtils.isEmpty(orderBy))
    {
      builder.append(" ORDER BY ").append(orderBy);
    }
    // 結果レコード上限数が指定されている場合
    if (0 <= limit)
    {
      // In this log text a limit of 0 is written as "LIMIT 0"; only a negative limit leaves the
      // clause out.
      builder.append(" LIMIT ").append(limit);
      // 開始位置が存在する場合
      if (0 <= offset)
      {
        // OFFSET is written only inside the LIMIT branch, since SQLite accepts OFFSET only as part
        // of a LIMIT clause.
        builder.append(" OFFSET ").append(offset);
      }
    }
    return builder.toString();
  }

  /**
   * カーソル情報をオープンしてカーソルオブジェクトを作成する
   *
   * @return 作成されたカーソルオブジェクト
   */
  @Override
  public DbCursor openCursor()
  {
    // A statement built from raw SQL runs that SQL as is, with the bound where arguments.
    // Otherwise the stored clause parts go to SQLiteDatabase.query.
    android.database.Cursor cursor;

    // SQL文指定の場合
    if (rawSql != null)
    {
      //ログ出力
      SqliteDatabaseWrapper.logBindings(buildArgStrings(false, true));
      SqliteDatabaseWrapper.logExecute("Prepared SELECT Statement");

      //SQLクエリーを呼び出す
      cursor = getDatabase().getDatabase().rawQuery(rawSql, getWhereArgStrings());
      //カーソルオブジェクトを返す
      return new DbCursor(getDatabase(), cursor);
    }
    // 条件指定の場合
    else
    {
      //オープン状態のチェックを行う
      checkOpen();

      //検索結果順を設定
      String orderBy = this.orderBy;
      String limitSql = null;

      //条件引数の文字列配列を取得
      final String[] whereArgs = getWhereArgStrings();

      //レコード上限数と開始位置の指定の有無で分岐
      if (0 < this.limit && 0 < offset)
      {
        // SQLite reads "offset,count" in a LIMIT clause, so offset 20 with limit 10 gives "20,10".
        // The offset is used only when both values are above zero, and a limit of 0 or less passes
        // no limit at all.
        limitSql = Long.valueOf(offset).toString() + "," + Integer.valueOf(limit).toString();
      }
      else if (0 < this.limit)
      {
        limitSql = Integer.valueOf(this.limit).toString();
      }
      // ログ出力
      SqliteDatabaseWrapper.logBindings(whereArgs);
      SqliteDatabaseWrapper.logExecute("Prepared SELECT Statement");

      cursor = getDatabase().getDatabase()
          .query(distinct, getTable(), columns, selection, whereArgs, groupBy, having, orderBy, limitSql);
      return new DbCursor(getDatabase(), cursor);
    }
  }

  /**
   * 一件目の先頭カラムの値を取得する
   *
   * @param type カラムデータ型
   * @return 値
   */
  @Override
  public DbValue queryFirst(final ColumnType type)
  {
    // Reads column 0 of the first row as the given type, and returns a NullValue rather than null
    // when there are no rows. The cursor is closed in finally even if reading fails; if openCursor
    // itself throws, there is nothing to close.
    DbCursor cursor = null;
    DbValue rval;
    try
    {
      //カーソルの生成
      cursor = openCursor();
      //一件目のレコードの値を取得
      if (cursor.moveToNext())
      {
        rval = cursor.getTypedValue(0, type);
      }
      else
      {
        rval = new NullValue();
      }
    }
    finally
    {
      // カーソルのクローズ
      if (cursor != null)
      {
        cursor.close();
      }
    }
    return rval;
  }

  /**
   * 指定されたSQL文を用いて、DBに問い合わせた結果のカーソルを取得する
   *
   * @param sql 問い合わせに使用するSQL
   * @return rawQueryの結果のカーソル
   */
  public DbCursor rawQuery2(String sql)
  {
    // Runs the SQL with no bind arguments. The returned cursor belongs to the caller, who must
    // close it.
    SqliteDatabaseWrapper.logExecute(sql);
    Cursor cursor = getDatabase().getDatabase().rawQuery(sql, null);
    return new DbCursor(getDatabase(), cursor);
  }

  /**
   * デフォルトのコンストラクタ
   *
   * @param dbo SQLite DB オブジェクト
   */
  public SelectStatement(final SqliteDatabaseWrapper dbo)
  {
    super(dbo);
  }

  /**
   * コマンドオブジェクトを指定してオブジェクトを構成
   *
   * @param dbo     対象データベース
   * @param command 照会設定情報
   */
  public SelectStatement(final SqliteDatabaseWrapper dbo, final SqlCommand command)
  {
    // Only the clause parts of the command are copied. Its values and where arguments are not
    // bound here and must be bound on this statement separately.
    this(dbo, command.getTable(), command.getColumns(), command.getWhere(), command.getOrderBy(), command.isDistinct(),
        command.getLimit(), command.getOffset(), command.getGroupBy(), command.getHaving());
  }

  /**
   * コンストラクタ SQL文 を受け取り、構築
   *
   * @param database DB
   * @param sql      SQL文
   */
  public SelectStatement(SqliteDatabaseWrapper database, String sql)
  {
    // No table is set. openCursor takes the raw SQL path whenever rawSql is non-null.
    super(database);
    this.rawSql = sql;
    SqliteDatabaseWrapper.logPrepare(sql);
  }

}
