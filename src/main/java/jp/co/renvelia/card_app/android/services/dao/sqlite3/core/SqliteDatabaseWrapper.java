package jp.co.renvelia.card_app.android.services.dao.sqlite3.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Pair;

import java.util.Set;

import jp.co.renvelia.card_app.android.common.conditionalbuild.BuildVariant;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqlCommand.CommandType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;

/**
 * An easy-to-use SQLite database wrapper.
 */
public class SqliteDatabaseWrapper extends CloseableUtils {
    private static final String TAG = "a";
    /**
     * Android SQLite database instance.
     */
    private SQLiteDatabase database = null;
    /**
     * The database transaction is successful.
     */
    private boolean transactionSuccessful = false;

    /**
     * Constructs a easy-to-use SQLite database wrapper.
     *
     * @param db the Android SQLite database instance.
     */
    public SqliteDatabaseWrapper(SQLiteDatabase db) {
        // A null db is accepted. isOpen() then reports false and checkOpen() throws.
        database = db;
    }

    /**
     * Log SQL binding arguments.
     *
     * @param bindings - the binding arguments array.
     */
    public static void logBindings(String[] bindings) {
        // An empty binding array logs nothing. This also guarantees the trailing-separator trim
        // below has at least one ", " to replace.
        if (CollectionUtils.isEmptyArray(bindings)) {
            return;
        }
        StringBuilder buff = new StringBuilder("{ ");
        for (String arg : bindings) {
            buff.append(arg);
            buff.append(", ");
        }
        // Example: {"a","b"} builds "{ a, b, ". Replacing the last two chars ", " with " }" gives
        // "{ a, b }".
        int end = buff.length();
        buff.replace(end - 2, end, " }");
        // Logged at BuildVariant.silentLevel under tag "SQL", like logExecute and logPrepare.
        LogFacade.log(BuildVariant.silentLevel, "SQL", "BINDING: " + buff);
    }

    /**
     * Log SQL execute statement.
     *
     * @param sql - the SQL statement.
     */
    public static void logExecute(String sql) {
        LogFacade.log(BuildVariant.silentLevel, "SQL", "EXECUTE: " + sql);
    }

    /**
     * Log SQL prepare statement.
     *
     * @param sql - the SQL statement.
     */
    public static void logPrepare(String sql) {
        LogFacade.log(BuildVariant.silentLevel, "SQL", "PREPARE: " + sql);
    }

    /**
     * Split the binding arguments and values.
     *
     * @param args the binding arguments.
     * @return the pair of arguments array and values array.
     */
    private Pair<String[], DbValue[]> splitBindArgs(BindValues args) {
        // Both arrays are sized from args.size() and filled in one loop, so column i always pairs
        // with value i. The order is the HashMap key order, not the order values were put.
        String[] argumemts = new String[args.size()];
        DbValue[] values = new DbValue[args.size()];
        int i = 0;
        Set<String> sets = args.keys();
        for (String arg : sets) {
            argumemts[i] = arg;
            values[i++] = args.get(arg);
        }
        return new Pair<String[], DbValue[]>(argumemts, values);
    }

    /**
     * Builds a SELECT cursor statement.
     *
     * @param command - the <code>SqlCommand</code>.
     * @return <code>SelectStatement</code> instance.
     */
    public SelectStatement prepareSelect(SqlCommand command) {
        // getDatabase() returns the command type here. A null or non-SELECT command is logged and
        // yields null rather than throwing.
        if (command == null || (command.getDatabase() != CommandType.SELECT)) {
            LogFacade.errorFormat(TAG, "Invalid select SQL command: %s", command);
            return null;
        }
        return new SelectStatement(this, command);
    }

    /**
     * Unified command builder.
     *
     * @param command - the <code>SqlCommand</code>.
     * @return <code>DatabaseStatement</code> instance.
     */
    public DatabaseStatement prepareCommand(SqlCommand command) {
        DatabaseStatement result = null;
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (command == null || command.getDatabase() == null) {
            LogFacade.errorTagged(TAG, "Invalid select SQL command: (null)");
            return null;
        }
        // Every branch yields null for a wrong or unsupported command, so callers must null-check
        // the result.
        switch (command.getDatabase()) {
            case SELECT:
                result = prepareSelect(command);
                break;

            case UPDATE:
                result = compileUpdateCommand(command);
                break;

            case INSERT:
                result = insertCommand(command);
                break;

            case DELETE:
                result = deleteCommand(command);
                break;

            default:
                LogFacade.errorFormat(TAG, "Invalid select SQL command: %s", command);
                result = null;
                break;
        }
        return result;
    }

