package app.statement;

import android.database.Cursor;

import app.db.transaction.c0_2;
import app.db.transaction.f_2;
import app.db.transaction.j_2;
import app.db.transaction.k_2;
import app.db.transaction.w_2;
import app.db.transaction.z_2;

import h1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to t_statement_cancel_checked. The bind indices below must match the column order written
 * in each SQL string.
 */
public final class StatementCancelCheckedItemDaoImpl implements StatementCancelCheckedItemDao {
    private final w_2 database;
    private final k_2 __insertionAdapterOfStatementCancelCheckedItem;
    private final j_2 __deletionAdapterOfStatementCancelCheckedItem;
    private final c0_2 __preparedStmtOfClear;

    public StatementCancelCheckedItemDaoImpl(w_2 database) {
        this.database = database;
        this.__insertionAdapterOfStatementCancelCheckedItem = new k_2(database) {
            @Override
            public String e() {
                // With OR REPLACE, a row that conflicts with a key or unique constraint is removed
                // and this one written in its place, so insert also serves as update.
                return "INSERT OR REPLACE INTO `t_statement_cancel_checked` (`cardIdHash`,`yearMonth`,`checkedItemCount`,`createDatetime`,`updateDatetime`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void i(m_2 statement, Object entity) {
                bind(statement, (StatementCancelCheckedItem) entity);
            }

            // Indices 1 to 5 follow the column list in the INSERT. A null String never reaches C;
            // it takes the S branch instead.
            public void bind(m_2 statement, StatementCancelCheckedItem entity) {
                if (entity.getCardIdHash() == null) {
                    statement.S(1);
                } else {
                    statement.C(1, entity.getCardIdHash());
                }

                if (entity.getYearMonth() == null) {
                    statement.S(2);
                } else {
                    statement.C(2, entity.getYearMonth());
                }

                // checkedItemCount is a primitive int, so it has no null branch.
                statement.v0(3, entity.getCheckedItemCount());
                if (entity.getCreateDatetime() == null) {
                    statement.S(4);
                } else {
                    statement.C(4, entity.getCreateDatetime());
                }

                if (entity.getUpdateDatetime() == null) {
                    statement.S(5);
                } else {
                    statement.C(5, entity.getUpdateDatetime());
                }

            }
        };
        this.__deletionAdapterOfStatementCancelCheckedItem = new j_2(database) {
            @Override
            public String e() {
                // Matches only on cardIdHash and yearMonth. The count and timestamps on the passed
                // item play no part.
                return "DELETE FROM `t_statement_cancel_checked` WHERE `cardIdHash` = ? AND `yearMonth` = ?";
            }

            @Override
            public void i(m_2 statement, Object entity) {
                bind(statement, (StatementCancelCheckedItem) entity);
            }

            public void bind(m_2 statement, StatementCancelCheckedItem entity) {
                if (entity.getCardIdHash() == null) {
                    statement.S(1);
                } else {
                    statement.C(1, entity.getCardIdHash());
                }

                if (entity.getYearMonth() == null) {
                    statement.S(2);
                } else {
                    statement.C(2, entity.getYearMonth());
                }

            }
        };
        this.__preparedStmtOfClear = new c0_2(database) {
            @Override
            public String e() {
                // No WHERE clause, so every row in the table is removed.
                String query = "DELETE FROM t_statement_cancel_checked";
                return query;
            }
        };
    }

    @Override
    public void clear() {
        // Order matters. B sits after H inside try, so if H throws, B is skipped and only the
        // finally calls run. The statement is always given back through h.
        this.database.d();
        m_2 _stmt = this.__preparedStmtOfClear.b();
        this.database.e();

        try {
            _stmt.H();
            this.database.B();
        } finally {
            this.database.i();
            this.__preparedStmtOfClear.h(_stmt);
        }

    }

