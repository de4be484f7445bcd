/*
 * Combines a prepared delete statement, a RowListDao lookup and an ItemIdTable.UniqueIndex.
 * checkUnique runs the lookup with the given values, then for each row found deletes it by id and
 * inserts its key column, group id and label into the unique index, stopping at the first failure.
 * All three resources are created together only when the database is open and a table name is
 * present. isOpen requires all of them, and close releases all of them.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import java.util.List;

import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.table.ItemIdTable;

public abstract class SqliteTableDao extends StatementDao {

    private String keyColumn = null;
    private RowListDao uniqueStatement = null;
    private ItemIdTable.UniqueIndex uniqueIndex = null;

    /**
     * Calls checkUnique with id as the only bound value, so it performs the same deletes and index
     * inserts as checkUnique.
     */
    public boolean exists( final int id ){

        return this.checkUnique( id );
    }

    @Override
    public void close(){

        // Releases the lookup and the index first, then the inherited statements. The references
        // are then nulled so closed resources are not used again.
        closeQuietly( this.uniqueStatement );
        closeQuietly( this.uniqueIndex );
        super.close();

        this.uniqueStatement = null;
        this.uniqueIndex = null;
    }

    protected boolean checkUnique( final Object... values ){

        List<RowListDao.Row> rows = this.uniqueStatement.query( values );
        // An empty list skips the loop and returns true.
        if( rows == null ){

            return false;
        }

        // Statement 0 is the delete installed by the constructor.
        DatabaseStatement statement = this.getStatement( 0 );

        for( RowListDao.Row row : rows ){

            statement.clearArgs();
            statement.bindWhereArgs( row.getId() );

            // Each delete must remove exactly one row. With two rows found, if the first delete
            // and insert succeed and the second delete removes 0 rows, this returns false after
            // the first row is already changed, because no rollback happens here.
            if( statement.executeDelete() != 1 ){

                return false;
            }

            // Stops at the first row whose insert into the unique index fails.
            if( !this.uniqueIndex.insertRow( this.keyColumn, row.getGroupId(), row.getLabel() ) ){

                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isOpen(){

        // Besides the base checks, needs a table name, a non-empty key column, and an open lookup
        // and index, all of which the constructor sets only in one branch.
        return super.isOpen() && this.hasTableName() && !StringUtils.isEmpty( this.keyColumn )
                && isResourceOpen( uniqueStatement ) && isResourceOpen( uniqueIndex );
    }

    protected SqliteTableDao(
            final SqliteDatabaseWrapper database,
            final String tableName,
            final String keyColumn,
            final String uniqueStatement ){

        // Passes null as the where clause, so the delete falls back to "id=?".
        this( database, tableName, keyColumn, uniqueStatement, null );
    }

    protected SqliteTableDao(
            final SqliteDatabaseWrapper database,
            final String tableName,
            final String keyColumn,
            final String uniqueStatement,
            final String whereClause ){

        super( database, tableName );

        // When this check fails, keyColumn, the statements, uniqueStatement and uniqueIndex all
        // stay null and isOpen reports false.
        if( isResourceOpen( database ) && this.hasTableName() ){

            String where = null;
            if( whereClause == null ){

                where = "id=?";
            }
            else{

                where = whereClause;
            }

            this.keyColumn = keyColumn;

            // Installed as statement 0, which checkUnique fetches by index.
            this.setStatements( database.buildDelete( keyColumn, where ) );

            this.uniqueStatement = new RowListDao( database, uniqueStatement );
            this.uniqueIndex = new ItemIdTable.UniqueIndex( database, tableName );
        }
    }
}
