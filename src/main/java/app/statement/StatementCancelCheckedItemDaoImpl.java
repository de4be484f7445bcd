/*
 * Reads and writes checked-cancel items in the t_statement_cancel_checked table through Room. The
 * constructor prepares three statement holders on one RoomDatabase: an insert-or-replace adapter,
 * a delete adapter keyed by cardIdHash and yearMonth, and a shared delete-all statement. clear,
 * findItem and getAll run on the calling thread and assert they are not on the main thread;
 * findItem and getAll map each cursor row, field by field, into a new StatementCancelCheckedItem.
 * insert and delete each run an explicit transaction inside a Callable handed to
 * CoroutinesRoom.execute, and reach the private fields through the static accessors.
 */
package app.statement;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StatementCancelCheckedItemDaoImpl implements StatementCancelCheckedItemDao {
    private final RoomDatabase database;
    /**
     * Insert-or-replace adapter that binds all five columns. When a row clashes with an existing
     * key or unique constraint, the old row is replaced rather than the insert being rejected.
     */
    private final EntityInsertionAdapter __insertionAdapterOfStatementCancelCheckedItem;
    /**
     * Deletes by cardIdHash and yearMonth only; the item's other three fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStatementCancelCheckedItem;
    /**
     * One reusable delete-all statement. Each acquire in clear is matched by a release in finally.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public StatementCancelCheckedItemDaoImpl(RoomDatabase database) {
        this.database = database;
        // The Object bind casts the entity and calls the typed overload, so passing any other type
        // throws ClassCastException.
        this.__insertionAdapterOfStatementCancelCheckedItem = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // The five placeholders are bound by index in the bind method below, so their
                // order must stay in step with this column list.
                return "INSERT OR REPLACE INTO `t_statement_cancel_checked` (`cardIdHash`,`yearMonth`,`checkedItemCount`,`createDatetime`,`updateDatetime`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (StatementCancelCheckedItem) entity);
            }

            public void bind(SupportSQLiteStatement statement, StatementCancelCheckedItem entity) {
                // Each nullable string goes through bindNull when it is null and bindString
                // otherwise, at the index that matches its column.
                if (entity.getCardIdHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCardIdHash());
                }

                if (entity.getYearMonth() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getYearMonth());
                }

                // The count is a primitive int, so it is bound with bindLong and has no null
                // branch.
                statement.bindLong(3, entity.getCheckedItemCount());
                if (entity.getCreateDatetime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCreateDatetime());
                }

                if (entity.getUpdateDatetime() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUpdateDatetime());
                }

            }
        };
        this.__deletionAdapterOfStatementCancelCheckedItem = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // A null key binds NULL, and in SQL `= NULL` is never true, so an item with a null
                // key deletes no row.
                return "DELETE FROM `t_statement_cancel_checked` WHERE `cardIdHash` = ? AND `yearMonth` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (StatementCancelCheckedItem) entity);
            }

            public void bind(SupportSQLiteStatement statement, StatementCancelCheckedItem entity) {
                if (entity.getCardIdHash() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCardIdHash());
                }

                if (entity.getYearMonth() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getYearMonth());
                }

            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                String query = "DELETE FROM t_statement_cancel_checked";
                return query;
            }
        };
    }

    @Override
    public void clear() {
        // Room throws here when called on the main thread, unless main-thread queries were allowed
        // when the database was built.
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        // The delete runs inside a transaction. setTransactionSuccessful comes only after the
        // delete returns, so if it throws, the transaction is left unmarked and endTransaction
        // rolls it back.
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released only after the transaction ends, so the shared statement is free for the
            // next clear.
            this.__preparedStmtOfClear.release(_stmt);
        }

    }

    @Override
    public StatementCancelCheckedItem findItem(String cardIdHash, String yearMonth) {
        // Binds cardIdHash at index 1 and yearMonth at index 2. A null argument binds NULL and
        // then matches no row.
        String _sql = "SELECT * FROM t_statement_cancel_checked WHERE cardIdHash = ? AND yearMonth = ?";
        int _argCount = 2;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        byte _argIndex = 1;
        if (cardIdHash == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cardIdHash);
        }

        _argIndex = 2;
        if (yearMonth == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, yearMonth);
        }

        // Checked after binding but before the query runs, so a main-thread call fails without
        // touching the database.
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        StatementCancelCheckedItem found;
        try {
            // Column indexes are looked up by name once, before reading. A missing column throws
            // before any row is read.
            int _cursorIndexOfCardIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cardIdHash");
            int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
            int _cursorIndexOfCheckedItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedItemCount");
            int _cursorIndexOfCreateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDatetime");
            int _cursorIndexOfUpdateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDatetime");
            StatementCancelCheckedItem _result = null;
            String _tmpCardIdHash;
            String _tmpYearMonth;
            int _tmpCheckedItemCount;
            String _tmpCreateDatetime;
            String _tmpUpdateDatetime;
            // Reads only the first row. With no match the method returns null, and any further
            // matching rows are ignored.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(_cursorIndexOfCardIdHash)) {
                    _tmpCardIdHash = null;
                } else {
                    _tmpCardIdHash = _cursor.getString(_cursorIndexOfCardIdHash);
                }

                if (_cursor.isNull(_cursorIndexOfYearMonth)) {
                    _tmpYearMonth = null;
                } else {
                    _tmpYearMonth = _cursor.getString(_cursorIndexOfYearMonth);
                }

                // There is no null branch for the count because it fills a primitive int field.
                _tmpCheckedItemCount = _cursor.getInt(_cursorIndexOfCheckedItemCount);
                if (_cursor.isNull(_cursorIndexOfCreateDatetime)) {
                    _tmpCreateDatetime = null;
                } else {
                    _tmpCreateDatetime = _cursor.getString(_cursorIndexOfCreateDatetime);
                }

                if (_cursor.isNull(_cursorIndexOfUpdateDatetime)) {
                    _tmpUpdateDatetime = null;
                } else {
                    _tmpUpdateDatetime = _cursor.getString(_cursorIndexOfUpdateDatetime);
                }

                _result = new StatementCancelCheckedItem(_tmpCardIdHash, _tmpYearMonth, _tmpCheckedItemCount, _tmpCreateDatetime, _tmpUpdateDatetime);
            }

            found = _result;
        } finally {
            // The cursor and the pooled query are released in finally, both on success and when
            // reading throws.
            _cursor.close();
            _statement.release();
        }

        return found;
    }

    @Override
    public List<StatementCancelCheckedItem> getAll() {
        // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite returns
        // it.
        String _sql = "SELECT * FROM t_statement_cancel_checked";
        int _argCount = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        List<StatementCancelCheckedItem> items;
        try {
            int _cursorIndexOfCardIdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cardIdHash");
            int _cursorIndexOfYearMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "yearMonth");
            int _cursorIndexOfCheckedItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "checkedItemCount");
            int _cursorIndexOfCreateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createDatetime");
            int _cursorIndexOfUpdateDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDatetime");
            // The list is sized from the row count up front. An empty table yields an empty list,
            // never null.
            List<StatementCancelCheckedItem> _result = new ArrayList<>(_cursor.getCount());

            // The cursor starts before the first row, so each moveToNext step reads the next row,
            // and the loop ends after the last one.
            while (_cursor.moveToNext()) {
                String _tmpCardIdHash;
                if (_cursor.isNull(_cursorIndexOfCardIdHash)) {
                    _tmpCardIdHash = null;
                } else {
                    _tmpCardIdHash = _cursor.getString(_cursorIndexOfCardIdHash);
                }

                String _tmpYearMonth;
                if (_cursor.isNull(_cursorIndexOfYearMonth)) {
                    _tmpYearMonth = null;
                } else {
                    _tmpYearMonth = _cursor.getString(_cursorIndexOfYearMonth);
                }

                int _tmpCheckedItemCount = _cursor.getInt(_cursorIndexOfCheckedItemCount);
                String _tmpCreateDatetime;
                if (_cursor.isNull(_cursorIndexOfCreateDatetime)) {
                    _tmpCreateDatetime = null;
                } else {
                    _tmpCreateDatetime = _cursor.getString(_cursorIndexOfCreateDatetime);
                }

                String _tmpUpdateDatetime;
                if (_cursor.isNull(_cursorIndexOfUpdateDatetime)) {
                    _tmpUpdateDatetime = null;
                } else {
                    _tmpUpdateDatetime = _cursor.getString(_cursorIndexOfUpdateDatetime);
                }

                StatementCancelCheckedItem _item = new StatementCancelCheckedItem(_tmpCardIdHash, _tmpYearMonth, _tmpCheckedItemCount, _tmpCreateDatetime, _tmpUpdateDatetime);
                _result.add(_item);
            }

            items = _result;
        } finally {
            // Closed in finally, as in findItem, so the pooled query is returned even when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }

        return items;
    }

    @Override
    public Object insert(final StatementCancelCheckedItem item, Continuation continuation) {
        // The work runs as a Callable passed to CoroutinesRoom.execute with the continuation, and whatever CoroutinesRoom.execute
        // returns is passed back. Inside, setTransactionSuccessful follows insert only when insert succeeds, and endTransaction runs in every
        // case.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                getDatabase(StatementCancelCheckedItemDaoImpl.this).beginTransaction();

                try {
                    // Because the statement is INSERT OR REPLACE, inserting an item whose row
                    // already exists overwrites that row instead of failing.
                    getInsertionAdapter(StatementCancelCheckedItemDaoImpl.this).insert(item);
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final StatementCancelCheckedItem item, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Follows the same steps as insert: the adapter deletes by the item's two key
                // fields, the transaction is marked successful only if handle returns, and a
                // missing row simply deletes nothing.
                getDatabase(StatementCancelCheckedItemDaoImpl.this).beginTransaction();

                try {
                    getDeletionAdapter(StatementCancelCheckedItemDaoImpl.this).handle(item);
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * These package-level static accessors let the anonymous Callables in insert and delete reach
     * this instance's private fields.
     */
    static RoomDatabase getDatabase(StatementCancelCheckedItemDaoImpl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(StatementCancelCheckedItemDaoImpl dao) {
        return dao.__insertionAdapterOfStatementCancelCheckedItem;
    }

    static EntityDeletionOrUpdateAdapter getDeletionAdapter(StatementCancelCheckedItemDaoImpl dao) {
        return dao.__deletionAdapterOfStatementCancelCheckedItem;
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