    @Override
    public StatementCancelCheckedItem findItem(String cardIdHash, String yearMonth) {
        // Returns null when nothing matches. If several rows match, only the first cursor row
        // becomes the result.
        String _sql = "SELECT * FROM t_statement_cancel_checked WHERE cardIdHash = ? AND yearMonth = ?";
        int _argCount = 2;
        z_2 _statement = z_2.m(_sql, _argCount);
        // A byte is enough here because there are only two parameters.
        byte _argIndex = 1;
        if (cardIdHash == null) {
            _statement.S(_argIndex);
        } else {
            _statement.C(_argIndex, cardIdHash);
        }

        _argIndex = 2;
        if (yearMonth == null) {
            _statement.S(_argIndex);
        } else {
            _statement.C(_argIndex, yearMonth);
        }

        this.database.d();
        Cursor _cursor = e1.b_2.b(this.database, _statement, false, null);

        StatementCancelCheckedItem found;
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter.
            int _cursorIndexOfCardIdHash = e1.a_2.d(_cursor, "cardIdHash");
            int _cursorIndexOfYearMonth = e1.a_2.d(_cursor, "yearMonth");
            int _cursorIndexOfCheckedItemCount = e1.a_2.d(_cursor, "checkedItemCount");
            int _cursorIndexOfCreateDatetime = e1.a_2.d(_cursor, "createDatetime");
            int _cursorIndexOfUpdateDatetime = e1.a_2.d(_cursor, "updateDatetime");
            StatementCancelCheckedItem _result = null;
            String _tmpCardIdHash;
            String _tmpYearMonth;
            int _tmpCheckedItemCount;
            String _tmpCreateDatetime;
            String _tmpUpdateDatetime;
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

                // There is no isNull check here, unlike the String columns.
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
            // The cursor and statement are released in finally, even if reading a row throws.
            _cursor.close();
            _statement.D();
        }

        return found;
    }

    @Override
    public List<StatementCancelCheckedItem> getAll() {
        String _sql = "SELECT * FROM t_statement_cancel_checked";
        int _argCount = 0;
        z_2 _statement = z_2.m(_sql, _argCount);
        this.database.d();
        Cursor _cursor = e1.b_2.b(this.database, _statement, false, null);

        List<StatementCancelCheckedItem> items;
        try {
            int _cursorIndexOfCardIdHash = e1.a_2.d(_cursor, "cardIdHash");
            int _cursorIndexOfYearMonth = e1.a_2.d(_cursor, "yearMonth");
            int _cursorIndexOfCheckedItemCount = e1.a_2.d(_cursor, "checkedItemCount");
            int _cursorIndexOfCreateDatetime = e1.a_2.d(_cursor, "createDatetime");
            int _cursorIndexOfUpdateDatetime = e1.a_2.d(_cursor, "updateDatetime");
            // Presized to the row count. An empty table gives an empty list, never null.
            List<StatementCancelCheckedItem> _result = new ArrayList<>(_cursor.getCount());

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
            _cursor.close();
            _statement.D();
        }

        return items;
    }

    @Override
    public Object insert(final StatementCancelCheckedItem item, qh.d_2 continuation) {
        // The work runs as a Callable passed to f_2.a with the continuation, and whatever f_2.a
        // returns is passed back. Inside, B follows j only when j succeeds, and i runs in every
        // case.
        return f_2.a(this.database, true, new Callable<mh.w_2>() {
            @Override
            public mh.w_2 call() {
                getDatabase(StatementCancelCheckedItemDaoImpl.this).e();

                try {
                    getInsertionAdapter(StatementCancelCheckedItemDaoImpl.this).j(item);
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).B();
                    return mh.w_2.a;
                } finally {
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).i();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final StatementCancelCheckedItem item, qh.d_2 continuation) {
        // Same pattern as insert. B is reached only if j returns normally.
        return f_2.a(this.database, true, new Callable<mh.w_2>() {
            @Override
            public mh.w_2 call() {
                getDatabase(StatementCancelCheckedItemDaoImpl.this).e();

                try {
                    getDeletionAdapter(StatementCancelCheckedItemDaoImpl.this).j(item);
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).B();
                    return mh.w_2.a;
                } finally {
                    getDatabase(StatementCancelCheckedItemDaoImpl.this).i();
                }
            }
        }, continuation);
    }

    /**
     * Accessors used by the anonymous Callables in insert and delete.
     */
    static w_2 getDatabase(StatementCancelCheckedItemDaoImpl dao) {
        return dao.database;
    }

    static k_2 getInsertionAdapter(StatementCancelCheckedItemDaoImpl dao) {
        return dao.__insertionAdapterOfStatementCancelCheckedItem;
    }

    static j_2 getDeletionAdapter(StatementCancelCheckedItemDaoImpl dao) {
        return dao.__deletionAdapterOfStatementCancelCheckedItem;
    }

    public static List getEmptyList() {
        // This is the shared immutable empty list, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
