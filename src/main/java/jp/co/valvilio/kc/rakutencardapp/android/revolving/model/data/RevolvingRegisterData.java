/*
 * Immutable value object mapped by Gson to and from JSON, each field bound to its JSON key through
 * @SerializedName, which extends BaseResponse and supplies that type's result code. Every field is
 * set once in the constructor and afterwards only read, through getters and the three Object
 * methods. toString, hashCode and equals all walk the same fifteen fields in the same order, so
 * two instances are equal exactly when every field matches, with null matching null. Only
 * webMemberIdHash must be non-null; every other field may be absent.
 */
package jp.co.valvilio.kc.rakutencardapp.android.revolving.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class RevolvingRegisterData extends BaseResponse {
    /**
     * statementCount has no getter; in this class it is read only by toString, hashCode and
     * equals, so it still decides equality.
     */
    @SerializedName("statementCount")
    private final String statementCount;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("accountNo")
    private final String accountNo;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName("paymentCourseAmount")
    private final String paymentCourseAmount;
    @SerializedName("bankName")
    private final String bankName;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("bankBranchName")
    private final String bankBranchName;
    @SerializedName("paymentYearMonthDay")
    private final String paymentYearMonthDay;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
    @SerializedName("revolvingPaymentChangedAmount")
    private final String revolvingPaymentChangedAmount;
    @SerializedName("miteVanDisplayFlag")
    private final String miteVanDisplayFlag;
    /**
     * A nested object rather than a string, so equality and hashing of this field defer to
     * CardData's own equals and hashCode.
     */
    @SerializedName("cardData")
    private final CardData cardData;

    /**
     * Parameter order differs from the field declaration order, with resultCode first and
     * accountNo last. Nearly all parameters are String, so passing two of them in swapped
     * positions still compiles and silently stores values in the wrong fields.
     */
    public RevolvingRegisterData(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, String statementCount, String revolvingPaymentChangedAmount, String miteVanDisplayFlag, String paymentYearMonthDay, String paymentCourseAmount, String bankName, String bankBranchName, String accountNo) {
        // Throws before any field is assigned when webMemberIdHash is null; hashCode depends on
        // this, because it calls hashCode on that field without a null test.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.statementCount = statementCount;
        this.revolvingPaymentChangedAmount = revolvingPaymentChangedAmount;
        this.miteVanDisplayFlag = miteVanDisplayFlag;
        this.paymentYearMonthDay = paymentYearMonthDay;
        this.paymentCourseAmount = paymentCourseAmount;
        this.bankName = bankName;
        this.bankBranchName = bankBranchName;
        this.accountNo = accountNo;
    }

    /**
     * Overrides the BaseResponse accessor, so code that handles the base type reads the result
     * code stored in this object.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    public final String getRevolvingPaymentChangedAmount() {
        return this.revolvingPaymentChangedAmount;
    }

    public final String getMiteVanDisplayFlag() {
        return this.miteVanDisplayFlag;
    }

    public final String getPaymentYearMonthDay() {
        return this.paymentYearMonthDay;
    }

    public final String getPaymentCourseAmount() {
        return this.paymentCourseAmount;
    }

    public final String getBankName() {
        return this.bankName;
    }

    public final String getBankBranchName() {
        return this.bankBranchName;
    }

    public final String getAccountNo() {
        return this.accountNo;
    }

    /**
     * Fields print in constructor order, with null fields shown as "null" and cardData rendered by
     * its own toString.
     */
    @Override
    public String toString() {
        return "RevolvingRegisterData(resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", statementCount=" + this.statementCount + ", revolvingPaymentChangedAmount=" + this.revolvingPaymentChangedAmount + ", miteVanDisplayFlag=" + this.miteVanDisplayFlag + ", paymentYearMonthDay=" + this.paymentYearMonthDay + ", paymentCourseAmount=" + this.paymentCourseAmount + ", bankName=" + this.bankName + ", bankBranchName=" + this.bankBranchName + ", accountNo=" + this.accountNo + ')';
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain in constructor order: each step adds a field's hash, using
        // 0 for null, then multiplies by 31. resultCode therefore ends up weighted by 31^14 and
        // accountNo by 1, and int overflow simply wraps. For example, two instances that differ
        // only in accountNo, "a" (hash 97) versus "b" (hash 98), get hashes exactly 1 apart.
        String resultCode = getResultCode();
        // Stays 0 when accountNo is null, which matches the null-as-0 rule used for every other
        // nullable term.
        int accountNoHash = 0;
        int hashCode = (resultCode == null ? 0 : resultCode.hashCode()) * 31;
        String userHash = getUserHash();
        int hashCode2 = (hashCode + (userHash == null ? 0 : userHash.hashCode())) * 31;
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        int hashCode3 = (hashCode2 + (secondPwdRegisteredFlag == null ? 0 : secondPwdRegisteredFlag.hashCode())) * 31;
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        int hashCode4 = (hashCode3 + (skipSecondPwdFlag == null ? 0 : skipSecondPwdFlag.hashCode())) * 31;
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        int hashCode5 = (hashCode4 + (needCardSelectionFlag == null ? 0 : needCardSelectionFlag.hashCode())) * 31;
        CardData cardData = getCardData();
        // The cardData term and the webMemberIdHash term are folded in on one line.
        // webMemberIdHash has no null branch, relying on the constructor check.
        int hashCode6 = (((hashCode5 + (cardData == null ? 0 : cardData.hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31;
        String statementCount = this.statementCount;
        int hashCode7 = (hashCode6 + (statementCount == null ? 0 : statementCount.hashCode())) * 31;
        String revolvingPaymentChangedAmount = this.revolvingPaymentChangedAmount;
        int hashCode8 = (hashCode7 + (revolvingPaymentChangedAmount == null ? 0 : revolvingPaymentChangedAmount.hashCode())) * 31;
        String miteVanDisplayFlag = this.miteVanDisplayFlag;
        int hashCode9 = (hashCode8 + (miteVanDisplayFlag == null ? 0 : miteVanDisplayFlag.hashCode())) * 31;
        String paymentYearMonthDay = this.paymentYearMonthDay;
        int hashCode10 = (hashCode9 + (paymentYearMonthDay == null ? 0 : paymentYearMonthDay.hashCode())) * 31;
        String paymentCourseAmount = this.paymentCourseAmount;
        int hashCode11 = (hashCode10 + (paymentCourseAmount == null ? 0 : paymentCourseAmount.hashCode())) * 31;
        String bankName = this.bankName;
        int hashCode12 = (hashCode11 + (bankName == null ? 0 : bankName.hashCode())) * 31;
        String bankBranchName = this.bankBranchName;
        int hashCode13 = (hashCode12 + (bankBranchName == null ? 0 : bankBranchName.hashCode())) * 31;
        String accountNo = this.accountNo;
        if (accountNo != null) {
            accountNoHash = accountNo.hashCode();
        }
        return hashCode13 + accountNoHash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for a null argument. Because the class is final, no subclass instance
        // can get past this check, which keeps equals symmetric.
        if (!(other instanceof RevolvingRegisterData)) {
            return false;
        }
        RevolvingRegisterData revolvingRegisterData = (RevolvingRegisterData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value; the first mismatching field ends the check. Any field added to the class must be
        // added here and to hashCode together, or equal objects could hash differently.
        if (!Intrinsics.areEqual(getResultCode(), revolvingRegisterData.getResultCode()) || !Intrinsics.areEqual(getUserHash(), revolvingRegisterData.getUserHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), revolvingRegisterData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), revolvingRegisterData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), revolvingRegisterData.getNeedCardSelectionFlag()) || !Intrinsics.areEqual(getCardData(), revolvingRegisterData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), revolvingRegisterData.getWebMemberIdHash()) || !Intrinsics.areEqual(this.statementCount, revolvingRegisterData.statementCount) || !Intrinsics.areEqual(this.revolvingPaymentChangedAmount, revolvingRegisterData.revolvingPaymentChangedAmount) || !Intrinsics.areEqual(this.miteVanDisplayFlag, revolvingRegisterData.miteVanDisplayFlag) || !Intrinsics.areEqual(this.paymentYearMonthDay, revolvingRegisterData.paymentYearMonthDay) || !Intrinsics.areEqual(this.paymentCourseAmount, revolvingRegisterData.paymentCourseAmount) || !Intrinsics.areEqual(this.bankName, revolvingRegisterData.bankName) || !Intrinsics.areEqual(this.bankBranchName, revolvingRegisterData.bankBranchName) || !Intrinsics.areEqual(this.accountNo, revolvingRegisterData.accountNo)) {
            return false;
        }
        return true;
    }
}
