/*
 * Reads and writes rows of the t_hha_specific_children table, where child rows are grouped by
 * specific_id. Every method works on a SqliteDatabaseWrapper that the caller has already opened,
 * so the caller owns the connection and any transaction. Rows are read through the
 * SpecificChildrenColumn enum and turned into AccountEntry models by mapRow. Writes fill a
 * BindValues map keyed by the same column names. Apart from deleteByIds and findReceiptChildren,
 * the public methods catch exceptions, log them under TAG and return 0, false or null instead of
 * throwing, so callers must check return values.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import java.util.ArrayList;
import java.util.List;

import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.AccountEntry;
import jp.co.renvelia.card_app.android.models.raldevex.dao.RaldeVexEntry;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;
import app.budget.response.ChildItem;

/**
 * T_HHA_SPECIFIC_CHILDRENテーブルに対する情報を取り扱うためのクラス。
 *
 */
public class SpecificChildrenDao extends RaldeVexDao {

    // カラム名からインデックスを取得するためのカラム参照
    enum SpecificChildrenColumn implements DbCursor.ColumnRef {
        /**
         * Each constant pairs a column name with the ColumnType used when mapRow reads it through
         * getValueByRef. getName also supplies the BindValues keys and the column names in WHERE
         * clauses, so renaming a column here changes every query in the class.
         */
        ID("id", ColumnType.INTEGER),
        SPECIFIC_ID("specific_id", ColumnType.INTEGER),
        ITEM_ORDER("item_order", ColumnType.INTEGER),
        NAME("name", ColumnType.TEXT),
        CATEGORY_SERVER_ID("category_server_id", ColumnType.INTEGER),
        AMOUNT("amount", ColumnType.INTEGER),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType columnType;
        SpecificChildrenColumn(String name, ColumnType type) {
            columnName = name;
            columnType = type;
        }

        @Override public String getName() {
            return columnName;
        }
        @Override public ColumnType getType() {
            return columnType;
        }
    }

    /**
     * Log tag passed to every LogFacade.warnTagged call in this class.
     */
    private static final String TAG = "c0";

    public SpecificChildrenDao(AppContext applicationContext) {
        super();
        // Only stores the context through the inherited setContext; no database is opened here,
        // because each method receives one.
        setContext(applicationContext);
    }

    // 収入側のIDはそのまま、支出側のIDは負の値にして返す
    private Integer signedAmount(AccountEntry model) {
        // Stays 0 when the model has no type, so 0 is what gets stored in category_server_id in
        // that case.
        Integer signedAmount = 0;
        // When the type's updatedAt is null, the type's serverId is negated, so serverId 12 yields
        // -12. Otherwise updatedAt's int value is used unchanged, so 7 yields 7. saveChild and
        // updateChild store the result as category_server_id.
        if (model.getType() != null) {
            if (model.getType().getUpdatedAt() == null) {
                signedAmount = model.getType().getServerId() * -1;
            } else {
                signedAmount = model.getType().getUpdatedAt().intValue();
            }
        }
        return signedAmount;
    }

    /**
     * T_HHA_SPECIFIC_CHILDRENテーブルからの検索情報をModelに格納し戻す。
     *
     * @param cursor 現在のレコードをバインドしたカーソル
     * @return 項目すべてが含まれるModel
     */
    private AccountEntry mapRow(DbCursor cursor) {
        // Reads the row at the cursor's current position without advancing it, so callers drive
        // moveToNext. id goes to serverId, specific_id to groupId, item_order to sortOrder and
        // category_server_id to typeId.
        AccountEntry model = new AccountEntry();
        model.setServerId(cursor.getValueByRef(SpecificChildrenColumn.ID).toInt());
        model.setGroupId(cursor.getValueByRef(SpecificChildrenColumn.SPECIFIC_ID).toInt());
        model.setSortOrder(cursor.getValueByRef(SpecificChildrenColumn.ITEM_ORDER).toInt());
        model.setName(cursor.getValueByRef(SpecificChildrenColumn.NAME).toText());
        model.setTypeId(cursor.getValueByRef(SpecificChildrenColumn.CATEGORY_SERVER_ID).toInt());
        model.setAmount(cursor.getValueByRef(SpecificChildrenColumn.AMOUNT).toInt());
        // create_datetime and update_datetime are carried in the model's memo and note fields, so
        // code reading those fields on a loaded child gets timestamp text.
        model.setMemo(cursor.getValueByRef(SpecificChildrenColumn.CREATE_DATETIME).toText());
        model.setNote(cursor.getValueByRef(SpecificChildrenColumn.UPDATE_DATETIME).toText());
        return model;
    }

