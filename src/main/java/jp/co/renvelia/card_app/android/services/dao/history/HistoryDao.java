/*
 * Reads and writes the history rows kept in the t_history_string table, turning each row into an
 * ItemDetail. The HistoryColumn enum ties every column to its cursor position, SQL type and an
 * optional setter, and fillItem walks it to copy one cursor row into an item. getHistory lists
 * rows with the most recently updated first and deletes those past the hundredth, while
 * saveHistory updates or inserts a row for an item marked deleted. Both open a connection through
 * the context, log IOException and SQLiteException instead of throwing, and close the connection
 * in finally.
 */
package jp.co.renvelia.card_app.android.services.dao.history;

import android.database.sqlite.SQLiteException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.data.raldevex.ItemDetail;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CardDatabaseHelper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

/**
 * 履歴テーブル操作クラス
 */
public class HistoryDao extends RaldeVexDao {

    private static final String TAG = "a";

    /**
     * 履歴テーブルのカラム定義
     * 各カラムの型とDbValueからオブジェクトへのsetterを定義
     */
    enum HistoryColumn {
        /**
         * The indices follow the table's column order because values are read by position from a
         * SELECT * cursor; the id is read as INTEGER.
         */
        Id(0, "id", ColumnType.INTEGER, new IdSetter()),
        DisplayId(1, "display_id", ColumnType.TEXT, new DisplayIdSetter()),
        Name(2, "name", ColumnType.TEXT, new NameSetter()),
        LastUsedDate(3, "last_used_date", ColumnType.TEXT, new LastUsedDateSetter()),
        /**
         * With no setter, fillItem reads nothing for these two columns; they are used only as
         * column names for ordering and writes.
         */
        InTimeStamp(4, "intimestamp", ColumnType.TEXT, null), // setter未定義
        UpTimeStamp(5, "uptimestamp", ColumnType.TEXT, null); // setter未定義

        private final int columnIndex;
        private final String columnName;
        private final ColumnType columnType;
        private final HistoryFieldSetter setter;

        HistoryColumn(int index, String columnName, ColumnType columnType, HistoryFieldSetter setter) {
            this.columnIndex = index;
            this.columnName = columnName;
            this.columnType = columnType;
            this.setter = setter;
        }

        public String getColumnName() {
            return columnName;
        }

        public int getIndex() {
            return columnIndex;
        }

        public ColumnType getType() {
            return columnType;
        }

        public HistoryFieldSetter getSetter() {
            return setter;
        }
    }

    /**
     * 履歴フィールドセッタインターフェース
     */
    interface HistoryFieldSetter {
        void apply(ItemDetail item, DbValue value);
    }

    static class IdSetter implements HistoryFieldSetter {
        @Override
        public void apply(ItemDetail item, DbValue value) {
            // The id becomes the item's code, which getHistory uses to delete surplus rows and
            // saveHistory uses to choose update over insert.
            item.setCode(value.toInt());
        }
    }

    static class DisplayIdSetter implements HistoryFieldSetter {
        @Override
        public void apply(ItemDetail item, DbValue value) {
            item.setLabel(value.toText());
        }
    }

    static class NameSetter implements HistoryFieldSetter {
        @Override
        public void apply(ItemDetail item, DbValue value) {
            item.setMemo(value.toText());
        }
    }

    static class LastUsedDateSetter implements HistoryFieldSetter {
        @Override
        public void apply(ItemDetail item, DbValue value) {
            item.setSubtitle(value.toText());
        }
    }

    public HistoryDao(AppContext context) {
        this.setContext(context);
    }

    /**
     * カーソルからItemDetailに値を適用するヘルパーメソッド
     *
     * @param cursor カーソルオブジェクト
     * @param item   ItemDetailオブジェクト
     */
    private void fillItem(DbCursor cursor, ItemDetail item) {
        for (HistoryColumn column : HistoryColumn.values()) {
            HistoryFieldSetter setter = column.getSetter();
            if (setter == null) {
                continue; // setter未定義のカラムはスキップ
            }

            // Reads by position, so the cursor must return its columns in HistoryColumn index
            // order.
            DbValue value = cursor.getTypedValue(column.getIndex(), column.getType());

            // NULL値は適用しない
            if (value.isNull()) {
                continue;
            }

            setter.apply(item, value);
        }
    }

