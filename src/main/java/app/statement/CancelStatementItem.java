/*
 * Holds one canceled-use entry of a card statement. parseResponse fills its five fields from a
 * JsonMap by fixed keys, and the public getters expose them. clone returns a field-for-field copy.
 * toString builds a debug string by reflecting over the public no-argument get and is methods, so
 * a new getter appears in the output without any edit here.
 */
package app.statement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class CancelStatementItem
    implements ResponseParser, Copyable<CancelStatementItem> {

    /**
     * Keys looked up in the response map by parseResponse; each constant must match the response's
     * field name exactly.
     */
    private static final String CANCEL_DATE_KEY = "cancelDate"; // 取消日
    private static final String SHOP_NAME_KEY = "shopName"; // 加盟店(利用店舗名)
    private static final String USE_PRICE_KEY = "usePrice"; // 利用金額
    private static final String PAYMENT_METHOD_NAME_KEY = "paymentMethodName"; // 支払文言
    private static final String LIQUIDATE_MONTH_KEY = "liquidateMonth"; // 清算年月

    private String cancelDate;
    private String shopName;
    /**
     * Boxed Long, so it can hold null, unlike a primitive; the other four fields are strings.
     */
    private Long usePrice;
    private String paymentMethodName;
    private String liquidateMonth;

    /**
     * The setters are private, so within the shown code only parseResponse writes these fields,
     * and callers see the object as read-only.
     */
    private void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    private void setLiquidateMonth(String liquidateMonth) {
        this.liquidateMonth = liquidateMonth;
    }

    private void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    private void setShopName(String shopName) {
        this.shopName = shopName;
    }

    private void setUsePrice(Long usePrice) {
        this.usePrice = usePrice;
    }


    @Override
    public CancelStatementItem clone() {
        CancelStatementItem cancelStatementItem;
        try {
            // Object.clone makes a shallow copy; the assignments below set the same references,
            // which suffices because String and Long are immutable.
            cancelStatementItem = (CancelStatementItem) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked CloneNotSupportedException is rethrown unchecked, so this override needs
            // no throws clause.
            throw new UnsupportedOperationException(e);
        }

        cancelStatementItem.cancelDate = this.cancelDate;
        cancelStatementItem.shopName = this.shopName;
        cancelStatementItem.usePrice = this.usePrice;
        cancelStatementItem.paymentMethodName = this.paymentMethodName;
        cancelStatementItem.liquidateMonth = this.liquidateMonth;
        return cancelStatementItem;
    }

    /**
     * 取消日を取得する.
     * @return 取消日
     */
    public String getCancelDate() {
        return this.cancelDate;
    }

    /**
     * 清算年月を取得する.
     * @return 清算年月
     */
    public String getLiquidateMonth() {
        return this.liquidateMonth;
    }

    /**
     * 支払方法名を取得する.
     * @return 支払方法名
     */
    public String getPaymentMethodName() {
        return this.paymentMethodName;
    }

    /**
     * 加盟店（利用店舗名）を取得する.
     * @return 加盟店（利用店舗名）
     */
    public String getShopName() {
        return this.shopName;
    }

    /**
     * 利用金額を取得する.
     * @return 利用金額
     */
    public Long getUsePrice() {
        return this.usePrice;
    }

    @Override
    public String toString() {
        // getMethods lists public methods, inherited ones such as getClass included, in no
        // guaranteed order, so the order of entries in the output may vary.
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

                // A comma separator goes before every entry except the first, which is detected
                // because the buffer still equals the opening brace.
                toStringString += String.format("%s%s()",
                        "{".equals(toStringString) ? "" : ", ",
                        method.getName());

                String format;
                try {
                    Object obj = method.invoke(this);
                    if (obj != null) {
                        Class clazz = method.getReturnType();
                        // Only non-null String results are quoted, e.g. shopName "A" gives
                        // getShopName():"A", usePrice 1200 gives getUsePrice():1200, and a null
                        // field gives :null.
                        format = String.class.isAssignableFrom(clazz) ? ":\"%s\"" : ":%s";
                    } else {
                        format = ":%s";
                    }
                    toStringString += String.format(format, obj);
                } catch (RuntimeException | IllegalAccessException | InvocationTargetException e) {
                    // A failing getter leaves a marker naming the exception class in place of its
                    // value, and the loop goes on with the remaining getters.
                    toStringString += String.format(": ########## %s occurred ##########", e.getClass().getSimpleName());
                }
            }
        }

        toStringString += "}";
        return toStringString;
    }

    @Override
    public void parseResponse(JsonMap jsonObject) {
        // Every field is overwritten on each call, so parsing a second map replaces all earlier
        // values.
        this.setCancelDate(jsonObject.getString(CANCEL_DATE_KEY));
        this.setShopName(jsonObject.getString(SHOP_NAME_KEY));
        this.setUsePrice(jsonObject.getLong(USE_PRICE_KEY));
        this.setPaymentMethodName(jsonObject.getString(PAYMENT_METHOD_NAME_KEY));
        this.setLiquidateMonth(jsonObject.getString(LIQUIDATE_MONTH_KEY));
    }
}
