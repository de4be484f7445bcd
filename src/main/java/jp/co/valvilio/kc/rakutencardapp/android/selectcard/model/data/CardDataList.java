/*
 * Holds a server response deserialized with Gson: a result code, hashed user identifiers, several
 * string flags, one CardData and an optional list of CardData. Each field is bound to the JSON key
 * named in its SerializedName annotation. equals, hashCode and toString cover all eight fields, so
 * two responses with equal field values compare and hash alike.
 */
package jp.co.valvilio.kc.rakutencardapp.android.selectcard.model.data;

import app.screen2.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardDataList extends BaseResponse {

    /**
     * Every field may be null except webMemberIdHash, which the main constructor requires to be
     * non-null.
     */
    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;

    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;

    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;

    @SerializedName("cardData")
    private final CardData cardData;

    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Optional list; the default-argument constructor can leave it null, and equals, hashCode and
     * toString all handle that case.
     */
    @SerializedName("cardDataList")
    private final List<CardData> cardDataList;

    // Default-argument constructor: bit 128 of the mask leaves cardDataList null
    public CardDataList(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(resultCode, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, cardData, webMemberIdHash, (mask & 128) != 0 ? null : list);
    }

    /**
     * Only webMemberIdHash is checked. Every other argument, including the list, may be null and
     * is stored exactly as given.
     */
    public CardDataList(String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, CardData cardData, String webMemberIdHash, List<CardData> cardDataList) {
        super();
        // hashCode relies on this check, because it calls getWebMemberIdHash().hashCode() without a null test.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.cardDataList = cardDataList;
    }

    /**
     * Overrides the BaseResponse getter, so callers reading the result code through the base type
     * get this response's value.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    /**
     * Returns the same list reference the constructor received; this class makes no copy of it.
     */
    public final List getCardDataList() {
        return this.cardDataList;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    /**
     * Compares all eight fields with null-aware equality; the list is compared through its own
     * equals, so lists holding equal elements in the same order match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardDataList)) {
            return false;
        }
        CardDataList cardDataList = (CardDataList) obj;
        if (!Intrinsics.areEqual(getResultCode(), cardDataList.getResultCode()) || !Intrinsics.areEqual(getUserHash(), cardDataList.getUserHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), cardDataList.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), cardDataList.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), cardDataList.getNeedCardSelectionFlag()) || !Intrinsics.areEqual(getCardData(), cardDataList.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), cardDataList.getWebMemberIdHash()) || !Intrinsics.areEqual(this.cardDataList, cardDataList.cardDataList)) {
            return false;
        }
        return true;
    }

    public String getSkipSecondPwdFlag() {
        return this.skipSecondPwdFlag;
    }

    public String getUserHash() {
        return this.userHash;
    }

    public String getWebMemberIdHash() {
        return this.webMemberIdHash;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual multiplier of 31, adding 0 for
        // each null. Example: when every nullable field and the list are null, the result is
        // webMemberIdHash.hashCode() * 31.
        int hashCode = (((((((((((((getResultCode() == null ? 0 : getResultCode().hashCode()) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31) + (getSecondPwdRegisteredFlag() == null ? 0 : getSecondPwdRegisteredFlag().hashCode())) * 31) + (getSkipSecondPwdFlag() == null ? 0 : getSkipSecondPwdFlag().hashCode())) * 31) + (getNeedCardSelectionFlag() == null ? 0 : getNeedCardSelectionFlag().hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31;
        List cardDataList = this.cardDataList;
        return hashCode + (cardDataList != null ? cardDataList.hashCode() : 0);
    }

    /**
     * Includes every field, userHash and webMemberIdHash among them, so logging this object writes
     * those values out unchanged.
     */
    @Override
    public String toString() {
        String resultCode = getResultCode();
        String userHash = getUserHash();
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        CardData cardData = getCardData();
        String webMemberIdHash = getWebMemberIdHash();
        List list = cardDataList;
        return "CardDataList(resultCode=" + resultCode + ", userHash=" + userHash + ", secondPwdRegisteredFlag=" + secondPwdRegisteredFlag + ", skipSecondPwdFlag=" + skipSecondPwdFlag + ", needCardSelectionFlag=" + needCardSelectionFlag + ", cardData=" + cardData + ", webMemberIdHash=" + webMemberIdHash + ", cardDataList=" + list + ")";
    }
}
