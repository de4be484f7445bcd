/*
 * Manages rows of t_hha_specific_payment_info, which are keyed by specific_id and written from an
 * ExpenseRecord. insertSpecificPayment writes one row, and only for records whose specific
 * division equals the CARD input method. The two delete methods remove rows by one id or by a list
 * of ids. findBySpecificId reads every column of the first matching row and turns it into a
 * ReceiptDetail through cursorToEntity. Like the other DAOs, each call takes the
 * SqliteDatabaseWrapper to use as an argument.
 */
package jp.co.renvelia.card_app.android.services.dao.sqlite3.table;

import app.budget.response.ExpenseRecord;
import java.util.List;
import jp.co.renvelia.card_app.android.AppContext;
import jp.co.renvelia.card_app.android.common.conditionalbuild.LogFacade;
import jp.co.renvelia.card_app.android.common.constants.AppConstants;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.models.raldevex.dao.ReceiptDetail;
import jp.co.renvelia.card_app.android.services.dao.raldevex.RaldeVexDao;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.BindValues;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.CloseableUtils;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.DbCursor.ColumnRef;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.core.SqliteDatabaseWrapper;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.ColumnType;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.DbValue;
import jp.co.renvelia.card_app.android.services.dao.sqlite3.data.LongValue;

public class SpecificPaymentInfoDao extends RaldeVexDao {
    private static final String TAG = "h0";

    public SpecificPaymentInfoDao(AppContext context) {
        setContext(context);
    }

    /**
     * Package-visible column list. Names and types are read through ColumnRef when writing bind
     * keys and WHERE clauses and when reading cursor values.
     */
    enum SpecificPaymentInfoColumn implements ColumnRef {
        ID("id", ColumnType.INTEGER),
        SPECIFIC_ID("specific_id", ColumnType.INTEGER),
        MEINO("meino", ColumnType.INTEGER),
        USAGE_DATE("usage_date", ColumnType.TEXT),
        FAMILY_USAGE_DIVISION("family_usage_division", ColumnType.TEXT),
        USE_NAME("use_name", ColumnType.TEXT),
        PAY_METHOD_NAME("pay_method_name", ColumnType.TEXT),
        PAYMENT_FEE("payment_fee", ColumnType.TEXT),
        PRESENT_MONTH_BILL("present_month_bill", ColumnType.TEXT),
        NEXT_MONTHS_PICKUP("next_months_pickup", ColumnType.TEXT),
        BILL_FIRST_MONTH("bill_first_month", ColumnType.TEXT),
        CARD_NAME("card_name", ColumnType.TEXT),
        CREATE_DATETIME("create_datetime", ColumnType.TEXT),
        UPDATE_DATETIME("update_datetime", ColumnType.TEXT);

        private final String columnName;
        private final ColumnType type;