    /**
     * Compiles a update command <code>UpdateStatement</code>.
     *
     * @param sql the SQL command statement.
     * @return <code>UpdateStatement</code> instance.
     */
    public UpdateStatement compileUpdate(String sql) {
        UpdateStatement stmt = null;
        // An empty SQL string is logged and yields null without compiling. The wrapper must be
        // open, because compileStatement is called on the held database.
        if (StringUtils.isEmpty(sql)) {
            LogFacade.errorTagged(TAG, "SQL command is empty!");
            return null;
        }
        logPrepare(sql);
        SQLiteStatement compiled = database.compileStatement(sql);
        stmt = new UpdateStatement(this, compiled);
        return stmt;
    }

    /**
     * Builds the update statement.
     *
     * @param table   the table name.
     * @param columns the columns name list.
     * @param where   the where clause.
     * @return <code>UpdateStatement</code> instance.
     */
    public UpdateStatement buildUpdate(String table, String[] columns, String where) {
        // Returns null without logging when the table is empty or there are no columns.
        if (StringUtils.isEmpty(table) || CollectionUtils.isEmptyArray(columns)) {
            return null;
        }
        StringBuilder builder = new StringBuilder("UPDATE ");
        builder.append(table);
        builder.append(" SET ");
        // Example: table "t", columns {"name","id"} gives "UPDATE t SET name=?,id=?," and the
        // trailing comma is dropped next. There is one placeholder per column, in array order.
        for (String col : columns) {
            builder.append(col);
            builder.append("=?,");
        }
        int pos = builder.length();
        builder.delete(pos - 1, pos);
        // The where clause is appended as given. A null or empty where updates every row in the
        // table.
        if (!StringUtils.isEmpty(where)) {
            builder.append(" WHERE ");
            builder.append(where);
        }
        return compileUpdate(builder.toString());
    }

    /**
     * Compiles a update command <code>UpdateStatement</code>.
     *
     * @param command the <code>SqlCommand</code>.
     * @return <code>UpdateStatement</code> instance.
     */
    public UpdateStatement compileUpdateCommand(SqlCommand command) {
        UpdateStatement stmt = null;
        if (command == null || (command.getDatabase() != CommandType.UPDATE)) {
            LogFacade.errorFormat(TAG, "Invalid update SQL command: %s", command);
            return null;
        }
        // Only column names reach the SQL. The values are bound later by whoever executes the
        // statement.
        stmt = buildUpdate(command.getTable(), command.getColumns(), command.getWhere());
        return stmt;
    }

    /**
     * Insert a row in the table.
     *
     * @param table the table name.
     * @param args  the binding value map.
     * @return the result of the insert statement.
     */
    public long insertMap(String table, BindValues args) {
        InsertStatement stmt = null;
        try {
            // Column names and values come from one split, so their positions match. The table
            // must be non-empty and args must hold at least one entry, or buildInsert returns
            // null.
            Pair<String[], DbValue[]> pair = splitBindArgs(args);
            stmt = buildInsert(table, pair.first);
            stmt.bindValues(pair.second);
            long result = stmt.executeInsert();
            return result;
        } finally {
            // The statement is closed even when binding or execution throws.
            closeQuietly(stmt);
        }
    }

    /**
     * Execute an insert SQL statement.
     *
     * @param sql  the SQL statement.
     * @param args the binding values.
     * @return the result of the insert statement.
     */
    public long insertArgs(String sql, DbValue... args) {
        InsertStatement stmt = null;
        try {
            stmt = compileInsert(sql);
            // With no varargs, binding is skipped and the SQL runs as compiled.
            if (args.length > 0) {
                stmt.bindValues(args);
            }
            return stmt.executeInsert();
        } finally {
            closeQuietly(stmt);
        }
    }

