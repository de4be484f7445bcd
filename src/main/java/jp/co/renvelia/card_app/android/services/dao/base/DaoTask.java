/*
 * Base for cancelable database tasks. A caller must call setContext before openDatabase, because
 * openDatabase reaches the database helper through the context. cancel only raises a flag, and
 * subclasses have to poll isCancelled themselves to stop work. The helper methods skip a null
 * database so they can follow a failed open.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import java.io.IOException;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.logic.task.Cancelable;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;

public abstract class DaoTask implements Cancelable {

    private AppContext context = null;
    private boolean cancelled = false;

    protected SqliteDatabaseWrapper openDatabase() throws IOException{

        // Throws NullPointerException if setContext has not been called.
        CardDatabaseHelper databaseHelper = this.getContext().getDatabaseHelper();

        // Returns null when the context has no database helper, so callers must check the result
        // before using it.
        return ( databaseHelper == null ) ? null : databaseHelper.getConnection();
    }

    protected void beginIfNotActive( SqliteDatabaseWrapper database ){

        // Does nothing when database is null or its transaction is already marked successful;
        // otherwise marks it successful.
        if( database == null || database.isTransactionSuccessful() ){

            return;
        }

        database.markTransactionSuccessful();
    }

    protected void closeIfOpen( SqliteDatabaseWrapper database ){

        // Skipping a null or already closed database lets this be called unconditionally in
        // cleanup code.
        if( database != null && database.isOpen() ){

            database.close();
        }
    }

    @Override
    public void cancel(){

        this.cancelled = true;
    }

    public AppContext getContext(){

        return this.context;
    }

    protected boolean isCancelled(){

        return this.cancelled;
    }

    public void setContext( final AppContext context ){

        this.context = context;
    }
}