    /**
     * 削除対象のspecific_idsにより specific_childrenから削除する。
     *
     * @param db DB操作オブジェクト
     * @param specificIds 削除データのspecific_id
     * @return 削除件数
     */
    public int deleteByIds(SqliteDatabaseWrapper db, List<DbValue> specificIds) {
        // An empty list, as judged by CollectionUtils.isEmpty, returns 0 before any SQL runs,
        // which also avoids an IN clause with no placeholders.
        if (CollectionUtils.isEmpty(specificIds)) {
            return 0;
        }
        String where = null;
        // Builds one placeholder per id, so three ids give specific_id IN(? ,? ,?). The ids are
        // then bound to these placeholders in list order.
        for (int i = 0; i < specificIds.size(); i++) {
            if (StringUtils.isEmpty(where)) {
                where = SpecificChildrenColumn.SPECIFIC_ID.getName() + " IN" + "(" + "?";
            } else {
                where = where + " " + "," + "?";
            }
        }
        if (!StringUtils.isEmpty(where)) {
            where = where + ")";
        }

        // The ids must already be DbValue instances. The wrapper's result, the deleted row count,
        // is returned as is, and exceptions are not caught here.
        return db.deleteWithArgs("t_hha_specific_children", where, specificIds.toArray(new DbValue[specificIds.size()]));
    }

    /**
     * レシート取込の明細に紐付くChildrenを取得する
     *
     * @param db DB操作オブジェクト
     * @param hhaEntries 明細のリスト
     * @return 取得したChildrenのリスト
     */
    public List<AccountEntry> findReceiptChildren(SqliteDatabaseWrapper db, List<RaldeVexEntry> hhaEntries) {
        List<AccountEntry> models = new ArrayList<>();
        String whereClause = null;
        List<DbValue> whereParams = new ArrayList<>();
        for (RaldeVexEntry hhaEntry : hhaEntries) {
            // getPointCount is compared with equals against the receipt constant, so it must be
            // non-null for every entry passed in. Each matching entry adds its itemId as a
            // parameter and one placeholder, in the same way as deleteByIds.
            if (hhaEntry.getPointCount().equals(AppConstants.InputMethod.RECEIPT.getIntValue())) {
                whereParams.add(new LongValue(hhaEntry.getItemId()));
                if (StringUtils.isEmpty(whereClause)) {
                    whereClause = SpecificChildrenColumn.SPECIFIC_ID.getName() + " IN" + "(" + "?";
                } else {
                    whereClause = whereClause + " " + "," + "?";
                }
            }
        }
        if (!StringUtils.isEmpty(whereClause)) {
            whereClause = whereClause + ")";
        }
        // When no entry qualifies, no query runs and an empty list is returned, so the result is
        // never null.
        if (!CollectionUtils.isEmpty(whereParams)) {
            // null is passed for the column list and for the final argument, and mapRow needs
            // every SpecificChildrenColumn column to be present in the result.
            DbCursor cursor = db.queryOrdered(
                "t_hha_specific_children",
                null,
                whereClause,
                whereParams.toArray(new LongValue[whereParams.size()]),
                null
            );
            while (cursor.moveToNext()) {
                models.add(mapRow(cursor));
            }
            // Closed quietly after every row is read, so a failure while closing is not reported.
            CloseableUtils.closeQuietly(cursor);
        }
        return models;
    }

