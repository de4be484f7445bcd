/*
 * Runs an UPDATE through an already compiled SQLiteStatement. executeUpdate uses the inherited
 * bindStatement to bind value args and then where args, and returns the affected row count from
 * executeUpdateDelete. close releases the compiled statement after the base class drops its
 * references.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.sqlite.SQLiteStatement;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * 更新情報におけるSQL構文管理クラス
 */
public class UpdateStatement extends DatabaseStatement
{
  /**
   * 更新処理に使用するSQLiteStatementオブジェクト
   */
  private SQLiteStatement statement = null;

  /**
   * SQLiteStatementを指定してオブジェクトを構築
   *
   * @param dbo       対象データベース
   * @param statement 更新処理に使用するステートメントオブジェクト
   */
  UpdateStatement(final SqliteDatabaseWrapper dbo, final SQLiteStatement statement)
  {
    super(dbo);
    this.statement = statement;
  }

  /**
   * 各値設定および条件設定によるステートメントの作成
   *
   * @return 更新レコード数
   */
  @Override
  public int executeUpdate()
  {
    // A statement created with a null SQLiteStatement, or one that has already been closed, logs
    // an error and reports 0 rows instead of throwing.
    if (statement != null)
    {
      // バインド
      bindStatement(statement);

      // ログ出力
      SqliteDatabaseWrapper.logExecute("Prepared UPDATE Statement");

      // executeUpdateDelete returns the number of rows the statement changed.
      return statement.executeUpdateDelete();
    }
    else
    {
      // UPDATE ステートメントが準備されていません
      LogFacade.errorTagged(getClass().getSimpleName(), "UPDATE statement is not prepared.");
      return 0;
    }
  }

  @Override
  public void close()
  {
    super.close();

    // The compiled statement is closed and set to null, so a second close skips it and a later
    // executeUpdate takes the "not prepared" branch.
    if (statement != null)
    {
      statement.close();
      statement = null;
    }
  }
}
