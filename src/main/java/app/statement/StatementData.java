/*
 * Models one statement summary: amounts kept as strings, two nested lists of other payments and
 * canceled uses, and a PointData for earned points. parseResponse reads all of these from a
 * JsonMap and turns nested maps into model objects through ModelConverter. category is never read
 * from the response and is set only through setCategory. clone copies the object and rebuilds its
 * nested parts. toString prints every public get or is method reflectively, and nested models
 * print through their own toString.
 */
package app.statement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import statement2.FixedStatus;
import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.common.utils.CollectionUtils;
import jp.co.renvelia.card_app.android.common.utils.ModelConverter;
import jp.co.renvelia.card_app.android.common.utils.StringUtils;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class StatementData
    implements ResponseParser, Copyable<StatementData> {
    /**
     * Keys read by parseResponse; there is none for category, which only setCategory assigns.
     */
    private static final String CHARGE_KEY = "charge";
    private static final String CURRENT_USAGE_KEY = "currentUsage";
    private static final String REVOLVING_USAGE_KEY = "revolvingUsage";
    private static final String ADJUSTMENT_KEY = "adjustment";
    private static final String OTHER_PAYMENT_LIST_KEY = "otherPaymentList";
    private static final String REFUND_AMOUNT_KEY = "refundAmount";
    private static final String REVOLVING_CARRY_OVER_TOTAL_AMOUNT_KEY = "revolvingCarryOverTotalAmount";
    private static final String SHOPPING_REVOLVING_CARRY_OVER_AMOUNT_KEY = "shoppingRevolvingCarryOverAmount";
    private static final String CASH_ADVANCE_REVOLVING_CARRY_OVER_AMOUNT_KEY = "cashAdvanceRevolvingCarryOverAmount";
    private static final String STATEMENT_TOTAL_AMOUNT_KEY = "statementTotalAmount";
    private static final String CANCEL_STATEMENT_TOTAL_AMOUNT_KEY = "cancelStatementTotalAmount";
    private static final String CANCEL_STATEMENT_DATA_LIST_KEY = "cancelStatementDataList";
    private static final String FAMILY_USAGE_TOTAL_AMOUNT_KEY = "familyUsageTotalAmount";
    private static final String SAVING_POINT_DATA_KEY = "savingPointData";
    private static final String POINT_PAYMENT_AMOUNT_KEY = "pointPaymentAmount";
    private static final String FIX_DAY_KEY = "fixDay";
    private static final String UNSETTLED_AMOUNT_KEY = "unsettledAmount";

    private String charge;
    private String currentUsage;
    private String revolvingUsage;
    private String adjustment;
    /**
     * Filled by ModelConverter.convertList from the maps under otherPaymentList, with OtherPayment
     * as the element class.
     */
    private List<OtherPayment> otherPaymentList;
    private String refundAmount;
    private String revolvingCarryOverTotalAmount;
    private String shoppingRevolvingCarryOverAmount;
    private String cashAdvanceRevolvingCarryOverAmount;
    private String statementTotalAmount;
    /**
     * Canceled uses, each converted into a CancelStatementItem; null until parseResponse runs.
     */
    private List<CancelStatementItem> cancelStatementDataList = null;
    private String cancelStatementTotalAmount;
    private String familyUsageTotalAmount;
    /**
     * Nested point data built from one sub-map; it starts null, and clone handles that case
     * explicitly.
     */
    private PointData savingPointData = null;
    private String pointPaymentAmount = null;
    private String fixDay = null;
    private String unsettledAmount = null;
    /**
     * Status set by callers through setCategory; parseResponse leaves it untouched, so it keeps
     * any value set before or after parsing.
     */
    private FixedStatus category = null;

    /**
     * These private setters cover the fields that only parseResponse fills.
     */
    private void setCurrentUsage(String currentUsage) {
        this.currentUsage = currentUsage;
    }

    private void setFamilyUsageTotalAmount(String familyUsageTotalAmount) {
        this.familyUsageTotalAmount = familyUsageTotalAmount;
    }

    private void setOtherPaymentList(List<OtherPayment> otherPaymentList) {
        this.otherPaymentList = otherPaymentList;
    }

    private void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    private void setRevolvingCarryOverTotalAmount(String revolvingCarryOverTotalAmount) {
        this.revolvingCarryOverTotalAmount = revolvingCarryOverTotalAmount;
    }

    private void setRevolvingUsage(String revolvingUsage) {
        this.revolvingUsage = revolvingUsage;
    }

    private void setSavingPointData(PointData savingPointData) {
        this.savingPointData = savingPointData;
    }

    private void setShoppingRevolvingCarryOverAmount(String shoppingRevolvingCarryOverAmount) {
        this.shoppingRevolvingCarryOverAmount = shoppingRevolvingCarryOverAmount;
    }

    private void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    private void setCancelStatementDataList(List<CancelStatementItem> cancelStatementDataList) {
        this.cancelStatementDataList = cancelStatementDataList;
    }

    private void setCancelStatementTotalAmount(String cancelStatementTotalAmount) {
        this.cancelStatementTotalAmount = cancelStatementTotalAmount;
    }

    private void setCashAdvanceRevolvingCarryOverAmount(String cashAdvanceRevolvingCarryOverAmount) {
        this.cashAdvanceRevolvingCarryOverAmount = cashAdvanceRevolvingCarryOverAmount;
    }

    /**
     * Unlike the private setters above, these six public setters let callers overwrite fields
     * after parsing; a later parseResponse call overwrites all of them again except category.
     */
    public void setFixDay(String fixDay) {
        this.fixDay = fixDay;
    }

    public void setPointPaymentAmount(String pointPaymentAmount) {
        this.pointPaymentAmount = pointPaymentAmount;
    }
    public void setCategory(FixedStatus category) {
        this.category = category;
    }
    public void setStatementTotalAmount(String statementTotalAmount) {
        this.statementTotalAmount = statementTotalAmount;
    }
    public void setUnsettledAmount(String unsettledAmount) {
        this.unsettledAmount = unsettledAmount;
    }
    public void setCharge(String charge) {
        this.charge = charge;
    }

    @Override
    public StatementData clone() {
        StatementData statementData;
        try {
            // Object.clone copies every field as a shared reference; the steps below then replace
            // the nested models, running the lists through CollectionUtils.cloneList and the point
            // data through PointData.clone.
            statementData = (StatementData) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown unchecked, so clone declares no throws clause.
            throw new UnsupportedOperationException(e);
        }

        statementData.charge = this.charge;
        statementData.currentUsage = this.currentUsage;
        statementData.revolvingUsage = this.revolvingUsage;
        statementData.adjustment = this.adjustment;
        // The list goes through CollectionUtils.cloneList instead of being assigned directly like
        // the string fields around it.
        statementData.otherPaymentList = CollectionUtils.cloneList(this.otherPaymentList);
        statementData.refundAmount = this.refundAmount;
        statementData.revolvingCarryOverTotalAmount = this.revolvingCarryOverTotalAmount;
        statementData.shoppingRevolvingCarryOverAmount = this.shoppingRevolvingCarryOverAmount;
        statementData.cashAdvanceRevolvingCarryOverAmount = this.cashAdvanceRevolvingCarryOverAmount;
        statementData.statementTotalAmount = this.statementTotalAmount;
        statementData.cancelStatementDataList = CollectionUtils.cloneList(this.cancelStatementDataList);
        statementData.cancelStatementTotalAmount = this.cancelStatementTotalAmount;
        statementData.familyUsageTotalAmount = this.familyUsageTotalAmount;
        // The null check is needed because savingPointData stays null until parsing; otherwise
        // PointData.clone builds a separate point object with the same values.
        statementData.savingPointData = (this.savingPointData == null) ? null : this.savingPointData.clone();
        // category is assigned by reference; FixedStatus is not cloned here.
        statementData.category = this.category;
        statementData.pointPaymentAmount = this.pointPaymentAmount;
        statementData.fixDay = this.fixDay;
        statementData.unsettledAmount = this.unsettledAmount;
        return statementData;
    }

    /**
     * 調整額を取得する.
     * @return 調整額を返す
     */
    public String getAdjustment() {
        return this.adjustment;
    }

    /**
     * 取消利用のリスト項目を取得する.
     * @return 請求取消利用の一覧
     */
    public List<CancelStatementItem> getCancelStatementDataList() {
        return this.cancelStatementDataList;
    }

    /**
     * 取消利用の合計を取得する.
     * @return 取消利用の合計
     */
    public String getCancelStatementTotalAmount() {
        return this.cancelStatementTotalAmount;
    }

    /**
     * キャッシング繰越残高を取得する.
     * @return キャッシング繰越残高
     */
    public String getCashAdvanceRevolvingCarryOverAmount() {
        return this.cashAdvanceRevolvingCarryOverAmount;
    }

    /**
     * 請求額を取得する.
     * @return 請求額
     */
    public String getCharge() {
        return this.charge;
    }

    /**
     * 当月のご利用額を取得する.
     * @return 当月のご利用額
     */
    public String getCurrentUsage() {
        return this.currentUsage;
    }

    /**
     * 本人会員以外の当月ご利用額を取得する.
     * @return 本人会員以外の当月ご利用額
     */
    public String getFamilyUsageTotalAmount() {
        return this.familyUsageTotalAmount;
    }

    /**
     * 確定日を取得する.
     * @return 確定日
     */
    public String getFixDay() {
        return this.fixDay;
    }

    /**
     * 請求額にフォーマットを付けて返す.
     * @return フォーマット済みの請求額
     */
    public String getFormattedCharge() {
        // Delegates formatting of the raw charge to StringUtils.formatAmount. Because the name
        // starts with get, toString also calls this method and prints the formatted text beside
        // getCharge.
        return StringUtils.formatAmount(this.charge);
    }

    /**
     * その他の支払のリストを取得する.
     * @return その他の支払のリスト
     */
    public List<OtherPayment> getOtherPaymentList() {
        return otherPaymentList;
    }

    /**
     * ポイント充当額を取得する.
     * @return ポイント充当額
     */
    public String getPointPaymentAmount() {
        return pointPaymentAmount;
    }

    /**
     * 返品額を取得する.
     * @return 返品額
     */
    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * リボ繰越残高の合計を取得する.
     * @return リボ繰越残高の合計
     */
    public String getRevolvingCarryOverTotalAmount() {
        return revolvingCarryOverTotalAmount;
    }

    /**
     * リボ払い対象額を取得する.
     * @return リボ払い対象額
     */
    public String getRevolvingUsage() {
        return revolvingUsage;
    }

    /**
     * 獲得ポイントデータを取得する.
     * @return 獲得ポイントデータ
     */
    public PointData getSavingPointData() {
        return savingPointData;
    }

    /**
     * ショッピング繰越残高を取得する.
     * @return ショッピング繰越残高
     */
    public String getShoppingRevolvingCarryOverAmount() {
        return shoppingRevolvingCarryOverAmount;
    }

    /**
     * カテゴリを返す.
     */
    public FixedStatus getCategory() {
        return category;
    }

    /**
     * 今回のお支払い金額を返す.
     */
    public String getStatementTotalAmount() {
        return statementTotalAmount;
    }

    /**
     * 未精算金額を返す.
     */
    public String getUnsettledAmount() {
        return unsettledAmount;
    }

    @Override
    public String toString() {
        // The public methods include inherited ones and the derived getFormattedCharge, so the
        // output lists every public no-argument get or is method except getClass, not just the
        // stored fields.
        Method[] methods = this.getClass().getMethods();

        // 出力文字列
        String toStringString = "{";

        for (Method method : methods) {
            if (method.getReturnType() == null) {
                continue;
            }

            // 引数があるメソッドは対象外
            if (method.getParameterTypes().length > 0) {
                continue;
            }

            // getClass() は除く
            if (!"getClass".equals(method.getName()) &&
                    (method.getName().startsWith("get") || method.getName().startsWith("is"))) {

                // The separator is skipped only while the buffer is still exactly "{", which is
                // true just for the first entry.
                toStringString += String.format("%s%s()",
                        "{".equals(toStringString) ? "" : ", ",
                        method.getName());

                String format;
                try {
                    Object obj = method.invoke(this);
                    if (obj != null) {
                        Class clazz = method.getReturnType();
                        // Only non-null String results are quoted. Lists and PointData go through
                        // %s and so print through their own toString, e.g.
                        // getSavingPointData():{getBonusPoint():"10", ...}.
                        format = String.class.isAssignableFrom(clazz) ? ":\"%s\"" : ":%s";
                    } else {
                        format = ":%s";
                    }
                    toStringString += String.format(format, obj);
                } catch (RuntimeException | IllegalAccessException | InvocationTargetException e) {
                    // Any getter failure, including one raised by StringUtils.formatAmount inside
                    // getFormattedCharge, is shown as a marker with the exception class name
                    // instead of a value, and the loop continues.
                    toStringString += String.format(": ########## %s occurred ##########", e.getClass().getSimpleName());
                }
            }
        }

        toStringString += "}";
        return toStringString;
    }

    @Override
    public void parseResponse(JsonMap jsonObject) {
        // Each call overwrites every parsed field; category is the only field this method leaves
        // as it was.
        this.setCharge(jsonObject.getString(CHARGE_KEY));
        this.setCurrentUsage(jsonObject.getString(CURRENT_USAGE_KEY));
        this.setRevolvingUsage(jsonObject.getString(REVOLVING_USAGE_KEY));
        this.setAdjustment(jsonObject.getString(ADJUSTMENT_KEY));
        // Takes the list of maps under otherPaymentList and converts it through
        // ModelConverter.convertList, given OtherPayment as the class to build.
        this.setOtherPaymentList(ModelConverter.convertList(jsonObject.getJsonMapList(OTHER_PAYMENT_LIST_KEY), OtherPayment.class));
        this.setRefundAmount(jsonObject.getString(REFUND_AMOUNT_KEY));
        this.setRevolvingCarryOverTotalAmount(jsonObject.getString(REVOLVING_CARRY_OVER_TOTAL_AMOUNT_KEY));
        this.setShoppingRevolvingCarryOverAmount(jsonObject.getString(SHOPPING_REVOLVING_CARRY_OVER_AMOUNT_KEY));
        this.setCashAdvanceRevolvingCarryOverAmount(jsonObject.getString(CASH_ADVANCE_REVOLVING_CARRY_OVER_AMOUNT_KEY));
        this.setStatementTotalAmount(jsonObject.getString(STATEMENT_TOTAL_AMOUNT_KEY));
        // Converts the canceled-use maps the same way, with CancelStatementItem as the target
        // class.
        this.setCancelStatementDataList(ModelConverter.convertList(jsonObject.getJsonMapList(CANCEL_STATEMENT_DATA_LIST_KEY), CancelStatementItem.class));
        this.setCancelStatementTotalAmount(jsonObject.getString(CANCEL_STATEMENT_TOTAL_AMOUNT_KEY));
        this.setFamilyUsageTotalAmount(jsonObject.getString(FAMILY_USAGE_TOTAL_AMOUNT_KEY));
        // Converts the single savingPointData sub-map into a PointData through
        // ModelConverter.convertItem.
        this.setSavingPointData(ModelConverter.convertItem(jsonObject.getJsonMap(SAVING_POINT_DATA_KEY), PointData.class));
        this.setPointPaymentAmount(jsonObject.getString(POINT_PAYMENT_AMOUNT_KEY));
        this.setFixDay(jsonObject.getString(FIX_DAY_KEY));
        this.setUnsettledAmount(jsonObject.getString(UNSETTLED_AMOUNT_KEY));
    }
}
