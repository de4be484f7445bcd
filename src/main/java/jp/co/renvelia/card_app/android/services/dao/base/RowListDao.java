/*
 * Runs one prepared select and reads each result row into a Row from its first three columns:
 * column 0 as an int id, column 1 as an int group id and column 2 as a text label. SqliteTableDao
 * uses it to find the rows it moves into its unique index.
 */
package jp.co.renvelia.card_app.android.services.dao.base;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DatabaseStatement;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

// 検索結果を (id, グループID, ラベル) の行リストとして返す
class RowListDao extends StatementDao {

    public RowListDao( final SqliteDatabaseWrapper database, final String statement ){

        super( database );
        // The select is prepared only when the database is open. Otherwise no statements are set
        // and getStatement(0) in query fails, so query must not be called on such an instance.
        if( isResourceOpen( database ) ){

            this.setStatements( database.newSelect( statement ) );
        }
    }

    public List<Row> query( final Object[] sets ){

        DbCursor cursor = null;

        try{

            DatabaseStatement statement = getStatement( 0 );
            // Clears earlier bindings first, so arguments from a previous query don't leak into
            // this one.
            statement.clearArgs();
            // Binds the elements of sets in order to the statement's ? placeholders.
            statement.bindWhereArgs( (Object[])sets );

            List<Row> rows = new ArrayList<>();

            cursor = statement.openCursor();

            while( cursor.moveToNext() ){

                rows.add(
                    new Row(
                        cursor.getTypedValue( 0, ColumnType.INTEGER ).toInt(),
                        cursor.getTypedValue( 1, ColumnType.INTEGER ).toInt(),
                        cursor.getTypedValue( 2, ColumnType.TEXT ).toText()
                    )
                );
            }

            // Returns an empty list, not null, when the select matches nothing.
            return rows;
        }
        finally{

            // In finally, so the cursor is released on a normal return and when reading a row
            // throws.
            closeQuietly( cursor );
        }
    }

    /**
     * Fields are set once by the package-private constructor and have only getters, so only this
     * package creates rows.
     */
    public static class Row {

        private int id = 0;
        private int groupId = 0;
        private String label = null;

        Row( final int id, final int groupId, final String label ){

            this.id = id;
            this.groupId = groupId;
            this.label = label;
        }

        public int getId(){

            return this.id;
        }

        public int getGroupId(){

            return this.groupId;
        }

        public String getLabel(){

            return this.label;
        }
    }
}