    /**
     * Insert from <code>SqlCommand</code>
     *
     * @param command <code>SqlCommand</code> instance.
     * @return the result of the insert statement, or -1 if the command is not an insert command.
     */
    public long insertFromCommand(SqlCommand command) {
        // -1 means the command was null or not an INSERT; nothing is executed.
        long result = -1;
        if (command == null || (command.getDatabase() != CommandType.INSERT)) {
            return result;
        }
        result = insertMap(command.getTable(), command.toValueMap());
        return result;
    }

    /**
     * Returns whether the database has been marked for transaction successful.
     */
    public boolean isTransactionSuccessful() {
        // Reflects only markTransactionSuccessful(). Neither commitTransaction() nor close() reads
        // or resets this flag.
        return transactionSuccessful;
    }

    /**
     * Selects every column of every row. It passes -1 limit and offset, like every overload that
     * takes neither.
     */
    public DbCursor query(String table) {
        return executeQuery(table, null, null, null,
                null, false, -1, -1, null, null);
    }

    /**
     * Query the given table, returning a cursor ordered.
     *
     * @param table         The table name to compile the query against.
     * @param columns       A list of which columns to return.
     * @param whereClause   A filter declaring which rows to return, formatted as an SQL
     *                      WHERE clause (excluding the WHERE itself).
     * @param whereArgs     The values bound to the ?s in the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *                      (excluding the ORDER BY itself).
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryOrdered(String table, String[] columns, String whereClause, DbValue[] whereArgs, String orderByClause) {
        return executeQuery(table, columns, whereClause, whereArgs,
                orderByClause, false, -1, -1, null, null);
    }

    /**
     * Query the given table, returning a cursor distinct, used to
     * remove duplicate rows from the result set.
     *
     * @param table     The table name to compile the query against.
     * @param columns   A list of which columns to return.
     * @param whereClause   A filter declaring which rows to return, formatted as an SQL
     *                      WHERE clause (excluding the WHERE itself).
     * @param whereArgs     The values bound to the ?s in the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *                      (excluding the ORDER BY itself).
     * @param distinct     true if you want each row to be unique, false otherwise.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryDistinct(String table, String[] columns, String whereClause, DbValue[] whereArgs, String orderByClause, boolean distinct) {
        // Same as queryOrdered except that distinct is passed through.
        return executeQuery(table, columns, whereClause, whereArgs,
                orderByClause, distinct, -1, -1, null, null);
    }

    /**
     * Query the given table, returning a cursor distinct, used to
     * remove duplicate rows from the result set.
     * @param table     The table name to compile the query against.
     * @param columns   A list of which columns to return.
     * @param whereClause   A filter declaring which rows to return, formatted as an SQL
     *                      WHERE clause (excluding the WHERE itself).
     * @param whereArgs     The values bound to the ?s in the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *              (excluding the ORDER BY itself).
     * @param distinct     true if you want each row to be unique, false otherwise.
     * @param limit        Limits the number of rows returned by the query.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryWithLimit(String table, String[] columns, String whereClause, DbValue[] whereArgs, String orderByClause, boolean distinct, int limit) {
        return executeQuery(table, columns, whereClause, whereArgs,
                orderByClause, distinct, limit, -1, null, null);
    }

    /**
     * Query the given table, returning a cursor distinct, used to
     * remove duplicate rows from the result set.
     *
     * @param table     The table name to compile the query against.
     * @param columns   A list of which columns to return.
     * @param whereClause   A filter declaring which rows to return, formatted as an SQL
     *                      WHERE clause (excluding the WHERE itself).
     * @param whereArgs     The values bound to the ?s in the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *              (excluding the ORDER BY itself).
     * @param distinct      true if you want each row to be unique, false otherwise.
     * @param limit         Limits the number of rows returned by the query.
     * @param offset        Starting row of LIMIT clause.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryWithOffset(String table, String[] columns, String whereClause, DbValue[] whereArgs, String orderByClause, boolean distinct, int limit, long offset) {
        return executeQuery(table, columns, whereClause, whereArgs,
                orderByClause, distinct, limit, offset, null, null);
    }

    /**
     * Query the given table, returning a cursor.
     *
     * @param table     The table name to compile the query against.
     * @param columns   A list of which columns to return.
     * @param whereClause   A filter declaring which rows to return, formatted as an SQL
     *                    WHERE clause (excluding the WHERE itself).
     * @param whereArgs     The values bound to the ?s in the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *              (excluding the ORDER BY itself).
     * @param distinct     true if you want each row to be unique, false otherwise.
     * @param limit        Limits the number of rows returned by the query.
     * @param offset       Starting row of LIMIT clause.
     * @param groupByClause the GROUP BY clause.
     * @param havingClause the HAVING clause.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor executeQuery(String table, String[] columns, String whereClause,
                                               DbValue[] whereArgs, String orderByClause, boolean distinct,
                                               int limit, long offset, String groupByClause, String havingClause) {
        // The SelectStatement is closed before the caller reads the cursor. The caller owns the
        // returned cursor and must close it, as SubCategoryNameDao does.
        SelectStatement stmt = null;
        try {
            stmt = newSelectFull(table, columns, whereClause,
                    orderByClause, distinct, limit, offset, groupByClause, havingClause);
            // whereArgs is passed on as given, including null. This differs from queryWithArgs,
            // which skips binding for an empty array.
            stmt.bindWhereArgs(whereArgs);
            return stmt.openCursor();
        } finally {
            closeQuietly(stmt);
        }
    }

    /**
     * Query the given table by <code>SqlCommand</code> command, returning a cursor.
     *
     * @param command <code>SqlCommand</code> instance.
     * @return the <code>DbCursor</code> instance, or null if the command is not a select command.
     */
    public DbCursor selectFromCommand(SqlCommand command) {
        DbCursor cursor = null;
        if (command != null && (command.getDatabase() == CommandType.SELECT)) {
            // Returns null for a null or non-SELECT command instead of running a query.
            return executeQuery(command.getTable(), command.getColumns(),
                    command.getWhere(), command.getWhereArgs(), command.getOrderBy(),
                    command.isDistinct(), command.getLimit(), command.getOffset(),
                    command.getGroupBy(), command.getHaving());
        }
        return cursor;
    }

