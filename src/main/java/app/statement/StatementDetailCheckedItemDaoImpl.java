/*
 * Reads and writes StatementDetailCheckedItem rows through Room, using one insert-or-replace
 * adapter and one shared delete-all statement on the same RoomDatabase. insert runs its adapter
 * inside a transaction through CoroutinesRoom.execute. clear and getAll run on the calling thread
 * and assert they are not on the main thread. getAll reads only the specific_key column, so
 * callers get keys without uids.
 */
package app.statement;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.util.DBUtil;
import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StatementDetailCheckedItemDaoImpl implements StatementDetailCheckedItemDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter __insertionAdapterOfStatementDetailCheckedItem;
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public StatementDetailCheckedItemDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfStatementDetailCheckedItem = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so SQLite chooses the value when uid is
                // an integer primary key. Any other uid is stored as given and, because of OR
                // REPLACE, overwrites a row that already holds that uid.
                return "INSERT OR REPLACE INTO `StatementDetailCheckedItem` (`uid`,`specific_key`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (StatementDetailCheckedItem) entity);
            }

            public void bind(SupportSQLiteStatement statement, StatementDetailCheckedItem entity) {
                // uid is always bound as a number, even when it is 0; the zero-to-NULL step is
                // left to the SQL.
                statement.bindLong(1, entity.getUid());
                if (entity.getSpecificKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSpecificKey());
                }

            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // The table name is lower case here. SQLite table names are case-insensitive, so
                // this clears the same table the insert writes to.
                return "DELETE FROM statementdetailcheckeditem";
            }
        };
    }

    @Override
    public void clear() {
        // Same order as the other clear. setTransactionSuccessful runs only after executeUpdateDelete succeeds,
        // and the statement is given back through release in finally.
        this.database.assertNotMainThread();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }

    }

    @Override
    public Object insert(final StatementDetailCheckedItem item, Continuation continuation) {
        // The Callable begins its own transaction, and endTransaction in finally rolls it back if
        // the adapter throws before setTransactionSuccessful.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                getDatabase(StatementDetailCheckedItemDaoImpl.this).beginTransaction();

                try {
                    getInsertionAdapter(StatementDetailCheckedItemDaoImpl.this).insert(item);
                    getDatabase(StatementDetailCheckedItemDaoImpl.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    getDatabase(StatementDetailCheckedItemDaoImpl.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<String> getAll() {
        // Selects a single column, so the value is read at index 0 without a name lookup. NULL
        // keys become null entries, and an empty table yields an empty list.
        String _sql = "SELECT specific_key FROM statementdetailcheckeditem";
        int _argCount = 0;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        List<String> keys;
        try {
            List<String> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }

                _result.add(_tmp);
            }

            keys = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return keys;
    }

    /**
     * Static accessors that give the anonymous Callable in insert access to this instance's
     * private fields.
     */
    static RoomDatabase getDatabase(StatementDetailCheckedItemDaoImpl dao) {
        return dao.database;
    }

    static EntityInsertionAdapter getInsertionAdapter(StatementDetailCheckedItemDaoImpl dao) {
        return dao.__insertionAdapterOfStatementDetailCheckedItem;
    }

    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
