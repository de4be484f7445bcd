package app.statement;

import android.database.Cursor;

import app.db.transaction.c0_2;
import app.db.transaction.f_2;
import app.db.transaction.k_2;
import app.db.transaction.w_2;
import app.db.transaction.z_2;

import h1.m_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StatementDetailCheckedItemDaoImpl implements StatementDetailCheckedItemDao {
    private final w_2 database;
    private final k_2 __insertionAdapterOfStatementDetailCheckedItem;
    private final c0_2 __preparedStmtOfClear;

    public StatementDetailCheckedItemDaoImpl(w_2 database) {
        this.database = database;
        this.__insertionAdapterOfStatementDetailCheckedItem = new k_2(database) {
            @Override
            public String e() {
                // nullif(?, 0) writes uid 0 as NULL and any other uid as given. Under OR REPLACE,
                // uid 5 replaces whatever row conflicts with uid 5, while uid 0 adds a row.
                return "INSERT OR REPLACE INTO `StatementDetailCheckedItem` (`uid`,`specific_key`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void i(m_2 statement, Object entity) {
                bind(statement, (StatementDetailCheckedItem) entity);
            }

            public void bind(m_2 statement, StatementDetailCheckedItem entity) {
                statement.v0(1, entity.getUid());
                if (entity.getSpecificKey() == null) {
                    statement.S(2);
                } else {
                    statement.C(2, entity.getSpecificKey());
                }

            }
        };
        this.__preparedStmtOfClear = new c0_2(database) {
            @Override
            public String e() {
                // SQLite table names ignore case, so this lowercase name refers to the same table
                // as `StatementDetailCheckedItem` above.
                return "DELETE FROM statementdetailcheckeditem";
            }
        };
    }

    @Override
    public void clear() {
        // Same order as the other clear. B runs only after H succeeds, and the statement is given
        // back through h in finally.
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
    public Object insert(final StatementDetailCheckedItem item, qh.d_2 continuation) {
        return f_2.a(this.database, true, new Callable<mh.w_2>() {
            @Override
            public mh.w_2 call() {
                getDatabase(StatementDetailCheckedItemDaoImpl.this).e();

                try {
                    getInsertionAdapter(StatementDetailCheckedItemDaoImpl.this).j(item);
                    getDatabase(StatementDetailCheckedItemDaoImpl.this).B();
                    return mh.w_2.a;
                } finally {
                    getDatabase(StatementDetailCheckedItemDaoImpl.this).i();
                }
            }
        }, continuation);
    }

    @Override
    public List<String> getAll() {
        // Column 0 is read by position, so specific_key must stay first in this SELECT. With no
        // ORDER BY, the row order is unspecified.
        String _sql = "SELECT specific_key FROM statementdetailcheckeditem";
        int _argCount = 0;
        z_2 _statement = z_2.m(_sql, _argCount);
        this.database.d();
        Cursor _cursor = e1.b_2.b(this.database, _statement, false, null);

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

                // Null keys are kept as null entries rather than skipped.
                _result.add(_tmp);
            }

            keys = _result;
        } finally {
            _cursor.close();
            _statement.D();
        }

        return keys;
    }

    static w_2 getDatabase(StatementDetailCheckedItemDaoImpl dao) {
        return dao.database;
    }

    static k_2 getInsertionAdapter(StatementDetailCheckedItemDaoImpl dao) {
        return dao.__insertionAdapterOfStatementDetailCheckedItem;
    }

    public static List getEmptyList() {
        // This is the shared immutable empty list, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }
}