    /**
     * Performs a SQL query, returning cursor.
     *
     * @param sql      the SQL statement.
     * @param bindArgs The arguments to bind.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryWithArgs(String sql, DbValue... bindArgs) {
        SelectStatement stmt = null;
        try {
            stmt = newSelect(sql);
            // An empty varargs array means the SQL has no placeholders to bind.
            if (bindArgs.length > 0) {
                stmt.bindWhereArgs(bindArgs);
            }
            return stmt.openCursor();
        } finally {
            closeQuietly(stmt);
        }
    }

    /**
     * Query the given table, returning a single column value.
     *
     * @param type    the designated type.
     * @param table   The table name to compile the query against.
     * @param columns The column to return.
     * @return A single column value.
     */
    public DbValue queryValue(ColumnType type, String table, String columns) {
        // No filter, order, group or having; offset -1 as in the other overloads.
        return queryValueFull(type, table, columns, null, null, null, -1, null, null);
    }

    /**
     * Query the given table, returning a single column value.
     *
     * @param type        the designated type.
     * @param table       The table name to compile the query against.
     * @param columns     The column to return.
     * @param whereClause A filter declaring which rows to return, formatted as an SQL
     *                    WHERE clause (excluding the WHERE itself).
     * @param whereArgs   The arguments to bind to the where clause.
     * @return A single column value.
     */
    public DbValue queryValueWhere(ColumnType type, String table, String columns, String whereClause, DbValue[] whereArgs) {
        return queryValueFull(type, table, columns, whereClause, whereArgs, null, -1, null, null);
    }

    /**
     * Query the given table, returning a single column value.
     *
     * @param type        the designated type.
     * @param table       The table name to compile the query against.
     * @param columns     The column to return.
     * @param whereClause A filter declaring which rows to return, formatted as an SQL
     *                    WHERE clause (excluding the WHERE itself).
     * @param whereArgs   The arguments to bind to the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *                      (excluding the ORDER BY itself).
     * @return A single column value.
     */
    public DbValue queryValueOrdered(ColumnType type, String table, String columns, String whereClause, DbValue[] whereArgs, String orderByClause) {
        return queryValueFull(type, table, columns, whereClause, whereArgs, orderByClause, -1, null, null);
    }

