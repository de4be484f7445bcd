/*
 * Clears, inserts and reads rows of t_hha_specific_dates, where each row holds date text plus
 * creation and update timestamps. These methods declare SQLiteException and let it reach the
 * caller instead of catching it. Rows come back as TagRecord models built by mapRow, and the
 * caller supplies the open SqliteDatabaseWrapper.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.models.raldevex.dao.TagRecord;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

/**
 * T_HHA_SPECIFIC_DATESテーブルに対する情報を取り扱うためのクラス。
 *
 */
public class SpecificDatesDao extends RaldeVexDao {

    /**
     * Log tag for the failed-insert warning in insertDate.
     */
    private static final String TAG = "e0";

    public SpecificDatesDao(AppContext applicationContext) {
        super();
        setContext(applicationContext);
    }

    // カラム名からインデックスを取得するためのカラム参照
    private enum SpecificDateColumn implements DbCursor.ColumnRef {
        /**
         * Column names and types that mapRow looks up by reference through getValueByRef.
         */
        ID("id", ColumnType.INTEGER),
        DATE("date", ColumnType.TEXT),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;

        SpecificDateColumn(String name, ColumnType type) {
            columnName = name;
            columnType = type;
        }

        @Override
        public String getName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return columnType;
        }
    }

    /**
     * T_HHA_SPECIFIC_DATESテーブルからの検索情報をModelに格納し戻す。
     *
     * @param cursor 現在のレコードをバインドしたカーソル
     * @return 項目すべてが含まれるModel
     */
    private TagRecord mapRow(DbCursor cursor) {
        // TagRecord fields are reused: id goes to tagId, date to name, create_datetime to color
        // and update_datetime to icon. Readers of a returned record must interpret those fields as
        // these columns.
        TagRecord model = new TagRecord();
        model.setTagId(cursor.getValueByRef(SpecificDateColumn.ID).toInt());
        model.setName(cursor.getValueByRef(SpecificDateColumn.DATE).toText());
        model.setColor(cursor.getValueByRef(SpecificDateColumn.CREATE_DATETIME).toText());
        model.setIcon(cursor.getValueByRef(SpecificDateColumn.UPDATE_DATETIME).toText());
        return model;
    }

    public boolean deleteAll(SqliteDatabaseWrapper db) throws android.database.sqlite.SQLiteException {
        // Compiles and runs a DELETE with no WHERE, which clears every row. The method returns
        // true whenever nothing throws.
        db.compileDelete(" DELETE FROM t_hha_specific_dates").executeDelete();
        return true;
    }

    public boolean insertDate(SqliteDatabaseWrapper db, String date, String updateDatetime) throws android.database.sqlite.SQLiteException {
        BindValues values = new BindValues();
        values.putObject(SpecificDateColumn.DATE.getName(), date);
        values.putObject(SpecificDateColumn.CREATE_DATETIME.getName(), updateDatetime);
        values.putObject(SpecificDateColumn.UPDATE_DATETIME.getName(), updateDatetime);
        // A -1 from insertMap is only logged and true is still returned, so the return value does
        // not report a failed insert.
        long newId = db.insertMap("t_hha_specific_dates", values);
        if (newId == -1) {
            LogFacade.warnTagged(TAG, "updateHhaCategoryLocalTable t_hha_specific_dates insert 失敗 newId:" + newId);
        }
        return true;
    }

    public List<TagRecord> findByMonth(SqliteDatabaseWrapper db, String month) throws android.database.sqlite.SQLiteException {
        // Appends % for a LIKE prefix match, so any date whose text begins with month matches. A %
        // or _ inside month would also act as a wildcard.
        DbValue[] params = new DbValue[] {
            new TextValue(month + "%")
        };
        DbCursor cursor = db.queryOrdered(
            "t_hha_specific_dates",
            new String[] { "*" },
            "date like ? ",
            params,
            null
        );
        // The cursor is closed in finally whether reading succeeds or throws. When nothing
        // matches, an empty list is returned.
        try {
            List<TagRecord> models = new ArrayList<>();
            while (cursor.moveToNext()) {
                models.add(mapRow(cursor));
            }
            return models;
        } finally {
            cursor.close();
        }
    }
}
