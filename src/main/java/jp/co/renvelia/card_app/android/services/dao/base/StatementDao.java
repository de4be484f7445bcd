/*
 * Abstract base that holds a database wrapper, an optional table name and an array of prepared
 * statements. Subclasses prepare their statements in their constructors, install them with
 * setStatements and fetch them by position with getStatement. isOpen checks the database and every
 * statement, while close closes only the statements and leaves the database open.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

public abstract class StatementDao extends CloseableUtils {

    private SqliteDatabaseWrapper database = null;
    private String tableName = null;
    private DatabaseStatement[] statements = null;

    protected StatementDao( final SqliteDatabaseWrapper database ){

        // Leaves tableName null, so hasTableName returns false.
        this( database, null );
    }

    @Override
    public boolean isOpen(){

        // Reports open only when both the database and every installed statement are open, as
        // judged by isResourceOpen and allOpen.
        return isResourceOpen( this.database ) && allOpen( this.statements );
    }

    @Override
    public void close(){

        // Closes the statements but not the database, which this class does not close anywhere.
        closeAll( this.statements );
    }

    public SqliteDatabaseWrapper getDatabase(){

        return this.database;
    }

    protected int readInt( final DbCursor cursor, final int columnIndex ){

        return cursor.getTypedValue( columnIndex, ColumnType.INTEGER ).toInt();
    }

    protected DatabaseStatement getStatement( final int index ){

        // The index must be within the array passed to setStatements; before setStatements is
        // called the array is null.
        return this.statements[index];
    }

    protected DatabaseStatement[] getStatements(){

        return this.statements;
    }

    protected String getTableName(){

        return this.tableName;
    }

    protected boolean hasTableName(){

        // False whenever StringUtils.isEmpty treats the name as empty; SqliteTableDao checks this
        // before preparing anything.
        return !StringUtils.isEmpty( tableName );
    }

    protected String readString( final DbCursor cursor, final int columnIndex ){

        return cursor.getTypedValue( columnIndex, ColumnType.TEXT ).toText();
    }

    protected void setStatements( final DatabaseStatement... statements ){

        // The order of the arguments fixes the indexes used by getStatement; each subclass shown
        // installs one statement at index 0.
        this.statements = statements;
    }

    protected StatementDao( final SqliteDatabaseWrapper database, final String tableName ){

        this.database = database;
        this.tableName = tableName;
    }
}