    /**
     * Query the given table, returning a single column value.
     *
     * @param type        the designated type.
     * @param table       The table name to compile the query against.
     * @param columns     The column to return.
     * @param whereClause A filter declaring which rows to return, formatted as an SQL
     *                    WHERE clause (excluding the WHERE itself).
     * @param whereArgs   The arguments to bind to the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *                      (excluding the ORDER BY itself).
     * @param offset       Starting row of LIMIT clause.
     * @return A single column value.
     */
    public DbValue queryValueOffset(ColumnType type, String table, String columns, String whereClause, DbValue[] whereArgs, String orderByClause, long offset) {
        return queryValueFull(type, table, columns, whereClause, whereArgs, orderByClause, offset, null, null);
    }

    /**
     * Query the given table, returning a single column value.
     *
     * @param type        the designated type.
     * @param table       The table name to compile the query against.
     * @param columns     The column to return.
     * @param whereClause A filter declaring which rows to return, formatted as an SQL
     *                    WHERE clause (excluding the WHERE itself).
     * @param whereArgs   The arguments to bind to the where clause.
     * @param orderByClause How to order the rows, formatted as an SQL ORDER BY clause
     *              (excluding the ORDER BY itself).
     * @param offset       Starting row of LIMIT clause.
     * @param groupByClause the GROUP BY clause.
     * @param havingClause the HAVING clause.
     * @return A single column value.
     */
    public DbValue queryValueFull(ColumnType type, String table, String columns, String whereClause, DbValue[] whereArgs, String orderByClause, long offset, String groupByClause, String havingClause) {
        SelectStatement stmt = null;
        try {
            // The single column is wrapped in a one-element array and the limit is fixed at 1. At
            // most the first row is read, and queryFirst converts its value to the requested type.
            stmt = newSelectFull(table, new String[] { columns }, whereClause,
                    orderByClause, false, 1, offset, groupByClause, havingClause);
            stmt.bindWhereArgs(whereArgs);
            return stmt.queryFirst(type);
        } finally {
            closeQuietly(stmt);
        }
    }

    /**
     * Execute the given SELECT SQL statement using cursor, returning a single column value.
     *
     * @param type    the designated type.
     * @param command <code>SqlCommand</code> command instance.
     * @return A single column value.
     */
    public DbValue queryValueFromCommand(ColumnType type, SqlCommand command) {
        DbValue value = null;
        if (command != null && (command.getDatabase() == CommandType.SELECT)) {
            String columns[] = command.getColumns();
            // Only the first listed column is used. An empty column list passes null as the
            // column.
            String column = (CollectionUtils.isEmptyArray(columns)) ? null : columns[0];
            return queryValueFull(type, command.getTable(), column, command.getWhere(),
                    command.getWhereArgs(), command.getOrderBy(), command.getOffset(),
                    command.getGroupBy(), command.getHaving());
        }
        return value;
    }

    /**
     * Executes the given raw SQL statement, returning a cursor.
     *
     * @param sql - the SQL command statement.
     * @return the <code>DbCursor</code> instance.
     */
    public DbCursor queryRaw(String sql) {
        SelectStatement stmt = null;
        try {
            // A raw query takes no bind arguments. The statement is closed in finally while the
            // cursor goes to the caller.
            stmt = new SelectStatement(this);
            return stmt.rawQuery2(sql);
        } finally {
            closeQuietly(stmt);
        }
    }