    /**
     * DBから履歴を取得する
     */
    public List<ItemDetail> getHistory() {
        // Stays null if the database cannot be opened, or if an IOException comes before the list
        // is created; a later IOException returns the partly filled list.
        List<ItemDetail> details = null;

        SqliteDatabaseWrapper dbh = null;
        try {
            CardDatabaseHelper helper = getContext().openDatabase();
            // A missing helper or connection returns null without logging; the finally block still
            // runs.
            if (helper == null) return null;
            dbh = helper.getConnection();
            if (dbh == null) return null;

            // 更新日時の降順、IDの昇順で取得
            String orderClause = HistoryColumn.UpTimeStamp.getColumnName() + " DESC, " +
                    HistoryColumn.Id.getColumnName() + " ASC";
            DbCursor result = dbh.queryOrdered(
                    "t_history_string", new String[]{"*"}, null, null, orderClause);

            // 結果を取得
            details = new ArrayList<>();
            // Rows are counted in the query's order, so the 100 most recently updated are kept.
            // With 105 rows, i reaches 101 to 105 on the last five, and their codes are queued for
            // deletion.
            final int m = 100; // 最大件数を設定
            List<Integer> delete = new ArrayList<>();

            int i = 0;
            while (result.moveToNext()) {
                ItemDetail item = new ItemDetail();
                fillItem(result, item);

                // DBに保持するデータ件数をチェック
                if (++i > m) {
                    // A surplus row is filled first so its code is known, but it is never added to
                    // the returned list.
                    delete.add(item.getCode());
                    continue;
                }
                details.add(item);
            }
            result.close();

            // 余分の明細を削除
            StringBuilder where = new StringBuilder();
            where.append(HistoryColumn.Id.getColumnName());
            where.append("=?");
            // Deletes surplus rows one id at a time; if any delete affects no row, the whole
            // result becomes null and the remaining ids are not deleted.
            for (Integer id : delete) {
                if (dbh.deleteWithArgs("t_history_string",
                        where.toString(), new DbValue[]{new LongValue(id)}) == 0) {
                    details = null;
                    break;
                }
            }

        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            beginIfNotActive(dbh);
        } finally {
            closeIfOpen(dbh);
        }
        return details;
    }

    /**
     * 履歴に対象カードをDBに保存する
     *
     * @param item 対象カード
     */
    public boolean saveHistory(ItemDetail item) {
        SqliteDatabaseWrapper dbh = null;
        // -1 and 0 mean nothing was written; the method returns true only if one of them changes.
        long insertedRowId = -1;
        int updatedRows = 0;

        try {
            CardDatabaseHelper helper = getContext().openDatabase();
            if (helper == null) return false;
            dbh = helper.getConnection();
            if (dbh == null) return false;

            // 削除されたら、履歴に加える
            if (item.isDeleted()) {

                // ID指定がなければ追加、あれば更新
                String tableName = "t_history_string";
                // Update and insert both write the display id, name, last used date and a fresh
                // uptimestamp; only an insert also sets intimestamp, so an update keeps the row's
                // first insert time.
                BindValues values = new BindValues();
                values.putObject(HistoryColumn.DisplayId.getColumnName(), item.getLabel());
                values.putObject(HistoryColumn.Name.getColumnName(), item.getMemo());
                values.putObject(HistoryColumn.LastUsedDate.getColumnName(), item.getSubtitle());
                // Refreshing uptimestamp moves this row to the front of getHistory's ordering.
                values.putObject(HistoryColumn.UpTimeStamp.getColumnName(), DateUtil.formatNowCompact());

                if (item.getCode() != null) {
                    StringBuilder where = new StringBuilder();
                    where.append(HistoryColumn.Id.getColumnName());
                    where.append("=?");

                    // An update that matches no row leaves updatedRows at 0 and returns false. It
                    // does not fall back to an insert.
                    updatedRows = dbh.updateMap(tableName, values,
                            where.toString(), new DbValue[]{new TextValue(item.getCode().toString())});

                } else {
                    // intimestamp and uptimestamp come from two separate formatNowCompact() calls,
                    // so they can differ if the clock moves on between them.
                    values.putObject(HistoryColumn.InTimeStamp.getColumnName(), DateUtil.formatNowCompact());
                    insertedRowId = dbh.insertMap(tableName, values);
                }
            }
        } catch (IOException e) {
            LogFacade.infoTagged(TAG, "IOException occurred");
        } catch (SQLiteException e) {
            LogFacade.infoTagged(TAG, "SQLiteException occurred");
            beginIfNotActive(dbh);
        } finally {
            closeIfOpen(dbh);
        }
        // An item not marked deleted, a failed open, an update that matches no row, or a caught
        // exception each gives false.
        return (updatedRows != 0 || insertedRowId != -1);
    }

}
