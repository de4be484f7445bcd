/*
 * Header response model that Gson fills from the JSON keys in each @SerializedName: a PointData, a
 * list of EmergencyBanner, two lists of HomeMessageBox, a CardData and six strings. It extends
 * BaseResponse and overrides getResultCode with the value read here. Only webMemberIdHash is
 * null-checked, and equals, hashCode and toString treat null in every other field as a normal
 * value. Those three methods compare, hash and print the eleven fields declared here in one fixed
 * order without calling the superclass versions, so inherited state plays no part in equality or
 * hashing.
 */
package jp.co.valvilio.kc.rakutencardapp.android.common.model.data.header;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import jp.co.valvilio.kc.rakutencardapp.android.common.util.networking.centralapi.model.CardData;

import app.screen2.BaseResponse;

public final class HeaderData extends BaseResponse {
    @SerializedName("pointData")
    private final PointData pointData;
    @SerializedName("emergencyBannerList")
    private final List<EmergencyBanner> emergencyBannerList;
    @SerializedName("importantMessages")
    private final List<HomeMessageBox> importantMessages;
    @SerializedName("additionalMessages")
    private final List<HomeMessageBox> additionalMessages;
    @SerializedName("cardData")
    private final CardData cardData;
    @SerializedName("webMemberIdHash")
    private final String webMemberIdHash;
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

    /**
     * The lists and CardData are stored as the same references the caller passed in, so any later
     * change to those objects shows through the getters.
     */
    public HeaderData(PointData pointData, List<EmergencyBanner> emergencyBannerList, List<HomeMessageBox> importantMessages, List<HomeMessageBox> additionalMessages, CardData cardData, String webMemberIdHash, String resultCode, String userHash, String secondPwdRegisteredFlag, String skipSecondPwdFlag, String needCardSelectionFlag) {
        super();
        // This check runs before any field is set, so a null webMemberIdHash fails construction and the exception
        // names that parameter.
        Intrinsics.checkNotNullParameter(webMemberIdHash, "webMemberIdHash");
        this.pointData = pointData;
        this.emergencyBannerList = emergencyBannerList;
        this.importantMessages = importantMessages;
        this.additionalMessages = additionalMessages;
        this.cardData = cardData;
        this.webMemberIdHash = webMemberIdHash;
        this.resultCode = resultCode;
        this.userHash = userHash;
        this.secondPwdRegisteredFlag = secondPwdRegisteredFlag;
        this.skipSecondPwdFlag = skipSecondPwdFlag;
        this.needCardSelectionFlag = needCardSelectionFlag;
    }

    /**
     * Overrides the BaseResponse accessor, so code that holds only a BaseResponse reference still
     * reads the resultCode parsed into this subclass.
     */
    @Override
    public String getResultCode() {
        return this.resultCode;
    }

    public final List<HomeMessageBox> getAdditionalMessages() {
        return this.additionalMessages;
    }

    public CardData getCardData() {
        return this.cardData;
    }

    public final List<EmergencyBanner> getEmergencyBannerList() {
        return this.emergencyBannerList;
    }

