/*
 * Groups the amount due on a payment date with a per-bank breakdown list and the display texts for
 * that total, each bound to a JSON key by @SerializedName. Four fields feed equals, hashCode and
 * toString in constructor order: totalAmount, paymentDate, the bank list, then totalModelDetail.
 * There is no no-argument or mask constructor here, so every value, null included, must be passed
 * explicitly.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTotalPaymentAmount {
    @SerializedName("paymentDate")
    private final String paymentDate;
    @SerializedName("totalAmount")
    private final String totalAmount;
    @SerializedName("totalAmountOfBankInfoList")
    private final List<HomeTotalAmountOfBankInfoItem> totalAmountOfBankInfoList;
    @SerializedName("totalModelDetail")
    private TotalAmountDetail totalModelDetail;

    public final String getPaymentDate() {
        return this.paymentDate;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final List<HomeTotalAmountOfBankInfoItem> getTotalAmountOfBankInfoList() {
        return this.totalAmountOfBankInfoList;
    }

    public final TotalAmountDetail getTotalModelDetail() {
        return this.totalModelDetail;
    }

    /**
     * totalAmount comes first and paymentDate second, the reverse of their field declaration
     * order.
     */
    public HomeTotalPaymentAmount(String totalAmount, String paymentDate, List<HomeTotalAmountOfBankInfoItem> totalAmountOfBankInfoList, TotalAmountDetail totalModelDetail) {
        this.totalAmount = totalAmount;
        this.paymentDate = paymentDate;
        this.totalAmountOfBankInfoList = totalAmountOfBankInfoList;
        this.totalModelDetail = totalModelDetail;
    }

    @Override
    public int hashCode() {
        int totalModelDetailHash = 0;
        String totalAmount = this.totalAmount;
        int hashCode = (totalAmount == null ? 0 : totalAmount.hashCode()) * 31;
        String paymentDate = this.paymentDate;
        int withPaymentDate = (hashCode + (paymentDate == null ? 0 : paymentDate.hashCode())) * 31;
        List<HomeTotalAmountOfBankInfoItem> totalAmountOfBankInfoList = this.totalAmountOfBankInfoList;
        // The list hash folds in every HomeTotalAmountOfBankInfoItem hash, which in turn includes
        // the bank and card items, so hashing walks the whole nested structure.
        int withBankInfoList = (withPaymentDate + (totalAmountOfBankInfoList == null ? 0 : totalAmountOfBankInfoList.hashCode())) * 31;
        TotalAmountDetail totalModelDetail = this.totalModelDetail;
        if (totalModelDetail != null) {
            totalModelDetailHash = totalModelDetail.hashCode();
        }
        // Example: if only totalModelDetail is non-null, with hash h, the result is ((0 * 31 + 0)
        // * 31 + 0) * 31 + h = h.
        return withBankInfoList + totalModelDetailHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTotalPaymentAmount)) {
            return false;
        }
        HomeTotalPaymentAmount homeTotalPaymentAmount = (HomeTotalPaymentAmount) obj;
        // The comparison is deep: the list check calls each HomeTotalAmountOfBankInfoItem.equals,
        // and totalModelDetail compares its six strings.
        if (!Intrinsics.areEqual(this.totalAmount, homeTotalPaymentAmount.totalAmount) || !Intrinsics.areEqual(this.paymentDate, homeTotalPaymentAmount.paymentDate) || !Intrinsics.areEqual(this.totalAmountOfBankInfoList, homeTotalPaymentAmount.totalAmountOfBankInfoList) || !Intrinsics.areEqual(this.totalModelDetail, homeTotalPaymentAmount.totalModelDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "HomeTotalPaymentAmount(totalAmount=" + this.totalAmount + ", paymentDate=" + this.paymentDate + ", totalAmountOfBankInfoList=" + this.totalAmountOfBankInfoList + ", totalModelDetail=" + this.totalModelDetail + ')';
    }
}
