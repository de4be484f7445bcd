/*
 * Holds one parsed statement-search response: the latest and oldest dates as strings, the list of
 * statement entries, the payment-service list and an optional panel-visibility object. It also
 * carries the same card, hash and flag fields as the banner response, with the result code exposed
 * through BaseResponse. Every field is final, bound to a JSON key by @SerializedName, and read
 * only through getters. Only paymentService and webMemberIdHash must be non-null. equals, hashCode
 * and toString cover all twelve values in constructor-parameter order and compare and hash the two
 * lists element by element.
 */
package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement;

import app.screen2.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.additionalpanel.StatementAdditionalPanelVisibilityData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementData;

import kotlin.jvm.internal.Intrinsics;

public final class StatementSearchData extends BaseResponse {
    @SerializedName("additionalInformationPanelVisibility")
    private final StatementAdditionalPanelVisibilityData additionalInformationPanelVisibility;
    /**
     * cardData is nullable here, unlike in StatementBannerData: the constructor does not check it,
     * and hashCode guards it.
     */
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("latestDate")
    private final String latestDate;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName("oldestDate")
    private final String oldestDate;
    /**
     * This field is required: the constructor checks it, and hashCode calls its hashCode directly
     * with no null guard.
     */
    @SerializedName("paymentService")
    private final List<StatementPaymentServiceData> paymentService;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    /**
     * This list may be null, unlike paymentService, and getStatementDataList then returns null
     * rather than an empty list.
     */
    @SerializedName("statementDataList")
    private final List<StatementData> statementDataList;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Positional callers must follow this argument order: the dates, the two lists, cardData,
     * webMemberIdHash, resultCode, userHash, the three flags, then the panel object. It also sets
     * the order used by equals, hashCode and toString.
     */
    public StatementSearchData(String latestDate, String oldestDate, List<StatementData> statementDataList, List<StatementPaymentServiceData> paymentService, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, StatementAdditionalPanelVisibilityData additionalInformationPanelVisibility) {
        // A null here makes the constructor fail with an exception naming the parameter, before
        // any field is assigned. An empty list passes the check.
        Intrinsics.checkNotNullParameter(paymentService, "paymentService");
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.latestDate = latestDate;
        this.oldestDate = oldestDate;
        this.statementDataList = statementDataList;
        this.paymentService = paymentService;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.additionalInformationPanelVisibility = additionalInformationPanelVisibility;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatementSearchData)) {
            return false;
        }
        StatementSearchData statementSearchData = (StatementSearchData) obj;
        // Intrinsics.areEqual compares the list fields with List.equals, so two responses match
        // only if their statement and payment-service lists hold equal elements in the same order.
        // A null statement list equals only another null list, not an empty one.
        return Intrinsics.areEqual(this.latestDate, statementSearchData.latestDate) && Intrinsics.areEqual(this.oldestDate, statementSearchData.oldestDate) && Intrinsics.areEqual(this.statementDataList, statementSearchData.statementDataList) && Intrinsics.areEqual(this.paymentService, statementSearchData.paymentService) && Intrinsics.areEqual(getCardData(), statementSearchData.getCardData()) && Intrinsics.areEqual(getWebMemberIdHash(), statementSearchData.getWebMemberIdHash()) && Intrinsics.areEqual(getResultCode(), statementSearchData.getResultCode()) && Intrinsics.areEqual(getUserHash(), statementSearchData.getUserHash()) && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), statementSearchData.getSecondPwdRegisteredFlag()) && Intrinsics.areEqual(getSkipSecondPwdFlag(), statementSearchData.getSkipSecondPwdFlag()) && Intrinsics.areEqual(getNeedCardSelectionFlag(), statementSearchData.getNeedCardSelectionFlag()) && Intrinsics.areEqual(this.additionalInformationPanelVisibility, statementSearchData.additionalInformationPanelVisibility);
    }

    public final StatementAdditionalPanelVisibilityData getAdditionalInformationPanelVisibility() {
        return this.additionalInformationPanelVisibility;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final String getLatestDate() {
        return this.latestDate;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final String getOldestDate() {
        return this.oldestDate;
    }

    /**
     * Returns the stored list itself, with no copy made in this class, so if the caller passed a
     * mutable list, changes made through either reference are visible through the other.
     */
    public final List<StatementPaymentServiceData> getPaymentService() {
        return this.paymentService;
    }

    /**
     * Overrides BaseResponse, so generic response handling reads this response's resultCode
     * through it.
     */
    @Override // app.screen2.BaseResponse
    public String getResultCode() {
        return this.resultCode;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public final List<StatementData> getStatementDataList() {
        return this.statementDataList;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    /**
     * Uses the same 31-multiplier fold as the banner classes, in constructor order, and
     * List.hashCode makes both lists order-sensitive. Example: if every nullable field is null,
     * paymentService is empty (hash 1) and webMemberIdHash hashes to w, the result is 31^8 +
     * w·31^6, with int wrap-around.
     */
    @Override
    public int hashCode() {
        String latestDate = this.latestDate;
        int hashCode = (latestDate == null ? 0 : latestDate.hashCode()) * 31;
        String oldestDate = this.oldestDate;
        int hashCode2 = (hashCode + (oldestDate == null ? 0 : oldestDate.hashCode())) * 31;
        List<StatementData> statementDataList = this.statementDataList;
        int hashCode3 = (((((((((((((((((hashCode2 + (statementDataList == null ? 0 : statementDataList.hashCode())) * 31) + this.paymentService.hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31;
        StatementAdditionalPanelVisibilityData additionalInformationPanelVisibility = this.additionalInformationPanelVisibility;
        // The panel object is added after the last multiply, so its hash enters unscaled, as the
        // lowest-order term.
        return hashCode3 + (additionalInformationPanelVisibility != null ? additionalInformationPanelVisibility.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints both lists through their own toString, so every statement and payment-service
        // entry appears in the output, and null lists or fields print as "null".
        return "StatementSearchData(latestDate=" + this.latestDate + ", oldestDate=" + this.oldestDate + ", statementDataList=" + this.statementDataList + ", paymentService=" + this.paymentService + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", additionalInformationPanelVisibility=" + this.additionalInformationPanelVisibility + ")";
    }
}