    /**
     * Childrenを更新、またはIDが無い場合は新規登録する
     *
     * @param db DB操作オブジェクト
     * @param specificId 繰り返し入力ＩＤ
     * @param sortOrder  並び順
     * @param childModel Modelデータ
     * @param updateDatetime 更新日時
     * @return 更新したID、または新規登録したID
     */
    public long saveChild(SqliteDatabaseWrapper db,
                          long specificId, int sortOrder, AccountEntry childModel, String updateDatetime) {
        // Stays 0 if anything throws before an id is assigned. A rejected insert returns -1
        // instead, so callers can tell an exception from a failed insert.
        long newId = 0;
        try {
            String whereClause;
            BindValues values = new BindValues();
            // These columns are written on both the update and the insert path. category_server_id
            // receives signedAmount(childModel), not the model's own typeId.
            values.putObject(SpecificChildrenColumn.SPECIFIC_ID.getName(), specificId);
            values.putObject(SpecificChildrenColumn.ITEM_ORDER.getName(), sortOrder);
            values.putObject(SpecificChildrenColumn.NAME.getName(), childModel.getName());
            values.putObject(SpecificChildrenColumn.CATEGORY_SERVER_ID.getName(), signedAmount(childModel)); // Signed
            values.putObject(SpecificChildrenColumn.AMOUNT.getName(), childModel.getAmount());
            values.putObject(SpecificChildrenColumn.UPDATE_DATETIME.getName(), updateDatetime);

            // A non-null itemId means the row already exists. It is updated by id, and that same
            // id is returned whatever number of rows the update touched.
            if (childModel.getItemId() != null) {
                whereClause = SpecificChildrenColumn.ID.getName() + " = ?";
                db.updateMap(
                    "t_hha_specific_children",
                    values,
                    whereClause,
                    new DbValue[] { new LongValue(childModel.getItemId()) }
                );

                newId = childModel.getItemId();
            } else {
                // 新規追加のため、初回のcreateDatetimeに追加
                values.putObject(SpecificChildrenColumn.CREATE_DATETIME.getName(), updateDatetime);
                // Updates never set create_datetime, so the value written just above persists for
                // the life of the row.
                newId = db.insertMap("t_hha_specific_children", values);
                // -1 is logged but still returned to the caller as the id.
                if (newId == -1) {
                    LogFacade.warnTagged(TAG, "【HhaCloud】T_HHA_SPECIFIC_CHILDREN 失敗 newId:" + newId);
                }
            }
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }

        return newId;
    }

    /**
     * 内訳を1件登録する。
     *
     * @param db           DB操作オブジェクト
     * @param models       内訳データ
     * @param specificId   繰り返し入力ＩＤ
     * @param sortOrder    並び順
     * @param updateDatetime 更新日時
     * @return 登録に成功した場合true
     */
    public boolean insertChild(SqliteDatabaseWrapper db,
                               ChildItem models, long specificId, int sortOrder, String updateDatetime) {
        BindValues values = new BindValues();

        try {
            values.putObject(SpecificChildrenColumn.SPECIFIC_ID.getName(), specificId);
            values.putObject(SpecificChildrenColumn.ITEM_ORDER.getName(), sortOrder);
            values.putObject(SpecificChildrenColumn.NAME.getName(), models.getName());
            // Unlike saveChild, the category id from ChildItem is stored as is with no sign
            // handling. Both datetime columns get updateDatetime.
            values.putObject(SpecificChildrenColumn.CATEGORY_SERVER_ID.getName(), models.getCategoryId());
            values.putObject(SpecificChildrenColumn.AMOUNT.getName(), models.getAmount());
            values.putObject(SpecificChildrenColumn.CREATE_DATETIME.getName(), updateDatetime);
            values.putObject(SpecificChildrenColumn.UPDATE_DATETIME.getName(), updateDatetime);

            // Returns true only when insertMap gives an id other than -1. Any exception, including
            // one thrown while reading the ChildItem, yields false.
            long newId = db.insertMap("t_hha_specific_children", values);
            if (newId == -1) {
                LogFacade.warnTagged(TAG, "updateHhaSpecificLocalTable t_hha_specific_month insert 失敗 newId:" + newId);
                return false;
            } else {
                return true;
            }

        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return false;
        }
    }