    public final List<HomeMessageBox> getImportantMessages() {
        return this.importantMessages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderData)) {
            return false;
        }
        HeaderData headerData = (HeaderData) obj;
        // From cardData onward the comparison goes through the getters instead of the fields. The
        // class is final, so those getters cannot be overridden and always return the same fields.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.pointData, headerData.pointData) || !Intrinsics.areEqual(this.emergencyBannerList, headerData.emergencyBannerList) || !Intrinsics.areEqual(this.importantMessages, headerData.importantMessages) || !Intrinsics.areEqual(this.additionalMessages, headerData.additionalMessages) || !Intrinsics.areEqual(getCardData(), headerData.getCardData()) || !Intrinsics.areEqual(getWebMemberIdHash(), headerData.getWebMemberIdHash()) || !Intrinsics.areEqual(getResultCode(), headerData.getResultCode()) || !Intrinsics.areEqual(getUserHash(), headerData.getUserHash()) || !Intrinsics.areEqual(getSecondPwdRegisteredFlag(), headerData.getSecondPwdRegisteredFlag()) || !Intrinsics.areEqual(getSkipSecondPwdFlag(), headerData.getSkipSecondPwdFlag()) || !Intrinsics.areEqual(getNeedCardSelectionFlag(), headerData.getNeedCardSelectionFlag())) {
            return false;
        }
        return true;
    }

    public String getNeedCardSelectionFlag() {
        return this.needCardSelectionFlag;
    }

    public final PointData getPointData() {
        return this.pointData;
    }

    public String getSecondPwdRegisteredFlag() {
        return this.secondPwdRegisteredFlag;
    }

    @Override
    public int hashCode() {
        PointData pointData = this.pointData;
        // Each nullable field adds 0 when null. For example, if every field is null except
        // webMemberIdHash, the result is that string's hash times 31^5 (28,629,151), wrapped to
        // int.
        int iHashCode = (pointData == null ? 0 : pointData.hashCode()) * 31;
        List<EmergencyBanner> emergencyBannerList = this.emergencyBannerList;
        int iHashCode2 = (iHashCode + (emergencyBannerList == null ? 0 : emergencyBannerList.hashCode())) * 31;
        List<HomeMessageBox> importantMessages = this.importantMessages;
        int iHashCode3 = (iHashCode2 + (importantMessages == null ? 0 : importantMessages.hashCode())) * 31;
        List<HomeMessageBox> additionalMessages = this.additionalMessages;
        // getWebMemberIdHash is hashed without a null guard, relying on the constructor check;
        // every other term in this line falls back to 0 for null.
        int iHashCode4 = (((((((((iHashCode3 + (additionalMessages == null ? 0 : additionalMessages.hashCode())) * 31) + (getCardData() == null ? 0 : getCardData().hashCode())) * 31) + getWebMemberIdHash().hashCode()) * 31) + (getResultCode() == null ? 0 : getResultCode().hashCode())) * 31) + (getUserHash() == null ? 0 : getUserHash().hashCode())) * 31;
        String secondPwdRegisteredFlag = getSecondPwdRegisteredFlag();
        int iHashCode5 = (iHashCode4 + (secondPwdRegisteredFlag == null ? 0 : secondPwdRegisteredFlag.hashCode())) * 31;
        String skipSecondPwdFlag = getSkipSecondPwdFlag();
        int iHashCode6 = (iHashCode5 + (skipSecondPwdFlag == null ? 0 : skipSecondPwdFlag.hashCode())) * 31;
        String needCardSelectionFlag = getNeedCardSelectionFlag();
        return iHashCode6 + (needCardSelectionFlag != null ? needCardSelectionFlag.hashCode() : 0);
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
    public String toString() {
        PointData pointData = this.pointData;
        List<EmergencyBanner> emergencyBannerList = this.emergencyBannerList;
        List<HomeMessageBox> importantMessages = this.importantMessages;
        List<HomeMessageBox> additionalMessages = this.additionalMessages;
        CardData cardData = getCardData();
        String webMemberIdHash = getWebMemberIdHash();
        String resultCode = getResultCode();
        String userHash = getUserHash();
        // Prints all eleven fields, each list shown in whatever form its own toString produces;
        // webMemberIdHash and userHash appear in the output as stored.
        return "HeaderData(pointData=" + pointData + ", emergencyBannerList=" + emergencyBannerList + ", importantMessages=" + importantMessages + ", additionalMessages=" + additionalMessages + ", cardData=" + cardData + ", webMemberIdHash=" + webMemberIdHash + ", resultCode=" + resultCode + ", userHash=" + userHash + ", secondPwdRegisteredFlag=" + getSecondPwdRegisteredFlag() + ", skipSecondPwdFlag=" + getSkipSecondPwdFlag() + ", needCardSelectionFlag=" + getNeedCardSelectionFlag() + ")";
    }
}
