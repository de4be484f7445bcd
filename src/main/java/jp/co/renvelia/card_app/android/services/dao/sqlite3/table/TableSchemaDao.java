/*
 * Binds a RaldeVexDao to an AppContext and describes, in a nested enum, the columns of a schema
 * table, with each constant pairing its SQL column name with a ColumnType.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

class TableSchemaDao extends RaldeVexDao {


    public TableSchemaDao(AppContext context) {
        setContext(context);
    }


    /**
     * Constants store only a name and a type and no read position, so a column's place in a query
     * result cannot be taken from this enum.
     */
    enum SchemaColumn {
        ID("id", ColumnType.INTEGER),
        TABLE_NAME("table_name", ColumnType.TEXT),
        COLUMN_NAME("column_name", ColumnType.TEXT),
        TARGET_YM("target_ym", ColumnType.TEXT),
        M_MAIN_CATEGORY_ID("m_main_category_id", ColumnType.INTEGER),
        /**
         * The SQL names of both timestamp columns have no underscore, unlike the constant names,
         * so SQL must use getColumnName() rather than the enum name.
         */
        IN_TIMESTAMP("intimestamp", ColumnType.TEXT),
        UP_TIMESTAMP("uptimestamp", ColumnType.TEXT);


        private final String columnName;
        private final ColumnType type;

        SchemaColumn(String columnName, ColumnType type) {

            this.columnName = columnName;
            this.type = type;
        }

        public ColumnType getType() {
            return type;
        }

        public String getColumnName() {
            return columnName;
        }
    }
}
