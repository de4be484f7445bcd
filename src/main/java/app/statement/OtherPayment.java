/*
 * Models one other-payment line with a name and an amount, both kept as strings. parseResponse is
 * its only writer and reads two keys from a JsonMap. clone copies both references. toString
 * reflects over the public getters to print them, e.g. {getPaymentAmount():"500",
 * getPaymentName():"Fee"}, in whatever order getMethods returns.
 */
package app.statement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.co.renvelia.card_app.android.common.component.Copyable;
import jp.co.renvelia.card_app.android.data.externalserviceclient.JsonMap;
import jp.co.renvelia.card_app.android.data.ResponseParser;

public class OtherPayment
    implements ResponseParser, Copyable<OtherPayment> {

    private static final String PAYMENT_NAME_KEY = "paymentName";
    private static final String PAYMENT_AMOUNT_KEY = "paymentAmount";

    private String paymentName;
    /**
     * The amount stays the String received, so any numeric formatting or arithmetic is left to the
     * caller.
     */
    private String paymentAmount;

    private void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    private void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    @Override
    public OtherPayment clone() {
        OtherPayment otherPayment;
        try {
            // Shallow copy from Object.clone; the two reassigned strings are immutable, so the
            // copy shares no mutable state with this instance.
            otherPayment = (OtherPayment) super.clone();
        } catch (CloneNotSupportedException e) {
            // Wraps the checked exception so that callers of clone need no try block.
            throw new UnsupportedOperationException(e);
        }

        otherPayment.paymentName = this.paymentName;
        otherPayment.paymentAmount = this.paymentAmount;
        return otherPayment;
    }

    /**
     * その他取引の支払額を取得する.
     * @return 支払額
     */
    public String getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * その他取引の名を取得する.
     * @return 取引名
     */
    public String getPaymentName() {
        return paymentName;
    }

    @Override
    public String toString() {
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

                // Entries are comma-separated; the first is recognized because the buffer is still
                // exactly the opening brace.
                toStringString += String.format("%s%s()",
                        "{".equals(toStringString) ? "" : ", ",
                        method.getName());

                String format;
                try {
                    Object obj = method.invoke(this);
                    if (obj != null) {
                        Class clazz = method.getReturnType();
                        // A value is quoted only when it is a non-null String, so a missing amount
                        // prints as getPaymentAmount():null without quotes.
                        format = String.class.isAssignableFrom(clazz) ? ":\"%s\"" : ":%s";
                    } else {
                        format = ":%s";
                    }
                    toStringString += String.format(format, obj);
                } catch (RuntimeException | IllegalAccessException | InvocationTargetException e) {
                    toStringString += String.format(": ########## %s occurred ##########", e.getClass().getSimpleName());
                }
            }
        }

        toStringString += "}";
        return toStringString;
    }

    @Override
    public void parseResponse(JsonMap jsonObject) {
        // Both fields are replaced on every call, so nothing from an earlier parse survives.
        this.setPaymentName(jsonObject.getString(PAYMENT_NAME_KEY));
        this.setPaymentAmount(jsonObject.getString(PAYMENT_AMOUNT_KEY));
    }
}