    /**
     * Update a row from the values store in the map in the table.
     *
     * @param table       The table name to compile the query against.
     * @param args        the binding value map.
     * @param whereClause the where clause.
     * @param whereArgs   The values bound to the ?s in the where clause.
     * @return Return the number of rows affected.
     */
    public int updateMap(String table, BindValues args, String whereClause, DbValue[] whereArgs) {
        // Returns 0 only if execution did not assign a result. Exceptions from building or binding
        // propagate after the statement is closed.
        int result = 0;
        UpdateStatement stmt = null;
        try {
            Pair<String[], DbValue[]> pair = splitBindArgs(args);
            stmt = buildUpdate(table, pair.first, whereClause);
            // SET values are bound before the where args, matching the built SQL, where SET
            // placeholders come before any in the WHERE clause.
            stmt.bindValues(pair.second);
            stmt.bindWhereArgs(whereArgs);
            result = stmt.executeUpdate();
        } finally {
            closeQuietly(stmt);
        }
        return result;
    }

    /**
     * Update table by the <code>SqlCommand</code> command instance.
     *
     * @param command <code>SqlCommand</code> command instance.
     * @return Return the number of rows affected, or -1 if the command is not an update command.
     */
    public int updateFromCommand(SqlCommand command) {
        // -1 means the command was null or not an UPDATE; nothing is executed.
        int result = -1;
        if (command == null || (command.getDatabase() != CommandType.UPDATE)) {
            return result;
        }
        result = updateMap(command.getTable(), command.toValueMap(),
                command.getWhere(), command.getWhereArgs());
        return result;
    }

    /**
     * Close the database wrapper and
     * finalize the transaction if necessary.
     */
    @Override
    public void close() {
        // An open transaction is ended without setTransactionSuccessful(), so SQLite rolls back
        // its uncommitted work. Afterwards isOpen() is false and checkOpen() throws.
        if (database != null) {
            if (database.inTransaction()) {
                logExecute("END TRANSACTION");
                database.endTransaction();
            }
            database = null;
        }
    }

    public void beginTransaction() {
        // Throws IllegalStateException once the wrapper is closed.
        checkOpen();
        logExecute("BEGIN TRANSACTION");
        database.beginTransaction();
    }

    public void markTransactionSuccessful() {
        // Only sets the local flag. The Android transaction is committed solely by
        // commitTransaction().
        transactionSuccessful = true;
    }

    protected void checkOpen() {
        // Open means a held reference whose underlying database is still open.
        if (!isOpen()) {
            throw new IllegalStateException("database is closed.");
        }
    }

    public void commitTransaction() {
        checkOpen();
        logExecute("COMMIT TRANSACTION");
        // setTransactionSuccessful must come before endTransaction. Without it, endTransaction
        // rolls the transaction back.
        database.setTransactionSuccessful();
        logExecute("END TRANSACTION");
        database.endTransaction();
    }

    /**
     * Delete rows in the table, using the specified where clause.
     *
     * @param table       The table name to compile the query against.
     * @param whereClause the where clause.
     * @param whereArgs   The values bound to the ?s in the where clause.
     * @return Return the number of rows affected.
     */
    public int deleteWithArgs(String table, String whereClause, DbValue[] whereArgs) {
        DeleteStatement stmt = null;
        int result = 0;
        try {
            // The where clause is appended as given. A null or empty where deletes every row in
            // the table.
            stmt = buildDelete(table, whereClause);
            stmt.bindWhereArgs(whereArgs);
            result = stmt.executeDelete();
        } finally {
            closeQuietly(stmt);
        }
        return result;
    }

    @Override
    public boolean isOpen() {
        return (database != null && database.isOpen());
    }

    /**
     * Execute the "SQLCommand.DELETE" SQL command statement.
     *
     * @param sql     the SQL command statement.
     * @param bindValues the "where" arguments.
     * @return the number of rows affected.
     */
    public int executeDelete(String sql, DbValue... bindValues) {
        DeleteStatement stmt = null;
        int result = 0;
        try {
            stmt = compileDelete(sql);
            // With no varargs, binding is skipped, so the SQL must carry no placeholders.
            if (bindValues.length > 0) {
                stmt.bindValues(bindValues);
            }
            result = stmt.executeDelete();
        } finally {
            closeQuietly(stmt);
        }
        return result;
    }

    /**
     * Execute the "SQLCommand.DELETE" SQL command statement.
     *
     * @param command the SQL command instance for deleting operation.
     * @return the number of rows affected, or -1 if the command is not a delete command.
     */
    public int deleteFromCommand(SqlCommand command) {
        int result = -1;
        if (command == null || (command.getDatabase() != CommandType.DELETE)) {
            return result;
        }
        result = deleteWithArgs(command.getTable(), command.getWhere(), command.getWhereArgs());
        return result;
    }

