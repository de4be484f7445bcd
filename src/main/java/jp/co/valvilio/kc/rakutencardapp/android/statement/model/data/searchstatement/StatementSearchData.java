package jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement;

import app.screen2.BaseResponse;

import d9.c_2;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.additionalpanel.StatementAdditionalPanelVisibilityData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.paymentservice.StatementPaymentServiceData;
import jp.co.valvilio.kc.rakutencardapp.android.statement.model.data.searchstatement.statementdata.StatementData;

import collections.l_2;

/**
 * Response model for statement search. Its required fields differ from StatementBannerData: here
 * paymentService and webMemberIdHash are dereferenced by hashCode, while cardData may be null.
 */
public final class StatementSearchData extends BaseResponse {
    @c_2("additionalInformationPanelVisibility")
    private final StatementAdditionalPanelVisibilityData additionalInformationPanelVisibility;
    @c_2("cardData")
    private final CardData cardData;
    @c_2("latestDate")
    private final String latestDate;
    @c_2("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @c_2("oldestDate")
    private final String oldestDate;
    @c_2("paymentService")
    private final List<StatementPaymentServiceData> paymentService;
    @c_2("resultCode")
    private final String resultCode;
    @c_2("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @c_2("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @c_2("statementDataList")
    private final List<StatementData> statementDataList;
    @c_2("userHash")
    private final String userHash;
    @c_2("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * latestDate and oldestDate come first and the panel visibility comes last. equals, hashCode
     * and toString follow this parameter order, not the field order.
     */
    public StatementSearchData(String latestDate, String oldestDate, List<StatementData> statementDataList, List<StatementPaymentServiceData> paymentService, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, StatementAdditionalPanelVisibilityData statementAdditionalPanelVisibilityData) {
        // These are the two parameters whose hashCode is taken without a null check.
        l_2.f(paymentService, "paymentService");
        l_2.f(webMemberIdHash, "webMemberIdHash");
        this.latestDate = latestDate;
        this.oldestDate = oldestDate;
        // Both lists are kept by reference. If a caller later changes one, equals and hashCode
        // change with it, so an instance already held in a hash-based collection may no longer be
        // found.
        this.statementDataList = statementDataList;
        this.paymentService = paymentService;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.additionalInformationPanelVisibility = statementAdditionalPanelVisibilityData;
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
        // Twelve fields are compared in constructor order. Keep this in step with hashCode when
        // adding or removing a field.
        return l_2.a(this.latestDate, statementSearchData.latestDate) && l_2.a(this.oldestDate, statementSearchData.oldestDate) && l_2.a(this.statementDataList, statementSearchData.statementDataList) && l_2.a(this.paymentService, statementSearchData.paymentService) && l_2.a(getCardData(), statementSearchData.getCardData()) && l_2.a(getWebMemberIdHash(), statementSearchData.getWebMemberIdHash()) && l_2.a(getResultCode(), statementSearchData.getResultCode()) && l_2.a(getUserHash(), statementSearchData.getUserHash()) && l_2.a(getSecondPwdRegisteredFlag(), statementSearchData.getSecondPwdRegisteredFlag()) && l_2.a(getSkipSecondPwdFlag(), statementSearchData.getSkipSecondPwdFlag()) && l_2.a(getNeedCardSelectionFlag(), statementSearchData.getNeedCardSelectionFlag()) && l_2.a(this.additionalInformationPanelVisibility, statementSearchData.additionalInformationPanelVisibility);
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

    public final List<StatementPaymentServiceData> getPaymentService() {
        return this.paymentService;
    }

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

    /**
     * This list may be null, unlike paymentService, so callers must handle both null and empty.
     */
    public final List<StatementData> getStatementDataList() {
        return this.statementDataList;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public int hashCode() {
        String latestDate = this.latestDate;
        int hashCode = (latestDate == null ? 0 : latestDate.hashCode()) * 31;
        String oldestDate = this.oldestDate;
        int hashCode2 = (hashCode + (oldestDate == null ? 0 : oldestDate.hashCode())) * 31;
        List<StatementData> statementDataList = this.statementDataList;
        // A null statementDataList contributes 0, but an empty list contributes 1, since an empty
        // List hashes to 1. A List hash also depends on element order, so the same statements in
        // another order usually hash differently.
        int hashCode3 = (((((((((((((((((hashCode2 + (statementDataList == null ? 0 : statementDataList.hashCode())) * 31) + this.paymentService.hashCode()) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31;
        StatementAdditionalPanelVisibilityData statementAdditionalPanelVisibilityData = this.additionalInformationPanelVisibility;
        // The panel visibility is added last with no trailing multiplication by 31.
        return hashCode3 + (statementAdditionalPanelVisibilityData != null ? statementAdditionalPanelVisibilityData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StatementSearchData(latestDate=" + this.latestDate + ", oldestDate=" + this.oldestDate + ", statementDataList=" + this.statementDataList + ", paymentService=" + this.paymentService + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", resultCode=" + getResultCode() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", additionalInformationPanelVisibility=" + this.additionalInformationPanelVisibility + ")";
    }
}
