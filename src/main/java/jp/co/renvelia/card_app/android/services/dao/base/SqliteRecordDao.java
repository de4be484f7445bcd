/*
 * Checks whether a table has a row with a given id. The constructor prepares one SELECT for the
 * table, and exists runs it with the id bound and reports whether any row came back.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import java.util.Locale;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;

public abstract class SqliteRecordDao extends StatementDao {

    private static final String SELECT_BY_ID_SQL = "SELECT * FROM %s WHERE id=?";

    public boolean exists( final int id ){

        DbCursor cursor = null;

        try{

            DatabaseStatement select = this.getStatement( 0 );

            // Binds id to the single ? in SELECT_BY_ID_SQL.
            select.bindWhereArgs( id );

            cursor = select.openCursor();

            // True when at least one row matches.
            return cursor.moveToNext();
        }
        finally{

            closeQuietly( cursor );
        }
    }

    protected SqliteRecordDao( final SqliteDatabaseWrapper database, final String tableName ){

        super( database );
        // database.isOpen() is called directly, so database must not be null. If it is closed, no
        // statement is set and exists cannot run.
        if( database.isOpen() ){

            // Puts the table name into the SQL; for table "cards" the statement is "SELECT * FROM
            // cards WHERE id=?".
            DatabaseStatement select = database.newSelect( String.format( Locale.US, SELECT_BY_ID_SQL, tableName ) );
            this.setStatements( select );
        }
    }
}
