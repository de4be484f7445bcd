/*
 * Runs a prepared SQLite DELETE: executeDelete binds the parameters held by DatabaseStatement onto
 * the compiled statement, then executes it and returns the number of rows removed. close releases
 * the base class state first and then the compiled statement; after that executeDelete logs an
 * error and returns 0.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.sqlite.SQLiteStatement;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * APIcoreからsqliteのDELETEを実行する為のPrepareStatement.
 */
public class DeleteStatement extends DatabaseStatement {
    private SQLiteStatement statement = null;

    /**
     * コンストラクタ.
     *
     * @param database
     *            データベース
     * @param stmt
     *            更新用のSQLステートメント
     */
    DeleteStatement(SqliteDatabaseWrapper database, SQLiteStatement stmt) {
        super(database);
        statement = stmt;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        super.close();
        // The null check lets close run a second time without touching an already closed
        // statement.
        if (statement != null) {
            statement.close();
            statement = null;
        }
    }

    /**
     * DELETE文を実行する.
     *
     * @return 削除した行数
     */
    @Override
    public int executeDelete() {
        // 0 is also what a DELETE that matched no rows returns, so callers cannot tell a missing
        // statement from an empty match by the result alone.
        int result = 0;
        if (statement != null) {
            bindStatement(statement);
            SqliteDatabaseWrapper.logExecute("Prepared DELETE Statement");
            result = statement.executeUpdateDelete();
        } else {
            LogFacade.errorTagged(this.getClass().getSimpleName(),
                "DELETE statement is not prepared.");
        }
        return result;
    }

}