        SpecificPaymentInfoColumn(String columnName, ColumnType type) {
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
     * 特定IDに一致する支払情報をまとめて削除
     *
     * @param sqliteDb db操作インスタンス
     * @param specificIds 削除対象の特定ID
     * @return 削除件数
     */
    public int deleteBySpecificIds(SqliteDatabaseWrapper sqliteDb,  List<DbValue> specificIds) {
        // An empty list returns 0 before touching the database, so no "IN()" clause is ever built.
        if (CollectionUtils.isEmpty(specificIds)) {
            return 0;
        }

        String dbWhere = null;
        // Builds one placeholder per id. For three ids, the first pass writes "specific_id IN(?"
        // and the next two append " ,?", giving "specific_id IN(? ,? ,?)" after the closing
        // parenthesis.
        for (int j = 0; j < specificIds.size(); j++){
            if(StringUtils.isEmpty(dbWhere)) {
                dbWhere = SpecificPaymentInfoColumn.SPECIFIC_ID.getName()  + " IN(?";
            }else {
                dbWhere += " ,?";
            }

        }
        // Always true here, since the list had at least one element.
        if(!StringUtils.isEmpty(dbWhere)) {
            dbWhere += ")";
        }
        // Argument order follows the list order, which lines up with the placeholders one to one.
        return sqliteDb.deleteWithArgs("t_hha_specific_payment_info", dbWhere,specificIds.toArray(new DbValue[specificIds.size()]));
    }

    public boolean insertSpecificPayment(SqliteDatabaseWrapper sqliteDb,
                                         long newSpecificId, ExpenseRecord expenseRecord, String rtTime) {
        try {
            // Records of any other input method return false without writing, so false does not
            // always mean a database failure.
            if (!Integer.valueOf(expenseRecord.getSpecificDivision()).equals(AppConstants.InputMethod.CARD.getIntValue())) {
                return false;
            }

            BindValues paymentInfoValues = new BindValues();
            // Links the row to the parent record by the id the caller just created; the
            // ExpenseRecord itself carries no such id here.
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.SPECIFIC_ID.getName(), newSpecificId);
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.MEINO.getName(), expenseRecord.getHolderName());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.USAGE_DATE.getName(), expenseRecord.getUsageDate());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.FAMILY_USAGE_DIVISION.getName(), expenseRecord.getFamilyUsageDivision());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.USE_NAME.getName(), expenseRecord.getUseName());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.PAY_METHOD_NAME.getName(), expenseRecord.getPayMethodName());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.PAYMENT_FEE.getName(), expenseRecord.getPaymentFee());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.PRESENT_MONTH_BILL.getName(), expenseRecord.getPresentMonthBill());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.NEXT_MONTHS_PICKUP.getName(), expenseRecord.getNextMonthsPickup());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.BILL_FIRST_MONTH.getName(), expenseRecord.getBillFirstMonth());
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.CARD_NAME.getName(), expenseRecord.getCardName());
            // The same rtTime is stored as both creation and update time, so a fresh row always
            // has equal timestamps.
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.CREATE_DATETIME.getName(), rtTime);
            paymentInfoValues.putObject(SpecificPaymentInfoColumn.UPDATE_DATETIME.getName(), rtTime);

            long insertResultCode = sqliteDb.insertMap("t_hha_specific_payment_info", paymentInfoValues);

            // insertMap signals failure with -1. That case and any exception both give false.
            if (insertResultCode == -1) {
                LogFacade.warnTagged(TAG, "updateHhaSpecificLocalTable t_hha_specific_month insert 失敗" + " newId:" + insertResultCode);
                return false;
            }
            return true;
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return false;
        }
    }

    /**
     * 特定IDに一致する支払情報の削除
     *
     * @param sqliteDb       db操作インスタンス
     * @param householdId 特定ID
     * @return 削除件数
     */
    public int deleteBySpecificId(SqliteDatabaseWrapper sqliteDb, final long householdId) {

        try {
            String whereStr =
                    SpecificPaymentInfoColumn.SPECIFIC_ID.getName() + " = ?";
            DbValue[] arg = new DbValue[]{new LongValue(householdId)};
            return sqliteDb.deleteWithArgs("t_hha_specific_payment_info", whereStr, arg);
        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
            return 0;
        }


    }

    /**
     * Returns null when no row matches, when the query throws, or when SpecificId is null, because
     * unboxing it with intValue throws NullPointerException inside the try.
     */
    public ReceiptDetail findBySpecificId(SqliteDatabaseWrapper sqliteDb, final Integer SpecificId) {


        DbCursor cursor = null;
        try {

            String whereStr = SpecificPaymentInfoColumn.SPECIFIC_ID.getName() + " = ?";
            DbValue[] arg = new DbValue[]{new LongValue(SpecificId.intValue())};
            // クエリの実行
            cursor = sqliteDb.queryOrdered(
                    "t_hha_specific_payment_info",
                    new String[] { "*" },
                    whereStr,
                    arg,
                    null);
            // 先頭行をエンティティに変換
            while (cursor.moveToNext()) {
                // Returns from inside the loop, so only the first row is ever converted and the
                // cursor is still closed by the finally block.
                return cursorToEntity(cursor);
            }

        } catch (Exception ex) {
            LogFacade.warnTagged(TAG, "Exception:" + ex);
        } finally {
            CloseableUtils.closeQuietly(cursor);
        }
        return null;
    }

    /**
     * Copies each column into a ReceiptDetail setter whose name differs from the column. For
     * example, usage_date goes to receiptDate, pay_method_name to cardNo and update_datetime to
     * remark. Code that reads ReceiptDetail depends on this exact pairing, so changing one line
     * changes what callers see in that field.
     */
    private ReceiptDetail cursorToEntity(DbCursor cursor) {
        ReceiptDetail dao = new ReceiptDetail();
        // id and meino are read as int; all other columns are read as text.
        dao.setDocId(cursor.getValueByRef(SpecificPaymentInfoColumn.ID).toInt());
        dao.setBranchNo(cursor.getValueByRef(SpecificPaymentInfoColumn.MEINO).toInt());
        dao.setReceiptDate(cursor.getValueByRef(SpecificPaymentInfoColumn.USAGE_DATE).toText());
        dao.setStoreName(cursor.getValueByRef(SpecificPaymentInfoColumn.FAMILY_USAGE_DIVISION).toText());
        dao.setBranch(cursor.getValueByRef(SpecificPaymentInfoColumn.USE_NAME).toText());
        dao.setCardNo(cursor.getValueByRef(SpecificPaymentInfoColumn.PAY_METHOD_NAME).toText());
        dao.setMemo1(cursor.getValueByRef(SpecificPaymentInfoColumn.PAYMENT_FEE).toText());
        dao.setMemo2(cursor.getValueByRef(SpecificPaymentInfoColumn.PRESENT_MONTH_BILL).toText());
        dao.setCategory(cursor.getValueByRef(SpecificPaymentInfoColumn.NEXT_MONTHS_PICKUP).toText());
        dao.setLabel1(cursor.getValueByRef(SpecificPaymentInfoColumn.BILL_FIRST_MONTH).toText());
        dao.setLabel2(cursor.getValueByRef(SpecificPaymentInfoColumn.CARD_NAME).toText());
        dao.setLabel3(cursor.getValueByRef(SpecificPaymentInfoColumn.CREATE_DATETIME).toText());
        dao.setRemark(cursor.getValueByRef(SpecificPaymentInfoColumn.UPDATE_DATETIME).toText());
        return dao;
    }



}
