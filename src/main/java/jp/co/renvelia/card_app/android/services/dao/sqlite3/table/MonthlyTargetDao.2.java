package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;

/**
 * DAO for monthly target rows, built on RaldeVexDao with the given context.
 */
class MonthlyTargetDao extends RaldeVexDao {

    public MonthlyTargetDao(AppContext context) {
        setContext(context);
    }

    @SuppressWarnings("WeakerAccess")
    enum TargetColumn {

        ID("id", ColumnType.INTEGER),

        SYNC_ID("sync_id", ColumnType.INTEGER),
        M_MAIN_CATEGORY_ID("m_main_category_id", ColumnType.INTEGER),
        TARGET_YM("target_ym", ColumnType.TEXT),
        TARGET_AMOUNT("target_amount", ColumnType.TEXT),
        IN_TIMESTAMP("intimestamp", ColumnType.TEXT),
        UP_TIMESTAMP("uptimestamp", ColumnType.TEXT), ;

        private final String columnName;
        private final ColumnType columnType;

        TargetColumn(String columnName, ColumnType columnType) {
            this.columnName = columnName;
            this.columnType = columnType;
        }

        public String getColumnName() {
            return columnName;
        }

        public ColumnType getColumnType() {
            return columnType;
        }
    }

}
