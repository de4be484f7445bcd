/*
 * Records an update time in t_hha_last_updated_datetime, either per item alone or per item and
 * month (yyyymm). Every call gets its database through the SqliteDatabaseWrapper argument. Each
 * public save method first reads the stored time with the matching find method. It inserts a row
 * when that value is empty and rewrites the existing row(s) otherwise. Every method catches
 * exceptions, logs them under TAG and reports failure as false, -1 or null instead of throwing. No
 * transaction is opened here, so the lookup and the following write are separate statements.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor.ColumnRef;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.TextValue;

public class LastUpdatedDatetimeDao extends RaldeVexDao {
    private static final String TAG = "i0";

    /**
     * Only hands the context to RaldeVexDao; this class never keeps its own database handle
     * between calls.
     */
    public LastUpdatedDatetimeDao(AppContext context) {

        setContext(context);
    }

    /**
     * Column metadata used three ways: as BindValues keys, inside WHERE strings, and as the
     * ColumnRef for cursor.getValueByRef.
     */
    private enum LastUpdatedDatetimeColumn implements ColumnRef {
        ID("id", ColumnType.INTEGER),
        ITEM("item", ColumnType.TEXT),
        MONTH("month", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType type;

        LastUpdatedDatetimeColumn(String columnName, ColumnType type) {
            this.columnName = columnName;
            this.type = type;
        }

        @Override
        public String getName() {
            return columnName;
        }

        @Override
        public ColumnType getType() {
            return type;
        }

    }

    /**
     * Inserts one row and returns the id from insertMap, or -1 when insertMap reports -1 or an
     * exception is thrown. Callers use only the -1 check, so any other value counts as success.
     */
    private long insertLastUpdated(SqliteDatabaseWrapper sqliteDb, String item, String yyyymm, String rtTime) {
        try {
            // Initialised only so the variable has a value; it is always overwritten by the
            // insertMap result.
            long newLastUpdatedId = 0;
            BindValues lastupdatedValues = new BindValues();
            lastupdatedValues.putObject(LastUpdatedDatetimeColumn.ITEM.getName(), item);
            lastupdatedValues.putObject(LastUpdatedDatetimeColumn.MONTH.getName(), yyyymm);
            lastupdatedValues.putObject(LastUpdatedDatetimeColumn.UPDATE_DATETIME.getName(), rtTime);
            newLastUpdatedId = sqliteDb.insertMap("t_hha_last_updated_datetime", lastupdatedValues);
            if (newLastUpdatedId == -1) {
                LogFacade.warnTagged(TAG, "【HhaCloud】t_hha_last_updated_datetime insert 失敗" + " newId:" + newLastUpdatedId);
            }
            return newLastUpdatedId;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return -1;
        }
    }

    /**
     * Matches on item alone, so every row with that item gets the new update_datetime, including
     * rows that also carry a month. Returns true whenever updateMap does not throw, even if no row
     * matched.
     */
    private boolean updateByItem(SqliteDatabaseWrapper sqliteDb, String item, String rtTime) {
        try {
            String whereStr =
                    LastUpdatedDatetimeColumn.ITEM.getName() + "=?";
            DbValue[] arg = new DbValue[]{new TextValue(item)};

            //Hhh最終更新日時の値セットしてUPDATE
            BindValues values = new BindValues();
            values.putObject(LastUpdatedDatetimeColumn.UPDATE_DATETIME.getName(), rtTime);
            sqliteDb.updateMap("t_hha_last_updated_datetime", values, whereStr, arg);
            return true;

        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return false;
        }
    }

    /**
     * Replaces the (item, month) row rather than updating it in place: it deletes all matching
     * rows, then inserts one fresh row with the same item and month and the new time.
     */
    private boolean updateByItemAndMonth(SqliteDatabaseWrapper sqliteDb, String item, String yyyymm, String rtTime) {
        try {
            String whereStr =
                    LastUpdatedDatetimeColumn.ITEM.getName() + "=? AND " +
                            LastUpdatedDatetimeColumn.MONTH.getName()+"=?";
            DbValue[] arg = new DbValue[]{new TextValue(item), new TextValue(yyyymm)};

            //Hhh最終更新日時の値セットして削除・再登録
            BindValues values = new BindValues();
            values.putObject(LastUpdatedDatetimeColumn.ITEM.getName(), item);
            values.putObject(LastUpdatedDatetimeColumn.MONTH.getName(), yyyymm);
            values.putObject(LastUpdatedDatetimeColumn.UPDATE_DATETIME.getName(), rtTime);
            // Delete runs before insert so the pair never ends up with two rows. This holds only
            // if both calls succeed; the insertMap result is not checked, so true means only that
            // no exception was thrown.
            sqliteDb.deleteWithArgs("t_hha_last_updated_datetime",whereStr, arg);
            sqliteDb.insertMap("t_hha_last_updated_datetime", values);
            return true;

        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return false;
        }
    }

    /**
     * 最終更新日時の登録・更新
     *
     * @param item  アイテム
     * @param rtTime 更新日時
     * @return 処理結果 true:成功 false:失敗
     */
    public boolean saveItem(SqliteDatabaseWrapper sqliteDb, String item, String rtTime) {
        try {
            boolean resultbool = false;

            // Because this lookup filters on item only, a row stored for any month of the same
            // item also counts as existing, and the call goes to updateByItem instead of
            // inserting.
            String updateDateTime = findUpdateDatetimeByItem(sqliteDb, item);
            if (StringUtils.isEmpty(updateDateTime)) {
                // Month is stored as null for item-only entries.
                long newid = insertLastUpdated(sqliteDb, item, null, rtTime);
                if ( newid != -1) {
                    resultbool = true;
                }
            } else {
                resultbool = updateByItem(sqliteDb, item, rtTime);
            }
            return resultbool;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }
        return false;
    }

    /**
     * 最終更新日時の登録・更新
     *
     * @param item  アイテム
     * @param yyyymm  対象年月
     * @param rtTime 更新日時
     * @return 処理結果 true:成功 false:失敗
     */
    public boolean saveItemMonth(SqliteDatabaseWrapper sqliteDb, String item, String yyyymm, String rtTime) {
        try {
            boolean resultbool = false;

            // Example: item "A" and "202404" with no matching row returns an empty time, so a row
            // (A, 202404, rtTime) is inserted. A second call then finds it and goes through the
            // delete-and-reinsert path.
            String updateDateTime = findUpdateDatetimeByItemAndMonth(sqliteDb, item, yyyymm);
            if (StringUtils.isEmpty(updateDateTime)) {
                long newid = insertLastUpdated(sqliteDb, item, yyyymm, rtTime);
                if ( newid != -1) {
                    resultbool = true;
                }
            } else {
                resultbool = updateByItemAndMonth(sqliteDb, item, yyyymm, rtTime);
            }
            return resultbool;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }
        return false;
    }


    /**
     * 同期データ送受信日時の取得
     *
     * @param item アイテム
     * @return 同期データ送受信日時
     */
    public String findUpdateDatetimeByItem(SqliteDatabaseWrapper sqliteDb, String item) {

        // Returns update_datetime from the first row whose item matches, or null when anything in
        // the query or read throws.
        DbCursor cursor = null;
        try {
            String whereStr =
                    LastUpdatedDatetimeColumn.ITEM.getName() + "=?";
            DbValue[] arg = new DbValue[]{new TextValue(item)};


            cursor = sqliteDb.queryOrdered(
                    "t_hha_last_updated_datetime",
                    new String[] { LastUpdatedDatetimeColumn.UPDATE_DATETIME.getName() },
                    whereStr,
                    arg,
                    null);

            // The moveToNext result is not checked; only the first row is read even if several
            // rows share the item.
            cursor.moveToNext();
            String updateDatetime = cursor.getValueByRef(LastUpdatedDatetimeColumn.UPDATE_DATETIME).toText();

            return updateDatetime;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            // Runs on every path, including when the query itself failed and cursor is still null.
            CloseableUtils.closeQuietly(cursor);
        }

        return null;
    }

    /**
     * 同期データ送受信日時の取得
     *
     * @param item アイテム
     * @return 同期データ送受信日時
     */
    public String findUpdateDatetimeByItemAndMonth(SqliteDatabaseWrapper sqliteDb, String item, String yyyymm) {

        // Same as findUpdateDatetimeByItem but narrowed to one month. It returns the first
        // matching row's time, or null after a logged exception.
        DbCursor cursor = null;
        try {
            String whereStr =
                    LastUpdatedDatetimeColumn.ITEM.getName() + "=? AND " +
                            LastUpdatedDatetimeColumn.MONTH.getName()+"=?";

            DbValue[] arg = new DbValue[]{new TextValue(item), new TextValue(yyyymm)};

            cursor = sqliteDb.queryOrdered(
                    "t_hha_last_updated_datetime",
                    new String[] { LastUpdatedDatetimeColumn.UPDATE_DATETIME.getName() },
                    whereStr,
                    arg,
                    null);

            cursor.moveToNext();
            return cursor.getValueByRef(LastUpdatedDatetimeColumn.UPDATE_DATETIME).toText();
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }

        return null;
    }


}
