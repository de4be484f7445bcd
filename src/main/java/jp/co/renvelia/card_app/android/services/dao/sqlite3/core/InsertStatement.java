/*
 * Runs a prepared SQLite INSERT: executeInsert binds the parameters held by DatabaseStatement and
 * returns the new row's ID from SQLiteStatement. Without a compiled statement, including after
 * close, it logs an error and returns -1, the same value SQLiteStatement uses for a failed insert.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.sqlite.SQLiteStatement;

import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;

/**
 * APIcoreからsqliteのINSERTを実行する為のPrepareStatement.
 */
public class InsertStatement extends DatabaseStatement {

    private SQLiteStatement statement = null;

    /**
     * コンストラクタ.
     *
     * @param database
     *            データベース
     * @param stmt
     *            更新用のSQLステートメント
     */
    InsertStatement(SqliteDatabaseWrapper database, SQLiteStatement stmt) {
        super(database);
        statement = stmt;
    }

    /**
     * INSERT文を実行する.
     *
     * @return 挿入された行のID
     */
    @Override
    public long executeInsert() {
        long result = -1;
        if (statement != null) {
            // Binding happens on every call, so each execution uses whatever bindStatement
            // supplies at that moment.
            bindStatement(statement);
            SqliteDatabaseWrapper.logExecute("Prepared INSERT Statement");
            result = statement.executeInsert();
        } else {
            LogFacade.errorTagged(this.getClass().getSimpleName(),
                "INSERT statement is not prepared.");
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // Base class cleanup runs before the statement is closed and nulled; a second close skips
        // the already null statement.
        super.close();
        if (statement != null) {
            statement.close();
            statement = null;
        }
    }
}