    /**
     * specific_idとidが一致する1件を specific_childrenから削除する。
     *
     * @param db              DB操作オブジェクト
     * @param specificId      specific_id
     * @param childItemId     id
     * @return 影響を受けた行数
     */
    public int deleteChild(SqliteDatabaseWrapper db, Integer specificId, Integer childItemId) {
        // Both specific_id and id must match, so a child id that sits under another specific_id
        // deletes nothing and returns 0. 0 also comes back when the delete throws.
        String whereClause = SpecificChildrenColumn.SPECIFIC_ID.getName() + " = ? AND " + SpecificChildrenColumn.ID.getName() + " = ?";

        try {
            return db.deleteWithArgs(
                "t_hha_specific_children",
                whereClause,
                new DbValue[] { new LongValue(specificId), new LongValue(childItemId) }
            );
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return 0;
        }
    }
    /**
     * 削除対象の1件のspecific_idにより specific_childrenから削除する。
     *
     * @param db              DB操作オブジェクト
     * @param specificId      specific_id
     * @return 影響を受けた行数
     */
    public int deleteBySpecificId(SqliteDatabaseWrapper db, long specificId) {
        // Removes every child of one specific_id. 0 is returned both when no row matched and when
        // the delete threw.
        String whereClause = SpecificChildrenColumn.SPECIFIC_ID.getName() + " = ?";

        try {
            return db.deleteWithArgs(
                    "t_hha_specific_children",
                    whereClause,
                    new DbValue[] { new LongValue(specificId)}
            );
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return 0;
        }
    }

    /**
     * 繰り返し明細に紐付いの内訳を取得する。
     *
     * @return 項目すべてが含まれるModel
     */
    public List<AccountEntry> findBySpecificId(SqliteDatabaseWrapper db, Integer specificId) {
        // Returns a list of the matching rows, empty when none match, or null if the query or the
        // mapping throws. The finally block closes the cursor on the success path as well, and
        // also runs with a null cursor when queryOrdered itself throws.
        AccountEntry childModel;
        List<AccountEntry> childModels = new ArrayList<>();
        DbCursor cursor = null;
        try {
            // All eight columns that mapRow reads are listed, so the cursor always holds the
            // columns that getValueByRef looks up.
            cursor = db.queryOrdered(
                    "t_hha_specific_children",
                    new String[] {
                            SpecificChildrenColumn.ID.getName(),
                            SpecificChildrenColumn.SPECIFIC_ID.getName(),
                            SpecificChildrenColumn.ITEM_ORDER.getName(),
                            SpecificChildrenColumn.NAME.getName(),
                            SpecificChildrenColumn.CATEGORY_SERVER_ID.getName(),
                            SpecificChildrenColumn.AMOUNT.getName(),
                            SpecificChildrenColumn.CREATE_DATETIME.getName(),
                            SpecificChildrenColumn.UPDATE_DATETIME.getName()
                    },
                    " specific_id = ? ",
                    new DbValue[] { new LongValue(specificId) },
                    null
            );

            while (cursor.moveToNext()) {
                childModel = mapRow(cursor);
                childModels.add(childModel);
            }
            return childModels;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }

        return null;
    }

    /**
     * 繰り返し明細のの内訳を更新するためのエントリポイント。
     *
     * @param db DB操作オブジェクト
     * @param model  Modelデータ
     * @param updateDatetime 更新日時
     * @return 更新したID、失敗時は0
     */
    public long updateChild(SqliteDatabaseWrapper db, AccountEntry model, String updateDatetime) {
        // Changes only name, category_server_id (through signedAmount), amount and
        // update_datetime. specific_id, item_order and create_datetime keep their values. Returns
        // the model's itemId, or 0 if any step throws, and a null itemId always ends in 0.
        long newId = 0;
        try {
            String whereClause;
            BindValues values = new BindValues();
            values.putObject(SpecificChildrenColumn.NAME.getName(), model.getName());
            values.putObject(SpecificChildrenColumn.CATEGORY_SERVER_ID.getName(), signedAmount(model)); // Signed
            values.putObject(SpecificChildrenColumn.AMOUNT.getName(), model.getAmount());
            values.putObject(SpecificChildrenColumn.UPDATE_DATETIME.getName(), updateDatetime);

            whereClause = SpecificChildrenColumn.ID.getName() + " = ?";
            db.updateMap(
                    "t_hha_specific_children",
                    values,
                    whereClause,
                    new DbValue[]{new LongValue(model.getItemId())}
            );

            newId = model.getItemId();
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        }

        return newId;
    }
}
