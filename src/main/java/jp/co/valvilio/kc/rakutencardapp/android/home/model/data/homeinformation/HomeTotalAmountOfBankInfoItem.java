/*
 * Describes one bank account's share of a payment total: an amount string, a statement division
 * code and its display name, the bank details, and the list of cards tied to that account, all
 * bound to JSON keys by @SerializedName. Fields are final and exposed only through getters. The
 * list is stored as passed, without a copy. equals and hashCode compare and fold the five fields
 * in constructor order, delegating to HomeBankInfoItem and to the list's own equals and hashCode.
 * The mask constructor lets a caller leave out totalAmount and get "0" in its place.
 */
package jp.co.valvilio.kc.rakutencardapp.android.home.model.data.homeinformation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTotalAmountOfBankInfoItem {
    @SerializedName("bankInfoItem")
    private final HomeBankInfoItem bankInfoItem;
    @SerializedName("cardInfoList")
    private final List<HomeCardInfoItem> cardInfoList;
    @SerializedName("statementDivision")
    private final String statementDivision;
    @SerializedName("statementDivisionName")
    private final String statementDivisionName;
    @SerializedName("totalAmount")
    private final String totalAmount;

    public final HomeBankInfoItem getBankInfoItem() {
        return this.bankInfoItem;
    }

    public final List<HomeCardInfoItem> getCardInfoList() {
        return this.cardInfoList;
    }

    public final String getStatementDivision() {
        return this.statementDivision;
    }

    public final String getStatementDivisionName() {
        return this.statementDivisionName;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Argument order, with totalAmount first and bankInfoItem fourth, differs from field
     * declaration order and drives equals, hashCode and toString.
     */
    public HomeTotalAmountOfBankInfoItem(String totalAmount, String statementDivision, String statementDivisionName, HomeBankInfoItem bankInfoItem, List<HomeCardInfoItem> cardInfoList) {
        this.totalAmount = totalAmount;
        this.statementDivision = statementDivision;
        this.statementDivisionName = statementDivisionName;
        this.bankInfoItem = bankInfoItem;
        this.cardInfoList = cardInfoList;
    }

    @Override
    public int hashCode() {
        int cardInfoListHash = 0;
        String totalAmount = this.totalAmount;
        // Each step computes (acc + hash) * 31 with null as 0, so the result depends on position;
        // swapping the values of totalAmount and statementDivision changes the hash.
        int hashCode = (totalAmount == null ? 0 : totalAmount.hashCode()) * 31;
        String statementDivision = this.statementDivision;
        int withStatementDivision = (hashCode + (statementDivision == null ? 0 : statementDivision.hashCode())) * 31;
        String statementDivisionName = this.statementDivisionName;
        int withStatementDivisionName = (withStatementDivision + (statementDivisionName == null ? 0 : statementDivisionName.hashCode())) * 31;
        HomeBankInfoItem bankInfoItem = this.bankInfoItem;
        // Relies on HomeBankInfoItem.hashCode, so equal items hash alike only if that class keeps
        // its equals and hashCode consistent.
        int withBankInfoItem = (withStatementDivisionName + (bankInfoItem == null ? 0 : bankInfoItem.hashCode())) * 31;
        List<HomeCardInfoItem> cardInfoList = this.cardInfoList;
        if (cardInfoList != null) {
            cardInfoListHash = cardInfoList.hashCode();
        }
        return withBankInfoItem + cardInfoListHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeTotalAmountOfBankInfoItem)) {
            return false;
        }
        HomeTotalAmountOfBankInfoItem homeTotalAmountOfBankInfoItem = (HomeTotalAmountOfBankInfoItem) obj;
        // List equality compares elements in order, so the same cards in a different order make
        // two items unequal.
        if (!Intrinsics.areEqual(this.totalAmount, homeTotalAmountOfBankInfoItem.totalAmount) || !Intrinsics.areEqual(this.statementDivision, homeTotalAmountOfBankInfoItem.statementDivision) || !Intrinsics.areEqual(this.statementDivisionName, homeTotalAmountOfBankInfoItem.statementDivisionName) || !Intrinsics.areEqual(this.bankInfoItem, homeTotalAmountOfBankInfoItem.bankInfoItem) || !Intrinsics.areEqual(this.cardInfoList, homeTotalAmountOfBankInfoItem.cardInfoList)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The bank item and the card list appear through their own toString output, so the text
        // grows with the number of cards.
        return "HomeTotalAmountOfBankInfoItem(totalAmount=" + this.totalAmount + ", statementDivision=" + this.statementDivision + ", statementDivisionName=" + this.statementDivisionName + ", bankInfoItem=" + this.bankInfoItem + ", cardInfoList=" + this.cardInfoList + ')';
    }

    // Bit 1 of mask replaces totalAmount with its default "0".
    public HomeTotalAmountOfBankInfoItem(String totalAmount, String statementDivision, String statementDivisionName, HomeBankInfoItem bankInfoItem, List cardInfoList, int mask, DefaultConstructorMarker marker) {
        // Only totalAmount has a default; the other four arguments pass through whatever the mask
        // says, including null. Example: mask 1 with totalAmount "1200" still yields "0".
        this((mask & 1) != 0 ? "0" : totalAmount, statementDivision, statementDivisionName, bankInfoItem, cardInfoList);
    }
}
