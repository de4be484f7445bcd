/*
 * Response model that extends BaseResponse and is filled by Gson. It bundles a result code,
 * account hashes and flag strings, card data, lists of entered and not-entered campaigns, the
 * category list and the messages for the case where no campaign exists. The constructor
 * null-checks only webMemberIdHash, so every other field, the three lists included, may be null.
 * equals, hashCode and toString cover all eleven fields in declaration order, and nested objects
 * and lists take part through their own equals, hashCode and toString.
 */
package jp.co.valvilio.kc.rakutencardapp.android.campaign.model.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class CampaignData extends BaseResponse {
    @SerializedName("resultCode")
    private final String resultCode;

    @SerializedName("userHash")
    private final String userHash;

    /**
     * The flag values are kept as raw strings, and nothing in this class interprets or validates
     * them.
     */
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
     * The constructor stores each list reference as given and the getter returns that same
     * reference, so any change made to the list through either reference shows up in this object's
     * equals and hashCode.
     */
    @SerializedName("notEnteredCampaignList")
    private final List<CampaignNotEnteredCampaignData> notEnteredCampaignList;
    @SerializedName("enteredCampaignList")
    private final List<CampaignEnteredCampaignData> enteredCampaignList;
    @SerializedName("categoryList")
    private final List<CampaignCategoryData> categoryList;
    @SerializedName("noCampaignExistsMessage")
    private final CampaignNoCampaignExistsMessageData noCampaignExistsMessage;

    public CampaignData(
        String resultCode,
        String userHash,
        String secondPwdRegisteredFlag,
        String skipSecondPwdFlag,
        String needCardSelectionFlag,
        CardData cardData,
        String webMemberIdHash,
        List<CampaignNotEnteredCampaignData> notEnteredCampaignList,
        List<CampaignEnteredCampaignData> enteredCampaignList,
        List<CampaignCategoryData> categoryList,
        CampaignNoCampaignExistsMessageData noCampaignExistsMessage
    ) {
        super();
        // Throws if webMemberIdHash is null. hashCode calls hashCode on this field without its own
        // null check, so this guard is what keeps hashCode from failing on an object built here.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");

        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.notEnteredCampaignList = notEnteredCampaignList;
        this.enteredCampaignList = enteredCampaignList;
        this.categoryList = categoryList;
        this.noCampaignExistsMessage = noCampaignExistsMessage;
    }

    /**
     * Overrides the BaseResponse method, so a call made through a BaseResponse reference gets this
     * class's resultCode field.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final List<CampaignCategoryData> getCategoryList() {
        return this.categoryList;
    }

    public final List<CampaignEnteredCampaignData> getEnteredCampaignList() {
        return this.enteredCampaignList;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final CampaignNoCampaignExistsMessageData getNoCampaignExistsMessage() {
        return this.noCampaignExistsMessage;
    }

    public final List<CampaignNotEnteredCampaignData> getNotEnteredCampaignList() {
        return this.notEnteredCampaignList;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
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
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CampaignData)) {
            return false;
        } else {
            CampaignData data = (CampaignData) other;
            // The first seven fields are compared through their getters and the rest directly.
            // Both routes read the same values because the class is final and each getter only
            // returns its field. The first mismatch returns false.
            if (!Intrinsics.areEqual(this.getResultCode(), data.getResultCode())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getUserHash(), data.getUserHash())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSecondPwdRegisteredFlag(), data.getSecondPwdRegisteredFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getSkipSecondPwdFlag(), data.getSkipSecondPwdFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getNeedCardSelectionFlag(), data.getNeedCardSelectionFlag())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCardData(), data.getCardData())) {
                return false;
            } else if (!Intrinsics.areEqual(this.getWebMemberIdHash(), data.getWebMemberIdHash())) {
                return false;
            } else if (!Intrinsics.areEqual(this.notEnteredCampaignList, data.notEnteredCampaignList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.enteredCampaignList, data.enteredCampaignList)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryList, data.categoryList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.noCampaignExistsMessage, data.noCampaignExistsMessage);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash is a base-31 polynomial over the eleven fields in declaration order, with null
        // counting as 0. Each step adds a field's hash and multiplies by 31, so swapping two field
        // values usually changes the result.
        int result = (this.getResultCode() == null ? 0 : this.getResultCode().hashCode()) * 31;
        int fieldHash = this.getUserHash() == null ? 0 : this.getUserHash().hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.getSecondPwdRegisteredFlag() == null ? 0 : this.getSecondPwdRegisteredFlag().hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.getSkipSecondPwdFlag() == null ? 0 : this.getSkipSecondPwdFlag().hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.getNeedCardSelectionFlag() == null ? 0 : this.getNeedCardSelectionFlag().hashCode();
        result = (result + fieldHash) * 31;
        fieldHash = this.getCardData() == null ? 0 : this.getCardData().hashCode();
        // This is the one term added without a null check; it depends on the constructor's guard
        // on webMemberIdHash.
        result = (result + fieldHash) * 31 + this.getWebMemberIdHash().hashCode();
        int nullHash = 0;
        // partial first holds the running result times 31, before the not-entered list's hash is
        // added. At the entered-list step the same variable is reused for that list's hash, and
        // listHash is reused the same way, so read each name by the step it is in.
        int partial = result * 31;
        // List.hashCode folds the element hashes in order, so element order affects this term.
        List notEnteredCampaignList = this.notEnteredCampaignList;
        int listHash;
        if (notEnteredCampaignList == null) {
            listHash = 0;
        } else {
            listHash = notEnteredCampaignList.hashCode();
        }

        result = (partial + listHash) * 31;
        notEnteredCampaignList = this.enteredCampaignList;
        if (notEnteredCampaignList == null) {
            partial = 0;
        } else {
            partial = notEnteredCampaignList.hashCode();
        }

        result = (result + partial) * 31;
        notEnteredCampaignList = this.categoryList;
        if (notEnteredCampaignList == null) {
            listHash = 0;
        } else {
            listHash = notEnteredCampaignList.hashCode();
        }

        result = (result + listHash) * 31;
        CampaignNoCampaignExistsMessageData message = this.noCampaignExistsMessage;
        // nullHash is 0, so a null message adds nothing to the final sum.
        fieldHash = nullHash;
        if (message != null) {
            fieldHash = message.hashCode();
        }

        return result + fieldHash;
    }

    @Override
    public String toString() {
        // Nested card data, lists and message data appear through their own toString output.
        return "CampaignData(resultCode=" + this.getResultCode() + ", userHash=" + this.getUserHash() + ", secondPwdRegisteredFlag=" + this.getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + this.getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + this.getNeedCardSelectionFlag() + ", cardData=" + this.getCardData() + ", webMemberIdHash=" + this.getWebMemberIdHash() + ", notEnteredCampaignList=" + this.notEnteredCampaignList + ", enteredCampaignList=" + this.enteredCampaignList + ", categoryList=" + this.categoryList + ", noCampaignExistsMessage=" + this.noCampaignExistsMessage + ")";
    }
}
