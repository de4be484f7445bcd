/*
 * Abstract base that hands subclasses a database wrapper and a table name, plus an AppContext when
 * the three-argument constructor is used. All three are fixed at construction and have no setters.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;

public abstract class DaoBinding {

    private SqliteDatabaseWrapper database = null;
    private String tableName = null;
    private AppContext context = null;

    protected SqliteDatabaseWrapper getDatabase(){

        return database;
    }

    protected String getTableName(){

        return tableName;
    }

    public AppContext getContext(){

        return this.context;
    }

    /**
     * Leaves context null, so getContext returns null for objects built this way.
     */
    public DaoBinding(
            final SqliteDatabaseWrapper database,
            final String tableName ){

        this.database = database;
        this.tableName = tableName;
    }

    public DaoBinding(
            final SqliteDatabaseWrapper database,
            final String tableName,
            final AppContext context ){

        this.database = database;
        this.tableName = tableName;
        this.context = context;
    }
}