    /**
     * Abort the database transaction.
     */
    public void endTransaction() {
        checkOpen();
        // Ends the transaction only if one is active, so calling this twice is harmless. Unless
        // commitTransaction already committed, the work is rolled back.
        if (database.inTransaction()) {
            logExecute("END TRANSACTION");
            database.endTransaction();
        }
    }

    /**
     * Execute a single SQL statement.
     *
     * @param sql  the SQL statement.
     */
    public void execSql(String sql) {
        execSqlWithArgs(sql, null);
    }

    /**
     * Execute a single SQL statement.
     *
     * @param sql      the SQL statement.
     * @param bindArgs The arguments to bind, or null if none.
     */
    public void execSqlWithArgs(String sql, DbValue[] bindArgs) {
        checkOpen();
        // Each argument is turned into text with toString(), so every element must be non-null.
        // The same strings are logged and then passed to execSQL.
        if (bindArgs != null && bindArgs.length > 0) {
            int len = bindArgs.length;
            String values [] = new String[len];
            for (int i = 0; i < len; i++) {
                values[i] = bindArgs[i].toString();
            }
            logBindings(values);
            logExecute(sql);
            database.execSQL(sql, values);
        } else {
            logExecute(sql);
            database.execSQL(sql);
        }
    }

    /**
     * Package-private access for the statement classes. Returns null after close().
     */
    SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Compiles a delete command <code>DeleteStatement</code>.
     *
     * @param sql the SQL command statement for deleting operation.
     * @return <code>DeleteStatement</code> instance.
     */
    public DeleteStatement compileDelete(String sql) {
        DeleteStatement stmt = null;
        // An empty SQL string is logged and yields null. Non-empty SQL needs the wrapper open,
        // because it is compiled on the held database.
        if (StringUtils.isEmpty(sql)) {
            LogFacade.errorTagged(TAG, "SQL command is empty!");
            return null;
        }
        logPrepare(sql);
        SQLiteStatement compiled = database.compileStatement(sql);
        stmt = new DeleteStatement(this, compiled);
        return stmt;
    }

    /**
     * Builds the delete statement instance <code>DeleteStatement</code>.
     *
     * @param table  the table name.
     * @param where the where clause.
     * @return <code>DeleteStatement</code> instance.
     */
    public DeleteStatement buildDelete(String table, String where) {
        DeleteStatement stmt = null;
        // An empty table name yields null without logging.
        if (StringUtils.isEmpty(table)) {
            return null;
        }
        StringBuilder result = new StringBuilder("DELETE FROM ");
        result.append(table);
        if (!StringUtils.isEmpty(where)) {
            result.append(" WHERE ");
            result.append(where);
        }
        stmt = compileDelete(result.toString());
        return stmt;
    }

    /**
     * Compiles a delete command <code>DeleteStatement</code>.
     *
     * @param command the <code>SqlCommand</code> instance.
     * @return <code>DeleteStatement</code> instance.
     */
    public DeleteStatement deleteCommand(SqlCommand command) {
        DeleteStatement stmt = null;
        // A null or non-DELETE command is logged and yields null.
        if (command == null || (command.getDatabase() != CommandType.DELETE)) {
            LogFacade.errorFormat(TAG, "Invalid delete SQL command: %s", command);
            return null;
        }
        stmt = buildDelete(command.getTable(), command.getWhere());
        return stmt;
    }

    /**
     * Compiles a insert command <code>InsertStatement</code>.
     *
     * @param sql the SQL command statement.
     * @return <code>InsertStatement</code> instance.
     */
    public InsertStatement compileInsert(String sql) {
        InsertStatement stmt = null;
        // An empty SQL string is logged and yields null without compiling.
        if (StringUtils.isEmpty(sql)) {
            LogFacade.errorTagged(TAG, "SQL command is empty!");
            return null;
        }
        logPrepare(sql);
        SQLiteStatement compiled = database.compileStatement(sql);
        stmt = new InsertStatement(this, compiled);
        return stmt;
    }

