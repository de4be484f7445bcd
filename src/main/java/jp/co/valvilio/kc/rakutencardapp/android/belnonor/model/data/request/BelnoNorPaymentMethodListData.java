/*
 * Pairs a payment method number with a payment method name as two immutable Strings that Gson
 * fills from the matching JSON keys; toString, equality and the hash all use both values, number
 * first.
 */
package jp.co.valvilio.kc.rakutencardapp.android.belnonor.model.data.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BelnoNorPaymentMethodListData {

    @SerializedName("paymentMethodNumber")
    private final String paymentMethodNumber;

    @SerializedName("paymentMethodName")
    private final String paymentMethodName;

    public BelnoNorPaymentMethodListData(String paymentMethodNumber, String paymentMethodName) {
        this.paymentMethodNumber = paymentMethodNumber;
        this.paymentMethodName = paymentMethodName;
    }

    public final String getPaymentMethodNumber() {
        return paymentMethodNumber;
    }

    public final String getPaymentMethodName() {
        return paymentMethodName;
    }

    @Override
    public String toString() {
        return "BelnoNorPaymentMethodListData(paymentMethodNumber=" + paymentMethodNumber + ", "
                + "paymentMethodName=" + paymentMethodName + ")";
    }

    /**
     * Starts from the number's hash and folds in the name with factor 31, a null counting as 0.
     * For example, number "1" (hash 49) with a null name gives 31 * 49 = 1519.
     */
    @Override
    public int hashCode() {
        int result = paymentMethodNumber == null ? 0 : paymentMethodNumber.hashCode();
        result = 31 * result + (paymentMethodName == null ? 0 : paymentMethodName.hashCode());
        return result;
    }

    /**
     * Two entries are equal only when both number and name match, with a null matching only a
     * null, which agrees with hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BelnoNorPaymentMethodListData)) {
            return false;
        }

        final BelnoNorPaymentMethodListData that = (BelnoNorPaymentMethodListData) other;
        if (!Intrinsics.areEqual(this.paymentMethodNumber, that.paymentMethodNumber)) return false;
        if (!Intrinsics.areEqual(this.paymentMethodName, that.paymentMethodName)) return false;
        return true;
    }
}
