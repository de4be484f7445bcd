/*
 * Gson-mapped top-level response that extends BaseResponse and adds card data, several hash and
 * flag strings, and a ContactContents tree holding chat support and contact center details. Values
 * arrive through the constructor and leave through getters; nothing is computed or checked here.
 * equals, hashCode and toString cover all eight values in the constructor's parameter order. They
 * read seven values through getters and content directly, so the result code they use is the one
 * getResultCode returns.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.contact;

import app.screen2.BaseResponse;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * All eight fields may be null, since none are checked. resultCode is exposed through
 * getResultCode, which overrides the BaseResponse accessor.
 */
public final class ContactData extends BaseResponse {
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("content")
    private final ContactContents content;
    @SerializedName("needCardSelectionFlag")
    private final String needCardSelectionFlag;
    @SerializedName("resultCode")
    private final String resultCode;
    @SerializedName("secondPwdRegisteredFlag")
    private final String secondPwdRegisteredFlag;
    @SerializedName("skipSecondPwdFlag")
    private final String skipSecondPwdFlag;
    @SerializedName("userHash")
    private final String userHash;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;

    /**
     * Parameters follow the order used by equals, hashCode and toString, not the field declaration
     * order, which is alphabetical. Keep those three methods in step if parameters are added.
     */
    public ContactData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, ContactContents content) {
        this.resultCode = resultCode;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.content = content;
    }

    // Default-argument constructor: bit 2 of the mask leaves cardData null
    public ContactData(String resultCode, CardData cardData, String webMemberIdHash, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag, ContactContents content, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested. Mask 2 gives a null cardData whatever was passed, while mask 0 or
        // 1 forwards every argument unchanged, and the marker is never read.
        this(resultCode, (mask & 2) != 0 ? null : cardData, webMemberIdHash, userHash, secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, content);
    }

    @Override // BaseResponse
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final ContactContents getContent() {
        return this.content;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactData)) {
            return false;
        }
        ContactData contactData = (ContactData) obj;
        // Comparison stops at the first differing value. content compares through
        // ContactContents.equals, so the chat support and contact center trees must match as well.
        return Intrinsics.areEqual(getResultCode(), contactData.getResultCode()) && Intrinsics.areEqual(getCardData(), contactData.getCardData()) && Intrinsics.areEqual(getWebMemberIdHash(), contactData.getWebMemberIdHash()) && Intrinsics.areEqual(getUserHash(), contactData.getUserHash()) && Intrinsics.areEqual(getSecondPwdRegisteredFlag(), contactData.getSecondPwdRegisteredFlag()) && Intrinsics.areEqual(getSkipSecondPwdFlag(), contactData.getSkipSecondPwdFlag()) && Intrinsics.areEqual(getNeedCardSelectionFlag(), contactData.getNeedCardSelectionFlag()) && Intrinsics.areEqual(this.content, contactData.content);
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
        String resultCode = getResultCode();
        int contentHash = 0;
        // Folds the eight values as h = (h + valueHash) * 31, using 0 for null, and adds content's
        // hash last without the multiply. Example: every value null gives 0, while only resultCode
        // set gives resultCode.hashCode() * 31^7, wrapping on int overflow.
        int hashCode = (resultCode == null ? 0 : resultCode.hashCode()) * 31;
        CardData cardData = getCardData();
        int hashCode2 = (hashCode + (cardData == null ? 0 : cardData.hashCode())) * 31;
        String webMemberIdHash = getWebMemberIdHash();
        int hashCode3 = (hashCode2 + (webMemberIdHash == null ? 0 : webMemberIdHash.hashCode())) * 31;
        String userHash = getUserHash();
        int hashCode4 = (hashCode3 + (userHash == null ? 0 : userHash.hashCode())) * 31;
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        int hashCode5 = (hashCode4 + (secondPwdRegisteredFlag == null ? 0 : secondPwdRegisteredFlag.hashCode())) * 31;
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        int hashCode6 = (hashCode5 + (skipSecondPwdFlag == null ? 0 : skipSecondPwdFlag.hashCode())) * 31;
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        int hashCode7 = (hashCode6 + (needCardSelectionFlag == null ? 0 : needCardSelectionFlag.hashCode())) * 31;
        ContactContents content = this.content;
        if (content != null) {
            contentHash = content.hashCode();
        }
        return hashCode7 + contentHash;
    }

    @Override
    public String toString() {
        // Prints every value in constructor order, with nested objects printed through their own
        // toString.
        return "ContactData(resultCode=" + getResultCode() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", content=" + this.content + ")";
    }
}