    /**
     * Builds the insert statement.
     *
     * @param table   the table name.
     * @param columns the column name array.
     * @return <code>InsertStatement</code> instance.
     */
    public InsertStatement buildInsert(String table, String[] columns) {
        InsertStatement stmt = null;
        // Returns null without logging when the table is empty or there are no columns.
        if (StringUtils.isEmpty(table) || CollectionUtils.isEmptyArray(columns)) {
            return null;
        }
        StringBuilder result = new StringBuilder("INSERT INTO ");
        StringBuilder foo = new StringBuilder();
        result.append(table);
        result.append(" (");
        // Column names and placeholders are built in step, one "?" per column in the same order.
        for (String element : columns) {
            result.append(element);
            result.append(",");
            foo.append("?,");
        }
        // Example: table "t", columns {"a","b"}. "INSERT INTO t (a,b," becomes "INSERT INTO t
        // (a,b) VALUES (", then "?,?," is appended and its last comma becomes ")", giving "INSERT
        // INTO t (a,b) VALUES (?,?)".
        int pos = result.length();
        result.replace(pos - 1, pos, ") VALUES (");
        result.append(foo);
        pos = result.length();
        result.replace(pos - 1, pos, ")");
        stmt = compileInsert(result.toString());
        return stmt;
    }

    /**
     * Compiles a insert command <code>InsertStatement</code>.
     *
     * @param command <code>SqlCommand</code> instance.
     * @return <code>InsertStatement</code> instance.
     */
    public InsertStatement insertCommand(SqlCommand command) {
        InsertStatement stmt = null;
        // A null or non-INSERT command is logged and yields null.
        if (command == null || (command.getDatabase() != CommandType.INSERT)) {
            LogFacade.errorFormat(TAG, "Invalid insert SQL command: %s", command);
            return null;
        }
        stmt = buildInsert(command.getTable(), command.getColumns());
        return stmt;
    }

    /**
     * Builds SELECT cursor statement instance <code>SelectStatement</code>.
     *
     * @param selection the SQL command statement for selection operation.
     * @return <code>SelectStatement</code> instance.
     */
    public SelectStatement newSelect(String selection) {
        // The SQL is passed on as given, with no empty check here, unlike the compile methods.
        return new SelectStatement(this, selection);
    }

    /**
     * Builds SELECT cursor statement instance <code>SelectStatement</code>.
     *
     * @param table   the table name.
     * @param columns the column names array.
     * @param where   the where clause.
     * @return <code>SelectStatement</code> instance.
     */
    public SelectStatement newSelectColumns(String table, String[] columns,
                                            String where) {
        // No order, not distinct, -1 limit and offset, no group or having.
        return new SelectStatement(this, table, columns, where,
                null, false, -1, -1, null, null);
    }

    /**
     * Builds SELECT cursor statement instance <code>SelectStatement</code>.
     *
     * @param table     the Table name.
     * @param columns   the column names array.
     * @param where     the where clause.
     * @param orderBy   the ORDER BY clause.
     * @return <code>SelectStatement</code> instance.
     */
    public SelectStatement newSelectOrdered(String table, String[] columns,
                                            String where, String orderBy) {
        return new SelectStatement(this, table, columns, where,
                orderBy, false, -1, -1, null, null);
    }

    /**
     * Builds SELECT cursor statement instance <code>SelectStatement</code>.
     *
     * @param table       the table name.
     * @param columns     the column names array.
     * @param where       the where clause.
     * @param orderBy     the ORDER BY clause.
     * @param distinct    true if you want each row to be unique, false otherwise.
     * @param limit       Limits the number of rows returned by the query.
     * @param offset      Starting row of LIMIT clause.
     * @param groupBy     the group by clause.
     * @param having      the having clause.
     * @return <code>SelectStatement</code> instance.
     */
    public SelectStatement newSelectFull(String table, String[] columns,
                                         String where, String orderBy, boolean distinct, int limit,
                                         long offset, String groupBy, String having) {
        // The full form that every table-based query in this class goes through.
        return new SelectStatement(this, table, columns, where, orderBy,
                distinct, limit, offset, groupBy, having);
    }
}
