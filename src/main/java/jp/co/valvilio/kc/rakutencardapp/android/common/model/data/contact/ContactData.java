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
     * The arguments come in the order resultCode, cardData, webMemberIdHash, userHash,
     * secondPwdRegisteredFlag, skipSecondPwdFlag, needCardSelectionFlag, content, which differs
     * from the field declaration order. Swapping two of the adjacent String arguments still
     * compiles.
     */
    public ContactData(String str, CardData cardData2, String str2, String str3, String str4, String str5, String str6, ContactContents contactContents) {
        this.resultCode = str;
        this.cardData = cardData2;
        this.webMemberIdHash = str2;
        this.userHash = str3;
        this.secondPwdRegisteredFlag = str4;
        this.skipSecondPwdFlag = str5;
        this.needCardSelectionFlag = str6;
        this.content = contactContents;
    }

    // Default-argument constructor: bit 2 of the mask leaves cardData null
    public ContactData(String str, CardData cardData2, String str2, String str3, String str4, String str5, String str6, ContactContents contactContents, int i11, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 of the mask is read. Every other argument passes through unchanged whatever
        // the mask holds, and the marker is not used.
        this(str, (i11 & 2) != 0 ? null : cardData2, str2, str3, str4, str5, str6, contactContents);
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
        // The comparison goes through the getters. Because the class is final, they return the
        // fields directly. All eight fields take part, so two objects differing only in userHash
        // are not equal.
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
        // The same eight fields as in equals are folded in, each multiplied through by 31, with a
        // null counting as 0. This keeps hashCode consistent with equals.
        String resultCode2 = getResultCode();
        int i11 = 0;
        int hashCode = (resultCode2 == null ? 0 : resultCode2.hashCode()) * 31;
        CardData cardData2 = getCardData();
        int hashCode2 = (hashCode + (cardData2 == null ? 0 : cardData2.hashCode())) * 31;
        String webMemberIdHash2 = getWebMemberIdHash();
        int hashCode3 = (hashCode2 + (webMemberIdHash2 == null ? 0 : webMemberIdHash2.hashCode())) * 31;
        String userHash2 = getUserHash();
        int hashCode4 = (hashCode3 + (userHash2 == null ? 0 : userHash2.hashCode())) * 31;
        String secondPwdRegisteredFlag2 = getSecondPwdRegisteredFlag();
        int hashCode5 = (hashCode4 + (secondPwdRegisteredFlag2 == null ? 0 : secondPwdRegisteredFlag2.hashCode())) * 31;
        String skipSecondPwdFlag2 = getSkipSecondPwdFlag();
        int hashCode6 = (hashCode5 + (skipSecondPwdFlag2 == null ? 0 : skipSecondPwdFlag2.hashCode())) * 31;
        String needCardSelectionFlag2 = getNeedCardSelectionFlag();
        int hashCode7 = (hashCode6 + (needCardSelectionFlag2 == null ? 0 : needCardSelectionFlag2.hashCode())) * 31;
        ContactContents contactContents = this.content;
        if (contactContents != null) {
            i11 = contactContents.hashCode();
        }
        return hashCode7 + i11;
    }

    @Override
    public String toString() {
        // Every field appears in the output, including both hash strings.
        return "ContactData(resultCode=" + getResultCode() + ", cardData=" + getCardData() + ", webMemberIdHash=" + getWebMemberIdHash() + ", userHash=" + getUserHash() + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ", content=" + this.content + ")";
    }
}
