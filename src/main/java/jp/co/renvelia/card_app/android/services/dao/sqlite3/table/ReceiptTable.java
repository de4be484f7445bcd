/*
 * Holds the column names and SQL types of t_receipt in the ReceiptColumn enum, which ReceiptDao
 * uses for its id where clause. The class itself only stores the context passed to its
 * constructor.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

class ReceiptTable extends RaldeVexDao {
    public ReceiptTable(AppContext context) {
        super();
        setContext(context);
    }

    enum ReceiptColumn {

        ID("id", ColumnType.INTEGER),
        SYNC_ID("sync_id", ColumnType.INTEGER),
        RECEIPT_NAME("receipt_name", ColumnType.TEXT),
        IN_TIMESTAMP("intimestamp", ColumnType.TEXT),
        UP_TIMESTAMP("uptimestamp", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        ReceiptColumn(final String columnName, final ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }

        public String getColumnName() {
            return this.columnName;
        }

        public ColumnType getColumnType() {
            return this.columnType;
        }
    }
}
