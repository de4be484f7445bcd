/*
 * Keeps the t_hha_category table of the local SQLite database and turns its rows into AccountItem
 * objects. Methods that take a SqliteDatabaseWrapper leave opening and closing the database to the
 * caller, while findByCategoryName, findActive and findById open their own through openDatabase
 * and close it in finally. Row mapping is shared through readCategory and the CategoryColumn enum.
 * Removal by the user is soft: markDeleted sets edit_flag to DELETE, and findActive and
 * findByIdOrServerId filter those rows out, whereas deleteAll and deleteBySyncStatuses remove rows
 * physically. Most failures are logged under TAG and reported as false, null or zero instead of
 * being thrown.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

import datetime.DateTime;
import app.budget.response.CategoryInfo;
import app.budget.response.ServerRecord;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.DateUtil;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountItem;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.NullValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class CategoryDao extends RaldeVexDao {

    private static final String TAG = "w";

    public CategoryDao(AppContext context) {
        setContext(context);
    }

    /**
     * Column names and SQLite types of t_hha_category; getValueByRef reads a cursor value by one
     * of these references, so a renamed column must be changed here to stay in step with every
     * query below.
     */
    enum CategoryColumn implements DbCursor.ColumnRef {
        ID("id", ColumnType.INTEGER),
        ITEM_ORDER("item_order", ColumnType.INTEGER),
        DEFAULT_FLAG("default_flag", ColumnType.TEXT),
        CATEGORY_NAME("category_name", ColumnType.TEXT),
        ICON_PATH("icon_path", ColumnType.TEXT),
        SERVER_ID("server_id", ColumnType.INTEGER),
        SYNC_STATUS("sync_status", ColumnType.TEXT),
        EDIT_FLAG("edit_flag", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType sqlType;
        CategoryColumn(String columnName, ColumnType sqlType) { this.columnName = columnName; this.sqlType = sqlType; }
        @Override public String getName() { return columnName; }
        @Override public ColumnType getType() { return sqlType; }
    }

    /**
     * Builds one AccountItem from the cursor's current row, so the cursor must already be
     * positioned by moveToNext and must have selected all columns. The pairing is fixed as
     * written, for example id goes to setSortIndex and item_order to setTitle. A NULL server_id is
     * kept as null instead of being converted.
     */
    private AccountItem readCategory(DbCursor c) {
        AccountItem item = new AccountItem();
        item.setSortIndex(c.getValueByRef(CategoryColumn.ID).toInt());
        item.setTitle(c.getValueByRef(CategoryColumn.ITEM_ORDER).toText());
        item.setCategoryKey(c.getValueByRef(CategoryColumn.CATEGORY_NAME).toText());
        item.setIconName(c.getValueByRef(CategoryColumn.ICON_PATH).toText());
        item.setSubtitle(c.getValueByRef(CategoryColumn.DEFAULT_FLAG).toText());
        // server_id is read twice so the isNull check decides between null and the long value.
        item.setTimestamp(c.getValueByRef(CategoryColumn.SERVER_ID).isNull() ? null : c.getValueByRef(CategoryColumn.SERVER_ID).toLong());
        item.setNote(c.getValueByRef(CategoryColumn.SYNC_STATUS).toText());
        item.setEntryType(c.getValueByRef(CategoryColumn.EDIT_FLAG).toInt());
        item.setColorName(c.getValueByRef(CategoryColumn.CREATE_DATETIME).toText());
        item.setReceiptType(c.getValueByRef(CategoryColumn.UPDATE_DATETIME).toText());
        return item;
    }

    /**
     * 指定リストからデータを取り出し、データベースへ反映します。
     *
     * @param data データ
     */
    public long insertCategories(SqliteDatabaseWrapper db, List<ServerRecord> data) {
        // Delegates to the inherited syncRecords with this table's name, and returns its long
        // result unchanged.
        return syncRecords(db, data, "t_hha_category");
    }

    /**
     * 支出費目マスター表のすべてのデータを削除します。
     */
    public boolean deleteAll(SqliteDatabaseWrapper db) {
        // Any exception, including a failure to compile the statement, is logged and reported as
        // false; the row count is not returned.
        try {
            // 全件削除
            db.compileDelete(" DELETE FROM t_hha_category").executeDelete();
            return true;

        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
            return false;
        }
    }

    /**
     * 指定したSyncStatus配列のレコードを削除します。
     *
     * @param db         DataBase
     * @return 削除したレコード数
     */
    public int deleteBySyncStatuses(SqliteDatabaseWrapper db) {
        // where stays null until the loop adds the first placeholder, and that null is what the
        // StringUtils.isEmpty checks below test.
        String where = null;
        DbValue[] syncStatusAry = ErrorCodes.ERROR_CODES;
        // An empty or missing status array skips the delete entirely, and the method returns 0.
        if (!CollectionUtils.isEmptyArray(syncStatusAry)) {
            int aryLen = syncStatusAry.length;

            // 配列の要素数だけプレースホルダを並べる
            for (; aryLen > 0; aryLen--) {
                if (StringUtils.isEmpty(where)) {
                    where = CategoryColumn.SYNC_STATUS.getName() + " IN(?";
                } else {
                    where += " ," + "?";
                }
            }

            if (StringUtils.isEmpty(where) == false) {
                where += ")";

                // Binds the same ErrorCodes.ERROR_CODES array that sized the clause, so
                // placeholder count and argument count are always equal.
                int deleteCount = db.deleteWithArgs("t_hha_category", where, ErrorCodes.ERROR_CODES);
                return deleteCount;
            }

        }

        return 0;
    }

    /**
     * カテゴリ名でcategory配列を取得する
     *
     * @param categoryName カテゴリ名
     */
    public List<AccountItem> findByCategoryName(String categoryName) {
        // db and dbCursor are declared outside the try so finally can close whichever of them was
        // opened.
        SqliteDatabaseWrapper db = null;
        DbCursor dbCursor = null;

        try {
            db = this.openDatabase();
            if (db == null) {
                // A null database returns null, which is not the same as an empty list for no
                // matches.
                return null;
            }

            //category_nameが一致したレコードのidを取得
            String[] columns = new String[]{CategoryColumn.ID.getName()};
            String where = CategoryColumn.CATEGORY_NAME.getName() + "=?";
            // String.valueOf on a null name yields the text "null", so a null argument searches
            // for that literal value.
            DbValue[] selectValues = new DbValue[]{
                    new TextValue(String.valueOf(categoryName))
            };

            //並び順をcategory_nameの昇順に指定
            String orderby = CategoryColumn.CATEGORY_NAME.getName() + " ASC ";

            // 指定したクエリを実行し、カーソルを取得
            dbCursor = db.queryOrdered("t_hha_category", columns, where, selectValues, orderby);

            // Only the id column was selected, so each returned item has just its sort index set;
            // no match gives an empty list, and any exception gives null.
            List<AccountItem> items = new ArrayList<AccountItem>();
            while (dbCursor.moveToNext()) {
                AccountItem item = new AccountItem();
                item.setSortIndex(dbCursor.getValueByRef(CategoryColumn.ID).toInt());
                items.add(item);
            }

            return items;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(dbCursor);
            closeIfOpen(db);
        }
        return null;
    }

    /**
     * すべてのcategory配列をDBから取得する
     */
    public List<AccountItem> findAll(SqliteDatabaseWrapper db) {
        // Uses the caller's database and does not catch exceptions, so a query failure reaches the
        // caller.
        List<AccountItem> category = new ArrayList<AccountItem>();

        // カテゴリの取得
        DbCursor c = db.queryOrdered("t_hha_category", null, null, null, null);
        while (c.moveToNext()) {
            category.add(readCategory(c));
        }

        CloseableUtils.closeQuietly(c);

        return category;
    }

    /**
     * 削除状態以外のcategory配列をDBから取得する（ソート順をitem_orderの昇順に指定）
     */
    public List<AccountItem> findActive() {
        // Returns an empty list when nothing matches, and null when opening fails or any exception
        // is thrown.
        List<AccountItem> category = new ArrayList<AccountItem>();

        DbCursor c = null;
        SqliteDatabaseWrapper db = null;
        try {
            db = openDatabase();
            if (db == null) {
                return null;
            }

            // 削除状態でないもののみ
            String where = CategoryColumn.EDIT_FLAG.getName() + "!= ?";
            DbValue[] keywords = new DbValue[]{
                    new LongValue(AppConstants.EditAction.DELETE.getValue())
            };
            String orderby = CategoryColumn.ITEM_ORDER.getName() + " ASC ";
            c = db.queryOrdered("t_hha_category", null, where, keywords, orderby);

            while (c.moveToNext()) {
                category.add(readCategory(c));
            }

        } catch (Exception ex) {
            category = null;
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(c);
            closeIfOpen(db);
        }
        return category;
    }

    /**
     * category配列を登録する
     *
     * @param category 登録するcategory配列
     * @return 成功ならTrue 失敗ならfalse
     */
    public boolean insertCategory(SqliteDatabaseWrapper db, AccountItem category) {
        DbCursor c = null;
        try {
            // 最大のitem_orderの取得
            c = db.queryRaw(" select max(" + CategoryColumn.ITEM_ORDER.getName() + ") FROM t_hha_category");

            int maxItemOrder = 0;
            while (c.moveToNext()) {
                maxItemOrder = c.getTypedValue(0, ColumnType.INTEGER).toInt();
            }

            BindValues values = new BindValues();
            try {
                // One timestamp is taken for both create_datetime and update_datetime, so a new
                // row starts with equal values.
                String nowDateTime = DateUtil.formatDateTimeMillis(new DateTime());

                values.putObject(CategoryColumn.ITEM_ORDER.getName(), maxItemOrder + 1);
                values.putObject(CategoryColumn.CATEGORY_NAME.getName(), category.getCategoryKey());
                values.putObject(CategoryColumn.ICON_PATH.getName(), category.getIconName());
                values.putObject(CategoryColumn.DEFAULT_FLAG.getName(), category.getSubtitle());
                values.putObject(CategoryColumn.SERVER_ID.getName(), category.getUpdatedAt());
                values.putObject(CategoryColumn.SYNC_STATUS.getName(), category.getMemo());
                // Marks the row as a local addition, which separates it from the NONE rows written
                // by upsertFromServer.
                values.putObject(CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.ADD.getValue());
                values.putObject(CategoryColumn.CREATE_DATETIME.getName(), nowDateTime);
                values.putObject(CategoryColumn.UPDATE_DATETIME.getName(), nowDateTime);

                // insert文の実行
                long newId = db.insertMap("t_hha_category", values);
                // insertMap reports failure as -1; any other id means the row was stored.
                if (newId == -1) {
                    LogFacade.warnTagged(TAG, "t_hha_category insertCategory 失敗 newId:" + newId);
                } else {
                    return true;
                }
            } catch (SQLiteException e) {
                LogFacade.errorTaggedThrowable(TAG, e, "SQLiteException");
            }
            return false;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
            return false;
        } finally {
            CloseableUtils.closeQuietly(c);
        }
    }

    /**
     * サーバーから来た category データをローカルDBへ反映
     */
    public boolean upsertFromServer(SqliteDatabaseWrapper db, int iconId, CategoryInfo cat, String nowDateTime) {
        BindValues values = new BindValues();
        try {
            // The iconId argument is stored as item_order, so the caller decides the display
            // position of server rows.
            values.putObject(CategoryColumn.ITEM_ORDER.getName(), iconId);
            values.putObject(CategoryColumn.CATEGORY_NAME.getName(), cat.getName());
            values.putObject(CategoryColumn.ICON_PATH.getName(), cat.getIcon());
            values.putObject(CategoryColumn.DEFAULT_FLAG.getName(), cat.getDefaultFlag());
            values.putObject(CategoryColumn.SERVER_ID.getName(), cat.getId());
            // sync_status is written as an explicit NULL and edit_flag as NONE, marking the row as
            // matching the server.
            values.putValue(CategoryColumn.SYNC_STATUS.getName(), new NullValue());
            values.putObject(CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.NONE.getValue());
            values.putObject(CategoryColumn.CREATE_DATETIME.getName(), nowDateTime);
            values.putObject(CategoryColumn.UPDATE_DATETIME.getName(), nowDateTime);

            // insert文の実行
            long newId = db.insertMap("t_hha_category", values);
            if (newId == -1) {
                LogFacade.warnTagged(TAG, "updateHhaCategoryLocalTable t_hha_category insert 失敗 newId:" + newId);
            }
        } catch (SQLiteException e) {
            LogFacade.errorTaggedThrowable(TAG, e, "SQLiteException");
        }
        // Returns true in every path; a -1 id or an SQLiteException is only logged.
        return true;
    }

    /**
     * 削除状態に
     */
    public boolean markDeleted(SqliteDatabaseWrapper db, AccountItem edittingData, String nowDateTime) {
        try {
            BindValues values = new BindValues();
            values.putObject(CategoryColumn.UPDATE_DATETIME.getName(), nowDateTime);
            // Soft deletion keeps the row but sets edit_flag to DELETE and refreshes
            // update_datetime, which hides it from findActive and findByIdOrServerId.
            values.putObject(CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.DELETE.getValue());

            String where = CategoryColumn.ID.getName() + " = ?";
            DbValue[] selectionArgs = new DbValue[]{
                    new LongValue(edittingData.getServerId().intValue())
            };

            // The number of updated rows is not checked, so true is returned even when no row
            // matched.
            db.updateMap("t_hha_category", values, where, selectionArgs);
            return true;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }
        return false;
    }

    /**
     * 指定の支出種別IDで支出費目情報を取得する
     */
    public AccountItem findById(Integer id) {
        SqliteDatabaseWrapper db = null;
        try {
            db = this.openDatabase();
            if (db == null) {
                return null;
            }
            // Passes the id through unchanged, so its sign chooses between server and local lookup
            // as described at findByIdOrServerId.
            return findByIdOrServerId(db, id);
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return null;
        } finally {
            closeIfOpen(db);
        }
    }

    /**
     * The sign of id selects the key: a positive value is matched against server_id, while zero or
     * a negative value is negated and matched against the local id, so -5 finds local row 5. Soft
     * deleted rows are excluded either way. The caller owns db.
     */
    public AccountItem findByIdOrServerId(SqliteDatabaseWrapper db, Integer id) {
        String where = null;
        DbValue[] values = null;
        AccountItem item = null;
        DbCursor dbCursor = null;
        try {
            // A null id fails when it is unboxed here; the catch logs it and the method returns
            // null.
            if (id > 0) {
                // サーバサイド
                where = CategoryColumn.SERVER_ID.getName() + " =? AND " + CategoryColumn.EDIT_FLAG.getName() + " != ?";
                values = new DbValue[]{
                        new LongValue(id),
                        new LongValue(AppConstants.EditAction.DELETE.getValue())
                };
            } else {
                // ローカル
                where = CategoryColumn.ID.getName() + " =? AND " + CategoryColumn.EDIT_FLAG.getName() + " != ?";
                values = new DbValue[]{
                        new LongValue(id * -1),
                        new LongValue(AppConstants.EditAction.DELETE.getValue())
                };
            }

            // 指定したクエリを実行し、カーソルを取得
            dbCursor = db.queryOrdered("t_hha_category", null, where, values, null);
            // If several rows match, each one overwrites item, so the last row read is returned;
            // no match returns null.
            while (dbCursor.moveToNext()) {
                item = readCategory(dbCursor);
            }
        } catch (Exception ex) {
            item = null;
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(dbCursor);
        }

        return item;
    }

    /**
     * category配列を更新する
     */
    public boolean updateCategory(SqliteDatabaseWrapper db, AccountItem category) {

        try {
            BindValues values = new BindValues();

            // The row is located by its local id, taken from getServerId in the same way as in
            // markDeleted.
            String where = CategoryColumn.ID.getName() + " =? ";
            DbValue[] keywords = new DbValue[]{
                    new LongValue(category.getServerId().intValue())
            };

            values.putObject(CategoryColumn.CATEGORY_NAME.getName(), category.getCategoryKey());
            values.putObject(CategoryColumn.ICON_PATH.getName(), category.getIconName());
            values.putObject(CategoryColumn.DEFAULT_FLAG.getName(), category.getSubtitle());
            // getUpdatedAt supplies the server_id column, and the same value decides below whether
            // the row is flagged as updated.
            values.putObject(CategoryColumn.SERVER_ID.getName(), category.getUpdatedAt());
            values.putObject(CategoryColumn.SYNC_STATUS.getName(), category.getMemo());
            // When that value is null, edit_flag is left as it was, so for example a row still
            // flagged ADD keeps that flag.
            if (category.getUpdatedAt() != null) {
                values.putObject(CategoryColumn.EDIT_FLAG.getName(), AppConstants.EditAction.UPDATE.getValue());
            }

            // item_order and both datetime columns are not in values, so they keep their stored
            // contents.
            db.updateMap("t_hha_category", values, where, keywords);
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception ex:" + ex);
            return false;
        }
        return true;
    }
}
