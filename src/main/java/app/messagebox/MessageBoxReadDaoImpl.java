/*
 * Implements MessageBoxReadDao on a Room database. Inserts bind an item through an
 * EntityInsertionAdapter inside a transaction run by CoroutinesRoom, and the caller resumes
 * through its continuation. The id lookup runs a cursor query on the calling thread and copies one
 * column into a list.
 */
package app.messagebox;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MessageBoxReadDaoImpl implements MessageBoxReadDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<MessageBoxReadItem> insertAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public MessageBoxReadDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<MessageBoxReadItem>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes a uid of 0 as NULL, so an item built with the default uid
                // never stores the literal 0. On a constraint conflict, OR REPLACE deletes the
                // clashing row and inserts this one instead of failing.
                return "INSERT OR REPLACE INTO `MessageBoxReadItem` (`uid`,`message_box_id`,`card_id`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageBoxReadItem item) {
                // Positions 1 to 3 follow the column list in the query, and the null branches keep
                // bindString from ever receiving null.
                statement.bindLong(1, item.getUid());
                if (item.getMessageBoxId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, item.getMessageBoxId());
                }
                if (item.getCardId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.getCardId());
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM MessageBoxReadItem";
            }
        };
    }

    @Override
    public Object insert(MessageBoxReadItem item, Continuation<? super Unit> continuation) {
        // The true flag marks the callable as a transaction for Room, which runs it off the
        // caller's thread and resumes the continuation with Unit when it finishes.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
                // finally block then rolls the insert back.
                database.beginTransaction();
                try {
                    insertAdapter.insert(item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public List<String> findMessageBoxIdsByCardId(String cardId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT message_box_id FROM MessageBoxReadItem WHERE card_id = ?", 1);
        if (cardId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, cardId);
        }
        // Fails fast when the caller is inside a suspending Room transaction, where this blocking
        // read is not allowed to run.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        List<String> list;
        try {
            // Sized from getCount(), with one entry per row; a NULL column becomes a null entry,
            // so the list may contain nulls and is empty when no row matches.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the query is released back to Room's pool even when reading
            // throws.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns the shared immutable empty list, so any attempt to add to it throws
     * UnsupportedOperationException.
     */
    public static List createEmptyList() {
        return Collections.emptyList();
    }
}
